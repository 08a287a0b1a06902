/*
 * Handles the outcome of an OkHttp call by parsing the JSON body with Gson into the caller's class
 * and reporting the result two ways: as an ErrorEvent posted on the default EventBus, and through
 * the CallBack's success or fail methods. Transport failures and non-2xx replies are reported with
 * Config.ERROR_IO. Empty or malformed bodies are reported with Config.ERROR_PARSER. A parsed
 * object is cast to Result, and a non-zero status becomes a message looked up in a code table,
 * falling back to the server's own msg. A failure whose message is "Canceled" is only logged.
 */
package com.gallatec.ync.common.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.gallatec.ync.Config;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.eventbus.ErrorEvent;
import com.gallatec.ync.common.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * T must be something Gson can fill from the body and that can be cast to Result, because
 * onResponse casts the parsed value. clazz is the type handed to Gson.
 */
public class AsyncCallBack<T> implements Callback {
    private Context context;
    private Class<T> clazz;
    /**
     * Custom status-to-message table. While it is empty, getErrorList builds the default table
     * from initErrorCodes instead.
     */
    private SparseArray<String> errorList;
    private CallBack<T> callback;
    private Gson gson;
    /**
     * Copied unchanged into every ErrorEvent this instance posts.
     */
    private Object tag;

