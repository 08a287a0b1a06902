/*
 * Binds each cart item to a row with a check box, thumbnail, name, price and quantity stepper, and
 * keeps the views supplied by the screen in step with the list: the total price, the item count,
 * the two check-all icons and the empty/content layouts. Selection and quantity changes are
 * written to the local cart store through CartDao. A quantity change goes through editGoods: a
 * logged-in user's change is first sent with ShopApiClient and applied locally only when the
 * server returns status 0, while other users' changes are applied locally at once. setShowView
 * must be called before any method that reaches isShowEmptyLayout, because the two layouts stay
 * null until then.
 */
package com.gallatec.ync.shop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.common.db.DbDao;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.BigDecimalUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.shop.dto.GoodsDTO;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.listener.OnAddGoodsCountListener;
import com.gallatec.ync.shop.utils.DialogUtil;
import com.gallatec.ync.shop.utils.ShopUiGoto;
import com.gallatec.ync.shop.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车Adapter
 */
public class CartAdapter extends BaseListAdapter<Goods> {

    /**
     * Both stay null until setShowView runs, and isShowEmptyLayout dereferences them directly.
     */
    private View mContentLayout, mEmptyLayout;
    /**
     * Holds the last result stored by isCheckAll(); checkAll flips this value, so the direction of
     * a check-all click depends on it.
     */
    private boolean isCheckAll;
    /**
     * The most recent quantity dialog opened from a row's count field, kept so that a finished or
     * failed edit can close it.
     */
    private Dialog mAddGoodsNumDialog;
    private ImageView mEditCheckAll, mCheckAll;
    private TextView mTotalPrice, mGoodsSortCount;
    private BaseActivity baseActivity;

    public CartAdapter(Context context, TextView mTotalPrice, TextView mGoodsSortCount,
                       ImageView mEditCheckAll, ImageView mCheckAll) {
        super(context);
        this.mEditCheckAll = mEditCheckAll;
        this.mCheckAll = mCheckAll;
        this.mTotalPrice = mTotalPrice;
        this.mGoodsSortCount = mGoodsSortCount;
        // The cast means the adapter can only be built with a BaseActivity as its context; any
        // other context throws ClassCastException here.
        this.baseActivity = (BaseActivity) context;
    }

    public void setShowView(View mContentLayout, View mEmptyLayout) {
        this.mContentLayout = mContentLayout;
        this.mEmptyLayout = mEmptyLayout;
    }

    /**
     * 显示空布局
     */
    public void isShowEmptyLayout(int num) {
        // A count of 0 shows the empty layout and hides the content; any other count does the
        // reverse. The title bar's ensure view, when the host has one, follows the content layout.
        mEmptyLayout.setVisibility(num == 0 ? View.VISIBLE : View.GONE);
        mContentLayout.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        if (getContext() instanceof BaseTitleActivity) {
            BaseTitleActivity baseTitleActivity = (BaseTitleActivity) getContext();
            baseTitleActivity.getEnsureView().setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A new row is inflated only when the list has no recycled view; otherwise the ViewHolder
        // stored in the tag is reused, so no findViewById lookups run again.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.shop_cart_item, parent,
                    false);
            mViewHolder = new ViewHolder();
            mViewHolder.mCheck = (ImageView) convertView
                    .findViewById(R.id.shop_cart_item_check);
            mViewHolder.mIcon = (ImageView) convertView
                    .findViewById(R.id.shop_cart_item_icon);
            mViewHolder.mPrice = (TextView) convertView
                    .findViewById(R.id.shop_cart_item_price);
            mViewHolder.mName = (TextView) convertView
                    .findViewById(R.id.shop_cart_item_name);
            mViewHolder.mDrop = (Button) convertView
                    .findViewById(R.id.shop_cart_item_add_drop);
            mViewHolder.mRise = (Button) convertView
                    .findViewById(R.id.shop_cart_item_add_rise);
            mViewHolder.mGoodsCount = (EditText) convertView
                    .findViewById(R.id.shop_cart_item_add_num);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final Goods mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }

