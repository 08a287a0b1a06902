/*
 * Exposes the discovery endpoints as static methods over BaseApiClient: questions and answers,
 * sellers, experts, soil tests, fertilizer supply and farm-machinery services. Each method wraps
 * the caller's CallBack in an AsyncCallBack for its result class. It posts the request object,
 * serialized by Gson into the "data" form field, to a path from getAbsoluteUrl; a "token" field is
 * added when the user is logged in. Nothing is returned: results and failures, including the
 * offline case, come back through the callback. The two paged list methods overwrite the DTO's
 * page size before posting.
 */
package com.gallatec.ync.common.api;

import android.content.Context;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.discovery.dto.GetAgriculturalServiceAgencyDetailDTO;
import com.gallatec.ync.discovery.dto.GetAgriculturalServiceListDTO;
import com.gallatec.ync.discovery.dto.GetQuestionDTO;
import com.gallatec.ync.discovery.dto.GetRzzjDTO;
import com.gallatec.ync.discovery.dto.GetSclyDTO;
import com.gallatec.ync.discovery.dto.GetTwDTO;
import com.gallatec.ync.discovery.dto.GetWdWtDTO;
import com.gallatec.ync.discovery.dto.GetWtxqDTO;
import com.gallatec.ync.discovery.dto.GetZsmJgDTO;
import com.gallatec.ync.discovery.entity.AgriculturalServiceAgencyDetailResult;
import com.gallatec.ync.discovery.entity.CetuCreateResult;
import com.gallatec.ync.discovery.entity.FertilizerHistoryListResponse;
import com.gallatec.ync.discovery.entity.FertilizerReportRequest;
import com.gallatec.ync.discovery.entity.FertilizerReportResponse;
import com.gallatec.ync.discovery.entity.GetAgriculturalServiceListResult;
import com.gallatec.ync.discovery.entity.LandFertilizerResponse;
import com.gallatec.ync.discovery.entity.MeasureLandRequest;
import com.gallatec.ync.discovery.entity.OneRequest;
import com.gallatec.ync.discovery.entity.QuestionListResult;
import com.gallatec.ync.discovery.entity.RzzjResult;
import com.gallatec.ync.discovery.entity.SclyResult;
import com.gallatec.ync.discovery.entity.WtxqResult;
import com.gallatec.ync.discovery.entity.ZsmResult;
import com.gallatec.ync.shop.dto.GoodsSearchDTO;
import com.gallatec.ync.shop.entity.GoodsResult;

/**
 * 
 * @ClassName: DiscoveryApiClient
 * @Description: 发现：问答、专家、测土、农机服务
 * 
 */
public class DiscoveryApiClient extends BaseApiClient {
	// 问题列表
	public static void getQuestionList(Context context,
			GetQuestionDTO getQuestionDTO, CallBack<QuestionListResult> callBack) {
		// Three methods share QuestionListResult: this one, qurryWdwt and qurryWdhd. The same
		// result handling can therefore serve all three lists.
		AsyncCallBack<QuestionListResult> asyncCallback = new AsyncCallBack<QuestionListResult>(
				context, callBack, QuestionListResult.class);
		post(context, getAbsoluteUrl("question/question/Questionlist"),
				getQuestionDTO, asyncCallback);
	}

	// 提问
	public static void qurryTw(Context context, GetTwDTO getTwDTO,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		// qurryTw and qurryHd send the same GetTwDTO type; only the endpoint path differs.
		post(context, getAbsoluteUrl("question/question/CreateQuestion"),
				getTwDTO, asyncCallback);
	}

	// 回答
	public static void qurryHd(Context context, GetTwDTO getHdDTO,
			CallBack<Result> callBack) {
		AsyncCallBack<Result> asyncCallback = new AsyncCallBack<Result>(
				context, callBack, Result.class);
		post(context, getAbsoluteUrl("question/answer/CreateAnswer"),
				getHdDTO, asyncCallback);
	}