    /**
     * Builds a new table on each call, mapping server status codes to messages. The 0 entry is
     * never looked up, because sendErrorMsg consults the table only for non-zero status. Hex keys
     * are plain ints: 0x00e3 is 227 and 0x0122 is 290, so they follow the decimal 100 to 202 block
     * without clashing. Codes left out, such as 143, fall back to the server's text. Several
     * values carry trailing spaces, which are shown as they are.
     */
    public SparseArray<String> initErrorCodes() {
        SparseArray<String> errors = new SparseArray<>();
        errors.put(0, "成功");
        errors.put(100, "参数错误");
        errors.put(101, "数据不存在  ");
        errors.put(102, "请正确操作 ");
        errors.put(103, "账号或密码错误 ");
        errors.put(104, "此用户未开通账户 ");
        errors.put(105, "验证码发送失败 ");
        errors.put(106, "无效验证码 ");
        errors.put(108, "验证码已过期 ");
        errors.put(109, "登录超时");
        errors.put(110, "旧密码错误 ");
        errors.put(111, "用户完善资料失败 ");
        errors.put(112, "用户已经存在 ");
        errors.put(113, "注册失败 ");
        errors.put(114, "完善信息失败 ");
        errors.put(115, "地址必须选择到5级 ");
        errors.put(116, "没有匹配到村站 ");
        errors.put(117, "用户不存在 ");
        errors.put(118, "密码修改失败 ");
        errors.put(119, "操作异常 ");
        errors.put(120, "商品不在销售区域 ");
        errors.put(121, "手机号错误 ");
        errors.put(122, "商品库存不足 ");
        errors.put(123, "超过最大购买量 ");
        errors.put(124, "低于最小购买量 ");
        errors.put(125, "商品不存在 ");
        errors.put(126, "该商品暂不出售 ");
        errors.put(127, "该商品还没上架 ");
        errors.put(128, "用户尚未完善资料 ");
        errors.put(129, "检测贷款和红包是否同时使用 ");
        errors.put(130, "村站信息未完善");
        errors.put(131, "商品没有在配送区域 ");
        errors.put(132, "村站地址没有完善 ");
        errors.put(133, "超过订单总额 ");
        errors.put(134, "余额不足！");
        errors.put(135, "你所在的区域暂时不能购买 ");
        errors.put(136, "超出限购数量 ");
        errors.put(137, "您还不是金牌会员无法购买 ");
        errors.put(138, "活动未开始 ");
        errors.put(140, "活动已结束 ");
        errors.put(141, "没有该活动 ");
        errors.put(142, "超出今日剩余购买数量 ");
        errors.put(144, "没有匹配到分站 ");
        errors.put(145, "红包只有自营商品可以使用 ");
        errors.put(146, "红包已被使用 ");
        errors.put(147, "红包已过期 ");
        errors.put(148, "红包已被使用 或者失效(下单的时候) ");
        errors.put(149, "订单状态不允许取消");
        errors.put(150, "商品库存还原失败");
        errors.put(151, "余额返还失败");
        errors.put(152, "红包返还失败");
        errors.put(153, "修改订单状态失败");
        errors.put(154, " 佣金分发失败");
        errors.put(155, "订单支付方式错误 ");
        errors.put(156, "此订单已取消五次");
        errors.put(157, "获取U刷号失败 ");
        errors.put(158, "保存U刷号失败 ");
        errors.put(159, "返回xml解析错误");
        errors.put(160, "订单不存在");
        errors.put(161, "订单异常");
        errors.put(162, "订单状态错误");
        errors.put(163, "交易达人信息未完善");
        errors.put(164, "用户未登录 ");
        errors.put(165, "用户信息保存失败");
        errors.put(166, "原密码错误");
        errors.put(167, "两次密码不一致");
        errors.put(168, "不能大于供应量 不能小于起购量");
        errors.put(169, "不能采购自己发布的商品");
        errors.put(170, "发布采购失败");
        errors.put(171, "发布供应失败");
        errors.put(172, "编辑供应失败");
        errors.put(173, "无权修改此供应信息");
        errors.put(174, "发布采购信息失败 ");
        errors.put(175, "验证码已过期 ");
        errors.put(176, "修改密码失败 ");
        errors.put(178, "采购内容保存失败");
        errors.put(179, "供应内容保存失败 ");
        errors.put(180, "取消采购失败 ");
        errors.put(181, "确认采购失败 ");
        errors.put(182, "NOT_SELF");
        errors.put(183, "取消订单失败");
        errors.put(184, "订单设置价格失败 ");
        errors.put(185, "订单确认收货失败 ");
        errors.put(186, "订单设置发货失败 ");
        errors.put(187, "供应时间不正确 ");
        errors.put(188, "最大价格最小价格不正确 ");
        errors.put(189, "不能对自己的采购信息报价 ");
        errors.put(190, "报价失败 ");
        errors.put(191, "上传图片失败  ");
        errors.put(192, "图片大小不得大于2M ");
        errors.put(193, "无权删除此图片 ");
        errors.put(194, "删除图片失败 ");
        errors.put(195, "反馈建议保存失败 ");
        errors.put(196, "地址要求5级 ");
        errors.put(197, "用户已经存在 ");
        errors.put(198, "手机号不存在 ");
        errors.put(199, "不能重复报价 ");
        errors.put(200, "没有匹配的数据  ");
        errors.put(201, "产品未关注 ");
        errors.put(202, "产品重复关注 ");
        errors.put(10026, "已有申请正在处理  ");
        errors.put(0x00e3, "请完善用户信息 ");
        errors.put(0x00e4, "没有收获地址  ");
        errors.put(0x00e5, "默认地址设置失败  ");
        errors.put(0x00e6, "获取天气数据失败 ");
        errors.put(0x00e7, "请收货地址信息 ");
        errors.put(0x00e8, "记录订单商品失败  ");
        errors.put(0x00e9, "记录订单日志失败 ");
        errors.put(0x00ea, "ss编号错误 ");
        errors.put(0x00eb, "收货地址为空 ");
        errors.put(0x00ec, "更新数据失败  ");
        errors.put(0x00ed, "ss编号不存在 ");
        errors.put(0x00ee, "创建测土记录失败");
        errors.put(0x00ef, "更新测土记录失败 ");
        errors.put(0x00f0, "保存问题失败 ");
        errors.put(0x00f1, "保存问题回答失败 ");

        errors.put(0x00f2, "回答内容相同 ");
        errors.put(0x00f3, "问题不存在 ");
        errors.put(0x00f4, "保存问答专家认证信息失败 ");
        errors.put(0x00f5, "保存问答专家擅长领域失败 ");
        errors.put(0x00f6, "已有申请问答专家 ");

        errors.put(0x00f7, "保存问答专家认证详细信息失败 ");
        errors.put(0x00f8, "保存问答专家认证详细地址错误 ");
        errors.put(0x00f9, "更新问答专家认证状态失败 ");
        errors.put(0x00fa, "认证专家未审核 ");
        errors.put(0x00fb, "认证专家资料未完成 ");
        errors.put(0x00fc, "认证专家审核不通过 ");
        errors.put(0x00fd, "价格不正确 ");
        errors.put(0x00FE, "补贴退还失败");
        errors.put(0x00FF, "补贴已经使用过");
        errors.put(0x0100, "农场作物错误");
        errors.put(0x0101, "农场作物图片");
        errors.put(0x0102, "补贴金额错误");
        errors.put(0x0103, "身份证");
        errors.put(0x0104, "身份证背面照");
        errors.put(0x0105, "银行卡错误");
        errors.put(0x0106, "补贴使用失败");
        errors.put(0x0107, "不是可信农场 不能使用补贴");
        errors.put(0x0108, "补贴发放失败");
        errors.put(0x0109, "今日已摇奖三次，明日再来");
        errors.put(0x010a, "农场申请联系人错误");
        errors.put(0x010b, "营业执照错误");
        errors.put(0x010c, "该账户禁止申请");
        errors.put(0x010d, "该用户已申请");
        errors.put(0x010e, "请您输入正确的服务工程师手机号");
        errors.put(0x010f, "类型错误");

        errors.put(0x0111, "不能收藏自己商品");
        errors.put(0x0112, "收藏失败");
        errors.put(0x0113, "收藏成功");
        errors.put(0x0114, "取消收藏失败");

        errors.put(0x0116, "参数不存在");
        errors.put(0x0117, "大客户已认证");
        errors.put(0x0118, "大客户认证为空");
        errors.put(0x0119, "整型校验");
        errors.put(0x011a, "省市区入库失败");
        errors.put(0x011b, "用户信息入库失败");
        errors.put(0x011c, "参数不存在");
        errors.put(0x011d, "大客户信息入库失败");
        errors.put(0x011e, "配肥站编号有误");
        errors.put(0x011f, "无村站信息");
        errors.put(0x0120, "无村站编号");
        errors.put(0x0121, "未上传图片");
        errors.put(0x0122, "购物车中没有商品");
        // If a key were put twice, SparseArray.put would keep only the last value. Here 999 and
        // 998 are distinct keys that share one message.
        errors.put(999, "低于最小购买量");
        errors.put(998, "低于最小购买量");
        errors.put(997, "修改库存失败");
        errors.put(19998, "xml解析错误 ");
        errors.put(19997, "签名错误 ");
        errors.put(19995, "订单状态错误 ");
        errors.put(19994, "订单金额不能超过10000元 ");
        errors.put(18888, "u刷记录不存在 ");
        //订单模块
        errors.put(25001, "订单尚未支付 ");
        // Low codes such as 2, 3 and 96 are non-zero, so sendErrorMsg treats them as errors like
        // any other.
        errors.put(2, "订单支付失败 ");
        errors.put(3, "订单状态异常 ");
        errors.put(96, "系统异常 ");
        errors.put(11145, "支付异常");
        errors.put(501, "用户已绑定云农宝");
        errors.put(502, "目前无法绑定");
        errors.put(503, "检测异常");
        errors.put(505, "用户未注册云农宝，请前往注册");
        errors.put(506, "获取验证码锁定，请1小时后再试");
        errors.put(509, "请输入3-12位数字、字母、下划线");
        errors.put(600, "密码由8-16位数字、大小写字母组成");
        errors.put(10004, "绑定失败");
        return errors;
    }


