/*
 * Wraps the app's user-side HTTP endpoints in static methods, one per server action. Each method
 * pairs the caller's CallBack with the expected result class in an AsyncCallBack and hands it to
 * the inherited post or get helper from BaseApiClient. Requests that carry data send a DTO through
 * post; those with no input use get, with only the context, URL and wrapper. Most URLs are built
 * with getAbsoluteUrl, while the payment methods use getPayUrl or getabcPayUrl and so go through a
 * different URL builder. The int and String constants are the only shared state; a few methods
 * turn them, or fixed values, into the type field of the caller's DTO before sending.
 */
package com.gallatec.ync.common.api;

import android.content.Context;

import com.gallatec.ync.common.dto.PagingDTO;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.pay.entity.ABCPayParamsResult;
import com.gallatec.ync.pay.entity.JDPayParamsResult;
import com.gallatec.ync.pay.entity.WxPayParamsResult;
import com.gallatec.ync.trade.dto.PurchaseDTO;
import com.gallatec.ync.trade.entity.SupplyInfoResult;
import com.gallatec.ync.user.dto.AgriculturalCapitalDTO;
import com.gallatec.ync.user.dto.ApplyBigClientDTO;
import com.gallatec.ync.user.dto.ChangePwdDTO;
import com.gallatec.ync.user.dto.CheckCodeDTO;
import com.gallatec.ync.user.dto.CollectCleanDTO;
import com.gallatec.ync.user.dto.CollectDTO;
import com.gallatec.ync.user.dto.ContentBackSDTO;
import com.gallatec.ync.user.dto.EditInfoDTO;
import com.gallatec.ync.user.dto.FeedBackDTO;
import com.gallatec.ync.user.dto.FindPwdDTO;
import com.gallatec.ync.user.dto.GetRedPacketDTO;
import com.gallatec.ync.user.dto.LiaisonChooseDTO;
import com.gallatec.ync.user.dto.LoginDTO;
import com.gallatec.ync.user.dto.ModifyPwdDTO;
import com.gallatec.ync.user.dto.OrderCreate2DTO;
import com.gallatec.ync.user.dto.OrderDetailDTO;
import com.gallatec.ync.user.dto.OrderDetailOperationDTO;
import com.gallatec.ync.user.dto.OrderIdDTO;
import com.gallatec.ync.user.dto.PaySubsidyOrderDTO;
import com.gallatec.ync.user.dto.RegFinishUidDTO;
import com.gallatec.ync.user.dto.RegisterDTO;
import com.gallatec.ync.user.dto.SavaVillageDTO;
import com.gallatec.ync.user.dto.SendCodeDTO;
import com.gallatec.ync.user.dto.TradeInfoListDTO;
import com.gallatec.ync.user.dto.TradeOrderBuyFinishDTO;
import com.gallatec.ync.user.dto.TradeOrderCancelDTO;
import com.gallatec.ync.user.dto.TradeOrderDetailDTO;
import com.gallatec.ync.user.dto.TradeOrderListDTO;
import com.gallatec.ync.user.dto.TradeOrderSellSendDTO;
import com.gallatec.ync.user.dto.TradeOrderSellSetPriceDTO;
import com.gallatec.ync.user.dto.TradeReportPriceDTO;
import com.gallatec.ync.user.dto.UPayParamsDTOResult;
import com.gallatec.ync.user.dto.UserDataDTO;
import com.gallatec.ync.user.dto.YnbBoundDTO;
import com.gallatec.ync.user.dto.YnbSendMessageDTO;
import com.gallatec.ync.user.entity.BigClientResult;
import com.gallatec.ync.user.entity.ChangePwdResult;
import com.gallatec.ync.user.entity.ContentBackResult;
import com.gallatec.ync.user.entity.LiaisonOneResult;
import com.gallatec.ync.user.entity.LiaisonResult;
import com.gallatec.ync.user.entity.LoginResult;
import com.gallatec.ync.user.entity.MessageResult;
import com.gallatec.ync.user.entity.MyBalanceRecordResult;
import com.gallatec.ync.user.entity.MyTradeInfoPurcResult;
import com.gallatec.ync.user.entity.MyTradeInfoSuppResult;
import com.gallatec.ync.user.entity.MyTradeOrderBuyDetailResult;
import com.gallatec.ync.user.entity.MyTradeOrderSellDetailResult;
import com.gallatec.ync.user.entity.MyTradeOrderSellResult;
import com.gallatec.ync.user.entity.MyTradeReportPriceResult;
import com.gallatec.ync.user.entity.OrderCreateRelativeHolderResult;
import com.gallatec.ync.user.entity.OrderDetailResult;
import com.gallatec.ync.user.entity.OrderResult;
import com.gallatec.ync.user.entity.PayUsedSubsidyResult;
import com.gallatec.ync.user.entity.PaymentGetSubsidyResult;
import com.gallatec.ync.user.entity.PersonInfoResult;
import com.gallatec.ync.user.entity.PurchaseCollectResult;
import com.gallatec.ync.user.entity.RedPacketResult;
import com.gallatec.ync.user.entity.RegisterResult;
import com.gallatec.ync.user.entity.SimpleOrderResult;
import com.gallatec.ync.user.entity.SubsidyResult;
import com.gallatec.ync.user.entity.SupplyCollectResult;
import com.gallatec.ync.user.entity.TechnologyExpertResult;
import com.gallatec.ync.user.entity.TradeOrderBuyResult;
import com.gallatec.ync.user.entity.YnbBoundResult;
import com.gallatec.ync.user.entity.YnbCheckResult;

