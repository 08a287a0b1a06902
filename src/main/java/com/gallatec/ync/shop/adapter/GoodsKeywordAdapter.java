/*
 * Shows hot search keywords as buttons, and a tap on one passes its text to the selection listener
 * supplied at construction. The listener is used only on click, so it must be non-null by then.
 */
package com.gallatec.ync.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.shop.fragment.GoodsHistoryFragment;

/**
 * 热门搜索词汇Adapter
 */
public class GoodsKeywordAdapter extends BaseListAdapter<String> {

    private GoodsHistoryFragment.OnGoodsHistorySelectedListener listener;

    public GoodsKeywordAdapter(Context context, GoodsHistoryFragment.OnGoodsHistorySelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // Rows are inflated once and then reused through the tag holder.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.shop_goods_hot_keyword_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTitle = (Button) convertView.findViewById(R.id.btn_hot_keyword);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final String mItem = getItem(position);
        mViewHolder.mTitle.setText(mItem);
        // The click listener is set again on each bind so that a recycled button reports its
        // current keyword rather than an earlier one.
        mViewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(mItem);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        public Button mTitle;
    }

}
