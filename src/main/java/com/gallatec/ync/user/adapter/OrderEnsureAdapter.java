/*
 * Lists goods on an order confirmation screen and lets the user change each purchase quantity
 * within the item's min and max. It also sums the prices of chosen items. Every quantity change
 * goes through editGoods, whether it comes from the plus and minus buttons or the count dialog.
 * Logged-in users with buyType 1 edit the server cart, other logged-in buy types ask the server to
 * check the goods, and logged-out users change only local state. Each accepted change ends in
 * editLocalGoods, which stores the count, persists it to the local cart database for buyType 1
 * only, notifies IsClickedListener and redraws. The context must be a BaseActivity because its
 * loading dialog wraps these calls.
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
import com.gallatec.ync.common.api.ShopApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.common.db.DbDao;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.BigDecimalUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.shop.dto.GoodsDTO;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.listener.OnAddGoodsCountListener;
import com.gallatec.ync.shop.utils.DialogUtil;
import com.gallatec.ync.shop.utils.ShopUiGoto;
import com.gallatec.ync.shop.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderEnsureAdapter extends BaseListAdapter<Goods> {

    /**
     * Holds the most recently opened count dialog, shared by all rows, so the success and failure
     * paths can close it.
     */
    private Dialog mAddGoodsNumDialog;
    /**
     * Value 1 selects the server cart edit and local database saving, and 3 excludes everything
     * from getSelfTotalPrice. Any other value uses the goods check request. It is read at each
     * edit, so changing it affects only later edits.
     */
    private int buyType=1;
    /**
     * Optional. Every call site checks it for null before calling onclick.
     */
    IsClickedListener isClickedListener;
    private BaseActivity baseActivity;

    public OrderEnsureAdapter(Context context) {
        super(context);
        // Throws ClassCastException if the adapter is created with a context that is not a
        // BaseActivity.
        baseActivity = (BaseActivity) context;
    }

    public void setIsClickedListener(IsClickedListener isClickedListener) {
        this.isClickedListener = isClickedListener;
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = getInflater()
                    .inflate(R.layout.user_order_ensure_item, parent, false);

            mViewHolder = new ViewHolder();
            mViewHolder.mServiceIcon = (ImageView) convertView.findViewById(R.id.order_ensure_item_service_img);
            mViewHolder.mServiceName = (TextView) convertView.findViewById(R.id.order_ensure_item_service);
            mViewHolder.mIcon = (ImageView) convertView
                    .findViewById(R.id.order_ensure_item_icon);
            mViewHolder.mPrice = (TextView) convertView
                    .findViewById(R.id.order_ensure_item_price);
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

    private void setData(ViewHolder mViewHolder, final Goods mItem, final int position) {
        // This clamps the item model itself on every bind, for example a purchase count of 0 with
        // a minimum of 5 becomes 5, so totals computed later see the clamped count.
        if(mItem.getPurchaseNum()<mItem.getMinNumber()){
            mItem.setPurchaseNum(mItem.getMinNumber());
        }

        mViewHolder.mServiceIcon.setBackgroundResource(R.drawable.ic_shop);
        mViewHolder.mServiceName.setText(mItem.getSupplier());
        mViewHolder.mMinNum.setText(String.valueOf(mItem.getMinNumber()));
        // The quote marks are passed as format arguments around the count in the string resource.
        mViewHolder.mSelectedNum.setText(getContext().getString(R.string.user_order_ensure_selected,"“", mItem.getPurchaseNum(),"”"));

        ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), mViewHolder.mIcon,
                ImageOptions.getDefaultOptions());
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
        // A maxCount of 0 means no upper limit, as the rise handler below treats it.
        final int maxCount = mItem.getMaxNumber();
        final int minCount = mItem.getMinNumber();
        ValidateUtil.maxInputNum(mViewHolder.mGoodsCount,mViewHolder.mDrop,mViewHolder.mRise,minCount, maxCount);
        mViewHolder.mRise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = mItem.getPurchaseNum();
                // For example, with max 10 and count 10 the click does nothing; with max 0 every
                // click adds one.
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
                // The count must be strictly above the minimum, so the minus button can never take
                // it below min; at min 5 and count 5 the click is ignored.
                if (num > minCount) {
                    editGoods(position, num - 1);
                }
            }
        });


        // The row price is unit price times count, for example 2.5 × 4 = 10.0, formatted by
        // StringUtils.getPrice.
        mViewHolder.mPrice.setText(StringUtils.getPrice(mItem.getShopPrice()
                * mItem.getPurchaseNum()));
        mViewHolder.mName.setText(mItem.getName());
        mViewHolder.mGoodsCount.setText(String.valueOf(mItem.getPurchaseNum()));
        mViewHolder.mGoodsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts from the current count with the same bounds. The count it
                // returns takes the same editGoods path as the buttons, and the dialog is kept so
                // that path can dismiss it.
                mAddGoodsNumDialog = DialogUtil.showAddCartDialog(getContext(), mItem.getPurchaseNum(),
                        minCount, maxCount, new OnAddGoodsCountListener() {


                            @Override
                            public void onAddGoodsCount(int count) {

                                editGoods(position, count);
                            }
                        });
            }
        });
    }

    //返回总价
    public double getTotalPrice() {
        // Only chosen items count. Each line total and the running sum go through BigDecimalUtils
        // instead of plain double arithmetic.
        double totalPrice = 0;
        for (Goods mData : getmObjects()) {
            if (mData.isChoosed()) {
                totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(mData.getPurchaseNum(), mData.getShopPrice()));
            }
        }

        return totalPrice;
    }


    /**
     * 返回自营总金额
     *
     * @return
     */
    public double getSelfTotalPrice() {
        double selfTotalPrice = 0;
        for (Goods mData : getmObjects()) {
            // Only chosen items with supplierId 0 are counted, and with buyType 3 nothing is, so
            // the result is 0.
            if (mData.isChoosed() && mData.getSupplierId() == 0 && buyType!=3) {
                selfTotalPrice = BigDecimalUtils.add(selfTotalPrice, BigDecimalUtils.mul(mData.getPurchaseNum(), mData.getShopPrice()));
            }
        }

        return selfTotalPrice;
    }



    /**
     * Collects the goods ids of chosen items in list order; nothing is removed by this method.
     */
    public List<String> deleteLocalGoodsIds(){
        List<String> ids = new ArrayList<>();
        for (Goods mData : getmObjects()) {
            if (mData.isChoosed()) {
                ids.add(mData.getGoodsId());
            }
        }

        return  ids;
    }

    //点击加减号后，改变本地商品数量
    private void editLocalGoods(int position, int num) {
        // The count dialog is closed first, so a change from the dialog closes it once the change
        // is accepted.
        if (mAddGoodsNumDialog != null) {
            mAddGoodsNumDialog.dismiss();
        }
        DbDao<Goods> dao = new CartDao(getContext());
        // The in-memory item is updated before saving, so the database row carries the new count.
        getmObjects().get(position).setPurchaseNum(num);

        // Only buyType 1 writes to the local cart database; other types change just the list in
        // memory.
        if(buyType == 1 )
        dao.saveOrUpdate(getmObjects().get(position));

        // This runs after the count is stored, so getTotalPrice called from the listener already
        // sees the new value.
        if (isClickedListener != null) {
            isClickedListener.onclick();
        }

        notifyDataSetChanged();

    }

    //点击加减号后，提交远程网络
    private void editNetGoods(final int position, final int num) {
        // The loading dialog stays up until one of the callbacks hides it.
        baseActivity.showDialogLoading();
        ShopApiClient.editCart(getContext(), new GoodsDTO(getmObjects().get(position).getGoodsId(), num),
                new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {

                        // Only status 0 applies the change locally. Any other status keeps the old
                        // count and just closes the count dialog.
                        if (result.getStatus() == 0) {
                            editLocalGoods(position, num);
                        } else {
                            if (mAddGoodsNumDialog != null) {
                                mAddGoodsNumDialog.dismiss();
                            }
                        }
                        baseActivity.hideDialogLoading();
                        // This runs in both branches. After a successful edit the listener has
                        // therefore already run once inside editLocalGoods and runs again here.
                        if (isClickedListener != null) {
                            isClickedListener.onclick();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // On error the count is left unchanged. The loading and count dialogs are
                        // closed before the default error handling in super runs.
                        baseActivity.hideDialogLoading();
                        if (mAddGoodsNumDialog != null) {
                            mAddGoodsNumDialog.dismiss();
                        }
                        if (isClickedListener != null) {
                            isClickedListener.onclick();
                        }
                        super.onError(errorCode, msg);
                    }
                });


    }

    public interface IsClickedListener {
        void onclick();
    }


    /**
     * Follows the same callback flow as editNetGoods, but asks the server to check the goods and
     * count instead of editing the cart.
     */
    private void checkGoods(final int position, final int num){
        baseActivity.showDialogLoading();
        ShopApiClient.getCheckGoods(getContext(), new GoodsDTO(getmObjects().get(position).getGoodsId(), num),
                new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {

                        // As with the cart edit, the local count changes only when the check
                        // returns status 0.
                        if (result.getStatus() == 0) {
                            editLocalGoods(position, num);
                        } else {
                            if (mAddGoodsNumDialog != null) {
                                mAddGoodsNumDialog.dismiss();
                            }
                        }
                        baseActivity.hideDialogLoading();
                        if (isClickedListener != null) {
                            isClickedListener.onclick();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        baseActivity.hideDialogLoading();
                        if (mAddGoodsNumDialog != null) {
                            mAddGoodsNumDialog.dismiss();
                        }
                        if (isClickedListener != null) {
                            isClickedListener.onclick();
                        }
                        super.onError(errorCode, msg);
                    }
                });
    }


    //编辑商品数量
    public void editGoods(int position, int num){
        // Login state is read at each edit, and for logged-in users buyType then picks between the
        // cart edit and the goods check.
        if (PrefUtils.getInstance(getContext()).isLogin()) {
            if(buyType == 1){
                editNetGoods(position,num);
            }else{
                checkGoods(position,num);
            }
        } else {
            // The logged-out path is synchronous, so the loading dialog is shown and hidden around
            // the local update.
            baseActivity.showDialogLoading();
            editLocalGoods(position, num);
            baseActivity.hideDialogLoading();
        }
    }


    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }


    static class ViewHolder {
        public ImageView mServiceIcon;
        public TextView mServiceName;
        public ImageView mIcon;
        public TextView mPrice;
        public TextView mName;
        public Button mDrop;
        public Button mRise;
        public EditText mGoodsCount;
        public TextView mMinNum;
        public TextView mSelectedNum;
    }

}
