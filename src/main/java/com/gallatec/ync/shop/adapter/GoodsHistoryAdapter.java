/*
 * Shows saved search history strings and hides the history section whenever the list is empty.
 * Each row's delete control removes its entry, redraws the list and writes the remaining entries
 * back through StringUtil.reSetGoodsHistory.
 */
package com.gallatec.ync.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.shop.utils.StringUtil;

/**
 * 商品搜索历史Adapter
 */
public class GoodsHistoryAdapter extends BaseListAdapter<String> {

    private View mHistoryLayout;

    public GoodsHistoryAdapter(Context context, View mHistoryLayout) {
        super(context);
        this.mHistoryLayout = mHistoryLayout;
    }

    /**
     * Because the list asks for the count whenever it lays out, the section's visibility follows
     * the data after every change, including deletions.
     */
    @Override
    public int getCount() {
        int count = super.getCount();
        if (count == 0) {
            mHistoryLayout.setVisibility(View.GONE);
        } else {
            mHistoryLayout.setVisibility(View.VISIBLE);
        }
        return count;
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.shop_goods_history_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.shop_goods_history_item_name);
            mViewHolder.mDelete = convertView.findViewById(R.id.shop_goods_history_item_delete);
            mViewHolder.mLine = convertView.findViewById(R.id.shop_goods_history_item_line);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final String mItem = getItem(position);

        // The delete listener is replaced on each bind, so the captured index matches the row now
        // shown.
        final int deletePosition = position;
        if (getCount() > 0) {
            // The divider is hidden only on the last row; with three entries, position 2 has no
            // line.
            if (position == (getCount() - 1)) {
                mViewHolder.mLine.setVisibility(View.GONE);
            } else {
                mViewHolder.mLine.setVisibility(View.VISIBLE);
            }
        } else {
            mViewHolder.mLine.setVisibility(View.VISIBLE);
        }

        mViewHolder.mTitle.setText(mItem);
        mViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed from the list before the refresh and before saving, so the
                // saved history matches what is displayed.
                getmObjects().remove(deletePosition);
                notifyDataSetChanged();
                StringUtil.reSetGoodsHistory(getContext(), getmObjects());
            }
        });

        return convertView;
    }

    static class ViewHolder {

        public TextView mTitle;
        public View mDelete;
        public View mLine;

    }

}
