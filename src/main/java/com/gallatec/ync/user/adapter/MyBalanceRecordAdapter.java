/*
 * Shows balance records as rows of type, amount and date. The amount is colored by whether the
 * record's trimmed type equals the consume string resource.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.user.entity.MyBalanceRecord;

public class MyBalanceRecordAdapter extends BaseListAdapter<MyBalanceRecord> {

    /**
     * Shared across calls and reassigned to the holder of the row being bound.
     */
    private ViewHolder mViewHolder;
    private LayoutInflater mLif;

    public MyBalanceRecordAdapter(Context context) {
        super(context);
        mLif = LayoutInflater.from(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // With a null root, the layout's top-level width and height params are not applied.
            convertView = mLif.inflate(R.layout.user_my_balance_record_item, null);
            // 类型         <金额>    <日期>
            mViewHolder.mTvType = (TextView) convertView.findViewById(R.id.user_my_balance_record_type);
            mViewHolder.mTvMoney = (TextView) convertView.findViewById(R.id.user_my_balance_record_money);
            mViewHolder.mTvDate = (TextView) convertView.findViewById(R.id.user_my_balance_record_date);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        MyBalanceRecord record = getItem(position);


        // Both branches set a color because views are recycled; without the else branch, a row
        // could keep the orange color from an earlier consume record.
        if (record.getUse_type().trim().equals(getContext().getResources().getString(R.string.user_adapter_consume))) {
            mViewHolder.mTvMoney.setTextColor(getContext().getResources().getColor(R.color.user_orange));
        } else {
            mViewHolder.mTvMoney.setTextColor(getContext().getResources().getColor(R.color.user_green));
        }

        mViewHolder.mTvType.setText(record.getUse_type().trim());
        // The amount is shown with the unit string resource appended; for example, money 12.5
        // becomes "12.5" followed by that unit.
        mViewHolder.mTvMoney.setText(record.getMoney() + getContext().getResources().getString(R.string.user_payment_subsidy_yuan));
        mViewHolder.mTvDate.setText(record.getAdd_time());

        return convertView;
    }


    class ViewHolder {
        public TextView mTvType;
        public TextView mTvMoney;
        public TextView mTvDate;
    }
}
