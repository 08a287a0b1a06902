/*
 * Shows the shopping cart and switches it between a normal mode, with the pay footer, and an edit
 * mode, with the delete footer; chosen goods are sent on to checkout or deletion. Every
 * setComplete call, including the one in each onResume, reloads the cart through getCartData. For
 * a logged-in user with the sync flag set, the local database rows are sent to the server, and the
 * returned list replaces both the database and the list; anyone else gets the database rows
 * directly. The rows and the total, count and check-all views are handed to CartAdapter in
 * initData, and selections and deletions are read back from it.
 */
package com.gallatec.ync.shop.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.common.db.DbDao;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.shop.adapter.CartAdapter;
import com.gallatec.ync.shop.dto.CartDTO;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.entity.GoodsResult;
import com.gallatec.ync.shop.utils.ShopUiGoto;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {

    /**
     * 待提交按钮 ,商品总金额，商品总数量
     */
    private View mNormalFooterLayout;
    /**
     * 删除按钮
     */
    private View mDeleteFooterLayout;

    /**
     * 控制状态修改
     */
    private boolean isComplete;
    private Button mEmptyGoHome;
    private TextView mEmptyImg;
    private View mEmptyLayout;
    private View mContentLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_cart_fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnCartStatusListener because it is told of every
            // mode change. Any other host fails here, at attach time, rather than later in
            // setComplete.
            mCartListener = (OnCartStatusListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement OnArticleSelectedListener");
        }
    }

    private OnCartStatusListener mCartListener;
    private CartAdapter mAdapter;
    private ListView mListView;
    private TextView mGoodsSortCount, mGoHome;
    private TextView mTotalPrice;
    private Button mPay;
    private ImageView mCheckAll, mEditCheckAll;
    private Button mDelete;

    @Override
    public void initView(View view) {
        mEmptyImg = (TextView) view.findViewById(R.id.cart_empty_text);
        mContentLayout = view.findViewById(R.id.shop_cart_content_layout);
        mEmptyLayout = view.findViewById(R.id.shop_cart_empty_layout);
        mGoodsSortCount = (TextView) view.findViewById(R.id.shop_cart_goods_total);
        mGoHome = (TextView) view.findViewById(R.id.shop_cart_go_shop);
        mGoHome.setOnClickListener(this);
        mEmptyGoHome = (Button) view.findViewById(R.id.cart_empty_go);
        mEmptyGoHome.setOnClickListener(this);

        mListView = (ListView) view.findViewById(R.id.shop_cart_listview);
        mTotalPrice = (TextView) view.findViewById(R.id.shop_cart_goods_money);
        mPay = (Button) view.findViewById(R.id.shop_cart_pay);
        mPay.setOnClickListener(this);
        mCheckAll = (ImageView) view.findViewById(R.id.shop_cart_seleted_all);
        mCheckAll.setOnClickListener(this);

        mEditCheckAll = (ImageView) view.findViewById(R.id.shop_cart_edit_seleted_all);
        mEditCheckAll.setOnClickListener(this);
        mDelete = (Button) view.findViewById(R.id.shop_cart_delete);
        mDelete.setOnClickListener(this);
        // 待提交按钮 ,商品总金额，商品总数量
        mNormalFooterLayout = view.findViewById(R.id.shop_cart_normal_layout);
        // 删除按钮
        mDeleteFooterLayout = view.findViewById(R.id.shop_cart_delete_layout);
    }


    @Override
    public void initData() {
        // The adapter is built here rather than in initView, after every view it needs has been
        // found. It is also given the content and empty layouts.
        mAdapter = new CartAdapter(getActivity(), mTotalPrice, mGoodsSortCount, mEditCheckAll, mCheckAll);
        mAdapter.setShowView(mContentLayout, mEmptyLayout);
        mListView.setAdapter(mAdapter);
        // 设置icon图片
        UiHelpers.setTextViewIcon(getActivity(), mGoHome, R.drawable.shop_cart_into_home, R.dimen.ds_63, R.dimen.ds_63, 1);
        UiHelpers.setTextViewIcon(getActivity(), mEmptyImg, R.drawable.shop_cart_empty, R.dimen.ds_300, R.dimen.ds_300, 3);
    }

    @Override
    public void onResume() {
        // Resetting to normal mode also reloads the cart, so changes made on other screens show up
        // whenever the fragment returns.
        super.onResume();
        // 设置编辑状态为false
        setComplete(false);
    }

    /**
     * true shows the delete footer and hides the pay footer, and false does the reverse. The
     * listener is told first, and the data is reloaded last in both cases.
     */
    public void setComplete(boolean complete) {
        this.isComplete = complete;
        mCartListener.onCartCompleted(isComplete);
        mDeleteFooterLayout.setVisibility(complete ? View.VISIBLE : View.GONE);
        mNormalFooterLayout.setVisibility(!complete ? View.VISIBLE : View.GONE);
        getCartData();
    }

    /**
     * Implemented by the host activity. It receives true on entering edit mode and false on
     * leaving it.
     */
    public interface OnCartStatusListener {
        void onCartCompleted(boolean complete);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cart_empty_go:
            case R.id.shop_cart_go_shop:
                // 去逛首页
                CommonUiGoto.gotoMain(getActivity());
                break;
            case R.id.shop_cart_edit_seleted_all:
            case R.id.shop_cart_seleted_all:
                // 全部选定
                mAdapter.checkAll();
                break;
            case R.id.shop_cart_delete:
                // 删除
                final List<String> ids = mAdapter.deleteLocalGoodsIds();
                // Nothing is deleted until the user confirms. With no ids, the user is only asked
                // to pick goods.
                if (ids.size() > 0) {
                    DialogUtils.confirm(getActivity(), "是否删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 删除本地数据 和删除已提交的服务器数据
                            deleteCartGoods(ids);
                        }
                    });
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.shop_cart_delete_goods));
                }
                break;
            case R.id.shop_cart_pay:
                // 提交支付
                List<Goods> goodsList = mAdapter.getmObjects();
                // A non-empty list here only means the cart has rows; checkPay still checks that
                // at least one row is chosen.
                if (goodsList.size() > 0) {
                    checkPay(goodsList);
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.shop_cart_select_goods));
                }
                break;
        }
    }

    /**
     * 去支付
     */
    private void goPay(List<Goods> goodsList) {
        ShopUiGoto.orderCreate(getActivity(), goodsList, 1);
    }

    /**
     * 提交购物车进行校验
     */
    private void checkPay(List<Goods> goodsList) {
        // Builds an id and quantity pair for each chosen row, so two chosen rows out of three give
        // two CartDTOs, and keeps those same Goods for the order screen. The server must accept
        // the pairs with status 0 before navigation happens.
        List<CartDTO> cartList = new ArrayList<CartDTO>();
        final List<Goods> buyGoodsList = new ArrayList<Goods>();
        boolean isPay = false;
        for (Goods goods : goodsList) {
            if (goods.isChoosed()) {
                isPay = true;
                buyGoodsList.add(goods);
                cartList.add(new CartDTO(goods.getGoodsId(), goods.getPurchaseNum()));
            }
        }
        if (isPay) {
            showDialogLoading();
            ShopApiClient.payCart(getActivity(), cartList, new CallBack<Result>() {
                @Override
                public void onSuccess(Result result) {
                    // A non-zero status leaves the user on the cart, and the loading dialog is
                    // hidden either way.
                    if (result.getStatus() == 0) {
                        goPay(buyGoodsList);
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    hideDialogLoading();
                    super.onError(errorCode, msg);
                }
            });
        } else {
            ToastUtils.showShort(getActivity(), getString(R.string.shop_cart_select_goods));
        }
    }

    /**
     * 删除购物车数据
     */
    public void deleteCartGoods(List<String> ids) {
        // A logged-in cart is also held by the server, so local rows are removed only after the
        // server reports status 0. A guest cart lives only in the local store and is deleted at
        // once.
        if (PrefUtils.getInstance(getActivity()).isLogin()) {
            showDialogLoading();
            // 提交
            ShopApiClient.deleteCart(getActivity(), ids, new CallBack<Result>() {
                @Override
                public void onSuccess(Result result) {
                    if (result.getStatus() == 0) {
                        mAdapter.deleteLocalGoods();
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    hideDialogLoading();
                    super.onError(errorCode, msg);
                }
            });
        } else {
            showDialogLoading();
            // 本地数据直接删除
            mAdapter.deleteLocalGoods();
            hideDialogLoading();
        }
    }


    /**
     * A refused request (a quantity, a delete) only tells why; the cart stays shown.
     */
    @Override
    protected void onErrorMsg(int code, String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        // A forced reload follows the same sync-or-local path as every other reload.
        getCartData();
    }

    /**
     * 加载本地购物车数据
     */
    private void getCartData() {
        // The sync flag marks that the local rows still need to be sent to the server. It is
        // cleared after a successful sync, so later calls read only the database.
        final PrefUtils pf = PrefUtils.getInstance(getActivity());
        if (pf.isCartSync() && pf.isLogin()) {
            final DbDao<Goods> dao = new CartDao(getActivity());
            List<Goods> cartList = dao.find();
            // A null result from the store is treated as an empty cart.
            if (cartList == null) {
                cartList = new ArrayList<Goods>();
            }
            // The server receives only the goods id and quantity of each local row.
            List<CartDTO> list = new ArrayList<>();
            for (Goods mData : cartList) {
                CartDTO data = new CartDTO();
                data.setGoodsCount(mData.getPurchaseNum());
                data.setGoodsId(mData.getGoodsId());
                list.add(data);
            }
            onShowLoading();
            ShopApiClient.cartSync(getActivity(), list, new CallBack<GoodsResult>() {
                @Override
                public void onSuccess(GoodsResult result) {
                    // The database is wiped and refilled from the server's list, so the store
                    // mirrors the reply, and each returned row starts as chosen.
                    if (result.getStatus() == 0) {
                        // 全部删除再全部重新插入数据库
                        List<Goods> resultList = result.getData();
                        // 改变状态
                        dao.deleteAll();
                        for (Goods data : resultList) {
                            data.setChoosed(true);
                            // 同步数据到数据库
                            dao.save(data);
                        }
                        mAdapter.clear();
                        mAdapter.addAll(resultList);
                        // 同步数据库完毕
                        pf.setIsCartSync(false);
                        // Runs after the new rows are in place, so whatever the adapter derives
                        // from them sees the new list.
                        mAdapter.initUiData();
                    }
                    // The content is shown after any successful reply, even one with a non-zero
                    // status, in which case the list keeps its previous rows.
                    onShowContent();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    super.onError(errorCode, msg);
                    // A failed request shows the failure view. The sync flag stays set, so the
                    // next reload sends the rows again.
                    onShowFailed();
                }
            });

        } else {
            final DbDao<Goods> dao = new CartDao(getActivity());
            List<Goods> cartList = dao.find();
            // 加载本地数据
            if (cartList == null) {
                cartList = new ArrayList<Goods>();
            }
            // Clearing before adding stops the rows from doubling on each reload.
            mAdapter.clear();
            mAdapter.addAll(cartList);
            mAdapter.initUiData();
            onShowContent();
        }
    }
}
