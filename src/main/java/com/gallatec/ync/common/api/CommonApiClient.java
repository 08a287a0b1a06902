/*
 * Wraps the common endpoints as static methods: stations, areas, home lists, image upload and
 * deletion, units and product lists. Each method wraps the caller's CallBack in an AsyncCallBack
 * typed to the endpoint's result class. It passes that, with a path from getAbsoluteUrl, to the
 * BaseApiClient helpers. getStationList is the only GET; the rest post a DTO through the Gson
 * overload. Results arrive later on the callback, never as a return value.
 */
package com.gallatec.ync.common.api;

import android.content.Context;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.dto.CityNameDTO;
import com.gallatec.ync.common.dto.GetGoodsListAtHomeDTO;
import com.gallatec.ync.common.dto.GoodsTypeDTO;
import com.gallatec.ync.common.dto.HomeDTO;
import com.gallatec.ync.common.dto.ParentIdDTO;
import com.gallatec.ync.common.dto.UploadImgDTO;
import com.gallatec.ync.common.entity.AdsResult;
import com.gallatec.ync.common.entity.AreasResult;
import com.gallatec.ync.common.entity.GetGoodsListAtHomeResult;
import com.gallatec.ync.common.entity.HotResult;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.entity.StationResult;
import com.gallatec.ync.common.entity.StationsResult;
import com.gallatec.ync.common.entity.UploadImgResult;
import com.gallatec.ync.shop.entity.GoodsResult;
import com.gallatec.ync.trade.dto.DelImgDTO;
import com.gallatec.ync.trade.entity.GoodsUnitResult;

/**
 * 
 * @ClassName: CommonApiClient
 * @Description: 公共 API 包括：城市、行政区域、图片上传和删除
 * 
 */
public class CommonApiClient extends BaseApiClient {

	// 城市全部接口
	public static void getStationList(Context context,
			CallBack<StationsResult> callBack) {
		// No parameters are sent; when logged in, get still appends the token to the query.
		AsyncCallBack<StationsResult> asyncCallback = new AsyncCallBack<StationsResult>(
				context, callBack, StationsResult.class);
		get(context, getAbsoluteUrl("shop/index/siteselection"), asyncCallback);
	}

	// 根据城市名称获得站点
	public static void getStationByCityName(Context context,
			CityNameDTO cityNameDTO, CallBack<StationResult> callBack) {
		AsyncCallBack<StationResult> asyncCallback = new AsyncCallBack<StationResult>(
				context, callBack, StationResult.class);
		// cityNameDTO is serialized to JSON and sent in the "data" form field, with a "token"
		// field beside it when logged in.
		post(context, getAbsoluteUrl("shop/index/getregion_id"), cityNameDTO,
				asyncCallback);
	}

	// 行政区域
	public static void getAreas(Context context, ParentIdDTO parentIdDTO,
			CallBack<AreasResult> callBack) {
		AsyncCallBack<AreasResult> asyncCallback = new AsyncCallBack<AreasResult>(
				context, callBack, AreasResult.class);
		post(context, getAbsoluteUrl("shop/index/getarea"), parentIdDTO,
				asyncCallback);
	}

	// 首页热销
	public static void getHomeHotList(Context context, HomeDTO homeDTO,
			CallBack<HotResult> callBack) {
		AsyncCallBack<HotResult> asyncCallback = new AsyncCallBack<HotResult>(
				context, callBack, HotResult.class);
		post(context, getAbsoluteUrl("shop/goods/hotshoplist"), homeDTO,
				asyncCallback);
	}

	// 首页分类商品
	public static void getGoodsListAtHome(Context context, GetGoodsListAtHomeDTO dto,
			CallBack<GetGoodsListAtHomeResult> callBack) {
		AsyncCallBack<GetGoodsListAtHomeResult> asyncCallback = new AsyncCallBack<GetGoodsListAtHomeResult>(
				context, callBack, GetGoodsListAtHomeResult.class);
		post(context, getAbsoluteUrl("shop/goods/homegoodslist"), dto,
				asyncCallback);
	}

	// 上传图片
	public static void uploadImg(Context context, UploadImgDTO dto,
			CallBack<UploadImgResult> callBack) {
		AsyncCallBack<UploadImgResult> asyncCallback = new AsyncCallBack<UploadImgResult>(
				context, callBack, UploadImgResult.class);
		// The DTO's static type is UploadImgDTO, so it goes through the Gson overload, not the
		// String overload used for raw base64 text.
		post(context, getAbsoluteUrl("mdg/upload/upfile"), dto, asyncCallback);
	}

	// 删除临时图片
	public static void delTempImg(Context context, DelImgDTO dto,
			CallBack<Result> callBack) {
		// delTempImg and delImg take the same DelImgDTO and return Result; only the path differs,
		// so the chosen method alone decides which deletion the server performs.
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/upload/deltmpfile"), dto,
				asyncCallback);
	}

	// 删除图片，从数据库
	public static void delImg(Context context, DelImgDTO dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/upload/delimg"), dto, asyncCallback);
	}

	// 计量单位
	public static void getGoodsUnit(Context context, UploadImgDTO dto,
			CallBack<GoodsUnitResult> callBack) {
		// getGoodsUnit reuses UploadImgDTO as its request type.
		AsyncCallBack<GoodsUnitResult> asyncCallback = new AsyncCallBack<GoodsUnitResult>(
				context, callBack, GoodsUnitResult.class);
		post(context, getAbsoluteUrl("mdg/index/getgoods_unit "), dto,
				asyncCallback);
	}

	// 药材产品 接口
	public static void getPharmacyList(Context context, GoodsTypeDTO dto,
			CallBack<GoodsResult> callBack) {
		// Forces the page size to Config.PAGE_SIZE, overwriting the caller's value on the passed
		// DTO. This must come before post, which serializes the DTO at once.
		dto.setPageSize(Config.PAGE_SIZE);
		AsyncCallBack<GoodsResult> asyncCallback = new AsyncCallBack<GoodsResult>(
				context, callBack, GoodsResult.class);
		post(context, getAbsoluteUrl("shop/pharmacy/index"), dto,
				asyncCallback);
	}

	// 海外品
	public static void getOverseasList(Context context, GoodsTypeDTO dto,
			CallBack<GoodsResult> callBack) {
		// Same forced page size as getPharmacyList; the two share GoodsTypeDTO and GoodsResult and
		// differ only in path.
		dto.setPageSize(Config.PAGE_SIZE);
		AsyncCallBack<GoodsResult> asyncCallback = new AsyncCallBack<GoodsResult>(
				context, callBack, GoodsResult.class);
		post(context, getAbsoluteUrl("shop/pharmacy/seagoods"), dto,
				asyncCallback);
	}

	// 获取图片
	public static void getImgs(Context context, Object dto,
			CallBack<AdsResult> callBack) {
		AsyncCallBack<AdsResult> asyncCallback = new AsyncCallBack<AdsResult>(
				context, callBack, AdsResult.class);
		// dto is declared Object, so even a String argument resolves to the Gson overload and is
		// sent JSON-encoded: abc becomes "abc" with quotes.
		post(context, getAbsoluteUrl("mdg/upload/getImgs"), dto, asyncCallback);
	}

}
