/*
 * Shows Message items as rows with a time and a title, keeping each row's ViewHolder in the view
 * tag for reuse. ButterKnife fills the holder's fields when the holder is built.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.user.entity.Message;

public class MessageAdapter extends BaseListAdapter<Message> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's own width and height
            // params without adding the view to the parent.
            convertView = getInflater().inflate(R.layout.user_message_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Message mItem = getItem(position);
        mViewHolder.mTvTime.setText(mItem.getAddTime());
        // The title string resource is formatted with the name and desc, then parsed with
        // Html.fromHtml, so any markup in the result is rendered rather than shown as text.
        mViewHolder.mTvTitle.setText(Html.fromHtml(getContext().getString(R.string.user_message_item_title, mItem.getName(), mItem.getDesc())));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
