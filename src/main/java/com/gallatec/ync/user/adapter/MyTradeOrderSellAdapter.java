/*
 * Shows the seller's trade orders as list rows and hooks each row's buttons to dialogs that call
 * the user API. getZkView inflates a row or reuses one, keeping its child views in a ViewHolder.
 * setData then fills in the text and picks which buttons to show from the order's numeric state.
 * Tapping a row opens the detail screen. The cancel, set-price and ship dialogs each end in a
 * success callback that either changes the item's state or removes the item, then calls
 * notifyDataSetChanged so the list redraws. The ship dialog and its spinner listener share the
 * type field and the two label fields.
 */
package com.gallatec.ync.user.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.dialog.NiftyDialogBuilder;
import com.gallatec.ync.user.activity.MyTradeOrderSellDetailActivity;
import com.gallatec.ync.user.dto.TradeOrderCancelDTO;
import com.gallatec.ync.user.dto.TradeOrderSellSendDTO;
import com.gallatec.ync.user.dto.TradeOrderSellSetPriceDTO;
import com.gallatec.ync.user.entity.MyTradeOrderSellResult;

public class MyTradeOrderSellAdapter extends BaseListAdapter<MyTradeOrderSellResult.MyTradeOrderSellItem> {
    /**
     * Kept so the adapter can open dialogs, start activities, show toasts and pass a Context to
     * UserApiClient.
     */
    private Context context;
    /**
     * A new one is built each time the ship dialog opens, from the order_fahuo_item string array,
     * and set on that dialog's spinner.
     */
    private FeedBackAdapter mFeedBackAdapter;
    /** 选择发货类型(1物流、2司机、3提货人), 默认是1 */
    private int type = 1;
    /**
     * These two label fields are looked up again each time sendGoodsDialog runs, so the spinner
     * listener always changes the labels of the dialog that was opened most recently.
     */
    TextView mDialogSendName;
    TextView mDialogSendMobile;