/**
 * 用户相关接口的请求客户端
 */
public class UserApiClient extends BaseApiClient {
    // 获取验证码Type
    public static final int GET_VCODE_TYPE_REGISTER = 1; // 注册
    /**
     * Codes 1, 2 and 5 are the only values getVcode maps, to the strings reg, findpwd and subsidy
     * on the SendCodeDTO; any other int leaves the DTO's type as it was.
     */
    public static final int GET_VCODE_TYPE_FIND_PASSWD = 2; // 找回密码
    /**
     * The value 5 sits outside the validation codes 3 and 4, so the request-code and
     * validation-code constants never share a value.
     */
    public static final int GET_PAYMENT_SUBSIDY = 5; // 补贴支付
    // 校验验证码Type
    public static final int VALIDATE_VCODE_TYPE_FIND_PASSWD = 3; // 找回密码
    /**
     * validateVcode maps only 3 and 4, to findpwd and reg. Passing a getVcode code such as 1 falls
     * to its default branch and sends whatever type the CheckCodeDTO already holds.
     */
    public static final int VALIDATE_VCODE_TYPE_REGISTER = 4; // 注册

    /**
     * Matches the literal that cleanCollectR checks for supply. The collect-list methods use the
     * matching ints, 1 for supply and 2 for purchase.
     */
    public static final String SUPPLY_TYPE = "1";// 供应
    /**
     * cleanCollectR sends 2 for any string other than SUPPLY_TYPE, not only for this one.
     */
    public static final String PURCHASE_TYPE = "2";// 求购

    /**
     * 易农宝发送短信
     *
     * @param context
     * @param param
     * @param callBack
     */
    public static void getCode(Context context,
                               YnbSendMessageDTO param,
                               CallBack<Result> callBack) {
        // AsyncCallBack takes the caller's callback together with Result.class. Every method in
        // this class builds one such wrapper whose class argument matches the callback's type
        // parameter, and passes the same context to both the wrapper and the request.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Posts the SMS-code DTO under the hdshop/Ynp prefix, which boundYnb and checkUnb also
        // use, rather than the shop or mdg prefixes of the other methods.
        post(context, getAbsoluteUrl("hdshop/Ynp/getcode"), param,
                asyncCallBack);
    }

    /**
     * 易农宝绑定
     *
     * @param context
     * @param param
     * @param callBack
     */
    public static void boundYnb(Context context, YnbBoundDTO param,
                                CallBack<YnbBoundResult> callBack) {
        // Binding sends a YnbBoundDTO and expects a YnbBoundResult rather than the plain Result
        // used by getCode.
        AsyncCallBack<YnbBoundResult> asyncCallBack = new AsyncCallBack<YnbBoundResult>(
                context, callBack, YnbBoundResult.class);
        post(context, getAbsoluteUrl("hdshop/Ynp/bind"), param, asyncCallBack);
    }

    /**
     * 易农宝查询
     */
    public static void checkUnb(Context context,
                                CallBack<YnbCheckResult> callBack) {
        // checkUnb has no DTO, so it issues a get with only the context, URL and wrapper; every
        // parameterless query in this class follows the same pattern.
        AsyncCallBack<YnbCheckResult> asyncCallBack = new AsyncCallBack<YnbCheckResult>(
                context, callBack, YnbCheckResult.class);
        get(context, getAbsoluteUrl("hdshop/Ynp/checkynp"), asyncCallBack);
    }

    /**
     * 登录
     */
    public static void login(Context context, LoginDTO param,
                             CallBack<LoginResult> callBack) {
        AsyncCallBack<LoginResult> asyncCallBack = new AsyncCallBack<LoginResult>(
                context, callBack, LoginResult.class);
        // The LoginDTO is posted as given; unlike getVcode, login writes no field on the DTO
        // before sending.
        post(context, getAbsoluteUrl("shop/login/validationlogin"), param, asyncCallBack);
    }