	// 问题详情
	public static void qurryWtXq(Context context, GetWtxqDTO getWtxqDTO,
			CallBack<WtxqResult> callBack) {
		// The request type GetWtxqDTO is specific to this call, unlike the shared DTOs used by the
		// list methods.
		AsyncCallBack<WtxqResult> asyncCallback = new AsyncCallBack<WtxqResult>(
				context, callBack, WtxqResult.class);
		post(context, getAbsoluteUrl("question/question/QuestionInfo"),
				getWtxqDTO, asyncCallback);
	}

	// 卖家详细
	public static void qurryZxm(Context context, GetZsmJgDTO getZsmJgDTO,
			CallBack<ZsmResult> callBack) {
		AsyncCallBack<ZsmResult> asyncCallback = new AsyncCallBack<ZsmResult>(
				context, callBack, ZsmResult.class);
		// This path sits under mdg, unlike the question paths used by the neighbouring methods.
		post(context, getAbsoluteUrl("mdg/sell/getSellInfo"), getZsmJgDTO,
				asyncCallback);
	}

	// 生产领域
	public static void qurryScly(Context context, GetSclyDTO getSclyDTO,
			CallBack<SclyResult> callBack) {
		AsyncCallBack<SclyResult> asyncCallback = new AsyncCallBack<SclyResult>(
				context, callBack, SclyResult.class);
		post(context, getAbsoluteUrl("question/professor/getCategory"),
				getSclyDTO, asyncCallback);
	}

	// 认证专家
	public static void qurryRzzj(Context context, GetRzzjDTO getRzzjDTO,
			CallBack<RzzjResult> callBack) {
		AsyncCallBack<RzzjResult> asyncCallback = new AsyncCallBack<RzzjResult>(
				context, callBack, RzzjResult.class);
		// qurryRzzj and qurryRzzj2 take GetRzzjDTO and return RzzjResult alike; this one posts to
		// the create path, qurryRzzj2 to the info path.
		post(context, getAbsoluteUrl("question/professor/CreateProfessor"),
				getRzzjDTO, asyncCallback);
	}

	// 专家信息
	public static void qurryRzzj2(Context context, GetRzzjDTO getRzzjDTO,
			CallBack<RzzjResult> callBack) {
		AsyncCallBack<RzzjResult> asyncCallback = new AsyncCallBack<RzzjResult>(
				context, callBack, RzzjResult.class);
		post(context, getAbsoluteUrl("question/professor/ProfessorInfo"),
				getRzzjDTO, asyncCallback);
	}

	// 我的问题列表
	public static void qurryWdwt(Context context, GetWdWtDTO getWdWtDTO,
			CallBack<QuestionListResult> callBack) {
		AsyncCallBack<QuestionListResult> asyncCallback = new AsyncCallBack<QuestionListResult>(
				context, callBack, QuestionListResult.class);
		// qurryWdwt and qurryWdhd take the same GetWdWtDTO, so one DTO instance can be passed to
		// either.
		post(context, getAbsoluteUrl("question/question/UsersQuestion"),
				getWdWtDTO, asyncCallback);
	}

	// 我的回答列表
	public static void qurryWdhd(Context context, GetWdWtDTO getWdWtDTO,
			CallBack<QuestionListResult> callBack) {
		AsyncCallBack<QuestionListResult> asyncCallback = new AsyncCallBack<QuestionListResult>(
				context, callBack, QuestionListResult.class);
		post(context, getAbsoluteUrl("question/answer/UsersAnswer"),
				getWdWtDTO, asyncCallback);
	}

	/**
	 * 上传土地情况接口
	 * 
	 * @param context
	 * @param measureLandRequest
	 * @param callBack
	 */
	public static void cetuCreate(Context context,
			MeasureLandRequest measureLandRequest,
			CallBack<CetuCreateResult> callBack) {
		AsyncCallBack<CetuCreateResult> asyncCallback = new AsyncCallBack<CetuCreateResult>(
				context, callBack, CetuCreateResult.class);
		// The soil-test calls use getAbsoluteUrl, so they reach the same host as the shop calls,
		// not the host returned by getMeasureUrl.
		post(context, getAbsoluteUrl("shop/cetu/create"), measureLandRequest,
				asyncCallback);
	}

