/*
 * Static request helpers for the cloud-farm screens: weather, nearby monitoring stations, news and
 * ads, shake results, farming guidance with collect and like, direct sales, 8+X, service goods,
 * ordering and stock checks. Nearly every method follows the same two steps. It wraps the caller's
 * CallBack in an AsyncCallBack tied to the expected result class, then sends the DTO through the
 * inherited post, or get for the shake result. The class holds no state of its own, and results
 * reach the caller only through the callback. checkGoods instead delegates to ShopApiClient.
 */
package com.gallatec.ync.common.api;

import android.content.Context;

import com.gallatec.ync.common.dto.PagingDTO;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.discovery.dto.CloudServiceDTO;
import com.gallatec.ync.discovery.entity.AgriculturalServiceResult;
import com.gallatec.ync.keycloud.dto.CollectDTO;
import com.gallatec.ync.keycloud.dto.MeasureDTO;
import com.gallatec.ync.keycloud.dto.NewsDTO;
import com.gallatec.ync.keycloud.dto.NewsDetailDTO;
import com.gallatec.ync.keycloud.dto.PraiseDTO;
import com.gallatec.ync.keycloud.dto.WeatherDTO;
import com.gallatec.ync.keycloud.entity.AgricultrualGuidanceResult;
import com.gallatec.ync.keycloud.entity.DirectSalesResult;
import com.gallatec.ync.keycloud.entity.EightResult;
import com.gallatec.ync.keycloud.entity.MeasureResult;
import com.gallatec.ync.keycloud.entity.NewsAdResult;
import com.gallatec.ync.keycloud.entity.NewsDetailResult;
import com.gallatec.ync.keycloud.entity.NewsResult;
import com.gallatec.ync.keycloud.entity.SharkRs;
import com.gallatec.ync.keycloud.entity.WeatherResult;
import com.gallatec.ync.shop.dto.GoodsDTO;
import com.gallatec.ync.user.entity.SimpleOrderResult;

/**
 * 
 * @ClassName: KeyCloudApiClient
 * @Description: 云农场：天气、资讯、摇一摇、监测点、农技指导、直销、8+X
 * 
 */
public class KeyCloudApiClient extends BaseApiClient {

	// 天气
	public static void getWeather(Context context, WeatherDTO dto,
			CallBack<WeatherResult> callBack) {
		// The class literal goes to AsyncCallBack with the callback, so it must match the type
		// parameter. Passing a different class here would disagree with what the caller's CallBack
		// expects.
		AsyncCallBack<WeatherResult> asyncCallback = new AsyncCallBack<WeatherResult>(
				context, callBack, WeatherResult.class);
		post(context, getAbsoluteUrl("keycloud/weather/index"), dto,
				asyncCallback);
	}

	// 附近监测点（测土）
	public static void getStationInfo(Context context, MeasureDTO dto,
			CallBack<MeasureResult> callBack) {
		// The station lookup carries the position or query fields of MeasureDTO as the post body,
		// like the other post calls.
		AsyncCallBack<MeasureResult> asyncCallback = new AsyncCallBack<MeasureResult>(
				context, callBack, MeasureResult.class);
		// This is the only path in the class resolved with getMeasureUrl; every other relative
		// path here goes through getAbsoluteUrl.
		post(context, getMeasureUrl("keycloud/measure/station"), dto,
				asyncCallback);
	}

	// 资讯广告
	public static void getNewsAdList(Context context, Object dto,
			CallBack<NewsAdResult> callBack) {
		// The body parameter is typed Object, so any request object is accepted for the ad list.
		AsyncCallBack<NewsAdResult> asyncCallback = new AsyncCallBack<NewsAdResult>(
				context, callBack, NewsAdResult.class);
		post(context, getAbsoluteUrl("keycloud/news/adlist"), dto,
				asyncCallback);
	}

	// 资讯列表
	public static void getNewsList(Context context, NewsDTO dto,
			CallBack<NewsResult> callBack) {
		AsyncCallBack<NewsResult> asyncCallback = new AsyncCallBack<NewsResult>(
				context, callBack, NewsResult.class);
		post(context, getAbsoluteUrl("keycloud/news/newslist"), dto,
				asyncCallback);
	}

	// 资讯详情
	public static void getNewsDetail(Context context, NewsDetailDTO dto,
			CallBack<NewsDetailResult> callBack) {
		AsyncCallBack<NewsDetailResult> asyncCallback = new AsyncCallBack<NewsDetailResult>(
				context, callBack, NewsDetailResult.class);
		post(context, getAbsoluteUrl("keycloud/news/newsinfo"), dto,
				asyncCallback);
	}

