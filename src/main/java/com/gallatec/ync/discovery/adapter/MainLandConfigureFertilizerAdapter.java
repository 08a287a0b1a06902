/*
 * Binds a list of fertilizer history records into rows showing a measure number, a status name and
 * an apply time. An operate action appears only on rows whose status text equals one literal. The
 * constructor keeps the caller's list reference, and tapping the action opens
 * MainLandFertilizerReportActivity with that row's measure id under "MeasureID".
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.discovery.activity.MainLandFertilizerReportActivity;
import com.gallatec.ync.discovery.entity.FertilizerHistoryListData;

import java.util.ArrayList;
import java.util.List;

public class MainLandConfigureFertilizerAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor argument, which may be null; getCount swaps a null for an empty
	 * list so the view sees zero rows.
	 */
	private List<FertilizerHistoryListData> mLandItenEntity = new ArrayList<FertilizerHistoryListData>();
	private LayoutInflater mInflater;
	private Context mContext;

	public MainLandConfigureFertilizerAdapter(Context context,
			List<FertilizerHistoryListData> mAddressItemEntity) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		mLandItenEntity = mAddressItemEntity;
	}

	@Override
	public int getCount() {
		if (mLandItenEntity == null) {
			mLandItenEntity = new ArrayList<FertilizerHistoryListData>();
		}
		return mLandItenEntity.size();
	}

	@Override
	public Object getItem(int position) {
		return mLandItenEntity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row carries its holder in the view tag, so the id lookups run only when a new
		// row is inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.ctpf_item_land_fertilizer_listview, null);
			holder = new ViewHolder();
			holder.no = (TextView) convertView.findViewById(R.id.land_no);
			holder.state = (TextView) convertView
					.findViewById(R.id.land_state);
			holder.applyTime = (TextView) convertView
					.findViewById(R.id.land_apply_time);
			holder.operate = (TextView) convertView
					.findViewById(R.id.land_operate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.no.setText(mLandItenEntity.get(position).getMeasure_no());
		holder.state.setText(mLandItenEntity.get(position).getStatus_name());

		// A null apply time is cleared to empty text explicitly, otherwise a recycled row would
		// keep the previous row's time.
		if (mLandItenEntity.get(position).getApply_time() != null) {
			holder.applyTime.setText(mLandItenEntity.get(position)
					.getApply_time());
		} else {
			holder.applyTime.setText("");
		}

		// The check reads the text just set on the state view, so it follows the status name. Both
		// branches set visibility because rows are recycled.
		if (holder.state.getText().toString().equals("配肥")) {
			holder.operate.setVisibility(View.VISIBLE);
			// The listener captures the final position and reads the record only when tapped, so
			// it uses the list entry at that index at click time.
			holder.operate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(mContext,
							MainLandFertilizerReportActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("MeasureID", mLandItenEntity.get(position)
							.getMeasure_id());
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
		} else {
			holder.operate.setVisibility(View.GONE);
		}

		return convertView;
	}

	public final class ViewHolder {

		public TextView no;
		public TextView state;
		public TextView applyTime;
		public TextView operate;
	}
}
