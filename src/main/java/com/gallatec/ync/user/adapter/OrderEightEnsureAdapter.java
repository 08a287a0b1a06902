/*
 * Renders each goods row of an order-confirmation list and lets the user change its purchase
 * quantity with rise and drop buttons or a count dialog. Every change goes through editGoods,
 * which applies it straight to the local list for a logged-out user. For a logged-in user it first
 * asks a server: the shop cart API when buyType is 1, or the goods check otherwise. Only a zero
 * status from the server writes the new count into the item. The list is then redrawn and the
 * optional IsClickedListener is told so the screen can recompute totals.
 */
package com.gallatec.ync.user.adapter;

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
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.BigDecimalUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.keycloud.entity.Goods;
import com.gallatec.ync.shop.dto.GoodsDTO;
import com.gallatec.ync.shop.listener.OnAddGoodsCountListener;
import com.gallatec.ync.shop.utils.DialogUtil;
import com.gallatec.ync.shop.utils.ShopUiGoto;
import com.gallatec.ync.shop.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认列表
 */
public class OrderEightEnsureAdapter extends BaseListAdapter<Goods> {

    /**
     * Holds only the most recently opened count dialog, so that the edit paths can dismiss it once
     * a change is applied, rejected or fails.
     */
    private Dialog mAddGoodsNumDialog;
    /**
     * The context passed to the constructor is cast to BaseActivity, so this adapter can only be
     * built from a BaseActivity; it is used to show and hide the loading dialog around edits.
     */
    private BaseActivity baseActivity;
    /**
     * Selects which server call editGoods makes for a logged-in user; it has no effect when the
     * user is not logged in.
     */
    private int buyType=1;//1：商城购物车，其他：钥匙云购物车

