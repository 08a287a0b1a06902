/*
 * Binds each supplier quotation to a list row showing price, area, phone, name and spec, with a
 * purchase button whose label and click handling follow the item's statecode. getZkView reuses
 * rows through a ViewHolder kept in the view tag and passes each item to setData. For an item not
 * yet purchased, a click opens a confirmation dialog. Its confirm action turns the quotation id
 * into an int, starts the purchase flow with the sellid and quatity given to the constructor, and
 * finishes the hosting screen, so the context must be a MyTradeInfoWatchSuppPriceActivity.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.widget.dialog.NiftyDialogBuilder;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.activity.MyTradeInfoWatchSuppPriceActivity;
import com.gallatec.ync.user.entity.MyTradeReportPriceResult;

public class MyTradeReportPriceAdapter extends BaseListAdapter<MyTradeReportPriceResult.MyTradeReportPriceItem> {

    private Context context;

    /**
     * Same value for every row; it is passed unchanged into each purchase confirmation.
     */
    private int sellid;

    /**
     * Passed as a float to the purchase flow for whichever quotation is confirmed, not read per
     * item.
     */
    private float quatity;

    public MyTradeReportPriceAdapter(Context context, int sellid, float quatity) {
        super(context);
        this.context = context;
        this.sellid = sellid;
        this.quatity = quatity;
    }
    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;
        // Only a fresh row is inflated and has its views looked up; a recycled row gets its cached
        // holder back from the tag.
        if(convertView==null){
            convertView = getInflater().inflate(R.layout.user_trade_report_price_item, parent,false);
            mViewHolder = new ViewHolder();

                mViewHolder.mReportPrice = (TextView)convertView.findViewById(R.id.user_trade_report_price);
                mViewHolder.mArea =(TextView) convertView.findViewById(R.id.user_trade_report_areas);
                mViewHolder.mPhone=(TextView) convertView.findViewById(R.id.user_trade_report_phone);
                mViewHolder.mName=(TextView) convertView.findViewById(R.id.user_trade_report_name);
                mViewHolder.mSpec=(TextView) convertView.findViewById(R.id.user_trade_report_spec);
                mViewHolder.mConfirmPurc = (Button) convertView.findViewById(R.id.user_trade_confirm_purc);
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder)convertView.getTag();
        }
        final MyTradeReportPriceResult.MyTradeReportPriceItem mItem=getItem(position);
        setData(mViewHolder,mItem,position);
        return convertView;
    }
    private void setData(ViewHolder mViewHolder,final MyTradeReportPriceResult.MyTradeReportPriceItem mItem,int position){
        // The price is shown with a currency suffix appended directly after the number.
        mViewHolder.mReportPrice.setText(mItem.getPrice() + "元");
        mViewHolder.mArea.setText(mItem.getSaddress());
        mViewHolder.mPhone.setText(mItem.getSphone());
        mViewHolder.mName.setText(mItem.getSellname());
        mViewHolder.mSpec.setText(mItem.getSpec());
        // Statecode 1 marks the quotation as already purchased; any other value shows the confirm
        // label and gets a fresh listener bound to this row's item.
        if(mItem.getStatecode() == 1) {
            mViewHolder.mConfirmPurc.setText("已采购");
            // recycled rows may still carry the listener of a previous item
            mViewHolder.mConfirmPurc.setOnClickListener(null);
        }else {
            mViewHolder.mConfirmPurc.setText("确认采购");
            mViewHolder.mConfirmPurc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createDialogForCancel(mItem, sellid);
                }
            });
        }
    }

    /**
     * 确认采购
     * @param mItem
     */
    private void createDialogForCancel(final MyTradeReportPriceResult.MyTradeReportPriceItem mItem,final int sellid){
        final NiftyDialogBuilder dialog = DialogUtils.createCustomDialog(context,"您确定要采购吗？", "返回", "确定");
        dialog.setButtonLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setButtonRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.parseInt throws NumberFormatException if the quotation id is null or not
                // a decimal integer, and this happens before any navigation.
                int quotation_id = Integer.parseInt(mItem.getQuotation_id());
                TradeUiGoto.gotoCommitPurchase(context,quotation_id,sellid,"0",quatity);
                // The cast throws ClassCastException unless the adapter was built with that
                // activity. Finishing the list screen means going back from the purchase screen
                // skips this list.
                MyTradeInfoWatchSuppPriceActivity activity=(MyTradeInfoWatchSuppPriceActivity)context;
                activity.finish();
                dialog.dismiss();
            }
        });
    }

    static class ViewHolder {
        public TextView mReportPrice;
        public TextView mArea;
        public TextView mPhone;
        public TextView mName;
        public TextView mSpec;
        public Button mConfirmPurc;
    }
}
