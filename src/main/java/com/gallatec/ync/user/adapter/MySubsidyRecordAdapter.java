/*
 * Fills subsidy record rows with a signed, colored amount, how the amount was gained, and its
 * date. getZkView inflates a row once and keeps its TextViews in a ViewHolder stored as the row's
 * tag for reuse. It then binds the Subsidy at the given position.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.user.entity.Subsidy;

public class MySubsidyRecordAdapter extends BaseListAdapter<Subsidy> {

    private LayoutInflater mLif;

    public MySubsidyRecordAdapter(Context context) {
        super(context);
        mLif = LayoutInflater.from(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mLif.inflate(R.layout.user_subsidy_record_lv_item, null);
            mHolder.mTvMoney = (TextView) convertView.findViewById(R.id.user_subsidy_item_money);
            mHolder.mTvType = (TextView) convertView.findViewById(R.id.user_subsidy_item_type);
            mHolder.mTvDate = (TextView) convertView.findViewById(R.id.user_subsidy_item_date);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        Subsidy subsidy = getItem(position);
        String strMoney;
        // Type 1 is shown as a credit: "+ " followed by getPrice of the money, in green. Every
        // other type value, including 0 or unknown values, gets "- " in orange.
        if (subsidy.getType() == 1) {
            strMoney = "+ " + StringUtils.getPrice(subsidy.getMoney());
            mHolder.mTvMoney.setTextColor(getContext().getResources().getColor(R.color.user_green));
        } else {
            strMoney = "- " + StringUtils.getPrice(subsidy.getMoney());
            mHolder.mTvMoney.setTextColor(getContext().getResources().getColor(R.color.user_orange));
        }
        mHolder.mTvMoney.setText(strMoney);

        mHolder.mTvType.setText(subsidy.getWayOfGain());
        // The date is shown exactly as the string held by the Subsidy, with no formatting here.
        mHolder.mTvDate.setText(subsidy.getDate());
        return convertView;
    }

    class ViewHolder {
        private TextView mTvMoney;
        private TextView mTvType;
        private TextView mTvDate;
    }
}
