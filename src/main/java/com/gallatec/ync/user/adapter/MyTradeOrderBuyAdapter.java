/*
 * Shows the user's trade buy orders as list rows and handles each row's actions. setData picks the
 * visible buttons from the numeric order state. Tapping the row layout opens
 * MyTradeOrderBuyDetailActivity with the order id, and the pay button goes to
 * UserUiGoto.payOrderByAppid. Cancel and confirm receipt each ask for confirmation in a
 * NiftyDialogBuilder dialog, then call UserApiClient; when the result status is 0, the item is
 * removed from the list. checkYnbMember checks account bindings and, when one is missing, opens
 * one of two AlertDialogs built from a shared layout.
 */
package com.gallatec.ync.user.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.dialog.NiftyDialogBuilder;
import com.gallatec.ync.user.activity.MyTradeOrderBuyDetailActivity;
import com.gallatec.ync.user.dto.TradeOrderBuyFinishDTO;
import com.gallatec.ync.user.dto.TradeOrderCancelDTO;
import com.gallatec.ync.user.entity.TradeOrderBuyResult;
import com.gallatec.ync.user.entity.YnbCheckResult;
import com.gallatec.ync.user.utils.UserUiGoto;

public class MyTradeOrderBuyAdapter extends BaseListAdapter<TradeOrderBuyResult.MyTradeOrderBuyItem>
{

    /**
     * Used for intents, dialogs and API calls from inside click handlers.
     */
    private Context context;

