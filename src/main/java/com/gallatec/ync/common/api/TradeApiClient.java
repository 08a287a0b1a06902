package com.gallatec.ync.common.api;

import android.content.Context;

import com.gallatec.ync.common.entity.BanksResult;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.discovery.entity.OneRequest;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.dto.FavoriteDTO;
import com.gallatec.ync.trade.dto.FocusDTO;
import com.gallatec.ync.trade.dto.LogisticsDetailDTO;
import com.gallatec.ync.trade.dto.LogisticsListDTO;
import com.gallatec.ync.trade.dto.OfferDTO;
import com.gallatec.ync.trade.dto.PurchaseDTO;
import com.gallatec.ync.trade.dto.PurchaseDetailDTO;
import com.gallatec.ync.trade.dto.PurchaseListDTO;
import com.gallatec.ync.trade.dto.QuotationDetailDTO;
import com.gallatec.ync.trade.dto.QuotationListDTO;
import com.gallatec.ync.trade.dto.SavePurchaseDTO;
import com.gallatec.ync.trade.dto.SaveSupplyDTO;
import com.gallatec.ync.trade.dto.SupplyDetailDTO;
import com.gallatec.ync.trade.dto.SupplyListDTO;
import com.gallatec.ync.trade.dto.UpdateInfoDTO;
import com.gallatec.ync.trade.entity.AreaProvinceResult;
import com.gallatec.ync.trade.entity.BaseListResult;
import com.gallatec.ync.trade.entity.CateFirstResult;
import com.gallatec.ync.trade.entity.CategoryEntity;
import com.gallatec.ync.trade.entity.CategoryRequest;
import com.gallatec.ync.trade.entity.LogisticsCarDetailResult;
import com.gallatec.ync.trade.entity.LogisticsGoodsDetailResult;
import com.gallatec.ync.trade.entity.LogisticsLineDetailResult;
import com.gallatec.ync.trade.entity.LogisticsListResult;
import com.gallatec.ync.trade.entity.LogisticsMoreListResult;
import com.gallatec.ync.trade.entity.MemberResult;
import com.gallatec.ync.trade.entity.PurchaseDetailResult;
import com.gallatec.ync.trade.entity.PurchaseListResult;
import com.gallatec.ync.trade.entity.QuotationDetailListResult;
import com.gallatec.ync.trade.entity.QuotationListResult;
import com.gallatec.ync.trade.entity.SupplyDetailResult;
import com.gallatec.ync.trade.entity.SupplyListResult;
import com.gallatec.ync.trade.entity.TradeInfomationRequest;
import com.gallatec.ync.trade.entity.TradeInfomationResult;
import com.gallatec.ync.user.entity.FarmResult;

/**
 * 
 * @ClassName: TradeApiClient
 * @Description: 交易：供应、求购、行情、物流、可信农场、交易达人
 * 
 */
public class TradeApiClient extends BaseApiClient {

	// 供应列表
	public static void getSupplyList(Context context, SupplyListDTO dto,
			CallBack<SupplyListResult> callBack) {
		AsyncCallBack<SupplyListResult> asyncCallback = new AsyncCallBack<SupplyListResult>(
				context, callBack, SupplyListResult.class);
		post(context, getAbsoluteUrl("mdg/sell/selllist"), dto, asyncCallback);
	}

	// 供应详情
	public static void getSupplyDetail(Context context, SupplyDetailDTO dto,
			CallBack<SupplyDetailResult> callBack) {
		AsyncCallBack<SupplyDetailResult> asyncCallback = new AsyncCallBack<SupplyDetailResult>(
				context, callBack, SupplyDetailResult.class);
		post(context, getAbsoluteUrl("mdg/sell/sellinfo"), dto, asyncCallback);
	}

	// 发布供应
	public static void createSupply(Context context, SaveSupplyDTO dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/sell/newsell"), dto, asyncCallback);
	}

	// 购买供应（下单）
	public static void purchase(Context context, PurchaseDTO dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/order/purchase"), dto, asyncCallback);
	}

	// 求购列表
	public static void getPurchaseList(Context context, PurchaseListDTO dto,
			CallBack<PurchaseListResult> callBack) {
		AsyncCallBack<PurchaseListResult> asyncCallback = new AsyncCallBack<PurchaseListResult>(
				context, callBack, PurchaseListResult.class);
		post(context, getAbsoluteUrl("mdg/purchase/purchaselist"), dto,
				asyncCallback);
	}

	// 求购详情
	public static void getPurchaseDetail(Context context,
			PurchaseDetailDTO dto, CallBack<PurchaseDetailResult> callBack) {
		AsyncCallBack<PurchaseDetailResult> asyncCallback = new AsyncCallBack<PurchaseDetailResult>(
				context, callBack, PurchaseDetailResult.class);
		post(context, getAbsoluteUrl("mdg/purchase/purchaseinfo"), dto,
				asyncCallback);
	}

