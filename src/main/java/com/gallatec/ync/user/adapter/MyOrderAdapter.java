/*
 * Shows the user's orders as list rows and handles the two row actions: paying an unpaid order and
 * confirming receipt. getZkView fills a recycled row from an Order and uses its status to pick a
 * button: pay for 0, confirm receipt for 512, none otherwise. Paying stores the row index in
 * position and hands off to UserUiGoto.payOrder, unless the price is 300000 or more, which opens a
 * dialog leading back to HomeActivity instead. Confirming calls verifyOrder, which posts the order
 * id and, when the result status is zero, updates the matching items in place and redraws the
 * list.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.dialog.NiftyDialogBuilder;
import com.gallatec.ync.user.dto.OrderDetailOperationDTO;
import com.gallatec.ync.user.entity.Order;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.HashMap;

/**
 * @Title: MyOrderAdapter.java
 * @Package com.gallatec.ync.user.adapter
 * @Description: 我的订单列表adapter
 */
public class MyOrderAdapter extends BaseListAdapter<Order> {

    private LayoutInflater mLif;

    /**
     * Used to build dialogs, intents and API calls from inside click handlers.
     */
    private Context context;
    private HashMap<Integer, Boolean> isSure;

    /**
     * Index of the order last opened (OrderFragment) or paid from its row. The list's receiver
     * updates the item at this index. It is 0 until the first one.
     */
    public int position;

    public MyOrderAdapter(Context context) {
        super(context);
        mLif = LayoutInflater.from(context);
        this.context = context;
        isSure = new HashMap<Integer, Boolean>();
    }

    /**
     * Fills the row for one index and returns it. Listeners are set again on every bind because a
     * recycled row may have shown another order. Each closure captures this call's order and
     * position.
     */
    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // The holder is stored as the view's tag, so findViewById runs only when a row is first
        // inflated.
        if (convertView == null) {
            convertView = mLif.inflate(R.layout.user_order_list_item, null);
            mHolder = new ViewHolder();
            mHolder.mTvNum = (TextView) convertView.findViewById(R.id.user_order_list_item_num);
            mHolder.mTvIsPayment = (TextView) convertView.findViewById(R.id.user_order_list_item_is_payment);
            mHolder.mTvGoodName = (TextView) convertView.findViewById(R.id.user_order_list_item_good_name);
            mHolder.mTvGoodNum = (TextView) convertView.findViewById(R.id.user_order_list_item_good_num);
            mHolder.mTvDate = (TextView) convertView.findViewById(R.id.user_order_list_item_good_date);
            mHolder.mBtStatu = (Button) convertView.findViewById(R.id.user_order_list_bt);
            mHolder.mGoodImg = (ImageView) convertView.findViewById(R.id.user_order_list_item_good_img);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Name, purchase count and thumbnail are read from getGoods() without checks, so each item
        // needs non-null goods.
        final Order order = getItem(position);
        mHolder.mTvNum.setText(order.getNumber());
        mHolder.mTvGoodName.setText(order.getGoods().getName());
        mHolder.mTvGoodNum.setText(getContext().getResources().getString(R.string.user_adapter_num) + order.getGoods().getPurchaseNum());
        mHolder.mTvDate.setText(StringUtils.getDateToString(Long.valueOf(order.getAddTime())));
        // Only statuses 0 and 512 get a visible button; any other value, such as 522, hides it.
        // The status text is red for 0 and green in both other branches.
        if (order.getStatus() == 0) {
            mHolder.mBtStatu.setText(getContext().getResources().getString(R.string.user_order_detail_go_pay));
            mHolder.mBtStatu.setVisibility(View.VISIBLE);
            mHolder.mTvIsPayment.setTextColor(getContext().getResources().getColor(R.color.user_red));
            mHolder.mBtStatu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit is inclusive: a price of exactly 300000 opens the dialog and never
                    // reaches payOrder, while 299999 goes straight to payment.
                    if (order.getPrice() >= 300000) {
                        final NiftyDialogBuilder dialog;
                        dialog = DialogUtils.createCustomDialog(context,
                                "应付金额" + order.getPrice() + "支付金额移动端不支持支付时，弹出提示框：支付金额超过手机支付最高限额，请在电脑端进行支付。www.shop.example",
                                "返回", "去逛逛");
                        dialog.setButtonLeftClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setButtonRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.putExtra("tabId", 0);
                                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an
                                // existing HomeActivity in the task, instead of stacking a new
                                // copy on top.
                                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // The row index is saved before leaving the list, so code reacting to the
                        // payment can find the row.
                        MyOrderAdapter.this.position = position;
                        // The id is parsed as an int here, so a non-numeric id throws
                        // NumberFormatException inside the click handler.
                        UserUiGoto.payOrder(context, order.getNumber(), Integer.parseInt(order.getId()), order.getPrice(), order.isGoodsType());
                    }
                }
            });
        } else if (order.getStatus() == 512) {
            // 确认收货
            mHolder.mBtStatu.setText(getContext().getResources().getString(R.string.user_order_detail_confirmation_of_goods_receipt));
            mHolder.mBtStatu.setVisibility(View.VISIBLE);
            mHolder.mTvIsPayment.setTextColor(getContext().getResources().getColor(R.color.user_green));
            mHolder.mBtStatu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The status is set to 522 once the server confirms, so after the refresh the
                    // row falls into the last branch and the button disappears.
                    verifyOrder(order.getId());
                }
            });
        } else {
            mHolder.mBtStatu.setVisibility(View.GONE);
            mHolder.mTvIsPayment.setTextColor(getContext().getResources().getColor(R.color.user_green));
        }
        // The label comes from statusShow rather than from status, which is why verifyOrder must
        // set both fields.
        mHolder.mTvIsPayment.setText(order.getStatusShow());
        ImageLoader.getInstance().displayImage(order.getGoods().getThumbUrl(), mHolder.mGoodImg, ImageOptions.getDefaultOptions());
        return convertView;
    }

    /**
     * @param strOrderId
     * @Title: verifyOrder
     * @Description: 确定收货
     */
    private void verifyOrder(String strOrderId) {
        // Integer.valueOf throws on a non-numeric id before any request is sent.
        final OrderDetailOperationDTO params = new OrderDetailOperationDTO();
        params.setOrder_id(Integer.valueOf(strOrderId));
        UserApiClient.confirmOrder(context, params, new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                // Only status 0 marks the order finished and shows the success toast.
                if (result.getStatus() == 0) {
                    // Every item whose id string equals strOrderId is updated, so duplicates are
                    // all marked. An id written differently, such as with a leading zero, would
                    // not match.
                    for (Order o : getmObjects()) {
                        if (strOrderId.equals(o.getId())) {
                            o.setStatus(522);
                            o.setStatusShow(getContext().getString(R.string.user_order_detail_finish));
                        }
                    }
                    // Without this call, the changed items would not be redrawn.
                    MyOrderAdapter.this.notifyDataSetChanged();
                    // 提示确定成功
                    ToastUtils.showShort(getContext(), R.string.user_adapter_shouhuo_success);
                }
            }


            // Errors fall to CallBack's default handling, and the items keep their old status.
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }

        });
    }

    class ViewHolder {
        public TextView mTvNum;
        public TextView mTvIsPayment;
        public TextView mTvGoodName;
        public TextView mTvGoodNum;
        public TextView mTvDate;
        public ImageView mGoodImg;
        public Button mBtStatu;

    }
}