    /**
     * 注册
     */
    public static void register(Context context, RegisterDTO param,
                                CallBack<RegisterResult> callBack) {
        AsyncCallBack<RegisterResult> asyncCallBack = new AsyncCallBack<RegisterResult>(
                context, callBack, RegisterResult.class);
        // The shop/register prefix is shared by register, findPasswd, getLiaisonList,
        // setVallageStation and regFinishLookRedPacked, each with its own action segment.
        post(context, getAbsoluteUrl("shop/register/register"), param, asyncCallBack);
    }

    /**
     * 获得验证码 reg：注册 findpwd：找回密码 subsidy：补贴
     */
    public static void getVcode(Context context, SendCodeDTO param,
                                int type, CallBack<Result> callBack) {
        // The wrapper is built before the switch, but the switch does not use it; it only fills
        // the DTO's type string.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callBack, Result.class);
        // Example: type 5 matches GET_PAYMENT_SUBSIDY, so param's type becomes subsidy before the
        // post. Type 3 or 4 matches no case here.
        switch (type) {
            case GET_VCODE_TYPE_REGISTER:
                param.setType("reg");
                break;
            case GET_VCODE_TYPE_FIND_PASSWD:
                param.setType("findpwd");
                break;
            case GET_PAYMENT_SUBSIDY:
                param.setType("subsidy");
                break;
            // An unknown code raises no error: the DTO is sent with whatever type it already held.
            default:
                break;
        }
        // The request goes out in every branch, including the default one.
        post(context, getAbsoluteUrl("shop/codes/send"), param, asyncCallBack);
    }

    /**
     * 校验验证码 findpwd：找回密码 reg：注册
     */
    public static void validateVcode(Context context, CheckCodeDTO param,
                                     int type, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Example: type 3 writes findpwd and type 4 writes reg. The int values differ from
        // getVcode's, even though the strings reg and findpwd are the same.
        switch (type) {
            case VALIDATE_VCODE_TYPE_FIND_PASSWD:
                param.setType("findpwd");
                break;
            case VALIDATE_VCODE_TYPE_REGISTER:
                param.setType("reg");
                break;
            // As in getVcode, a code other than 3 or 4 leaves the CheckCodeDTO's type untouched,
            // and the check is still posted.
            default:
                break;
        }
        post(context, getAbsoluteUrl("shop/codes/checkcodes"), param, asyncCallBack);
    }

    /**
     * 找回密码
     */
    public static void findPasswd(Context context, FindPwdDTO param,
                                  CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // No verification call is made here, so pairing this save with validateVcode is left to
        // the caller.
        post(context, getAbsoluteUrl("shop/register/savepwd"), param, asyncCallBack);
    }

    /**
     * 保存用户资料
     */
    public static void personalSaveData(Context context, UserDataDTO param,
                                        CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Posts UserDataDTO to a shop/member action. editPersonInfo and saveAgriculturalCapita
        // post other DTOs to different member actions.
        post(context, getAbsoluteUrl("shop/member/usersaveData"), param, asyncCallBack);
    }

    /**
     * 获得选择联络人页面的相关信息,以及登录时返回的联络人
     */
    public static void getCreateOrderRelativeHolderInfo(Context context,
                                                        CallBack<OrderCreateRelativeHolderResult> callBack) {
        // A get with no body against the shop/orders/ordercreate action. createOrder posts to
        // suborder under the same shop/orders prefix.
        AsyncCallBack<OrderCreateRelativeHolderResult> asyncCallBack = new AsyncCallBack<OrderCreateRelativeHolderResult>(
                context, callBack, OrderCreateRelativeHolderResult.class);
        get(context, getAbsoluteUrl("shop/orders/ordercreate"), asyncCallBack);
    }

    /**
     * 通过查询参数取得联络人列表
     */
    public static void getLiaisonList(Context context,
                                      LiaisonChooseDTO param, CallBack<LiaisonResult> callBack) {
        AsyncCallBack<LiaisonResult> asyncCallBack = new AsyncCallBack<LiaisonResult>(
                context, callBack, LiaisonResult.class);
        // Filters contacts with a LiaisonChooseDTO. checkLiaisonCode posts the same DTO type to an
        // attestation endpoint and gets a LiaisonOneResult back instead.
        post(context, getAbsoluteUrl("shop/register/matecontact"), param, asyncCallBack);
    }

    /**
     * 创建订单
     */
    public static void createOrder(Context context, OrderCreate2DTO param,
                                   CallBack<SimpleOrderResult> callBack) {
        AsyncCallBack<SimpleOrderResult> asyncCallBack = new AsyncCallBack<SimpleOrderResult>(
                context, callBack, SimpleOrderResult.class);
        // The reply is typed as SimpleOrderResult. getRedPacketByMoney shares the shop/orders
        // prefix and posts a GetRedPacketDTO.
        post(context, getAbsoluteUrl("shop/orders/suborder"), param, asyncCallBack);
    }

