/*
 * Shows the user's own supply listings one row per item and lets them re-edit a rejected listing
 * or cancel one. getZkView recycles rows through a tag-stored ViewHolder, and setData fills the
 * text fields. setData takes the audit label and colour from statecode, and it decides whether the
 * action area and the edit button are visible from searchcode together with statecode. Cancel
 * opens a confirmation dialog. On confirm, the item id is sent to the server. Only a response
 * status of 0 removes the item from the adapter and refreshes the list.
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
import com.gallatec.ync.trade.activity.SellAddActivity;
import com.gallatec.ync.user.dto.TradeOrderCancelDTO;
import com.gallatec.ync.user.entity.MyTradeInfoSuppResult;

/**
 * 交易供应信息
 *
 */
public class MyTradeSupplyAdapter extends BaseListAdapter<MyTradeInfoSuppResult.MyTradeInfoSuppItem> {

    /**
     * Used for inflating dialogs, starting SellAddActivity and the cancel request.
     */
    private Context context;
    public MyTradeSupplyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;
        // Views are looked up once per inflated row and cached in the tag; recycled rows reuse
        // them.
        if(convertView==null){
            convertView = getInflater().inflate(R.layout.user_trade_supply_item, parent,false);
            mViewHolder = new ViewHolder();
            mViewHolder.mSuppSn =(TextView) convertView.findViewById(R.id.user_trade_supp_sn);
            mViewHolder.mSuppGoodsName = (TextView)convertView.findViewById(R.id.user_trade_supp_goodsname);
            mViewHolder.mSuppAmount = (TextView) convertView.findViewById(R.id.user_trade_supp_quantity);
            mViewHolder.mSuppAddr = (TextView) convertView.findViewById(R.id.user_trade_supp_areas_name);
            mViewHolder.mSuppReleaseTm = (TextView) convertView.findViewById(R.id.user_trade_supp_time);
            mViewHolder.mSuppCreateTm = (TextView) convertView.findViewById(R.id.user_trade_supp_createtime);
            mViewHolder.mSuppPrice = (TextView) convertView.findViewById(R.id.user_trade_supp_price);
            mViewHolder.mState = (TextView) convertView.findViewById(R.id.user_trade_sell_state);
            mViewHolder.mLayout = convertView.findViewById(R.id.user_trade_supp_layout);
            mViewHolder.mEdit = (Button) convertView.findViewById(R.id.user_trade_supp_reedit);
            mViewHolder.mCancel = (Button) convertView.findViewById(R.id.user_trade_supp_cancel);
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder)convertView.getTag();
        }
        final MyTradeInfoSuppResult.MyTradeInfoSuppItem mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }


    private void setData(ViewHolder mViewHolder, final MyTradeInfoSuppResult.MyTradeInfoSuppItem mItem, int position) {
        mViewHolder.mSuppSn.setText(mItem.getSell_sn());
        mViewHolder.mSuppGoodsName.setText(mItem.getSell_name());
        // Quantity and unit are joined with no separator, for example 5 and "kg" give "5kg".
        mViewHolder.mSuppAmount.setText(mItem.getQuantity() + mItem.getGoods_unit());
        mViewHolder.mSuppAddr.setText(mItem.getAreas_name());
        mViewHolder.mSuppCreateTm.setText(mItem.getCreatetime());
        // The start and end times appear as a single range joined by a spaced dash.
        mViewHolder.mSuppReleaseTm.setText(mItem.getStime() + "  -  " + mItem.getEtime());
        mViewHolder.mSuppPrice.setText(mItem.getPrice() + "元");

        // Both codes arrive as strings. parseInt throws NumberFormatException for null or
        // non-numeric values, so such an item fails while its row is being bound.
        int searchCode =Integer.parseInt(mItem.getSearchcode());
        int stateCode=Integer.parseInt(mItem.getStatecode());
        // 审核状态: 1-通过; 2-拒绝

        if (stateCode == 1) {
            mViewHolder.mState .setText("审核成功");
        } else if (stateCode == 2) {
            mViewHolder.mState .setText("审核失败");
        } else {
            // Any code other than 1 or 2 clears the label, so a recycled row does not keep the
            // previous item's text.
            mViewHolder.mState .setText("");
        }

        // Only state 1 is green. State 2 and every other value get red, including rows whose label
        // was just cleared.
        mViewHolder.mState.setTextColor(stateCode == 1 ? Color.parseColor("#1da158") : Color.parseColor("#ff2323"));
        // The action area shows only for searchcode 1 or 2; for example, searchcode 0 or 3 hides
        // it entirely.
        mViewHolder.mLayout.setVisibility(searchCode==1||searchCode==2?View.VISIBLE:View.GONE);
        // Edit appears only when both searchcode and statecode are 2. For example, searchcode 2
        // with state 1 keeps the area visible but hides edit.
        mViewHolder.mEdit.setVisibility(searchCode==2 && stateCode==2 ?View.VISIBLE:View.GONE);
        // The listener is set even when the button is hidden; a GONE view receives no clicks, so
        // it only matters when edit is visible.
        mViewHolder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SellAddActivity.class);
                Bundle bundle = new Bundle();
                // The whole item goes under the key "data" as a Serializable, so the item class
                // must stay serializable.
                bundle.putSerializable("data", mItem);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        mViewHolder.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogForCancelRelease(mItem);
            }
        });

    }

    private void createDialogForCancelRelease(final MyTradeInfoSuppResult.MyTradeInfoSuppItem data){
        final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(context,"您确定要取消该发布吗？", "返回", "确定");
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
                // The listing id string is parsed to int for the cancel request and throws on a
                // non-numeric id.
                params.setOid(Integer.parseInt(data.getId()));
                UserApiClient.cancelTradeSupp(context, params, new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // With a non-zero status, nothing here changes: the row stays and the
                        // dialog remains open.
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(context, "已取消");
                            // The item is removed before notifyDataSetChanged so the list redraws
                            // without that row.
                            remove(data);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }



    static class ViewHolder {
        public TextView mSuppSn;
        public TextView mSuppGoodsName;
        public TextView mSuppAmount;
        public TextView mSuppAddr;
        public TextView mSuppReleaseTm;
        public TextView mSuppCreateTm;
        public TextView mSuppPrice;
        public TextView mState;
        public View mLayout;
        public Button mEdit;
        public Button mCancel;
    }
}