	/**
	 * 取得某一份报告
	 * 
	 * @param context
	 * @param oneRequest
	 * @param callBack
	 */
	public static void cetuGetOne(Context context, OneRequest oneRequest,
			CallBack<LandFertilizerResponse> callBack) {
		AsyncCallBack<LandFertilizerResponse> asyncCallback = new AsyncCallBack<LandFertilizerResponse>(
				context, callBack, LandFertilizerResponse.class);
		// cetuGetOne and cetuGetList both take OneRequest but parse different results. This one
		// yields a single LandFertilizerResponse; the list call yields a
		// FertilizerHistoryListResponse.
		post(context, getAbsoluteUrl("shop/cetu/getSoilOne"), oneRequest,
				asyncCallback);
	}

	/**
	 * 取得报告列表
	 * 
	 * @param context
	 * @param oneRequest
	 * @param callBack
	 */
	public static void cetuGetList(Context context, OneRequest oneRequest,
			CallBack<FertilizerHistoryListResponse> callBack) {
		AsyncCallBack<FertilizerHistoryListResponse> asyncCallback = new AsyncCallBack<FertilizerHistoryListResponse>(
				context, callBack, FertilizerHistoryListResponse.class);
		post(context, getAbsoluteUrl("shop/cetu/getSoilList"), oneRequest,
				asyncCallback);
	}

	/**
	 * 测土
	 * 
	 * @param context
	 * @param fertilizerRequest
	 * @param callBack
	 */
	public static void cetuGetInfo(Context context,
			FertilizerReportRequest fertilizerRequest,
			CallBack<FertilizerReportResponse> callBack) {
		AsyncCallBack<FertilizerReportResponse> asyncCallback = new AsyncCallBack<FertilizerReportResponse>(
				context, callBack, FertilizerReportResponse.class);
		// Takes its own FertilizerReportRequest rather than OneRequest, and returns a
		// FertilizerReportResponse.
		post(context, getAbsoluteUrl("shop/cetu/getSoilInfo"),
				fertilizerRequest, asyncCallback);
	}

	/**
	 * 供应化肥列表
	 * 
	 * @param context
	 * @param dto
	 * @param callBack
	 */
	public static void getSupplyFertilizerList(Context context,
			GoodsSearchDTO dto, CallBack<GoodsResult> callBack) {
		// Mutates the caller's GoodsSearchDTO, so after the call its page size reads
		// Config.PAGE_SIZE whatever was set before. It must precede post, which serializes the DTO
		// immediately.
		dto.setPageSize(Config.PAGE_SIZE);
		AsyncCallBack<GoodsResult> asyncCallback = new AsyncCallBack<GoodsResult>(
				context, callBack, GoodsResult.class);
		post(context, getAbsoluteUrl("shop/pfgoods/goodslist"), dto,
				asyncCallback);
	}

	/**
	 * 农机服务列表
	 * 
	 * @param context
	 * @param dto
	 * @param callBack
	 */
	public static void getAgriculturalServiceList(Context context,
			GetAgriculturalServiceListDTO dto,
			CallBack<GetAgriculturalServiceListResult> callBack) {
		// Same forced page size as getSupplyFertilizerList, applied to
		// GetAgriculturalServiceListDTO before it is serialized.
		dto.setPageSize(Config.PAGE_SIZE);
		AsyncCallBack<GetAgriculturalServiceListResult> asyncCallback = new AsyncCallBack<GetAgriculturalServiceListResult>(
				context, callBack, GetAgriculturalServiceListResult.class);
		post(context, getAbsoluteUrl("question/farmmachinery/index"), dto,
				asyncCallback);
	}

	/**
	 * 农机服务机构详情
	 * 
	 * @param context
	 * @param dto
	 * @param callBack
	 */
	public static void getAgriculturalServiceAgencyDetail(Context context,
			GetAgriculturalServiceAgencyDetailDTO dto,
			CallBack<AgriculturalServiceAgencyDetailResult> callBack) {
		AsyncCallBack<AgriculturalServiceAgencyDetailResult> asyncCallback = new AsyncCallBack<AgriculturalServiceAgencyDetailResult>(
				context, callBack,
				AgriculturalServiceAgencyDetailResult.class);
		// The detail call sets no page size; dto is sent exactly as the caller filled it.
		post(context, getAbsoluteUrl("question/farmmachinery/info"), dto,
				asyncCallback);
	}
}