	// 发布求购
	public static void newpurchase(Context context, SavePurchaseDTO dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/purchase/newpurchase"), dto,
				asyncCallback);
	}

	// 修改求购
	public static void savepurchase(Context context, SavePurchaseDTO dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/purchase/savepurchase"), dto,
				asyncCallback);
	}

	// 报价
	public static void offer(Context context, OfferDTO dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/quotation/offer"), dto, asyncCallback);
	}

	// 收藏（favorite 为 0）或取消收藏
	public static void getChangeFavorite(Context context, int favorite,
			FavoriteDTO dto, CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl(favorite == 0 ? "mdg/collect/addcollect"
				: "mdg/collect/delcollect"), dto, asyncCallback);
	}

	// 计量单位
	public static void getGoodsUnit(Context context, Object dto,
			CallBack<BaseListResult> callBack) {
		AsyncCallBack<BaseListResult> asyncCallback = new AsyncCallBack<BaseListResult>(
				context, callBack, BaseListResult.class);
		post(context, getAbsoluteUrl("mdg/index/getgoods_unit"), dto,
				asyncCallback);
	}

	// 品类（按上级 id）
	public static void getCategory(Context context, CategoryRequest dto,
			CallBack<CategoryEntity> callBack) {
		AsyncCallBack<CategoryEntity> asyncCallback = new AsyncCallBack<CategoryEntity>(
				context, callBack, CategoryEntity.class);
		post(context, getAbsoluteUrl("mdg/index/getcategory"), dto,
				asyncCallback);
	}

	// 地区（省、市）
	public static void getAddArea(Context context, Object dto,
			CallBack<AreaProvinceResult> callBack) {
		AsyncCallBack<AreaProvinceResult> asyncCallback = new AsyncCallBack<AreaProvinceResult>(
				context, callBack, AreaProvinceResult.class);
		post(context, getAbsoluteUrl("mdg/index/getarea"), dto, asyncCallback);
	}

	// 地区（省、市、区）
	public static void getAddAreaThree(Context context, Object dto,
			CallBack<AreaProvinceResult> callBack) {
		AsyncCallBack<AreaProvinceResult> asyncCallback = new AsyncCallBack<AreaProvinceResult>(
				context, callBack, AreaProvinceResult.class);
		post(context, getAbsoluteUrl("mdg/index/getareathree"), dto,
				asyncCallback);
	}

	// 一级、二级分类
	public static void getAddCate(Context context, Object dto,
			CallBack<CateFirstResult> callBack) {
		AsyncCallBack<CateFirstResult> asyncCallback = new AsyncCallBack<CateFirstResult>(
				context, callBack, CateFirstResult.class);
		post(context, getAbsoluteUrl("mdg/index/getcate"), dto, asyncCallback);
	}

	// 行情列表
	public static void getQuotationList(Context context, QuotationListDTO dto,
			CallBack<QuotationListResult> callBack) {
		AsyncCallBack<QuotationListResult> asyncCallback = new AsyncCallBack<QuotationListResult>(
				context, callBack, QuotationListResult.class);
		post(context, getAbsoluteUrl("mdg/quotation/quotationlist"), dto,
				asyncCallback);
	}

	// 行情更多
	public static void getQuotationMoreList(Context context,
			QuotationListDTO dto, CallBack<QuotationListResult> callBack) {
		AsyncCallBack<QuotationListResult> asyncCallback = new AsyncCallBack<QuotationListResult>(
				context, callBack, QuotationListResult.class);
		post(context, getAbsoluteUrl("mdg/quotation/morelist"), dto,
				asyncCallback);
	}

	// 我的关注行情
	public static void getMyQuotationFoucsList(Context context,
			QuotationListDTO dto, CallBack<QuotationListResult> callBack) {
		AsyncCallBack<QuotationListResult> asyncCallback = new AsyncCallBack<QuotationListResult>(
				context, callBack, QuotationListResult.class);
		post(context, getAbsoluteUrl("mdg/quotation/focuslist"), dto,
				asyncCallback);
	}

	// 行情走势
	public static void getQuotationDetail(Context context,
			QuotationDetailDTO dto, CallBack<QuotationDetailListResult> callBack) {
		AsyncCallBack<QuotationDetailListResult> asyncCallback = new AsyncCallBack<QuotationDetailListResult>(
				context, callBack, QuotationDetailListResult.class);
		post(context, getAbsoluteUrl("mdg/quotation/detail"), dto,
				asyncCallback);
	}

	// 行情筛选：kind 0 地区，1 品类
	public static void getQuotationscreen(Context context, int kind,
			Object dto, CallBack<BaseListResult> callBack) {
		AsyncCallBack<BaseListResult> asyncCallback = new AsyncCallBack<BaseListResult>(
				context, callBack, BaseListResult.class);
		post(context, getAbsoluteUrl(kind == 0 ? "mdg/quotation/screenarea"
				: "mdg/quotation/screencate"), dto, asyncCallback);
	}

	// 关注（favorite 为 0）或取消关注
	public static void getChangeFocus(Context context, int favorite,
			FocusDTO dto, CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl(favorite == 0 ? "mdg/quotation/addfocus"
				: "mdg/quotation/delfocus"), dto, asyncCallback);
	}

	// 清空关注
	public static void cancelAllFocus(Context context, Object dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/quotation/delallfocus"), dto,
				asyncCallback);
	}

	// 物流首页
	public static void getLogisticsList(Context context, LogisticsListDTO dto,
			CallBack<LogisticsListResult> callBack) {
		AsyncCallBack<LogisticsListResult> asyncCallback = new AsyncCallBack<LogisticsListResult>(
				context, callBack, LogisticsListResult.class);
		post(context, getAbsoluteUrl("mdg/logistics/index"), dto, asyncCallback);
	}

	// 物流更多
	public static void getLogisticsMoreList(Context context,
			LogisticsListDTO dto, CallBack<LogisticsMoreListResult> callBack) {
		AsyncCallBack<LogisticsMoreListResult> asyncCallback = new AsyncCallBack<LogisticsMoreListResult>(
				context, callBack, LogisticsMoreListResult.class);
		post(context, getAbsoluteUrl("mdg/logistics/morelist"), dto,
				asyncCallback);
	}

	// 车源详情
	public static void getLogisticsCarDetail(Context context,
			LogisticsDetailDTO dto, CallBack<LogisticsCarDetailResult> callBack) {
		AsyncCallBack<LogisticsCarDetailResult> asyncCallback = new AsyncCallBack<LogisticsCarDetailResult>(
				context, callBack, LogisticsCarDetailResult.class);
		post(context, getAbsoluteUrl("mdg/logistics/carinfo"), dto,
				asyncCallback);
	}

	// 货源详情
	public static void getLogisticsGoodsDetail(Context context,
			LogisticsDetailDTO dto, CallBack<LogisticsGoodsDetailResult> callBack) {
		AsyncCallBack<LogisticsGoodsDetailResult> asyncCallback = new AsyncCallBack<LogisticsGoodsDetailResult>(
				context, callBack, LogisticsGoodsDetailResult.class);
		post(context, getAbsoluteUrl("mdg/logistics/goodsinfo"), dto,
				asyncCallback);
	}

	// 专线详情
	public static void getLogisticsLineDetail(Context context,
			LogisticsDetailDTO dto, CallBack<LogisticsLineDetailResult> callBack) {
		AsyncCallBack<LogisticsLineDetailResult> asyncCallback = new AsyncCallBack<LogisticsLineDetailResult>(
				context, callBack, LogisticsLineDetailResult.class);
		post(context, getAbsoluteUrl("mdg/logistics/lineinfo"), dto,
				asyncCallback);
	}

	// 银行列表
	public static void getBankList(Context context, Object dto,
			CallBack<BanksResult> callBack) {
		AsyncCallBack<BanksResult> asyncCallback = new AsyncCallBack<BanksResult>(
				context, callBack, BanksResult.class);
		post(context, getAbsoluteUrl("mdg/index/getbank"), dto, asyncCallback);
	}

	// 查看可信农场
	public static void farmLook(Context context, Object dto,
			CallBack<FarmResult> callBack) {
		AsyncCallBack<FarmResult> asyncCallback = new AsyncCallBack<FarmResult>(
				context, callBack, FarmResult.class);
		post(context, getAbsoluteUrl("mdg/farm/farminfo"), dto, asyncCallback);
	}

	// 申请可信农场
	public static void farmCreate(Context context, FarmCreateDTO dto,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("mdg/farm/create"), dto, asyncCallback);
	}

	// 交易达人资料
	public static void getInfomation(Context context, OneRequest dto,
			CallBack<TradeInfomationResult> callBack) {
		AsyncCallBack<TradeInfomationResult> asyncCallback = new AsyncCallBack<TradeInfomationResult>(
				context, callBack, TradeInfomationResult.class);
		post(context, getAbsoluteUrl("mdg/member/information"), dto,
				asyncCallback);
	}

	// 保存交易达人资料
	public static void commit(Context context, TradeInfomationRequest dto,
			CallBack<TradeInfomationResult> callBack) {
		AsyncCallBack<TradeInfomationResult> asyncCallback = new AsyncCallBack<TradeInfomationResult>(
				context, callBack, TradeInfomationResult.class);
		post(context, getAbsoluteUrl("mdg/member/commit"), dto, asyncCallback);
	}

	// 会员信息
	public static void getInfo(Context context, Object dto,
			CallBack<MemberResult> callBack) {
		AsyncCallBack<MemberResult> asyncCallback = new AsyncCallBack<MemberResult>(
				context, callBack, MemberResult.class);
		post(context, getAbsoluteUrl("mdg/member/getinfo"), dto, asyncCallback);
	}

	// 修改会员信息
	public static void updateInfo(Context context, UpdateInfoDTO dto,
			CallBack<MemberResult> callBack) {
		AsyncCallBack<MemberResult> asyncCallback = new AsyncCallBack<MemberResult>(
				context, callBack, MemberResult.class);
		post(context, getAbsoluteUrl("mdg/member/updateinfo"), dto,
				asyncCallback);
	}

}