    public MyTradeOrderBuyAdapter(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * Inflates with parent and attachToRoot set to false, so the row's layout params resolve
     * against the list without adding the row to it. Recycled rows reuse the holder from the tag,
     * and setData rebinds every field and listener.
     */
    @Override
    public View getZkView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder mViewHolder;
        if (convertView == null)
        {
            convertView = getInflater().inflate(R.layout.user_trade_orderbuy_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mOrderBuySn = (TextView) convertView.findViewById(R.id.user_trade_orderbuy_sn);
            mViewHolder.mOrderBuyCreateTm = (TextView) convertView.findViewById(R.id.user_trade_orderbuy_createtm);
            mViewHolder.mOrderBuyPrice = (TextView) convertView.findViewById(R.id.user_trade_orderbuy_orderprice);
            mViewHolder.mOrderBuyGoodsName = (TextView) convertView.findViewById(R.id.user_trade_orderbuy_goodsname);
            mViewHolder.mLayout = convertView.findViewById(R.id.user_trade_orderbuy_layout);
            mViewHolder.mGroup = convertView.findViewById(R.id.user_trade_orderbuy_group);
            mViewHolder.mCancel = (Button) convertView.findViewById(R.id.user_trade_orderbuy_cancel);
            mViewHolder.mPay = (Button) convertView.findViewById(R.id.user_trade_orderbuy_pay);
            mViewHolder.mRece = (Button) convertView.findViewById(R.id.user_trade_orderbuy_rece);
            convertView.setTag(mViewHolder);
        } else
        {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final TradeOrderBuyResult.MyTradeOrderBuyItem mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }

    /**
     * Runs on every bind, so a recycled row's listeners always act on its current item.
     */
    private void setData(ViewHolder mViewHolder, final TradeOrderBuyResult.MyTradeOrderBuyItem mItem, int position)
    {
        mViewHolder.mOrderBuySn.setText(mItem.getOrdersn());
        mViewHolder.mOrderBuyCreateTm.setText(mItem.getCreateTm());
        mViewHolder.mOrderBuyPrice.setText(mItem.getOrderPrice() + "元");
        mViewHolder.mOrderBuyGoodsName.setText(mItem.getGoodsName());

        // State and id are parsed here, so a non-numeric value throws NumberFormatException while
        // the row is being bound, not when it is clicked.
        final int state = Integer.parseInt(mItem.getState());
        final int orderid = Integer.parseInt(mItem.getId());
        // 按订单状态显示操作按钮
        mViewHolder.mGroup.setVisibility(state == 1 || state == 4 || state == 6 ? View.GONE : View.VISIBLE);
        // Worked cases: state 2 shows only cancel, 3 shows cancel and pay, and 5 shows only
        // receipt. States 1, 4 and 6 hide the button group. Any other value, such as 0, leaves the
        // group visible with all three buttons gone.
        mViewHolder.mCancel.setVisibility(state == 2 || state == 3 ? View.VISIBLE : View.GONE);
        mViewHolder.mPay.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        mViewHolder.mRece.setVisibility(state == 5 || state == 4 ? View.VISIBLE : View.GONE);

        // A tap anywhere on the row layout opens the detail screen and passes the parsed id under
        // order_buy_id.
        mViewHolder.mLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, MyTradeOrderBuyDetailActivity.class);
                intent.putExtra("order_buy_id", orderid);
                context.startActivity(intent);
            }
        });
        mViewHolder.mCancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                createDialogForCancelOrder(mItem);
            }
        });
        mViewHolder.mPay.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Passes the order number, the parsed id, the price converted with Double.valueOf,
                // and the fixed value 1.
                UserUiGoto.payOrderByAppid(context, mItem.getOrdersn(), orderid, Double.valueOf(mItem.getOrderPrice()),
                        1);
            }
        });
        mViewHolder.mRece.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                createDialogForFinishOrder(mItem);
            }
        });
    }

    /**
     * @Title: createDialogForCancelOrder
     * @Description: 取消订单
     */
    private void createDialogForCancelOrder(final TradeOrderBuyResult.MyTradeOrderBuyItem data)
    {
        // The left button only dismisses. The right button sends the cancel request with the
        // parsed id. The dialog closes only when the result status is zero; for any other status
        // it stays open with no toast, and errors fall to CallBack's default handling.
        final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(context, "您确定要取消该订单吗？", "返回", "确定");
        dialog.setButtonLeftClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setButtonRightClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TradeOrderCancelDTO params = new TradeOrderCancelDTO();
                params.setOid(Integer.parseInt(data.getId()));
                UserApiClient.getTradeOrderBuyCancel(context, params, new CallBack<Result>()
                {
                    @Override
                    public void onSuccess(Result result)
                    {
                        if (result.getStatus() == 0)
                        {
                            ToastUtils.showShort(context, "已取消");
                            // The item is dropped locally instead of reloading the list, and
                            // notifyDataSetChanged redraws the remaining rows.
                            remove(data);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as the cancel dialog, but calls confirmTradeOrder; on success the confirmed item
     * also leaves this list.
     */
    private void createDialogForFinishOrder(final TradeOrderBuyResult.MyTradeOrderBuyItem data)
    {
        final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(context,
                "确定收货后将会付款给卖家，您确定要收货吗？", "返回", "确定");
        dialog.setButtonLeftClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.setButtonRightClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TradeOrderBuyFinishDTO params = new TradeOrderBuyFinishDTO();
                params.setOid(Integer.parseInt(data.getId()));
                UserApiClient.confirmTradeOrder(context, params, new CallBack<Result>()
                {
                    @Override
                    public void onSuccess(Result result)
                    {
                        if (result.getStatus() == 0)
                        {
                            ToastUtils.showShort(context, "已确认收货");
                            remove(data);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs only when the result status is 0. If YncBind is "0", it opens noYnbMember. Otherwise,
     * if MdgBind is "0", it opens createDialogBindMdg with YncPhone. Only when neither flag is "0"
     * does it go to payOrderByAppid with the same arguments as the pay button. A non-zero status
     * does nothing.
     */
    private void checkYnbMember(final TradeOrderBuyResult.MyTradeOrderBuyItem mItem, final int orderid)
    {
        UserApiClient.checkUnb(getContext(), new CallBack<YnbCheckResult>()
        {
            @Override
            public void onSuccess(YnbCheckResult result)
            {
                if (result.getStatus() == 0)
                {
                    if (result.getData().getYncBind().equals("0"))
                    {
                        // 提示先绑定
                        noYnbMember();
                    } else
                    {
                        if (result.getData().getMdgBind().equals("0"))
                        {
                            // 提示绑定
                            createDialogBindMdg(result.getData().getYncPhone());
                        } else
                        {
                            // 去支付
                            UserUiGoto.payOrderByAppid(context, mItem.getOrdersn(), orderid,
                                    Double.valueOf(mItem.getOrderPrice()), 1);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg)
            {
                // Errors go to CallBack's default handling, so no dialog opens and no payment
                // starts.
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * Reuses the user_reg_finish_dialog layout: it hides one view, puts ynbPhone into the message,
     * relabels the first action and shows the second. The first action calls ynbBound and the
     * second calls ynbReg, both with 3. Neither action dismisses the dialog; only the close layout
     * does.
     */
    private void createDialogBindMdg(String ynbPhone)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.user_reg_finish_dialog, null);
        TextView tvEmpty = (TextView) customView.findViewById(R.id.user_reg_g);
        tvEmpty.setVisibility(View.GONE);
        TextView tvMessage = (TextView) customView.findViewById(R.id.user_reg_finish_tv_message);
        tvMessage.setText("您已有云农宝账号" + ynbPhone + "，是否同意绑定？");
        TextView tvOk = (TextView) customView.findViewById(R.id.user_reg_finish_tv_look_over);
        tvOk.setText("去绑定");
        TextView tvNo = (TextView) customView.findViewById(R.id.user_reg_finish_tv_share);
        tvNo.setVisibility(View.VISIBLE);
        tvNo.setText("重新注册");
        LinearLayout llFinish = (LinearLayout) customView.findViewById(R.id.user_reg_finish_clean);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        // Touching outside doesn't close it, which leaves the close layout as the on-screen way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                UserUiGoto.ynbBound(getContext(), 3);
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                UserUiGoto.ynbReg(getContext(), 3);
            }
        });
        llFinish.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }


    /**
     * Uses the same layout as createDialogBindMdg, with a fixed message and one relabelled action
     * that calls ynbBound with 1. The second action's visibility isn't changed here, so it keeps
     * whatever the layout defines. Only the close layout dismisses the dialog.
     */
    private void noYnbMember()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.user_reg_finish_dialog, null);
        TextView tvEmpty = (TextView) customView.findViewById(R.id.user_reg_g);
        tvEmpty.setVisibility(View.GONE);
        TextView tvMessage = (TextView) customView.findViewById(R.id.user_reg_finish_tv_message);
        tvMessage.setText("请先绑定云农宝账号，再报价");
        TextView tvOk = (TextView) customView.findViewById(R.id.user_reg_finish_tv_look_over);
        tvOk.setText("去绑定");
        LinearLayout llFinish = (LinearLayout) customView.findViewById(R.id.user_reg_finish_clean);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                UserUiGoto.ynbBound(getContext(), 1);
            }
        });
        llFinish.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds the row's views and is stored as each inflated row's tag; setData shows or hides
     * mGroup as a whole.
     */
    static class ViewHolder
    {
        public TextView mOrderBuySn;
        public TextView mOrderBuyCreateTm;
        public TextView mOrderBuyPrice;
        public TextView mOrderBuyGoodsName;
        public View mLayout;
        public View mGroup;
        public Button mCancel;
        public Button mPay;
        public Button mRece;
    }

}