    public AsyncCallBack(){
    }

    /**
     * Gson and an empty errorList are created only here. An instance built with the no-argument
     * constructor therefore needs setGson, setErrorList, setCallback and setClazz before a
     * response arrives.
     */
    public AsyncCallBack(Context context, Object tag, CallBack<T> callback, Class<T> clazz){
        this.callback = callback;
        this.context = context;
        this.tag = tag;
        this.clazz = clazz;
        errorList = new SparseArray<>();
        gson = new Gson();
    }

    public AsyncCallBack(Context context, CallBack<T> callback, Class<T> clazz){
        // Uses the context itself as the tag.
        this(context, context, callback, clazz);
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // A failure whose message is exactly "Canceled" is only logged, so neither the event nor
        // the callback fires for it.
        String msg = e.getMessage();
        if ("Canceled".equals(msg)) {

            LogUtils.i("msg:" + msg);

        } else {

            // Any other failure is reported twice with Config.ERROR_IO: once as a global
            // ErrorEvent for subscribers and once to this request's callback.
            EventBus.getDefault().post(new ErrorEvent(Config.ERROR_IO, "系统繁忙，请您稍后再试", tag, context));

            callback.sendFailMessage(Config.ERROR_IO, "系统繁忙，请您稍后再试");

        }
    }