    /**
     * 保存村ID，村站ID
     */
    public static void setVallageStation(Context context, SavaVillageDTO param,
                                         CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // The village and station IDs travel in SavaVillageDTO, and the reply is only a Result.
        post(context, getAbsoluteUrl("shop/register/perfectwo"), param, asyncCallBack);
    }

    /**
     * 按订单金额获取红包
     */
    public static void getRedPacketByMoney(Context context,
                                           GetRedPacketDTO param, CallBack<RedPacketResult> callBack) {
        AsyncCallBack<RedPacketResult> asyncCallBack = new AsyncCallBack<RedPacketResult>(
                context, callBack, RedPacketResult.class);
        post(context, getAbsoluteUrl("shop/orders/getbonus"), param, asyncCallBack);
    }

    /**
     * 注册完成后显示红包
     */

    public static void regFinishLookRedPacked(Context context,
                                              RegFinishUidDTO param, CallBack<RedPacketResult> callBack) {
        AsyncCallBack<RedPacketResult> asyncCallBack = new AsyncCallBack<RedPacketResult>(
                context, callBack, RedPacketResult.class);
        // Uses the same getBonusList action name and RedPacketResult type as getRedPacketList, but
        // under shop/register and with a RegFinishUidDTO in place of a PagingDTO.
        post(context, getAbsoluteUrl("shop/register/getBonusList"), param,
                asyncCallBack);
    }

    /**
     * 获得补贴summary信息
     */
    public static void getSubsidyList(Context context, CallBack<SubsidyResult> callBack) {
        // The subsidy summary is read with a bodyless get from shop/subsidy/index.
        AsyncCallBack<SubsidyResult> asyncCallBack = new AsyncCallBack<SubsidyResult>(
                context, callBack, SubsidyResult.class);
        get(context, getAbsoluteUrl("shop/subsidy/index"), asyncCallBack);
    }

    /**
     * 获得补贴支付信息
     */
    public static void getSubsidyInfo(Context context, OrderDetailDTO param, CallBack<PaymentGetSubsidyResult> callBack) {
        AsyncCallBack<PaymentGetSubsidyResult> asyncCallBack = new AsyncCallBack<PaymentGetSubsidyResult>(
                context, callBack, PaymentGetSubsidyResult.class);
        // Payment info for an order is fetched by posting an OrderDetailDTO to mdg/order/pay, not
        // from the shop/subsidy prefix that getSubsidyList reads.
        post(context, getAbsoluteUrl("mdg/order/pay"), param, asyncCallBack);
    }

    /**
     * 提交补贴支付
     */
    public static void submitSubsidy(Context context, PaySubsidyOrderDTO param,
                                     CallBack<PayUsedSubsidyResult> callBack) {
        AsyncCallBack<PayUsedSubsidyResult> asyncCallBack = new AsyncCallBack<PayUsedSubsidyResult>(
                context, callBack, PayUsedSubsidyResult.class);
        // Submitting sends a PaySubsidyOrderDTO to payorder, the neighbour of the pay action that
        // getSubsidyInfo uses.
        post(context, getAbsoluteUrl("mdg/order/payorder"), param, asyncCallBack);
    }

    /**
     * 我的订单（购买）列表
     */
    public static void getTradeOrderBuyList(Context context, TradeOrderListDTO param, CallBack<TradeOrderBuyResult> callBack) {
        AsyncCallBack<TradeOrderBuyResult> asyncCallBack = new AsyncCallBack<TradeOrderBuyResult>(
                context, callBack, TradeOrderBuyResult.class);
        // The buy and sell lists both take a TradeOrderListDTO. Only the path (buy or sell) and
        // the result class (TradeOrderBuyResult or MyTradeOrderSellResult) differ.
        post(context, getAbsoluteUrl("mdg/order/buy"), param, asyncCallBack);
    }

    /**
     * 我的订单（购买）列表  详情
     */
    public static void getTradeOrderBuyDetail(Context context, TradeOrderDetailDTO param, CallBack<MyTradeOrderBuyDetailResult> callBack) {
        AsyncCallBack<MyTradeOrderBuyDetailResult> asyncCallBack = new AsyncCallBack<MyTradeOrderBuyDetailResult>(
                context, callBack, MyTradeOrderBuyDetailResult.class);
        // The buy and sell details also share TradeOrderDetailDTO, with buyinfo or sellinfo
        // selecting the side.
        post(context, getAbsoluteUrl("mdg/order/buyinfo"), param, asyncCallBack);
    }

    /**
     * 我的订单（出售）列表
     */
    public static void getTradeOrderSellList(Context context, TradeOrderListDTO param, CallBack<MyTradeOrderSellResult> callBack) {
        AsyncCallBack<MyTradeOrderSellResult> asyncCallBack = new AsyncCallBack<MyTradeOrderSellResult>(
                context, callBack, MyTradeOrderSellResult.class);
        post(context, getAbsoluteUrl("mdg/order/sell"), param, asyncCallBack);
    }

