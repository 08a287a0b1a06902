/*
 * Binds a list of GoodsSortChild items to rows that each show one name. Recycled rows are reused
 * through a holder kept in the row tag, so the lookup by id runs only when a row is first
 * inflated.
 */
package com.gallatec.ync.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.shop.entity.GoodsSortChild;

public class GoodsSortChildAdapter extends BaseListAdapter<GoodsSortChild> {

    public GoodsSortChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A null convertView means no recycled row is available. The row is inflated without
        // attaching it to parent, because the list attaches it, and its TextView is cached in the
        // tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.shop_goods_sort_child_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mName = (TextView) convertView.findViewById(R.id.shop_goods_sort_child_item_name);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        GoodsSortChild mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }

    private void setData(ViewHolder mViewHolder, GoodsSortChild mItem, int position) {
        mViewHolder.mName.setText(mItem.getName());
    }

    static class ViewHolder {
        public TextView mName;
    }

}