    public MyTradeOrderSellAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no row can be reused, so one is inflated and its ViewHolder is
        // stored as the tag. Recycled rows get their holder back from the tag, which saves
        // repeated findViewById calls.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.user_trade_ordersell_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mOrderSellSn = (TextView)convertView.findViewById(R.id.user_trade_ordersell_sn);
            mViewHolder.mOrderSellCreateTm = (TextView)convertView.findViewById(R.id.user_trade_ordersell_createtm);
            mViewHolder.mOrderSellPrice = (TextView)convertView.findViewById(R.id.user_trade_ordersell_orderprice);
            mViewHolder.mOrderSellGoodsName = (TextView)convertView.findViewById(R.id.user_trade_ordersell_goodsname);
            mViewHolder.mLayout = convertView.findViewById(R.id.user_trade_ordersell_layout);
            mViewHolder.mGroup = convertView.findViewById(R.id.user_trade_ordersell_group);
            mViewHolder.mCancel = (Button)convertView.findViewById(R.id.user_trade_ordersell_cancel);
            mViewHolder.mSetPrice = (Button)convertView.findViewById(R.id.user_trade_ordersell_setprice);
            mViewHolder.mSend = (Button)convertView.findViewById(R.id.user_trade_ordersell_send);
            mViewHolder.mPaying = (TextView)convertView.findViewById(R.id.user_trade_ordersell_paying);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // setData runs on every bind, including for recycled rows, so that the text, visibility
        // and click listeners all match the item at this position rather than the one the row
        // showed before.
        MyTradeOrderSellResult.MyTradeOrderSellItem mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }
    
    private void setData(ViewHolder mViewHolder, final MyTradeOrderSellResult.MyTradeOrderSellItem mItem, int position) {
        mViewHolder.mOrderSellSn.setText(mItem.getOrdersn());
        mViewHolder.mOrderSellCreateTm.setText(mItem.getCreateTm());
        mViewHolder.mOrderSellPrice.setText(mItem.getOrderPrice() + "元");
        mViewHolder.mOrderSellGoodsName.setText(mItem.getGoodsName());
        
        // state and id arrive as strings. A non-numeric value throws NumberFormatException here,
        // and the row cannot be bound.
        final int state = Integer.parseInt(mItem.getState());
        final int id = Integer.parseInt(mItem.getId());
        
        // Every button's visibility is set both ways because rows are recycled. State 1, 5 or 6
        // hides the whole group. State 2 shows cancel and set price. State 3 shows cancel and the
        // paying label. State 4 shows only ship. Any other value, for example 7, leaves the group
        // visible but with nothing shown in it.
        mViewHolder.mGroup.setVisibility((state == 1 || state == 5 || state == 6) ? View.GONE : View.VISIBLE);
        mViewHolder.mCancel.setVisibility((state == 2 || state == 3) ? View.VISIBLE : View.GONE);
        mViewHolder.mPaying.setVisibility((state == 3) ? View.VISIBLE : View.GONE);
        mViewHolder.mSend.setVisibility((state == 4) ? View.VISIBLE : View.GONE);
        mViewHolder.mSetPrice.setVisibility((state == 2) ? View.VISIBLE : View.GONE);

        mViewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id goes to the detail screen as an int extra under order_sell_id.
                Intent intent = new Intent(context, MyTradeOrderSellDetailActivity.class);
                intent.putExtra("order_sell_id", id);
                context.startActivity(intent);
            }
        });
        mViewHolder.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogForCancelOrder(mItem);
            }
        });
        mViewHolder.mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGoodsDialog(mItem);
            }
        });
        mViewHolder.mSetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePriceDialog(mItem);
            }
        });
    }

    static class ViewHolder {
        public TextView mOrderSellSn;
        public TextView mOrderSellCreateTm;
        public TextView mOrderSellPrice;
        public TextView mOrderSellGoodsName;
        public View mLayout;
        public View mGroup;
        public Button mCancel;
        public Button mSetPrice;
        public Button mSend;
        public TextView mPaying;
    }

    /**
     * 供货修改价格
     */
    private void changePriceDialog(final MyTradeOrderSellResult.MyTradeOrderSellItem data) {
        final AlertDialog myDialog = new AlertDialog.Builder(context).create();
        // The custom layout is put into the window after show() so that the AlertDialog's own
        // content does not replace it. Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText bring up
        // the soft keyboard.
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.user_trade_dialog_change_price);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        
        TextView my_order_dialog_changeprice_price = (TextView) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_price);
        final EditText my_order_dialog_changeprice_edit = (EditText) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_edit);
        Button my_order_dialog_changeprice_cancel = (Button) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_cancel);
        Button my_order_dialog_changeprice_ok = (Button) myDialog.getWindow().findViewById(R.id.my_order_dialog_changeprice_ok);
        
        // Shows the item's price as it came from the server. It may be a single value or a range
        // such as 10-20.
        my_order_dialog_changeprice_price.setText(data.getPrice());
        
        my_order_dialog_changeprice_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        String p = data.getPrice().trim();
        // A price without "-" leaves ps as two nulls, so hasRange is false and no range check is
        // done. For "10-20", the split gives ["10","20"].
        String[] ps = new String[2];
        if (p.contains("-")) {
            ps = p.split("-");
        }
        final String[] finalPs = ps;
        // 价格区间只在原价格为"最低-最高"形式时才校验
        final boolean hasRange = finalPs.length > 1 && finalPs[0] != null && finalPs[1] != null;
        my_order_dialog_changeprice_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceStr = my_order_dialog_changeprice_edit.getText().toString();
                if (priceStr.length() > 0) {
                    double price;
                    try {
                        price = Double.parseDouble(priceStr);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(context, "请输入正确价格");
                        return;
                    }
                    // The range may come in either order. With "10-20" the first branch applies:
                    // 25 is rejected and 15 is accepted. With "20-10" the second branch checks
                    // against the swapped bounds. If both bounds are equal, neither branch fires
                    // and only the check that the price is positive applies.
                    if (hasRange && Double.parseDouble(finalPs[0]) < Double.parseDouble(finalPs[1])
                            && (price < Double.parseDouble(finalPs[0]) || price > Double.parseDouble(finalPs[1]))) {
                        ToastUtils.showShort(context, "您输入的价格超出限制");
                    } else if (hasRange && Double.parseDouble(finalPs[1]) < Double.parseDouble(finalPs[0])
                            && (price < Double.parseDouble(finalPs[1]) || price > Double.parseDouble(finalPs[0]))) {
                        ToastUtils.showShort(context, "您输入的价格超出限制");
                    } else {
                        // Zero and negative values get a toast and are not sent.
                        if (price > 0) {
                            TradeOrderSellSetPriceDTO params = new TradeOrderSellSetPriceDTO();
                            params.setPrice(price);
                            params.setOid(Integer.parseInt(data.getId()));
                            // On status 0 the item's state is set to "3" locally and the list is
                            // redrawn, so the row now shows cancel and the paying label. On any
                            // other status the dialog stays open.
                            UserApiClient.setTradeOrderPrice(context, params, new CallBack<Result>() {
                                @Override
                                public void onSuccess(Result result) {
                                    if (result.getStatus() == 0) {
                                        ToastUtils.showShort(context, "已设置价格");
                                        data.setState("3");
                                        notifyDataSetChanged();
                                        myDialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showShort(context, "请输入正确价格");
                        }

                    }
                } else {
                    ToastUtils.showShort(context, "请输入价格");
                }
            }
        });

    }
    
    /**
     * 动态切换发货方式
     */
    private void sendGoodsDialog(final MyTradeOrderSellResult.MyTradeOrderSellItem data) {
        final AlertDialog myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.user_trade_dialog_send);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        
        Spinner my_order_dialog_fahuo_spinner = (Spinner) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_spinner);
        mDialogSendName = (TextView) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_resource_text);
        mDialogSendMobile = (TextView) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_no_text);
        final EditText mDialogSendNameEdit = (EditText) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_resource);
        final EditText mDialogSendMobileEdit = (EditText) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_no);
        Button my_order_dialog_fahuo_cancel = (Button) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_cancel);
        Button my_order_dialog_fahuo_ok = (Button) myDialog.getWindow().findViewById(R.id.my_order_dialog_fahuo_ok);
        mFeedBackAdapter = new FeedBackAdapter(context, context.getResources().getStringArray(R.array.order_fahuo_item));
        my_order_dialog_fahuo_spinner.setAdapter(mFeedBackAdapter);
        my_order_dialog_fahuo_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner position 0, 1 or 2 maps to type 1, 2 or 3. type is an adapter field, so
                // its value carries over from the last selection.
                type = position + 1;
                ((TextView) view).setTextSize(14);
                // Each case changes the two input labels to match the chosen shipping method.
                // Other positions leave the labels as they are.
                switch (position) {
                case 0:
                    mDialogSendName.setText("物流公司：");
                    mDialogSendMobile.setText("物流单号：");
                    break;
                case 1:
                    mDialogSendName.setText("司机姓名：");
                    mDialogSendMobile.setText("司机电话：");
                    break;
                case 2:
                    mDialogSendName.setText("提货人姓名：");
                    mDialogSendMobile.setText("提货人电话：");
                    break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        my_order_dialog_fahuo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        my_order_dialog_fahuo_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // All spaces are removed from both inputs, so "138 0000" becomes "1380000". Empty
                // input is sent as it is.
                String name = mDialogSendNameEdit.getText().toString().replace(" ", "");
                String mobile = mDialogSendMobileEdit.getText().toString().replace(" ", "");
                // 拿到订单号
                int id = Integer.parseInt(data.getId());
                // 进行发货操作

                TradeOrderSellSendDTO params = new TradeOrderSellSendDTO();
                params.setOid(id);
                params.setMobile(mobile);
                params.setName(name);
                // The API takes the type as a string, so 2 becomes "2".
                params.setType("" + type);
                UserApiClient.getTradeOrderSellSend(context, params, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // A shipped order leaves this list: on status 0 the item is removed and
                        // the list is redrawn.
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(context, "已发货");
                            remove(data);
                            notifyDataSetChanged();
                        }
                        myDialog.dismiss();
                    }
                });

            }
        });

    }

    /**
     * 供货订单取消
     */
    private void createDialogForCancelOrder(final MyTradeOrderSellResult.MyTradeOrderSellItem data) {
        // The left button (返回) only closes the dialog. The right button (确定) sends the cancel
        // request for this order's id.
        final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(context, "您确定要取消该订单吗？", "返回", "确定");
        dialog.setButtonLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setButtonRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeOrderCancelDTO params = new TradeOrderCancelDTO();
                params.setOid(Integer.parseInt(data.getId()));
                UserApiClient.getTradeOrderSellCancel(context, params, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // On status 0 the order is removed from the list. The dialog is dismissed
                        // whatever the status.
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(context, "已取消");
                            remove(data);
                            notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }
                });
               
            }
        });
    }
}