    /**
     * 我的订单（出售）列表详情
     */
    public static void getTradeOrderSellDetail(Context context, TradeOrderDetailDTO param, CallBack<MyTradeOrderSellDetailResult> callBack) {
        AsyncCallBack<MyTradeOrderSellDetailResult> asyncCallBack = new AsyncCallBack<MyTradeOrderSellDetailResult>(
                context, callBack, MyTradeOrderSellDetailResult.class);
        post(context, getAbsoluteUrl("mdg/order/sellinfo"), param, asyncCallBack);
    }

    /**
     * 订单(购买) 取消
     */
    public static void getTradeOrderBuyCancel(Context context, TradeOrderCancelDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // TradeOrderCancelDTO is reused by four other methods here: sell cancel, purchase cancel,
        // supply cancel and getTradeInfoSuppData.
        post(context, getAbsoluteUrl("mdg/order/buycancel"), param, asyncCallBack);
    }

    /**
     * 订单(出售) 取消
     */
    public static void getTradeOrderSellCancel(Context context, TradeOrderCancelDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        post(context, getAbsoluteUrl("mdg/order/sellcancel"), param, asyncCallBack);
    }

    /**
     * 订单(出售) 发货
     */
    public static void getTradeOrderSellSend(Context context, TradeOrderSellSendDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Shipping posts a TradeOrderSellSendDTO to mdg/order/send and gets back only a Result.
        post(context, getAbsoluteUrl("mdg/order/send"), param, asyncCallBack);
    }

    /**
     * 我的采购list
     */
    public static void getTradeInfoPurcList(Context context, TradeInfoListDTO param, CallBack<MyTradeInfoPurcResult> callBack) {
        AsyncCallBack<MyTradeInfoPurcResult> asyncCallBack = new AsyncCallBack<MyTradeInfoPurcResult>(
                context, callBack, MyTradeInfoPurcResult.class);
        // The purchase and supply lists both post a TradeInfoListDTO, to mdg/purchase/memberpur
        // and mdg/sell/membersell respectively.
        post(context, getAbsoluteUrl("mdg/purchase/memberpur"), param, asyncCallBack);
    }

    /**
     * 查看报价list
     */
    public static void getReportPriceList(Context context, TradeReportPriceDTO param, CallBack<MyTradeReportPriceResult> callBack) {
        AsyncCallBack<MyTradeReportPriceResult> asyncCallBack = new AsyncCallBack<MyTradeReportPriceResult>(
                context, callBack, MyTradeReportPriceResult.class);
        // Quotes are listed with a TradeReportPriceDTO. getConfirmPurc posts a PurchaseDTO from
        // the trade package to the same mdg/quotation prefix.
        post(context, getAbsoluteUrl("mdg/quotation/lookquo"), param, asyncCallBack);
    }
    /**
     * 确认采购
     */
    public static void getConfirmPurc(Context context, PurchaseDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        post(context, getAbsoluteUrl("mdg/quotation/purchaseorder"), param, asyncCallBack);
    }

    /**
     * 采购取消
     */
    public static void cancelTradePurc(Context context, TradeOrderCancelDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Purchase cancellation posts the shared cancel DTO under mdg/purchase.
        post(context, getAbsoluteUrl("mdg/purchase/purchasecancel"), param, asyncCallBack);
    }

    /**
     * 供应取消
     */
    public static void cancelTradeSupp(Context context, TradeOrderCancelDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Supply cancellation mirrors cancelTradePurc, with mdg/sell in place of mdg/purchase.
        post(context, getAbsoluteUrl("mdg/sell/sellcancel"), param, asyncCallBack);
    }


    /**
     * 我的供应list
     */
    public static void getTradeInfoSuppList(Context context, TradeInfoListDTO param, CallBack<MyTradeInfoSuppResult> callBack) {
        AsyncCallBack<MyTradeInfoSuppResult> asyncCallBack = new AsyncCallBack<MyTradeInfoSuppResult>(
                context, callBack, MyTradeInfoSuppResult.class);
        post(context, getAbsoluteUrl("mdg/sell/membersell"), param, asyncCallBack);
    }

    /**
     * 我的供应修改
     */
    public static void getTradeInfoSuppData(Context context, TradeOrderCancelDTO param, CallBack<SupplyInfoResult> callBack) {
        AsyncCallBack<SupplyInfoResult> asyncCallBack = new AsyncCallBack<SupplyInfoResult>(
                context, callBack, SupplyInfoResult.class);
        // Posts a TradeOrderCancelDTO to mdg/sell/save and types the reply as SupplyInfoResult
        // from the trade package.
        post(context, getAbsoluteUrl("mdg/sell/save"), param, asyncCallBack);
    }

