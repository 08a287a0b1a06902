/*
 * Renders BankDTO items as rows that show only the bank name. getZkView inflates a row once, keeps
 * its TextView in a ViewHolder stored as the view's tag, and hands the item at that position to
 * setData.
 */
package com.gallatec.ync.trade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.trade.dto.BankDTO;

public class BankAdapter extends BaseListAdapter<BankDTO> {



    public BankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A recycled row already carries its holder as the tag, so the id lookup runs only once
        // for each inflated view.
        if(convertView == null) {
            convertView = getInflater().inflate(R.layout.trade_bank_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.trade_bank_item_name);
            convertView.setTag(mViewHolder);
        }
        else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        BankDTO mItem = getItem(position);

        setData(mViewHolder, mItem, position);

        return convertView;
    }




    private void setData(ViewHolder mViewHolder, BankDTO mItem, int position) {
        mViewHolder.mTitle.setText(mItem.getBank_name());
    }

    static class ViewHolder {
        public TextView mTitle;
    }
}
