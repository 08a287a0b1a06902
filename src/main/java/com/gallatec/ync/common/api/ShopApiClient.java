package com.gallatec.ync.common.api;

import android.content.Context;

import com.gallatec.ync.Config;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.shop.dto.CartDTO;
import com.gallatec.ync.shop.dto.GoodsDTO;
import com.gallatec.ync.shop.dto.GoodsSearchDTO;
import com.gallatec.ync.shop.entity.GoodsDetailResult;
import com.gallatec.ync.shop.entity.GoodsResult;
import com.gallatec.ync.shop.entity.GoodsSortResult;
import com.gallatec.ync.shop.entity.HotKeywordResult;

import java.util.List;

/**
 * Description: 商城部分接口
 */
public class ShopApiClient extends BaseApiClient {

    /**
     * These are sort values for the goods search, one descending and one ascending per field
     * (time, sales count, price). Outside this class only the string values matter, so keep them
     * unchanged if the constants are renamed.
     */
    public static final String GOODS_SEARCH_TIME_DES = "timedesc";
    public static final String GOODS_SEARCH_TIME_ASC = "timeasc";
    public static final String GOODS_SEARCH_SALES_DES = "salesnumdesc";
    public static final String GOODS_SEARCH_SALES_ASC = "salesnumasc";
    public static final String GOODS_SEARCH_PRICE_DES = "pricedesc";
    public static final String GOODS_SEARCH_PRICE_ASC = "priceasc";

    /**
     * 添加购物车
     *
     * @param context  上下文
     * @param goodsDTO 商品信息
     * @param callBack 回调接口
     */
    public static void addCart(Context context, GoodsDTO goodsDTO, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callBack, Result.class);
        post(context, getAbsoluteUrl("shop/cart/addcart"), goodsDTO, asyncCallBack);
    }

    /**
     * 获取购物车商品
     *
     * @param context     上下文
     * @param cartDTOList 购物车列表
     * @param callBack    回调接口
     */
    public static void cartSync(Context context, List<CartDTO> cartDTOList, CallBack<GoodsResult> callBack) {
        AsyncCallBack<GoodsResult> asyncCallBack = new AsyncCallBack<GoodsResult>(context, callBack, GoodsResult.class);
        // The whole list is posted as the body without a wrapping DTO. An empty list is still
        // sent.
        post(context, getAbsoluteUrl("shop/cart/synchronous"), cartDTOList, asyncCallBack);
    }

    /**
     * 编辑商品信息
     *
     * @param context  上下文
     * @param goodsDTO 商品信息
     * @param callBack 回调接口
     */
    public static void editCart(Context context, GoodsDTO goodsDTO, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callBack, Result.class);
        // This posts to shop/cart/checkcart. getCheckGoods uses shop/cart/checkgoodsnum, a
        // separate path, even though both take a GoodsDTO and return a Result.
        post(context, getAbsoluteUrl("shop/cart/checkcart"), goodsDTO, asyncCallBack);
    }

    /**
     * 删除购物车
     *
     * @param context  上下文
     * @param cartids  购物车列表
     * @param callBack 回调接口
     */
    public static void deleteCart(Context context, List<String> cartids, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callBack, Result.class);
        // Cart ids are posted as a bare list of strings. An empty list still produces a request.
        post(context, getAbsoluteUrl("shop/cart/delcart"), cartids, asyncCallBack);
    }

    /**
     * 结算
     *
     * @param context  上下文
     * @param payDTO   购物车列表
     * @param callBack 回调接口
     */
    public static void payCart(Context context, List<CartDTO> payDTO, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callBack, Result.class);
        // Settlement posts the cart entries as a bare list, the same way cartSync does, but
        // expects only a plain Result back.
        post(context, getAbsoluteUrl("shop/cart/settlement"), payDTO, asyncCallBack);
    }

    /**
     * 获取商城商品详情
     *
     * @param context  上下文
     * @param goodsDTO 商品信息
     * @param callBack 回调接口
     */
    public static void getGoodsDetail(Context context, GoodsDTO goodsDTO, CallBack<GoodsDetailResult> callBack) {
        AsyncCallBack<GoodsDetailResult> asyncCallBack = new AsyncCallBack<GoodsDetailResult>(context, callBack, GoodsDetailResult.class);
        post(context, getAbsoluteUrl("shop/goods/goodsinfo"), goodsDTO, asyncCallBack);
    }

    /**
     * 获取批发商品详情
     *
     * @param context  上下文
     * @param goodsDTO 商品信息
     * @param callBack 回调接口
     */
    public static void getPfGoodsDetail(Context context, GoodsDTO goodsDTO, CallBack<GoodsDetailResult> callBack) {
        AsyncCallBack<GoodsDetailResult> asyncCallBack = new AsyncCallBack<GoodsDetailResult>(context, callBack, GoodsDetailResult.class);
        // This uses the same DTO and result type as getGoodsDetail and differs only in path, so
        // GoodsDetailResult has to fit both responses.
        post(context, getAbsoluteUrl("shop/pfgoods/info"), goodsDTO, asyncCallBack);
    }

    /**
     * 获取商品分类信息
     *
     * @param context  上下文
     * @param callBack 回调接口
     */
    public static void getGoodsSort(Context context, CallBack<GoodsSortResult> callBack) {
        // The category list takes no parameters and is fetched with get.
        AsyncCallBack<GoodsSortResult> asyncCallBack = new AsyncCallBack<GoodsSortResult>(context, callBack, GoodsSortResult.class);
        get(context, getAbsoluteUrl("shop/index/getcate"), asyncCallBack);
    }

    /**
     * 获取商品搜索信息
     *
     * @param context        上下文
     * @param goodsSearchDTO 搜索信息
     * @param callBack       回调接口
     */
    public static void getGoodsList(Context context, GoodsSearchDTO goodsSearchDTO, CallBack<GoodsResult> callBack) {
        // This overwrites any page size the caller set on its own object, so every goods search
        // asks for 20 items per page. A null goodsSearchDTO throws here, before any request is
        // sent.
        goodsSearchDTO.setPageSize(Config.PAGE_SIZE);
        AsyncCallBack<GoodsResult> asyncCallBack = new AsyncCallBack<GoodsResult>(context, callBack, GoodsResult.class);
        post(context, getAbsoluteUrl("shop/goods/goodslist"), goodsSearchDTO, asyncCallBack);
    }

    /**
     * 检查商品是否存在
     *
     * @param context  上下文
     * @param goodsDTO 商品信息
     * @param callBack 回调接口
     */
    public static void getCheckGoods(Context context, GoodsDTO goodsDTO, CallBack<Result> callBack) {
        AsyncCallBack<Result> asyncCallBack = new AsyncCallBack<Result>(context, callBack, Result.class);
        post(context, getAbsoluteUrl("shop/cart/checkgoodsnum"), goodsDTO, asyncCallBack);
    }

    /**
     * 获取热搜词
     *
     * @param context  上下文
     * @param callBack 回调接口
     */
    public static void getHotKeyWord(Context context, CallBack<HotKeywordResult> callBack) {
        AsyncCallBack<HotKeywordResult> asyncCallBack = new AsyncCallBack<HotKeywordResult>(context, callBack, HotKeywordResult.class);
        get(context, getAbsoluteUrl("shop/goods/popularsearch"), asyncCallBack);
    }

}