    /**
     * 确认收货
     */
    public static void confirmTradeOrder(Context context, TradeOrderBuyFinishDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Receipt of a trade order goes to mdg/order/finish with a TradeOrderBuyFinishDTO.
        // confirmOrder below is the shop-order counterpart and uses an OrderDetailOperationDTO.
        post(context, getAbsoluteUrl("mdg/order/finish"), param, asyncCallBack);
    }

    /**
     * 订单设置价格
     */
    public static void setTradeOrderPrice(Context context, TradeOrderSellSetPriceDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // The seller's price is set with a TradeOrderSellSetPriceDTO, and the reply is only a
        // Result.
        post(context, getAbsoluteUrl("mdg/order/saveprice"), param, asyncCallBack);
    }

    /**
     * 获得订单列表
     */
    public static void getMyOrderList(Context context, PagingDTO param, CallBack<OrderResult> callBack) {
        AsyncCallBack<OrderResult> asyncCallBack = new AsyncCallBack<OrderResult>(
                context, callBack, OrderResult.class);
        // Shop orders are paged with PagingDTO, the same DTO that getRedPacketList and
        // getMessageList send.
        post(context, getAbsoluteUrl("shop/member/getOrderList"), param, asyncCallBack);
    }

    /**
     * 获得订单详情
     */
    public static void getMyOrderDetail(Context context, OrderDetailDTO param, CallBack<OrderDetailResult> callBack) {
        AsyncCallBack<OrderDetailResult> asyncCallBack = new AsyncCallBack<OrderDetailResult>(
                context, callBack, OrderDetailResult.class);
        // OrderDetailDTO is also what getSubsidyInfo posts, but here it targets
        // shop/member/orderget.
        post(context, getAbsoluteUrl("shop/member/orderget"), param, asyncCallBack);
    }

    /**
     * 取消订单
     */
    public static void cleanOrder(Context context, OrderDetailOperationDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Cancel and confirm both post an OrderDetailOperationDTO; only the member action differs.
        post(context, getAbsoluteUrl("shop/member/cancelOrder"), param, asyncCallBack);
    }

    /**
     * 确认收货
     */
    public static void confirmOrder(Context context, OrderDetailOperationDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        post(context, getAbsoluteUrl("shop/member/confirmOrder"), param, asyncCallBack);
    }

    /**
     * 修改登录密码
     */
    public static void changePwd(Context context, ChangePwdDTO param, CallBack<ChangePwdResult> callBack) {
        AsyncCallBack<ChangePwdResult> asyncCallBack = new AsyncCallBack<ChangePwdResult>(
                context, callBack, ChangePwdResult.class);
        // Uses the same findloginPWD endpoint as modifyPasswd, but with a ChangePwdDTO and a
        // ChangePwdResult reply; the two methods differ only in the types they pass.
        post(context, getAbsoluteUrl("shop/member/findloginPWD"), param, asyncCallBack);
    }

    /**
     * 提交意见反馈
     */
    public static void contentBack(Context context, ContentBackSDTO param, CallBack<ContentBackResult> callBack) {
        AsyncCallBack<ContentBackResult> asyncCallBack = new AsyncCallBack<ContentBackResult>(
                context, callBack, ContentBackResult.class);
        // shop/member/opinion is also the target of commitFeedback, which sends a FeedBackDTO and
        // expects a plain Result instead of ContentBackSDTO and ContentBackResult.
        post(context, getAbsoluteUrl("shop/member/opinion"), param, asyncCallBack);
    }

    /**
     * 获得红包列表
     */
    public static void getRedPacketList(Context context, PagingDTO param, CallBack<RedPacketResult> callBack) {
        AsyncCallBack<RedPacketResult> asyncCallBack = new AsyncCallBack<RedPacketResult>(
                context, callBack, RedPacketResult.class);
        post(context, getAbsoluteUrl("shop/member/getBonusList"), param, asyncCallBack);
    }

    /**
     * 提交Upay支付
     */
    public static void commitPayUpay(Context context, OrderIdDTO param, CallBack<UPayParamsDTOResult> callBack) {
        AsyncCallBack<UPayParamsDTOResult> asyncCallBack = new AsyncCallBack<UPayParamsDTOResult>(
                context, callBack, UPayParamsDTOResult.class);
        // getPayUrl, not getAbsoluteUrl, builds this URL and the other payment URLs, so they go
        // through a different URL builder from the shop endpoints.
        post(context, getPayUrl("api/uposp/upospsn"), param, asyncCallBack);
    }

    /**
     * 获取Upay支付结果
     */
    public static void getUpayResult(Context context, OrderIdDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Checks the Upay order by posting the same OrderIdDTO type that was used to submit it;
        // the response is typed only as Result.
        post(context, getPayUrl("api/uposp/checkorder"), param, asyncCallBack);
    }

