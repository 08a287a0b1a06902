/*
 * Shows the user's own questions with publish time, question text capped at eight lines, and
 * answer count. Each row's holder also keeps a grid view and a TpAdapter created when the row is
 * inflated.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.entity.NewQuestion;

import java.util.ArrayList;

public class QuestionWtHdAdapter extends BaseListAdapter<NewQuestion>{

	String username;
	String twnr;
	ArrayList<String> ListTp;

	public QuestionWtHdAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.listitem_question_wdwt, null);
			holder = new ViewHolder();
			holder.textview_twsj = (TextView) convertView.findViewById(R.id.textview_sj);
			holder.textview_twnr = (TextView) convertView.findViewById(R.id.textview_twnr);
			holder.gridview = (NoScrollGridView) convertView.findViewById(R.id.gridview);
			holder.textview_twnr.setMaxLines(8);
			holder.textview_twnr.setEllipsize(TextUtils.TruncateAt.END);
			holder.textview_hds = (TextView) convertView.findViewById(R.id.textview_hds);
			// One TpAdapter is created per inflated row and stays with that holder while the row
			// is recycled.
			holder.mAdapter = new TpAdapter(getContext());
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		NewQuestion item = getItem(position);
		
		// With a null item, the text views keep whatever a recycled row last showed.
		if(item!= null){
			
			holder.textview_hds.setText(item.getAnswer_count());
			holder.textview_twsj.setText(item.getPubtime());
			holder.textview_twnr.setText(item.getComment());
			
			
		}

		return convertView;
	}
	private class ViewHolder {
		NoScrollGridView gridview;
		TpAdapter mAdapter;
		TextView  textview_twsj,textview_twnr,textview_hds,textview_username;
	}
}
