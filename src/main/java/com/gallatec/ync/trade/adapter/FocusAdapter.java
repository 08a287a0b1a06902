/*
 * Shows CategoryMember entries as single-text cells, one name each. getZkView inflates the cell
 * layout only when no recycled view is given, keeps its TextView in a ViewHolder set as the view's
 * tag, and passes the item at that position to setData.
 */
package com.gallatec.ync.trade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.trade.entity.CategoryMember;

public class FocusAdapter extends BaseListAdapter<CategoryMember> {

    public FocusAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view to it.
        if(convertView == null) {
            convertView = getInflater().inflate(R.layout.trade_completeinfo_gridview_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.trade_completeinfo_gridview_tv);
            convertView.setTag(mViewHolder);
        }
        else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        CategoryMember mItem = getItem(position);

        setData(mViewHolder, mItem, position);

        return convertView;
    }



    private void setData(ViewHolder mViewHolder, CategoryMember mItem, int position) {
        mViewHolder.mTitle.setText(mItem.getName());
    }

    static class ViewHolder {
        public TextView mTitle;
    }
}