    /**
     * 获取Wx支付结果
     */
    public static void getWxpayResult(Context context, OrderIdDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // The WeChat order query sits under api/wxpay, beside the api/wxpay/index action that
        // commitPayWeChat uses.
        post(context, getPayUrl("api/wxpay/orderquery"), param, asyncCallBack);
    }

    /**
     * 提交微信支付
     */
    public static void commitPayWeChat(Context context, OrderIdDTO param, CallBack<WxPayParamsResult> callBack) {
        AsyncCallBack<WxPayParamsResult> asyncCallBack = new AsyncCallBack<WxPayParamsResult>(
                context, callBack, WxPayParamsResult.class);
        // WxPayParamsResult is the WeChat counterpart of the Upay, JD and ABC parameter results.
        // Each payment submit posts only an OrderIdDTO.
        post(context, getPayUrl("api/wxpay/index"), param, asyncCallBack);
    }

    /**
     * 提交京东支付
     */
    public static void commitPayJD(Context context, OrderIdDTO param, CallBack<JDPayParamsResult> callBack) {
        AsyncCallBack<JDPayParamsResult> asyncCallBack = new AsyncCallBack<JDPayParamsResult>(
                context, callBack, JDPayParamsResult.class);
        // The JD submit uses the same getPayUrl builder and OrderIdDTO body, and its reply is
        // typed as JDPayParamsResult.
        post(context, getPayUrl("api/Jdpay/GetOrders"), param, asyncCallBack);
    }

    /**
     * 提交农行支付   appid为0走农行支付地址，appid为1走通用支付地址
     */
    public static void commitPayABC(Context context, int appid, OrderIdDTO param, CallBack<ABCPayParamsResult> callBack) {
        AsyncCallBack<ABCPayParamsResult> asyncCallBack = new AsyncCallBack<ABCPayParamsResult>(
                context, callBack, ABCPayParamsResult.class);
        // Example: appid 0 posts to getabcPayUrl("api/pay/getpayurl"), and appid 1 posts to
        // getPayUrl with the same relative path; only the base builder differs.
        if (appid == 0) {
            post(context, getabcPayUrl("api/pay/getpayurl"), param, asyncCallBack);
        } else if (appid == 1) {
            post(context, getPayUrl("api/pay/getpayurl"), param, asyncCallBack);
        }
    }

    /**
     * 获得联络人对象
     */
    public static void getLiaisonInfo(Context context, CallBack<LiaisonOneResult> callBack) {
        // A get to getVillageInfo whose reply is a LiaisonOneResult, the same type that
        // checkLiaisonCode returns.
        AsyncCallBack<LiaisonOneResult> asyncCallBack = new AsyncCallBack<LiaisonOneResult>(
                context, callBack, LiaisonOneResult.class);
        get(context, getAbsoluteUrl("shop/member/getVillageInfo"), asyncCallBack);
    }

    /**
     * 获得余额
     */
    public static void getMyBalanceRecord(Context context, CallBack<MyBalanceRecordResult> callBack) {
        // The balance record is read with a bodyless get from shop/member/balance.
        AsyncCallBack<MyBalanceRecordResult> asyncCallBack = new AsyncCallBack<MyBalanceRecordResult>(
                context, callBack, MyBalanceRecordResult.class);
        get(context, getAbsoluteUrl("shop/member/balance"), asyncCallBack);
    }

    /**
     * 修改登录密码
     */
    public static void modifyPasswd(Context context, ModifyPwdDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Posts a ModifyPwdDTO to the endpoint that changePwd uses; callers choose between the two
        // by the DTO and result type they hold.
        post(context, getAbsoluteUrl("shop/member/findloginPWD"), param, asyncCallBack);
    }

    /**
     * 提交意见反馈
     */
    public static void commitFeedback(Context context, FeedBackDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        post(context, getAbsoluteUrl("shop/member/opinion"), param, asyncCallBack);
    }

    /**
     * 退出登录
     */
    public static void userLoginOut(Context context, CallBack<Result> callBack) {
        // Logging out is a bodyless get. This method clears no local state itself and only passes
        // the server's Result to the callback.
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        get(context, getAbsoluteUrl("shop/member/loginout"), asyncCallBack);
    }

    /**
     * 获得消息列表
     */
    public static void getMessageList(Context context, PagingDTO param, CallBack<MessageResult> callBack) {
        AsyncCallBack<MessageResult> asyncCallBack = new AsyncCallBack<MessageResult>(
                context, callBack, MessageResult.class);
        // Messages are paged with a PagingDTO posted to shop/msg/list.
        post(context, getAbsoluteUrl("shop/msg/list"), param, asyncCallBack);
    }