    /**
     * Casts the context to BaseActivity, so any other context type fails here with a
     * ClassCastException.
     */
    public OrderEightEnsureAdapter(Context context) {
        super(context);
        baseActivity = (BaseActivity) context;
    }



    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        // Uses the view-holder pattern: the row is inflated and its views looked up only once,
        // then reused through the tag.
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.user_order_ensure_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mServiceIcon = (ImageView) convertView.findViewById(R.id.order_ensure_item_service_img);
            mViewHolder.mServiceName = (TextView) convertView.findViewById(R.id.order_ensure_item_service);
            mViewHolder.mIcon = (ImageView) convertView.findViewById(R.id.order_ensure_item_icon);
            mViewHolder.mPrice = (TextView) convertView.findViewById(R.id.order_ensure_item_price);
            mViewHolder.mName = (TextView) convertView.findViewById(R.id.order_ensure_item_name);
            mViewHolder.mDrop = (Button) convertView.findViewById(R.id.order_ensure_item_add_drop);
            mViewHolder.mRise = (Button) convertView.findViewById(R.id.order_ensure_item_add_rise);
            mViewHolder.mGoodsCount = (EditText) convertView.findViewById(R.id.order_ensure_item_add_num);
            mViewHolder.mMinNum = (TextView) convertView.findViewById(R.id.order_ensure_item_min_num);
            mViewHolder.mSelectedNum = (TextView) convertView.findViewById(R.id.order_ensure_item_selected);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final Goods mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }

    /**
     * Rebinds every field and click handler on each call, because a recycled row may still carry
     * the listeners of a different position.
     */
    private void setData(final ViewHolder mViewHolder, final Goods mItem, final int position) {
        mViewHolder.mServiceIcon.setBackgroundResource(R.drawable.ic_shop);
        mViewHolder.mMinNum.setText(String.valueOf(mItem.getMinNumber()));
        mViewHolder.mSelectedNum.setText(getContext().getString(R.string.user_order_ensure_selected, "“", mItem.getPurchaseNum(), "”"));
        ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), mViewHolder.mIcon, ImageOptions.getDefaultOptions());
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
        // A maxCount of 0 is treated as no upper limit by the rise handler below, while minCount
        // is always enforced by the drop handler.
        final int maxCount = mItem.getMaxNumber();
        final int minCount = mItem.getMinNumber();
        ValidateUtil.maxInputNum(mViewHolder.mGoodsCount, mViewHolder.mDrop,mViewHolder.mRise, minCount, maxCount);
        // This writes step 1 into the item itself, so a missing step never makes a rise or drop
        // click add zero.
        if (mItem.getStep() == 0) {
            mItem.setStep(1);
        }
        mViewHolder.mRise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = mItem.getPurchaseNum();
                // Example: with step 2, count 4 and max 6, 4 + 2 = 6 is not above 6, so the count
                // goes to 6 and rise is disabled. With count 5, 5 + 2 = 7 is above 6, so the click
                // does nothing.
                if (maxCount != 0) {
                    if (mItem.getStep() + num <= maxCount) {
                        if (!mViewHolder.mDrop.isEnabled()) {
                            mViewHolder.mDrop.setEnabled(true);
                        }
                        editGoods(position, mItem.getStep() + num);
                        // The button state changes at click time, before any server request made
                        // by editGoods has returned.
                        if (mItem.getStep()+num == maxCount)
                            mViewHolder.mRise.setEnabled(false);
                    }
                } else {
                    editGoods(position, mItem.getStep() + num);
                }
            }
        });

        mViewHolder.mDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = mItem.getPurchaseNum();
                // Example: with min 1, step 1 and count 2, the new count 1 meets the minimum, so
                // it is sent and drop is disabled. With count 1, 0 is below 1, so the click is
                // ignored.
                if (num - mItem.getStep() >= minCount) {
                    if (!mViewHolder.mRise.isEnabled()) {
                        mViewHolder.mRise.setEnabled(true);
                    }
                    editGoods(position, num - mItem.getStep());
                    if(num - mItem.getStep()==minCount){
                        mViewHolder.mDrop.setEnabled(false);
                    }
                }
            }
        });

        // Shows the row total, unit price times count; for example 9.9 × 3 shows the formatted
        // 29.7.
        mViewHolder.mPrice.setText(StringUtils.getPrice(mItem.getShopPrice()*mItem.getPurchaseNum()));
        mViewHolder.mName.setText(mItem.getName());
        mViewHolder.mGoodsCount.setText(String.valueOf(mItem.getPurchaseNum()));
        // Clicking the count opens a dialog bounded by the same min and max, and the count it
        // returns takes the same editGoods path as the buttons.
        mViewHolder.mGoodsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddGoodsNumDialog = DialogUtil.showAddCartDialog(getContext(), mItem.getPurchaseNum(), minCount, maxCount, new OnAddGoodsCountListener() {
                    @Override
                    public void onAddGoodsCount(int count) {
                        editGoods(position, count);
                    }
                });
            }
        });
    }


    /**
     * Adds up count times unit price for every item with BigDecimalUtils; for example 2 × 9.9 + 1
     * × 5 gives 24.8. An empty list returns 0.
     */
    public double getTotalPrice(){
        double totalPrice=0;
        for (Goods mData : getmObjects()) {
            totalPrice=BigDecimalUtils.add(totalPrice,BigDecimalUtils.mul(mData.getPurchaseNum(),mData.getShopPrice()));
        }
        return totalPrice;
    }

    /**
     * Returns the goodsId of every item in list order, one entry per item, so ids repeat if the
     * list holds the same goods more than once.
     */
    public List<String> deleteLocalGoodsIds(){
        List<String> ids=new ArrayList<>();
        for (Goods mData : getmObjects()) {
            ids.add(mData.getGoodsId());
        }
        return ids;
    }


    /**
     * Called after each quantity edit, whether it was accepted, rejected or failed, so the host
     * can refresh totals that depend on the list.
     */
    public interface IsClickedListener{
        void onclick();
    }

    IsClickedListener isClickedListener;

    public void setIsClickedListener(IsClickedListener isClickedListener) {
        this.isClickedListener = isClickedListener;
    }

    /**
     * Applies a count that has already been accepted. It dismisses the dialog, updates the item,
     * tells the listener and redraws the list.
     */
    private void editLocalGoods(int position, int num) {
        if (mAddGoodsNumDialog != null) {
            mAddGoodsNumDialog.dismiss();
        }
        // Replaces the count in the item at this position, so the position must still point to the
        // same item when an asynchronous reply arrives.
        getmObjects().get(position).setPurchaseNum(num);
        if(isClickedListener!=null){
            isClickedListener.onclick();
        }
        notifyDataSetChanged();
    }

    /**
     * Sends the new count for this item's goodsId to the shop cart. The local item changes only
     * when the reply status is 0.
     */
    private void editNetGoods(final int position, final int num) {
        baseActivity.showDialogLoading();
        ShopApiClient.editCart(getContext(), new GoodsDTO(getmObjects().get(position).getGoodsId(), num), new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // On success, editLocalGoods notifies the listener, and the listener is notified
                // again just below. A non-zero status leaves the item unchanged, and the redraw
                // shows its old count again.
                if (result.getStatus() == 0) {
                    editLocalGoods(position, num);
                } else {
                    if (mAddGoodsNumDialog != null) {
                        mAddGoodsNumDialog.dismiss();
                    }
                    OrderEightEnsureAdapter.this.notifyDataSetChanged();
                }
                baseActivity.hideDialogLoading();
                if(isClickedListener!=null){
                    isClickedListener.onclick();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                baseActivity.hideDialogLoading();
                if (mAddGoodsNumDialog != null) {
                    mAddGoodsNumDialog.dismiss();
                }
                if(isClickedListener!=null){
                    isClickedListener.onclick();
                }
                // Passes the error on to CallBack's own handler after the dialogs are closed.
                super.onError(errorCode, msg);
                OrderEightEnsureAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * 检查商品
     */
    private void checkGoods(final int position, final int num) {
        baseActivity.showDialogLoading();
        // Unlike editNetGoods, this sends the item's getId rather than its goodsId, together with
        // the requested count.
        KeyCloudApiClient.checkGoods(getContext(), new GoodsDTO(getmObjects().get(position).getId(), num), new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    editLocalGoods(position, num);
                } else {
                    if (mAddGoodsNumDialog != null) {
                        mAddGoodsNumDialog.dismiss();
                    }
                    OrderEightEnsureAdapter.this.notifyDataSetChanged();
                }
                baseActivity.hideDialogLoading();
                if(isClickedListener!=null){
                    isClickedListener.onclick();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                baseActivity.hideDialogLoading();
                if (mAddGoodsNumDialog != null) {
                    mAddGoodsNumDialog.dismiss();
                }
                if(isClickedListener!=null){
                    isClickedListener.onclick();
                }
                super.onError(errorCode, msg);
                OrderEightEnsureAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * The single entry point for every quantity change made from this adapter.
     */
    public void editGoods(final int position, final int num) {
        // With no login there is no server cart to update, so the change is applied at once. The
        // loading dialog is shown and hidden around that synchronous call.
        if (PrefUtils.getInstance(getContext()).isLogin()) {
            if(buyType==1){
                editNetGoods(position, num);
            }else{
                checkGoods(position, num);
            }

        } else {
            baseActivity.showDialogLoading();
            editLocalGoods(position, num);
            baseActivity.hideDialogLoading();
        }
    }

    /**
     * Takes effect on the next edit; 1 means the shop cart, and any other value means the goods
     * check.
     */
    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    /**
     * Caches the row's child views. mServiceName is looked up but not given text in setData.
     */
    static class ViewHolder {
        public ImageView mIcon;
        public TextView mName;
        public TextView mPrice;
        public ImageView mServiceIcon;
        public TextView mServiceName;

        public Button mDrop;
        public EditText mGoodsCount;
        public Button mRise;
        public TextView mMinNum;
        public TextView mSelectedNum;
    }
}