    @Override
    public void onResponse(Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body into memory. An OkHttp body can be consumed only
                // once, so the logged text and the parsed text are the same string.
                String reader = response.body().string();
                LogUtils.i("reader===" + reader);
                // A zero-length body skips Gson and goes to the parser-error branch.
                if (!TextUtils.isEmpty(reader)) {
                    T t = gson.fromJson(reader, clazz);
                    // Gson returns null for a body such as the literal null. In that case
                    // sendErrorMsg reports a parser error and the success call below is skipped.
                    Result result = (Result) t;
                    // A non-zero status posts an ErrorEvent but does not block the success call,
                    // so the callback still receives t and sees the status itself. For example,
                    // status 122 posts the table message for 122, and then sendSuccessMessage(t)
                    // runs.
                    sendErrorMsg(context, tag, result, getErrorList());
                    if (result != null) {
                        callback.sendSuccessMessage(t);
                    }
                } else {
                    EventBus.getDefault().post(new ErrorEvent(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试", tag, context));
                    callback.sendFailMessage(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ErrorEvent(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试", tag, context));
                callback.sendFailMessage(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试");
            } catch (JsonIOException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ErrorEvent(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试", tag, context));
                callback.sendFailMessage(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试");
            }
        } else {
            // On a non-2xx reply the body is closed unread. The reply is then reported like a
            // network failure, with Config.ERROR_IO.
            response.body().close();
            EventBus.getDefault().post(new ErrorEvent(Config.ERROR_IO, "系统繁忙，请您稍后再试", tag, context));
            callback.sendFailMessage(Config.ERROR_IO, "系统繁忙，请您稍后再试");
        }

    }


    /**
     * Looks up a non-zero status in the given table and posts an ErrorEvent carrying the server's
     * status code. For example, status 103 has an entry, so the table text is posted. Status 143
     * has none, so get returns null and the server's msg is used. Status 0 posts nothing. A null
     * result is the only case here that also calls the callback's fail method.
     */
    private void sendErrorMsg(Context context, Object tag, Result result, SparseArray<String> errorList) {
        if (result != null) {
            int status = result.getStatus();
            String msg = result.getMsg();
            if (status != 0) {
                String errorMsgServer = errorList.get(status);
                if (TextUtils.isEmpty(errorMsgServer)) {
                    errorMsgServer = msg;
                }
                LogUtils.i("status:" + status + ",Msg:" + errorMsgServer);
                EventBus.getDefault().post(new ErrorEvent(status, errorMsgServer, tag, context));

            }
        } else {
            EventBus.getDefault().post(new ErrorEvent(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试", tag, context));
            callback.sendFailMessage(Config.ERROR_PARSER, "服务器繁忙,请您稍后再试");
        }

    }


    /**
     * While errorList is empty, this returns a freshly built default table on every call without
     * storing it. A non-empty table set through setErrorList therefore replaces the defaults
     * entirely rather than adding to them.
     */
    public SparseArray<String> getErrorList() {
        if (errorList.size() == 0) {
            return initErrorCodes();
        }
        return errorList;
    }

    /**
     * Setting an empty array brings the defaults back, since getErrorList checks only the size.
     */
    public void setErrorList(SparseArray<String> errorList) {
        this.errorList = errorList;
    }



    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public void setClazz(Class<T> clazz) {
        this.clazz = clazz;
    }

    public CallBack<T> getCallback() {
        return callback;
    }

    /**
     * The callback is called on every outcome except a cancelled call, a status-only error with a
     * non-null result, and a successful parse.
     */
    public void setCallback(CallBack<T> callback) {
        this.callback = callback;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * onResponse uses whichever Gson is set when the response arrives.
     */
    public void setGson(Gson gson) {
        this.gson = gson;
    }
}