    /**
     * 获得个人信息
     */
    public static void getPersonInfo(Context context, CallBack<PersonInfoResult> callBack) {
        // Personal info is read with a get from shop/member/center; edits go through the post in
        // editPersonInfo.
        AsyncCallBack<PersonInfoResult> asyncCallBack = new AsyncCallBack<PersonInfoResult>(
                context, callBack, PersonInfoResult.class);
        get(context, getAbsoluteUrl("shop/member/center"), asyncCallBack);
    }

    /**
     * 编辑个人信息
     */
    public static void editPersonInfo(Context context, EditInfoDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Posts an EditInfoDTO to saveUsersInfo, a different member action from the usersaveData
        // action used by personalSaveData.
        post(context, getAbsoluteUrl("shop/member/saveUsersInfo"), param, asyncCallBack);
    }

    /**
     * 编辑农资信息
     */
    public static void saveAgriculturalCapita(Context context, AgriculturalCapitalDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // Agricultural-supply data is posted to editUserInfo, a different action from the
        // saveUsersInfo action used by editPersonInfo.
        post(context, getAbsoluteUrl("shop/member/editUserInfo"), param, asyncCallBack);
    }

    /**
     * 我的技术专家
     */
    public static void getProfessorInfo(Context context, CallBack<TechnologyExpertResult> callBack) {
        // The only call in this class under the question prefix.
        AsyncCallBack<TechnologyExpertResult> asyncCallBack = new AsyncCallBack<TechnologyExpertResult>(
                context, callBack, TechnologyExpertResult.class);
        get(context, getAbsoluteUrl("question/professor/getProfessorInfo"), asyncCallBack);
    }

    /**
     * 我已采集供应
     */
    public static void getSupplyCollectList(Context context, CollectDTO param, CallBack<SupplyCollectResult> callBack) {
        AsyncCallBack<SupplyCollectResult> asyncCallBack = new AsyncCallBack<SupplyCollectResult>(
                context, callBack, SupplyCollectResult.class);
        // Type 1 selects supply collections. This write replaces whatever type the caller set on
        // the CollectDTO, so the same DTO object can be passed to either list method.
        param.setType(1);
        post(context, getAbsoluteUrl("mdg/collect/collectList"), param, asyncCallBack);
    }

    /**
     * 我已采集求购
     */
    public static void getPurchaseCollectList(Context context, CollectDTO param, CallBack<PurchaseCollectResult> callBack) {
        AsyncCallBack<PurchaseCollectResult> asyncCallBack = new AsyncCallBack<PurchaseCollectResult>(
                context, callBack, PurchaseCollectResult.class);
        // Type 2 selects purchase collections. Both list methods share mdg/collect/collectList and
        // differ only in this value and the result class.
        param.setType(2);
        post(context, getAbsoluteUrl("mdg/collect/collectList"), param, asyncCallBack);
    }

    /**
     * 清除采集
     */
    public static void cleanCollectR(Context context, CollectCleanDTO param, String type, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // A null type throws NullPointerException here, before any request is made. Any string
        // other than 1, such as PURCHASE_TYPE or "3", is sent as 2.
        if (type.equals("1")) {
            param.setType("1");
        } else {
            param.setType("2");
        }
        // Cancellation goes to the same mdg/collect prefix as the two list methods.
        post(context, getAbsoluteUrl("mdg/collect/collectCansel"), param, asyncCallBack);
    }

    /**
     * 提交大P认证
     */
    public static void commitBigClient(Context context, ApplyBigClientDTO param, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(
                context, callBack, Result.class);
        // The application posts an ApplyBigClientDTO to saveMess; lookBigClient reads details back
        // from the index action of the same attestation prefix.
        post(context, getAbsoluteUrl("shop/attestation/saveMess"), param, asyncCallBack);
    }

    /**
     * 大P认证详情
     */
    public static void lookBigClient(Context context, Object param, CallBack<BigClientResult> callBack) {
        // The param is typed Object, so the compiler accepts any object as the body here; the
        // reply is typed as BigClientResult.
        AsyncCallBack<BigClientResult> asyncCallBack = new AsyncCallBack<BigClientResult>(
                context, callBack, BigClientResult.class);
        post(context, getAbsoluteUrl("shop/attestation/index"), param, asyncCallBack);
    }

    /**
     * 分享检验 邀请码是否存在
     */
    public static void checkLiaisonCode(Context context, LiaisonChooseDTO param, CallBack<LiaisonOneResult> callBack) {
        AsyncCallBack<LiaisonOneResult> asyncCallBack = new AsyncCallBack<LiaisonOneResult>(
                context, callBack, LiaisonOneResult.class);
        // Posts the invitation-code check with a LiaisonChooseDTO, the DTO that getLiaisonList
        // uses, but under shop/attestation and with a single-contact LiaisonOneResult reply.
        post(context, getAbsoluteUrl("shop/attestation/checkCode"), param, asyncCallBack);
    }
}
