/*
 * Shows a popup at the bottom of the screen for picking a month and one of three fixed labels, and
 * reports the pair to a listener together with the tag given at construction. It reuses the
 * three-wheel date layout but hides the year wheel, fills the month wheel with suffixed two-digit
 * months and the third wheel with the three labels. Each wheel's select callback stores its label
 * in mMonth or mDay, and confirm joins the two into one string for the listener.
 */
package com.gallatec.ync.trade.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.DateUtils;
import com.gallatec.ync.trade.widget.PickerView.onSelectListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CommitPrefEdits")
public class TenDayWindow implements OnDismissListener, View.OnClickListener {

	private TextView mCloseBtn;
	private TextView mSureBtn;
	private TextView mTitle;
	private Context context;
	private PopupWindow popupWindow;
	private OnItemClickListener listener;
	PickerView minute_pv;
	PickerView second_pv;
	PickerView threed_pv;
	/**
	 * tag plays no part in building the view; it is passed back unchanged with both cancel and
	 * confirm.
	 */
	private int tag;
	private String mYear,mMonth,mDay;

	public void initPopWindow(Context context) throws Exception {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog, null);
		mCloseBtn = (TextView) view.findViewById(R.id.base_titlebar_back);
		mTitle = (TextView) view.findViewById(R.id.base_titlebar_text);
		mSureBtn = (TextView) view.findViewById(R.id.base_titlebar_ensure);
		// The starting month already carries its suffix, so it matches a month label directly and
		// confirm needs no suffix fixing.
		mMonth = DateUtils.getCurrentDate("MM")+"月";
		// The third wheel starts on the middle one of its three labels.
		mDay ="中旬";
		minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
		second_pv = (PickerView) view.findViewById(R.id.second_pv);
		threed_pv = (PickerView) view.findViewById(R.id.threed_pv);
		// The year wheel is hidden and never given data.
		minute_pv.setVisibility(View.GONE);
		List<String> seconds = new ArrayList<String>();
		List<String> threeds = new ArrayList<String>();
		for (int i = 1; i < 13; i++) {
			seconds.add((i < 10 ? ("0" + i) : ("" + i)) + "月");
		}
		threeds.add("上旬");
		threeds.add("中旬");
		threeds.add("下旬");
		
		second_pv.setData(seconds);
		second_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mMonth = text;
			}
		});
		
		threed_pv.setData(threeds);
		threed_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mDay = text;
			}
		});
		second_pv.setSelected(mMonth );
		threed_pv.setSelected(mDay );
		mCloseBtn.setOnClickListener(this);
		mSureBtn.setOnClickListener(this);
		// The popup fills the width and wraps its content height; outside touches do not close it
		// until showAsDropDown turns that on.
		popupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
		popupWindow.setOnDismissListener(this);
		popupWindow.setOutsideTouchable(false);
	}
	
	public TenDayWindow(Context context,int tag) {
		this.tag = tag;
		try {
			// Any exception during setup is printed and swallowed, leaving the window in whatever
			// state it reached.
			initPopWindow(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDismiss() {

	}

	public void showAsDropDown(View parent) {
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 刷新状态
		popupWindow.update();
	}

	public void dissmiss() {
		popupWindow.dismiss();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel closes the popup and reports the tag with a null result.
		case R.id.base_titlebar_back:
			dissmiss();
			listener.onClickOKTenDayPop(tag,null);
			break;
	
		case R.id.base_titlebar_ensure:
				// The result is the month label followed by the third label; for example, 03月 with
				// the starting label gives 03月中旬.
				listener.onClickOKTenDayPop(tag,mMonth+mDay);
			
			dissmiss();
			break;
		default:
			break;
		}
	}

	public interface OnItemClickListener {
		public void onClickOKTenDayPop(int tag, String date);
	}

}
