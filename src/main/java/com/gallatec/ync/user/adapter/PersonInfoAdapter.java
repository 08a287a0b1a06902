/*
 * Feeds a grid of five fixed profile entries, each with an icon, a title from the user_person_info
 * string array and a status line. The constructor loads the titles and sizes each cell to a third
 * of the screen width. refreshApprove copies five status codes from the stored Member into
 * isApprove and redraws, and getZkView turns each position's code into status text. Until
 * refreshApprove runs, every code is zero.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.entity.Member;

import java.util.Arrays;

public class PersonInfoAdapter extends BaseListAdapter<String> {

	/**
	 * Icons by position; position must stay below five, the length of this array and of isApprove.
	 */
	private int[] mImgs = { R.drawable.icon_expert, R.drawable.icon_buy, R.drawable.icon_professor, R.drawable.icon_farm, R.drawable.icon_bigclient };
	private String[] mTexts;
	Context context;
	private int isApprove[] = new int[5];
	private int layoutWidth;
	private int layoutHeight;
	public PersonInfoAdapter(Context context) {
		super(context);
		this.context = context;
		mTexts = context.getResources().getStringArray(R.array.user_person_info);
		addAll(Arrays.asList(mTexts));
		// Integer division: a screen 1080 wide gives 360, and the height matches, so cells are
		// square.
		layoutWidth = DensityUtils.getScreenWidth(context)/3;
		layoutHeight = layoutWidth;
	}
	
	
	/**
	 * Reads the Member kept by PrefUtils; slot i supplies the status for grid position i.
	 */
	public void refreshApprove() {
		Member m = PrefUtils.getInstance(getContext()).getMember();
		isApprove[0] = m.getFs();
		isApprove[1] = m.getNz();
		isApprove[2] = m.getNj();
		isApprove[3] = m.getKx();
		isApprove[4] = m.getDkh();
		notifyDataSetChanged();
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.user_person_info_item, parent, false);
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.height = layoutHeight;
			params.width = layoutWidth;
			convertView.setLayoutParams(params);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		mViewHolder.mIvImg.setBackgroundResource(mImgs[position]);
		mViewHolder.mTvTitle.setText(mTexts[position]);
		// Resets to the holder's original colors first, because failure states below turn the text
		// red and a recycled cell would otherwise keep that color.
		mViewHolder.mTvIsApprove.setTextColor(mViewHolder.mDefaultColors);
		switch (position) {
		case 0:
			mViewHolder.mTvIsApprove.setText(isApprove[0] == 1 ? "" : "未认证");
			break;
		case 1:
			mViewHolder.mTvIsApprove.setText(isApprove[1] == 1 ? "" : "未认证");
			break;
		// Each position has its own code scheme. Here 2 is blank, and 1, 3 and 0 show their
		// labels. Any other value keeps the text from the view's previous use.
		case 2:
			if (isApprove[2] == 2) {
				mViewHolder.mTvIsApprove.setText("");
			} else if (isApprove[2] == 1) {
				mViewHolder.mTvIsApprove.setText("审核中");
			} else if (isApprove[2] == 3) {
				mViewHolder.mTvIsApprove.setText("审核失败");
				mViewHolder.mTvIsApprove.setTextColor(context.getResources().getColor(R.color.red_light));
			} else if (isApprove[2] == 0) {
				mViewHolder.mTvIsApprove.setText("未审核");
			}
			break;
		// Unlike positions 2 and 4, code 0 shows nothing here and 1 means unverified; 3 and 4 are
		// drawn in red.
		case 3:
			if (isApprove[3] == 0){
				mViewHolder.mTvIsApprove.setText("");
			} else if (isApprove[3] == 1){
				mViewHolder.mTvIsApprove.setText("未认证");
			} else if (isApprove[3] == 2){
				mViewHolder.mTvIsApprove.setText("审核中");
			} else if (isApprove[3] == 3){
				mViewHolder.mTvIsApprove.setTextColor(context.getResources().getColor(R.color.red_light)); //审核失败设置成红色
				mViewHolder.mTvIsApprove.setText("审核失败");
			}else if (isApprove[3] == 4){
				mViewHolder.mTvIsApprove.setTextColor(context.getResources().getColor(R.color.red_light)); //认证取消,设置成红色
				mViewHolder.mTvIsApprove.setText("认证取消");
			}
			break;
		case 4:
			if (isApprove[4] == 2) {
				mViewHolder.mTvIsApprove.setText("");
			} else if (isApprove[4] == 0) {
				mViewHolder.mTvIsApprove.setText("未认证");
			} else if (isApprove[4] == 1) {
				mViewHolder.mTvIsApprove.setText("审核中");
			} else if (isApprove[4] == 3) {
				mViewHolder.mTvIsApprove.setTextColor(context.getResources().getColor(R.color.red_light)); //审核失败设置成红色
				mViewHolder.mTvIsApprove.setText("审核失败");
			} 
			break;

		default:
			break;
		}

		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.iv_img)
		ImageView mIvImg;
		@Bind(R.id.tv_title)
		TextView mTvTitle;
		@Bind(R.id.tv_is_approve)
		TextView mTvIsApprove;
		ColorStateList mDefaultColors;

		/**
		 * Captures the status text's colors from the layout right after binding, before any red is
		 * applied, so getZkView can restore them.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			mDefaultColors = mTvIsApprove.getTextColors();
		}
	}

}
