/*
 * Shows a popup at the bottom of the screen with a single picker wheel of entity names, and
 * reports the chosen name and its id to a listener. initPopWindow reuses the three-wheel layout,
 * hides two wheels, fills the remaining one from the list and selects its first entry, while the
 * wheel's callback keeps mName current. On confirm, onClick looks mName up in the same list, kept
 * by the constructor, to find the id. A listener must be set through setOnItemClickListener before
 * either button is tapped, since onClick calls it for both.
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
import com.gallatec.ync.trade.entity.BaseListEntity;
import com.gallatec.ync.trade.widget.PickerView.onSelectListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CommitPrefEdits")
public class UnitWindow implements OnDismissListener, View.OnClickListener {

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
	 * mName is the picked name; mId is the id of the last matching entry found by a confirm, and
	 * it is kept across later confirms and cancels.
	 */
	private String mName,mId;
	private ArrayList<BaseListEntity> date;

	public void initPopWindow(Context context,final ArrayList<BaseListEntity> date) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog, null);
		mCloseBtn = (TextView) view.findViewById(R.id.base_titlebar_back);
		mTitle = (TextView) view.findViewById(R.id.base_titlebar_text);
		mSureBtn = (TextView) view.findViewById(R.id.base_titlebar_ensure);
		// The name starts as this fixed string while the list is empty.
		mName = "不限";
		minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
		second_pv = (PickerView) view.findViewById(R.id.second_pv);
		threed_pv = (PickerView) view.findViewById(R.id.threed_pv);
		// Only the first wheel is used; the other two stay hidden and get no data.
		second_pv.setVisibility(View.GONE);
		threed_pv.setVisibility(View.GONE);
		List<String> dataa = new ArrayList<String>();
		for(int i=0;i<date.size();i++){
			dataa.add(date.get(i).getName());
		}
		minute_pv.setData(dataa);
		minute_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mName = text;
			}
		});
		// Selects the first entry by index, not by name; setSelected reports no pick, so the name
		// starts as that entry's.
		minute_pv.setSelected(0);
		mName = dataa.isEmpty() ? mName : dataa.get(0);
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
	
	public UnitWindow(Context context,ArrayList<BaseListEntity> date) {
		// The list is kept so onClick can map the picked name back to an id; the title is set only
		// when setup finished without an exception.
		this.date = date;
		try {
			initPopWindow(context,date);
			mTitle.setText("选择单位");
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
		// The popup is placed at the bottom of the window that holds parent; update then applies
		// the focus and outside-touch settings to the popup already on screen.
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
			
		// Cancel reports a null name but still passes mId, which holds the id from an earlier
		// confirm, or null if there was none.
		case R.id.base_titlebar_back:
			dissmiss();
			listener.onClickOKUnitPop(null,mId);
			break;
	
		case R.id.base_titlebar_ensure:
			
				// mId is the id, as a string, of the last entry named mName. With no match, mId keeps
				// its previous value.
				for(int i=0;i<date.size();i++){
					if(mName.equals(date.get(i).getName())){
						mId=date.get(i).getId()+"";
					}
				}
				// The listener is called before the popup closes, the reverse of the cancel
				// branch.
				listener.onClickOKUnitPop(mName,mId);
				dissmiss();
			
			break;
		default:
			break;
		}
	}
	public interface OnItemClickListener {
		public void onClickOKUnitPop(String minute, String second);
	}

}
