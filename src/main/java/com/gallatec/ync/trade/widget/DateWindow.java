/*
 * Shows a popup at the bottom of the screen with three picker wheels for year, month and day, and
 * hands the confirmed date to a listener as a formatted string. initPopWindow starts mYear, mMonth
 * and mDay from the current date, fills the wheels and selects today. Each wheel's select callback
 * overwrites its field with the picked label, and picking a year or month also calls setDays,
 * which rebuilds the day wheel for that month and pulls the day back inside it. The confirm button
 * adds any missing suffix to the three fields, joins them and passes the result through
 * DateUtils.getStringByFormat2 to the listener.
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
public class DateWindow implements OnDismissListener, View.OnClickListener {

	private TextView mCloseBtn;
	private TextView mSureBtn;
	private TextView mTitle;
	private Context context;
	private PopupWindow popupWindow;
	private OnItemClickListener listener;
	PickerView minute_pv;
	PickerView second_pv;
	PickerView threed_pv;
	private int tag;
	/**
	 * The fields start as bare digits from the current date and become suffixed labels such as 03月
	 * once the user picks on that wheel, so every reader either strips or adds the suffix to cope
	 * with both forms.
	 */
	private String mYear,mMonth,mDay;

	public void initPopWindow(Context context) throws Exception {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog, null);
		mCloseBtn = (TextView) view.findViewById(R.id.base_titlebar_back);
		mTitle = (TextView) view.findViewById(R.id.base_titlebar_text);
		mSureBtn = (TextView) view.findViewById(R.id.base_titlebar_ensure);
		mYear = DateUtils.getCurrentDate("yyyy");
		mMonth = DateUtils.getCurrentDate("MM");
		mDay = DateUtils.getCurrentDate("dd");
		minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
		second_pv = (PickerView) view.findViewById(R.id.second_pv);
		threed_pv = (PickerView) view.findViewById(R.id.threed_pv);
		List<String> data = new ArrayList<String>();
		List<String> seconds = new ArrayList<String>();
		List<String> threeds = new ArrayList<String>();
		// The year wheel runs from ten years before the current year to nine after it: for a
		// current year Y, the twenty entries Y-10 through Y+9.
		for (int i = Integer.parseInt(mYear) -10; i < Integer.parseInt(mYear) + 10; i++) {
			data.add(i + "年");
		}
		// Month labels are two digits plus the month suffix, 01月 to 12月, so the MM form of the
		// current month plus the suffix matches one of them exactly when selected below.
		for (int i = 1; i < 13; i++) {
			seconds.add((i < 10 ? ("0" + i) : ("" + i)) + "月");
		}
		// The day list holds the days of the current month; a picked year or month refills it.
		for (int i = 1; i <=getDay(Integer.parseInt(mYear), Integer.parseInt(mMonth)); i++) {
                 
			threeds.add((i < 10 ? ("0" + i) : ("" + i)) + "日");
		}
		minute_pv.setData(data);
		minute_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mYear = text;
				setDays();
			}
		});
		second_pv.setData(seconds);
		second_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mMonth = text;
				setDays();
			}
		});
		
		threed_pv.setData(threeds);
		threed_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mDay = text;
			}
		});
		// The suffixes are added for the lookup because the fields still hold bare digits at this
		// point.
		minute_pv.setSelected(mYear + "年");
		second_pv.setSelected(mMonth + "月");
		threed_pv.setSelected(mDay + "日");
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
	
	public DateWindow(Context context,int tag) {
		this.tag = tag;
		// Setup exceptions, including a failure to parse the current year or month, are printed
		// and swallowed.
		try {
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
		// Cancel closes the popup and reports null instead of a date.
		case R.id.base_titlebar_back:
			dissmiss();
			listener.onClickOKDatePop(null);
			break;
	
		case R.id.base_titlebar_ensure:
			try {
				// Each field gets its suffix only if a pick has not already given it one, so the
				// joined string has the shape Y年03月05日; the fields keep the suffix afterward, and
				// these checks stop a second confirm from doubling it.
				if(!mYear.contains("年")){
					mYear+="年";
				}if(!mMonth.contains("月")){
					mMonth+="月";
				}if(!mDay.contains("日")){
					mDay+="日";
				}
				// Any exception from formatting or from the listener is printed, and the popup
				// still closes below.
				listener.onClickOKDatePop(DateUtils.getStringByFormat2(mYear+mMonth+mDay, "yyyy-MM-dd"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			dissmiss();
			break;
		default:
			break;
		}
	}
	/**
	 * Fills the day wheel with the days of the picked year and month; a day past the month's end
	 * becomes its last day.
	 */
	private void setDays() {
		// Both suffixes are stripped because mYear and mMonth may hold either bare digits or
		// picked labels.
		int days = getDay(Integer.parseInt(mYear.replace("年", "")), Integer.parseInt(mMonth.replace("月", "")));
		List<String> threeds = new ArrayList<String>();
		for (int i = 1; i <= days; i++) {
			threeds.add((i < 10 ? ("0" + i) : ("" + i)) + "日");
		}
		threed_pv.setData(threeds);
		// Example: with mDay 31日 and a pick of 04月, days is 30, so mDay becomes threeds.get(29),
		// which is 30日.
		if (Integer.parseInt(mDay.replace("日", "")) > days) {
			mDay = threeds.get(days - 1);
		}
		// mDay may still be bare digits if only the year or month was picked, so the suffix is
		// added for the label lookup.
		threed_pv.setSelected(mDay.contains("日") ? mDay : mDay + "日");
	}

	/**
	 * Returns the length of the month: 31 or 30 by month number, and for February 29 when year is
	 * divisible by 4, otherwise 28; a month outside 1 to 12 falls through to 30.
	 */
	private int getDay(int year, int month) {
		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true; 
			break;
		default:
			flag = false;
 
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		case 2:
			if (flag) {
				return 29;
			}

			else {
				return 28;
			}
		}
		return 30;

	}
	public interface OnItemClickListener {
		public void onClickOKDatePop(String date);
	}

}
