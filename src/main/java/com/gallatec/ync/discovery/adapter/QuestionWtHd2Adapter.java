/*
 * Lists questions together with their answers. Each row shows the user name, answer count, publish
 * time, question text, answer text, and an avatar loaded by URL through Universal Image Loader.
 * Items come from BaseListAdapter's getItem, and a null item leaves the row as it was.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.discovery.entity.NewQuestion;

public class QuestionWtHd2Adapter extends BaseListAdapter<NewQuestion> {

	public QuestionWtHd2Adapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(
					R.layout.listitem_question_wdhd, null);
			holder = new ViewHolder();
			holder.textview_username = (TextView) convertView
					.findViewById(R.id.textview_username);
			holder.imageview_tx = (ImageView) convertView
					.findViewById(R.id.imageview_headimage);// 头像
			holder.textview_twsj = (TextView) convertView
					.findViewById(R.id.textview_sj);// 时间
			holder.textview_twnr = (TextView) convertView
					.findViewById(R.id.textview_twnr);// 问题
			holder.textview_hdnr = (TextView) convertView
					.findViewById(R.id.textview_dnr);// 回答内容
			// Question text is limited to eight lines ending in an ellipsis.
			holder.textview_twnr.setMaxLines(8);
			holder.textview_twnr.setEllipsize(TextUtils.TruncateAt.END);
			holder.textview_hds = (TextView) convertView
					.findViewById(R.id.textview_hds);// 回答数量
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NewQuestion item = getItem(position);
		if (item != null) {

			// All five text fields are set on every bind, so no text from a recycled row survives.
			holder.textview_username.setText(item.getUsername());
			holder.textview_hds.setText(item.getAnswer_count());
			holder.textview_twsj.setText(item.getPubtime());
			holder.textview_twnr.setText(item.getQuestion_comment());
			holder.textview_hdnr.setText(item.getAnswer_comment());
			if (item.getPicture_path() != null
					&& !item.getPicture_path().equals("")) {
				ImageLoader.getInstance().displayImage(
						item.getPicture_path(), holder.imageview_tx,
						ImageOptions.getAvatarOptions());
			} else {
				// The pending load for this view is cancelled first, so an avatar requested for
				// the row's previous position cannot arrive after the default. The drawable is
				// cleared so the default background shows through.
				ImageLoader.getInstance().cancelDisplayTask(holder.imageview_tx);
				holder.imageview_tx.setImageDrawable(null);
				holder.imageview_tx
						.setBackgroundResource(R.drawable.headimage_default);
			}

		}

		return convertView;
	}

	private class ViewHolder {
		ImageView imageview_tx;
		TextView textview_hdnr;
		TextView textview_twsj;
		TextView textview_twnr;
		TextView textview_hds;
		TextView textview_username;
	}
}
