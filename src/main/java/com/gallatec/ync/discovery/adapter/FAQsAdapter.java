/*
 * Binds question records to list rows, each with a nested grid of the question's attached
 * pictures. A row shows the asker's name (anonymous or masked), an avatar, the time, the text
 * capped at five lines, the answer count and the pictures in a non-scrolling grid. Each row owns
 * one TpAdapter created at inflate time, and every bind clears it, refills it with the current
 * question's pictures and sets it on the grid again. Row taps go to one shared listener, which
 * reads the question from the row's tag and opens its detail screen.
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
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.entity.NewQuestion;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;

import java.util.ArrayList;

public class FAQsAdapter extends BaseListAdapter<NewQuestion> {
    String username;
    String twnr;
    Activity activity;
    ArrayList<String> ListTp;

    public FAQsAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    public FAQsAdapter(Context context) {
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
            viewHolder.gridview = (NoScrollGridView) convertView.findViewById(R.id.gridview);
            viewHolder.textview_twnr.setMaxLines(5);
            viewHolder.textview_twnr.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.textview_hds = (TextView) convertView.findViewById(R.id.textview_hds);
            // Created once per inflated row and kept in the holder, so a recycled row reuses its
            // grid adapter rather than allocating one per bind.
            viewHolder.mAdapter = new TpAdapter(getContext());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewQuestion item = getItem(position);
        if (item != null) {
            // Without a username the anonymity label is shown. Names under 11 characters appear as
            // they are.
            if (item.getUsername() == null) {
                viewHolder.textview_username.setText(getContext().getResources().getString(R.string.discovery_question_detail_anonymity));
            } else {
                if (item.getUsername().length() >= 11) {
                    // Characters 3 to 6 are masked: "13812345678" becomes "138****5678".
                    viewHolder.textview_username.setText(item.getUsername().substring(0, 3) + "****" + item.getUsername().substring(7));
                } else {
                    viewHolder.textview_username.setText(item.getUsername());
                }
            }
            viewHolder.textview_twsj.setText(item.getPubtime());
            viewHolder.textview_twnr.setText(item.getComment());
            viewHolder.textview_hds.setText(item.getAnswer_count());
            // The shared listener reads this tag, so setting it on every bind keeps recycled rows
            // pointing at the question they now display.
            viewHolder.layout_item.setTag(item);
            viewHolder.textview_username.setTag(item);
            viewHolder.layout_item.setOnClickListener(clickListener);
            // A null or empty avatar path falls back to the default head image.
            if (item.getPicture_path() != null && !item.getPicture_path().equals("")) {
                ImageLoader.getInstance().displayImage(item.getPicture_path(), viewHolder.imageview_headimage, ImageOptions.getAvatarOptions());
            } else {
                viewHolder.imageview_headimage.setImageResource(R.drawable.headimage_default);
            }
            // With a null picture list, the grid is emptied and its padding removed on this bind.
            if (item.getTp_picture() != null) {
                // ListTp is a single field shared by all rows and holds only the list from the
                // most recently bound question.
                ListTp = item.getTp_picture();
                // Clearing before addAll stops pictures from the question this recycled row showed
                // before from mixing with the new ones.
                viewHolder.mAdapter.clear();
                viewHolder.mAdapter.addAll(ListTp);
                // The grid gets ds_30 of padding above and below only when the question has at
                // least one picture, so a question without pictures adds no blank space.
                if (ListTp.size() > 0) {
                    viewHolder.gridview.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.ds_30), 0, getContext().getResources().getDimensionPixelSize(R.dimen.ds_30));
                } else {
                    viewHolder.gridview.setPadding(0, 0, 0, 0);
                }
                // Setting the adapter again after refilling it makes the grid redraw with the new
                // contents.
                viewHolder.gridview.setAdapter(viewHolder.mAdapter);
            } else {
                viewHolder.mAdapter.clear();
                viewHolder.gridview.setPadding(0, 0, 0, 0);
                viewHolder.gridview.setAdapter(viewHolder.mAdapter);
            }
        }
        return convertView;
    }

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
        NoScrollGridView gridview;
        TpAdapter mAdapter;

    }
}
