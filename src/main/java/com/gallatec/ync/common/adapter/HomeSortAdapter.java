/*
 * Shows hot sorting entries as square cells, each with a remotely loaded image and a title. The
 * cell size is fixed once in the constructor from the screen width and applied when a cell is
 * first inflated.
 */
package com.gallatec.ync.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.HotSort;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.ImageOptions;

public class HomeSortAdapter extends BaseListAdapter<HotSort> {

	private int layoutWidth;
	private int layoutHeight;

	public HomeSortAdapter(Context context) {
		super(context);
		// Four cells fit across the screen: on a screen 1080 pixels wide, each cell is 270 by 270.
		layoutWidth = DensityUtils.getScreenWidth(context) / 4;
		layoutHeight = layoutWidth;
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewGroup.LayoutParams params;
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.common_home_sort_item, parent, false);
			// The size is set only on inflation; recycled cells keep the layout params set here.
			params = convertView.getLayoutParams();
			params.height = layoutHeight;
			params.width = layoutWidth;
			convertView.setLayoutParams(params);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		HotSort mItem = getItem(position);
		// ImageLoader loads the URL asynchronously into the reused image view, using the shared
		// default options.
		ImageLoader.getInstance().displayImage(mItem.getImgUrl(), mViewHolder.mIvHomeImg,
				ImageOptions.getDefaultOptions());
		mViewHolder.mTvHomeText.setText(mItem.getTitle());
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.iv_home_img)
		ImageView mIvHomeImg;

		@Bind(R.id.tv_home_text)
		TextView mTvHomeText;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
