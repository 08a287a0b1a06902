/*
 * Renders answers as list rows with an avatar, a user name, the publish time and the answer text.
 * It is built on BaseListAdapter, which supplies the inflater, the context and getItem. A null
 * item leaves the row's views unchanged.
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
import com.gallatec.ync.discovery.entity.Wtanswer;

public class QuestionAndAnswerAdapter extends BaseListAdapter<Wtanswer> {

	public QuestionAndAnswerAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(
					R.layout.listitem_question_wtxq, null);
			holder = new ViewHolder();
			holder.imageview_headimage = (ImageView) convertView.findViewById(R.id.imageview_headimage);
			holder.textview_twsj = (TextView) convertView.findViewById(R.id.textview_sj);
			holder.textview_username = (TextView) convertView.findViewById(R.id.textview_name);
			holder.textview_twnr = (TextView) convertView.findViewById(R.id.textview_twnr);
			// Answer text is capped at eight lines with a trailing ellipsis. This is set once at
			// inflation because recycled views keep it.
			holder.textview_twnr.setMaxLines(8);
			holder.textview_twnr.setEllipsize(TextUtils.TruncateAt.END);
			holder.textview_hds = (TextView) convertView
					.findViewById(R.id.textview_hds);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Wtanswer item = getItem(position);
		if(item!=null){
			// A null name shows the localized anonymous label instead.
			if(item.getUsername()== null){
				holder.textview_username.setText(getContext().getResources().getString(R.string.discovery_question_detail_anonymity));
			}else{
				// Names of 11 or more characters have characters 3 to 6 masked. For example,
				// 13812345678 is shown as 138****5678.
				if(item.getUsername().length() >= 11){
					holder.textview_username.setText(item.getUsername().substring(0, 3) + "****" + item.getUsername().substring(7));
				}else{
					holder.textview_username.setText(item.getUsername());
				}
			}
			holder.textview_twsj.setText(item.getPubtime());
			holder.textview_twnr.setText(item.getComment());
			// Stores the bound item on the name view's tag.
			holder.textview_username.setTag(item);
			// With no avatar path, the default head image is set directly. This also replaces any
			// picture a recycled row was showing.
			if(item.getPicture_path() != null&& !item.getPicture_path().equals("")){
				ImageLoader.getInstance().displayImage(item.getPicture_path(), holder.imageview_headimage,ImageOptions.getAvatarOptions());
			}else{
				holder.imageview_headimage.setImageResource(R.drawable.headimage_default);
			}
			
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView imageview_headimage;
		TextView textview_username, textview_twnr, textview_twsj, textview_hds;
	}
}
