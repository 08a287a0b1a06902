/*
 * Shows a popup at the bottom of the screen with two picker wheels, year and month, and hands the
 * confirmed pair to a listener as one string. initPopWindow starts mYear and mMonth from the
 * current date, fills both wheels and selects the current values. Each wheel's select callback
 * replaces its field with the picked label; picking never rebuilds a wheel. Confirm adds any
 * missing suffix and passes the joined labels on without further formatting, while cancel passes
 * null.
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
public class DateWindowYearMonth implements OnDismissListener, View.OnClickListener {

	private TextView mCloseBtn;
	private TextView mSureBtn;
	private TextView mTitle;
	private Context context;
	private PopupWindow popupWindow;
	private OnItemClickListener listener;
	PickerView minute_pv;
	PickerView second_pv;

	private int tag;
	/**
	 * The fields hold bare digits from the current date until the user picks, and after that the
	 * picked label with its suffix.
	 */
	private String mYear,mMonth;

	public void initPopWindow(Context context) throws Exception {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_year_month, null);
		mCloseBtn = (TextView) view.findViewById(R.id.base_titlebar_back);
		mTitle = (TextView) view.findViewById(R.id.base_titlebar_text);
		mSureBtn = (TextView) view.findViewById(R.id.base_titlebar_ensure);
		mYear = DateUtils.getCurrentDate("yyyy");
		mMonth = DateUtils.getCurrentDate("MM");
		minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
		second_pv = (PickerView) view.findViewById(R.id.second_pv);
		List<String> data = new ArrayList<String>();
		List<String> seconds = new ArrayList<String>();	
		// The year wheel covers seventy years on either side: for a current year Y, the 140
		// entries Y-70 through Y+69.
		for (int i = Integer.parseInt(mYear) -70; i < Integer.parseInt(mYear) + 70; i++) {
			data.add(i + "年");
		}
		// Month labels are two digits plus the month suffix, so the MM form of the current month
		// plus the suffix matches one of them exactly.
		for (int i = 1; i < 13; i++) {
			seconds.add((i < 10 ? ("0" + i) : ("" + i)) + "月");
		}
		minute_pv.setData(data);
		minute_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mYear = text;
			}
		});
		second_pv.setData(seconds);
		second_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mMonth = text;
			}
		});

		// The suffixes are added for the lookup because the fields are still bare digits here.
		minute_pv.setSelected(mYear + "年");
		second_pv.setSelected(mMonth + "月");
	
		initView();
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
	
	public DateWindowYearMonth(Context context,int tag) {
		this.tag = tag;
		try {
			// Setup exceptions, including a failure to parse the current year, are printed and
			// swallowed.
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
	public void initView(){
		if(tag==1){
			
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel closes the popup and reports null instead of a year and month.
		case R.id.base_titlebar_back:
			dissmiss();
			listener.onClickOKDatePop(null);
			break;
	
		case R.id.base_titlebar_ensure:
			try {
				// Each suffix is added only when missing, so the listener gets a string such as
				// Y年03月, and the fields keep the suffix without doubling on a later confirm.
				if(!mYear.contains("年")){
					mYear+="年";
				}if(!mMonth.contains("月")){
					mMonth+="月";
				}
				// Only the listener call sits inside the try, so the popup closes whether or not
				// it threw.
				listener.onClickOKDatePop(mYear+mMonth);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dissmiss();
			break;
		default:
			break;
		}
	}
	public interface OnItemClickListener {
		public void onClickOKDatePop(String date);
	}

}