	// 摇一摇结果
	public static void getSharkResult(Context context,
			CallBack<SharkRs> callBack) {
		// This is the only request here built without a DTO.
		AsyncCallBack<SharkRs> asyncCallback = new AsyncCallBack<SharkRs>(
				context, callBack, SharkRs.class);
		get(context, getAbsoluteUrl("keycloud/shark/result"), asyncCallback);
	}

	// 农技指导收藏（isCollect 0 收藏，1 取消）
	public static void setAgriculturalCollect(Context context, CollectDTO dto,
			CallBack<Result> callBack) {
		// Collecting and cancelling share one endpoint, and the choice travels inside the DTO. The
		// reply is read as the plain Result type.
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("keycloud/guidance/collect"), dto,
				asyncCallback);
	}

	// 农技指导点赞
	public static void setAgriculturalPraise(Context context, PraiseDTO dto,
			CallBack<Result> callBack) {
		// Liking also answers with the plain Result, so callers get only the outcome, not updated
		// counts typed here.
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("keycloud/guidance/praise"), dto,
				asyncCallback);
	}

	// 农技指导列表
	public static void getAgriculturalGuidanceList(Context context,
			PagingDTO dto, CallBack<AgricultrualGuidanceResult> callBack) {
		// The full guidance list and the user's collected list both read
		// AgricultrualGuidanceResult, so one handler can serve both. Paging comes from PagingDTO.
		AsyncCallBack<AgricultrualGuidanceResult> asyncCallback = new AsyncCallBack<AgricultrualGuidanceResult>(
				context, callBack, AgricultrualGuidanceResult.class);
		post(context, getAbsoluteUrl("keycloud/guidance/list"), dto,
				asyncCallback);
	}

	// 我收藏的农技指导
	public static void getAgriculturalCollectList(Context context,
			PagingDTO dto, CallBack<AgricultrualGuidanceResult> callBack) {
		// This differs from getAgriculturalGuidanceList only in the endpoint path.
		AsyncCallBack<AgricultrualGuidanceResult> asyncCallback = new AsyncCallBack<AgricultrualGuidanceResult>(
				context, callBack, AgricultrualGuidanceResult.class);
		post(context, getAbsoluteUrl("keycloud/guidance/collectlist"), dto,
				asyncCallback);
	}

	// 直销
	public static void getDirectSalesList(Context context, PagingDTO dto,
			CallBack<DirectSalesResult> callBack) {
		// Direct sales, 8+X and the guidance lists all page through a PagingDTO body.
		AsyncCallBack<DirectSalesResult> asyncCallback = new AsyncCallBack<DirectSalesResult>(
				context, callBack, DirectSalesResult.class);
		post(context, getAbsoluteUrl("keycloud/directsales/list"), dto,
				asyncCallback);
	}

	// 8+X
	public static void getEightList(Context context, PagingDTO dto,
			CallBack<EightResult> callBack) {
		AsyncCallBack<EightResult> asyncCallback = new AsyncCallBack<EightResult>(
				context, callBack, EightResult.class);
		post(context, getAbsoluteUrl("keycloud/eight/list"), dto, asyncCallback);
	}

	// 农机租赁、农事服务商品
	public static void getAgriculturalLeaseholdList(Context context,
			CloudServiceDTO dto, CallBack<AgriculturalServiceResult> callBack) {
		// CloudServiceDTO selects between machinery leasing and farm service goods on the one
		// goodslist endpoint.
		AsyncCallBack<AgriculturalServiceResult> asyncCallback = new AsyncCallBack<AgriculturalServiceResult>(
				context, callBack, AgriculturalServiceResult.class);
		post(context, getAbsoluteUrl("keycloud/service/goodslist"), dto,
				asyncCallback);
	}

	// 8+X 下单（同 UserApiClient.createOrder）
	public static void createOrder(Context context, GoodsDTO dto,
			CallBack<SimpleOrderResult> callBack) {
		// The 8+X order is posted to the shop order path rather than a keycloud one, and answers
		// with SimpleOrderResult.
		AsyncCallBack<SimpleOrderResult> asyncCallback = new AsyncCallBack<SimpleOrderResult>(
				context, callBack, SimpleOrderResult.class);
		post(context, getAbsoluteUrl("shop/orders/suborder"), dto, asyncCallback);
	}

	// 检查商品库存（同 ShopApiClient.getCheckGoods）
	public static void checkGoods(Context context, GoodsDTO dto,
			CallBack<Result> callBack) {
		// The caller's callback is handed on unchanged; no AsyncCallBack is created in this class
		// for the stock check.
		ShopApiClient.getCheckGoods(context, dto, callBack);
	}

}