    private void setData(ViewHolder mViewHolder, final Goods mItem, final int position) {
        ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), mViewHolder.mIcon, ImageOptions.getDefaultOptions());

        // Listeners are set again on every bind so that a recycled row acts on the item and
        // position it now shows, not on the one it showed before.
        mViewHolder.mIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShopUiGoto.goodsDetail(getContext(), mItem.getGoodsId());
            }
        });
        mViewHolder.mName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShopUiGoto.goodsDetail(getContext(), mItem.getGoodsId());
            }
        });

        mViewHolder.mCheck.setBackgroundResource(mItem.isChoosed() ? R.drawable.check_box_checked
                : R.drawable.check_box_normal);
        mViewHolder.mCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setChecked(!mItem.isChoosed(), position);
            }
        });

        // A maximum of 0 is treated as "no upper limit" by the rise button.
        final int maxCount = mItem.getMaxNumber(), minCount = mItem.getMinNumber();

        // 设置输入框显示及最大最小限制
        ValidateUtil.maxInputNum(mViewHolder.mGoodsCount, mViewHolder.mDrop,
                mViewHolder.mRise, minCount, maxCount);

        mViewHolder.mRise.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int num = mItem.getPurchaseNum();
                // With a max of 3 and a current count of 3, nothing happens; with a max of 0 and a
                // count of 5, editGoods is called with 6.
                if (maxCount != 0) {
                    if (num < maxCount) {
                        editGoods(position, num + 1);
                    }
                } else {
                    editGoods(position, num + 1);
                }
            }
        });

        mViewHolder.mDrop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int num = mItem.getPurchaseNum();
                // Only a count strictly above the minimum can go down: with a min of 1, a count of
                // 2 becomes 1, and a count of 1 stays put.
                if (num > minCount) {
                    editGoods(position, num - 1);
                }
            }
        });

        mViewHolder.mPrice.setText(StringUtils.getPrice(mItem.getShopPrice()));
        mViewHolder.mName.setText(mItem.getName());
        mViewHolder.mGoodsCount.setText(String.valueOf(mItem.getPurchaseNum()));
        mViewHolder.mGoodsCount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is kept in the field so that editLocalGoods or editNetGoods can
                // dismiss it once the chosen count has been handled.
                mAddGoodsNumDialog = DialogUtil.showAddCartDialog(getContext(),
                        mItem.getPurchaseNum(), minCount, maxCount,
                        new OnAddGoodsCountListener() {

                            @Override
                            public void onAddGoodsCount(int count) {
                                editGoods(position, count);
                            }
                        });
            }
        });
    }

    /**
     * 设置选中
     */
    public void setChecked(boolean isChoosed, int position) {
        // Flips one item's selection, redraws the list, redraws both check-all icons from the new
        // state, saves the item and refreshes the total. All of these steps run synchronously
        // between showing and hiding the loading dialog.
        baseActivity.showDialogLoading();

        getmObjects().get(position).setChoosed(isChoosed);
        notifyDataSetChanged();

        // isCheckAll() also writes the cached field, so the next checkAll toggles from this
        // up-to-date value.
        boolean flag = isCheckAll();
        mCheckAll.setBackgroundResource(flag ? R.drawable.check_box_checked
                : R.drawable.check_box_normal);
        mEditCheckAll.setBackgroundResource(flag ? R.drawable.check_box_checked
                : R.drawable.check_box_normal);

        DbDao<Goods> dao = new CartDao(getContext());
        dao.saveOrUpdate(getmObjects().get(position));

        baseActivity.hideDialogLoading();
        setTotalPrice();
    }

    /**
     * 初始化UI数据
     */
    public void initUiData() {
        boolean flag = isCheckAll();
        mCheckAll.setBackgroundResource(flag ? R.drawable.check_box_checked
                : R.drawable.check_box_normal);
        mEditCheckAll.setBackgroundResource(flag ? R.drawable.check_box_checked
                : R.drawable.check_box_normal);
        setShopGoodsNum(getCount());

        setTotalPrice();
    }

    /**
     * 获取总价格
     */
    public double getTotalPrice() {
        // Adds purchaseNum times shopPrice for chosen items only, using BigDecimalUtils. For
        // example, 2 × 3.5 plus 1 × 10 gives 17.0. An empty list or a list with nothing chosen
        // gives 0.
        double totalPrice = 0;
        for (Goods mData : getmObjects()) {
            if (mData.isChoosed()) {
                totalPrice = BigDecimalUtils.add(totalPrice,
                        BigDecimalUtils.mul(mData.getPurchaseNum(), mData.getShopPrice()));
            }
        }
        return totalPrice;
    }

    /**
     * 设置总价格
     */
    private void setTotalPrice() {
        mTotalPrice.setText(StringUtils.getPrice(getTotalPrice()));
    }

    /**
     * 判断是否全部选中
     */
    public boolean isCheckAll() {
        // An empty list counts as all checked, because the loop never finds an unchosen item.
        boolean flag = true;
        for (Goods mData : getmObjects()) {
            if (!mData.isChoosed()) {
                flag = false;
                break;
            }
        }
        isCheckAll = flag;
        return flag;
    }

    /**
     * 全选/取消全选
     */
    public void checkAll() {

        // Sets every item to the inverse of the cached flag and saves each item. For example, if
        // the last isCheckAll() stored false because one of three items was unchecked, all three
        // become checked and both icons show checked.
        baseActivity.showDialogLoading();

        DbDao<Goods> dao = new CartDao(getContext());
        int len = getCount();
        isCheckAll = !isCheckAll;
        for (int i = 0; i < len; i++) {
            getmObjects().get(i).setChoosed(isCheckAll);
            dao.saveOrUpdate(getmObjects().get(i));
        }
        mCheckAll.setBackgroundResource(isCheckAll ? R.drawable.check_box_checked
                : R.drawable.check_box_normal);
        mEditCheckAll.setBackgroundResource(isCheckAll ? R.drawable.check_box_checked
                : R.drawable.check_box_normal);
        notifyDataSetChanged();
        setTotalPrice();
        baseActivity.hideDialogLoading();
    }

    /**
     * 获取选中商品的ids
     */
    public List<String> deleteLocalGoodsIds() {
        // Collects the goods ids of the chosen items only; neither the list nor the store is
        // changed.
        List<String> ids = new ArrayList<String>();
        for (Goods mData : getmObjects()) {
            if (mData.isChoosed()) {
                ids.add(mData.getGoodsId());
            }
        }
        return ids;
    }

    /**
     * 删除本地商品
     */
    public void deleteLocalGoods() {
        DbDao<Goods> dao = new CartDao(getContext());
        int len = getCount();
        // The toast appears only when the cart is empty. If items exist but none is chosen,
        // nothing is removed, yet the count and total are still refreshed.
        if (len == 0) {
            ToastUtils.showShort(getContext(), "请选择要删除的商品");
        } else {
            // The loop walks backwards so that removing index i does not shift the items still to
            // be visited. In [a, b, c] with b and c chosen, c is removed at 2, then b at 1.
            for (int i = (len - 1); i >= 0; i--) {
                if (getmObjects().get(i).isChoosed()) {
                    dao.delete(getmObjects().get(i));
                    getmObjects().remove(i);
                }
            }
            notifyDataSetChanged();
            setShopGoodsNum(getCount());
            setTotalPrice();
        }
    }

    /**
     * 设置购物车商品数量
     */
    public void setShopGoodsNum(final int num) {
        // The count is saved to preferences before the label is updated and the empty/content
        // switch is made, all from the same number.
        PrefUtils.getInstance(getContext()).setCartCount(num);
        mGoodsSortCount.setText(getContext().getString(R.string.shop_cart_goods_count, num));
        isShowEmptyLayout(num);
    }

    /**
     * 修改本地商品数量
     */
    private void editLocalGoods(int position, int num) {
        // Sets the new count on the item, saves it to CartDao and recomputes the total, with no
        // min/max check of its own; the stepper buttons apply those bounds before calling.
        if (mAddGoodsNumDialog != null) {
            mAddGoodsNumDialog.dismiss();
        }

        DbDao<Goods> dao = new CartDao(getContext());
        getmObjects().get(position).setPurchaseNum(num);
        dao.saveOrUpdate(getmObjects().get(position));

        setTotalPrice();

        notifyDataSetChanged();
    }

    /**
     * 在服务器修改商品数量
     */
    private void editNetGoods(final int position, final int num) {

        baseActivity.showDialogLoading();

        // position and num are captured at request time, and the callback applies them to whatever
        // item sits at that index when the response arrives.
        ShopApiClient.editCart(getContext(), new GoodsDTO(getmObjects().get(position)
                .getGoodsId(), num), new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                // Only status 0 updates the item. Any other status just closes the dialog, so the
                // row keeps its old count.
                if (result.getStatus() == 0) {
                    editLocalGoods(position, num);
                } else {
                    if (mAddGoodsNumDialog != null) {
                        mAddGoodsNumDialog.dismiss();
                    }
                }
                baseActivity.hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure the loading and quantity dialogs are closed first, then the inherited
                // CallBack handling runs.
                baseActivity.hideDialogLoading();
                if (mAddGoodsNumDialog != null) {
                    mAddGoodsNumDialog.dismiss();
                }
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * 修改商品数量
     *
     * @param position 数据显示的位置
     * @param num      购买的数量
     */
    public void editGoods(int position, int num) {
        // Logged-in users change the quantity through the server, while others change it only in
        // the local store, where the loading dialog is shown and hidden synchronously.
        if (PrefUtils.getInstance(getContext()).isLogin()) {
            editNetGoods(position, num);
        } else {
            baseActivity.showDialogLoading();
            editLocalGoods(position, num);
            baseActivity.hideDialogLoading();
        }
    }

    /**
     * Caches one cart row's child views in the row's tag.
     */
    static class ViewHolder {

        public ImageView mCheck;// 选择
        public ImageView mIcon;// 缩略图
        public TextView mPrice;// 购物车商品价格
        public TextView mName;// 购物车商品名称
        public Button mDrop;// 减少
        public Button mRise;// 增加
        public EditText mGoodsCount;// 商品数量

    }

}
