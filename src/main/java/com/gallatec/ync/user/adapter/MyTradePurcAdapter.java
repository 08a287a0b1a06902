/*
 * Shows the user's purchase postings as list rows, with the item's details and a colored
 * audit-status label. The integer codes searchcode and statecode decide which row actions appear.
 * Cancel asks for confirmation, calls cancelTradePurc, and removes the item when the call
 * succeeds. Watch price opens the supplier quote screen only when the item has at least one offer.
 * Re-edit opens PurchaseAddActivity with the whole item attached.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.dialog.NiftyDialogBuilder;
import com.gallatec.ync.trade.activity.PurchaseAddActivity;
import com.gallatec.ync.user.activity.MyTradeInfoWatchSuppPriceActivity;
import com.gallatec.ync.user.dto.TradeOrderCancelDTO;
import com.gallatec.ync.user.entity.MyTradeInfoPurcResult;

public class MyTradePurcAdapter extends BaseListAdapter<MyTradeInfoPurcResult.MyTradeInfoPurcItem> {
    /**
     * Used to start activities, show toasts and dialogs, and pass a Context to UserApiClient.
     */
    private Context context;

    public MyTradePurcAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row is inflated and its holder stored as the tag only when there is no recycled
        // view. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.user_trade_purc_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mPurcSn = (TextView)convertView.findViewById(R.id.user_trade_pur_sn);
            mViewHolder.mPurcGoodsName = (TextView)convertView.findViewById(R.id.user_trade_pur_goodsname);
            mViewHolder.mPurcAmount = (TextView)convertView.findViewById(R.id.user_trade_pur_quantity);
            mViewHolder.mPurcAddr = (TextView)convertView.findViewById(R.id.user_trade_pur_areas_name);
            mViewHolder.mPurcCreateTm = (TextView)convertView.findViewById(R.id.user_trade_pur_createtime);
            mViewHolder.mPurcEndTm = (TextView)convertView.findViewById(R.id.user_trade_pur_endtime);
            mViewHolder.mPurcSpec = (TextView)convertView.findViewById(R.id.user_trade_pur_spec);
            mViewHolder.mNum = (TextView)convertView.findViewById(R.id.user_trade_pur_num);
            mViewHolder.mState = (TextView)convertView.findViewById(R.id.user_trade_pur_state);
            mViewHolder.mLayout = convertView.findViewById(R.id.user_trade_pur_layout);
            mViewHolder.mWatchPrice = (Button)convertView.findViewById(R.id.user_trade_pur_watchprice);
            mViewHolder.mCancel = (Button)convertView.findViewById(R.id.user_trade_pur_cancelpur);
            mViewHolder.mEdit = (Button)convertView.findViewById(R.id.user_trade_pur_reedit);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        MyTradeInfoPurcResult.MyTradeInfoPurcItem mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }

    private void setData(ViewHolder mViewHolder, final MyTradeInfoPurcResult.MyTradeInfoPurcItem mItem, int position) {
        mViewHolder.mPurcSn.setText(mItem.getPur_sn());
        mViewHolder.mPurcGoodsName.setText(mItem.getTitle());
        mViewHolder.mPurcAmount.setText(mItem.getQuantity());
        mViewHolder.mPurcAddr.setText(mItem.getAreas_name());
        mViewHolder.mPurcCreateTm.setText(mItem.getCreatetime());
        mViewHolder.mPurcEndTm.setText(mItem.getEndtime());
        mViewHolder.mPurcSpec.setText(mItem.getSpec());
        // mNum shows the offer count, which is the same value the watch-price button checks before
        // it navigates.
        mViewHolder.mNum.setText(mItem.getOffer());
        // Both codes are parsed from strings. A non-numeric value throws NumberFormatException
        // while the row is being bound.
        int searchCode = Integer.parseInt(mItem.getSearchcode());
        int stateCode = Integer.parseInt(mItem.getStatecode());
        Integer.parseInt(mItem.getId());
        // 根据审核状态设置文字
        if (stateCode == 1) {
            mViewHolder.mState.setText("审核成功");
        } else if (stateCode == 2) {
            mViewHolder.mState.setText("审核失败");
        } else {
            mViewHolder.mState.setText("");
        }
        // 根据审核状态设置颜色
        mViewHolder.mState.setTextColor((stateCode == 1) ? Color.parseColor("#1da158") : Color.parseColor("#ff2323"));
        // The action area shows for searchCode 1 or 2. Watch price needs searchCode 2 with
        // stateCode 1, and re-edit needs searchCode 2 with stateCode 2. Cancel has no visibility
        // of its own, so for example searchCode 2 with stateCode 2 shows cancel and re-edit.
        mViewHolder.mLayout.setVisibility((searchCode == 1 || searchCode == 2) ? View.VISIBLE : View.GONE);
        mViewHolder.mWatchPrice.setVisibility((searchCode == 2 && stateCode == 1) ? View.VISIBLE : View.GONE);
        mViewHolder.mEdit.setVisibility((searchCode == 2 && stateCode == 2) ? View.VISIBLE : View.GONE);

        mViewHolder.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogForCancel(mItem);
            }
        });
        mViewHolder.mWatchPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an offer count of "0" a toast appears. With "3", the screen opens with the
                // id as the int extra sellid and the quantity parsed as a float, so "12.5" becomes
                // 12.5f.
                if (Integer.parseInt(mItem.getOffer()) > 0) {
                    Intent intent = new Intent(context, MyTradeInfoWatchSuppPriceActivity.class);
                    int id = Integer.parseInt(mItem.getId());
                    intent.putExtra("sellid", id);
                    intent.putExtra("quantity", Float.parseFloat(mItem.getQuantity()));
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShort(context, "暂无报价");
                }
            }
        });
        mViewHolder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PurchaseAddActivity.class);
                Bundle bundle = new Bundle();
                // The whole item is passed as a Serializable under the key data, which means the
                // item class has to stay serializable.
                bundle.putSerializable("data", mItem);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder {
        public TextView mPurcSn;
        public TextView mPurcGoodsName;
        public TextView mPurcAmount;
        public TextView mPurcAddr;
        public TextView mPurcCreateTm;
        public TextView mPurcEndTm;
        public TextView mPurcSpec;
        public TextView mNum;
        public TextView mState;
        public View mLayout;
        public Button mWatchPrice;
        public Button mCancel;
        public Button mEdit;
    }

    /**
     * The confirm button sends the posting's id as oid. On status 0 the item is removed, the list
     * is redrawn and the dialog closes. On any other status the dialog stays open.
     */
    private void createDialogForCancel(final MyTradeInfoPurcResult.MyTradeInfoPurcItem data) {
        final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(context, "您确定要取消发布吗？", "返回", "确定");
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
                UserApiClient.cancelTradePurc(context, params, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(context, "已取消");
                            remove(data);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }
}
