/*
 * Binds question records to list rows. Each row shows the asker's name (an anonymity label when
 * absent, masked when long), an avatar, the publish time, the question text capped at five lines
 * and an answer count. One shared click listener opens the question detail screen, using the
 * question stored as the tapped row's tag during binding. Rows are recycled through a ViewHolder
 * kept in the row view's tag.
 */
package com.gallatec.ync.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.discovery.entity.NewQuestion;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;

public class ExplorAdapter extends BaseListAdapter<NewQuestion> {
    String keyword;
    String twnr;
    Activity activity;

    int index;

    public ExplorAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    public ExplorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.listitem_question, null);
            viewHolder = new ViewHolder();
            viewHolder.layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
            viewHolder.imageview_headimage = (ImageView) convertView.findViewById(R.id.imageview_headimage);

            viewHolder.textview_username = (TextView) convertView.findViewById(R.id.textview_username);
            viewHolder.textview_twsj = (TextView) convertView.findViewById(R.id.textview_sj);
            viewHolder.textview_twnr = (TextView) convertView.findViewById(R.id.textview_twnr);
            viewHolder.imageview_tp = (ImageView) convertView.findViewById(R.id.imageview_tp);
            // The line cap and ellipsis are set once at inflate time because they are the same for
            // every item a recycled row shows.
            viewHolder.textview_twnr.setMaxLines(5);
            viewHolder.textview_twnr.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.textview_hds = (TextView) convertView.findViewById(R.id.textview_hds);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewQuestion item = getItem(position);
        // A null item leaves the row's views, tags and listener exactly as the previous bind left
        // them.
        if (item != null) {
            // A null username shows the anonymity label, and names shorter than 11 characters are
            // shown unchanged.
            if (item.getUsername() == null) {
                viewHolder.textview_username.setText(getContext().getResources().getString(R.string.discovery_question_detail_anonymity));
            } else {
                // Names of 11 or more characters have characters 3 to 7 masked: "13812345678"
                // becomes "138*****678".
                if (item.getUsername().length() >= 11) {
                    viewHolder.textview_username.setText(item.getUsername().substring(0, 3) + "*****" + item.getUsername().substring(8));
                } else {
                    viewHolder.textview_username.setText(item.getUsername());
                }
            }
            if (item.getPicture_path() != null && item.getPicture_path().length() != 0)
                ImageLoader.getInstance().displayImage(item.getPicture_path(), viewHolder.imageview_headimage, ImageOptions.getAvatarOptions());
            else {
                // Cancelling first stops a load still pending from the item this recycled row
                // showed before. That load would otherwise replace the default avatar when it
                // finished.
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.imageview_headimage);
                // Clearing the foreground drawable lets the default avatar, set as the background,
                // show through.
                viewHolder.imageview_headimage.setImageDrawable(null);
                viewHolder.imageview_headimage.setBackgroundResource(R.drawable.headimage_default);
            }
            viewHolder.textview_twsj.setText(item.getPubtime());
            viewHolder.textview_twnr.setText(item.getComment());
            viewHolder.textview_hds.setText(item.getAnswer_count());
            // The shared listener reads this tag, so it is reset on every bind to make recycled
            // rows open the question they now show.
            viewHolder.layout_item.setTag(item);
            viewHolder.textview_username.setTag(item);
            viewHolder.layout_item.setOnClickListener(clickListener);
        }
        return convertView;
    }

    /**
     * One listener instance serves all rows. Only taps on views with id layout_item are handled,
     * and a tapped view without a tag is ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_item:
                    if (v.getTag() != null) {
                        NewQuestion faqs = (NewQuestion) v.getTag();
                        DiscoveryUiGoto.faqsDetail(getContext(), faqs.getQuestion_id());
                    }
                    break;
            }
        }
    };

    private class ViewHolder {
        LinearLayout layout_item;
        ImageView imageview_headimage;
        TextView textview_username;
        TextView textview_twsj;
        TextView textview_twnr;
        TextView textview_hds;
        ImageView imageview_tp;
    }

}
