/*
 * Shows a popup at the bottom of the screen with one picker wheel of bank names, and reports the
 * chosen bank's name and code to a listener. The constructor builds the view through
 * initPopWindow, which fills the wheel, preselects an entry and wires the two title-bar buttons;
 * showAsDropDown then displays it. The wheel's select callback keeps mName current, and the
 * confirm button looks mName up in the stored bank list to set mId before calling the listener. A
 * listener must be set through setOnItemClickListener before either button is tapped, since
 * onClick calls it for both.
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
import com.gallatec.ync.trade.dto.BankDTO;
import com.gallatec.ync.trade.widget.PickerView.onSelectListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CommitPrefEdits")
public class BankWindow implements OnDismissListener, View.OnClickListener {

	private TextView mCloseBtn;
	private TextView mSureBtn;
	private TextView mTitle;
	private Context context;
	private PopupWindow popupWindow;
	private OnItemClickListener listener;
	PickerView bank_pv;
	/**
	 * mName is the name currently picked on the wheel; mId is the code found for it on confirm,
	 * and it keeps its earlier value when no bank matches.
	 */
	private String mName,mId;
	private ArrayList<BankDTO> bank;

	public void initPopWindow(Context context,final ArrayList<BankDTO> date) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_bank_dialog, null);
		mCloseBtn = (TextView) view.findViewById(R.id.base_titlebar_back);
		mTitle = (TextView) view.findViewById(R.id.base_titlebar_text);
		mSureBtn = (TextView) view.findViewById(R.id.base_titlebar_ensure);
		mName = null;
		bank_pv = (PickerView) view.findViewById(R.id.bank_pv);
		List<String> dataa = new ArrayList<String>();
		for(int i=0;i<date.size();i++){
			dataa.add(date.get(i).getBank_name());
		}
		bank_pv.setData(dataa);
		// Preselects the middle bank, at index size/2; five banks give index 2, the third. An
		// empty list preselects nothing.
		if (!dataa.isEmpty()) {
			mName = dataa.get(dataa.size()/2);
		}
		bank_pv.setOnSelectListener(new onSelectListener() {

			@Override
			public void onSelect(String text) {
				mName = text;
			}
		});
		// The selection runs only when the list supplied a name, so an empty list never asks the
		// wheel to select anything.
		if (mName != null) {
			bank_pv.setSelected(mName);
		}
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
	
	public BankWindow(Context context,ArrayList<BankDTO> bank) {
		this.bank = bank;
		// Any exception during setup is printed and swallowed, and the title is set only when
		// setup finished.
		try {
			initPopWindow(context,bank);
			mTitle.setText("选择银行");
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
			
		// Cancel closes first and reports a null name with whatever mId was last found, so a
		// cancel after an earlier confirm still passes that code.
		case R.id.base_titlebar_back:
			dissmiss();
			listener.onClickOKUnitPop(null,mId);
			break;
	
		case R.id.base_titlebar_ensure:
			
				// Scans every bank and keeps the code of the last one whose name matches mName;
				// the listener is called before the popup closes.
				for(int i=0;i<bank.size();i++){
					if(bank.get(i).getBank_name()==mName){
						mId=bank.get(i).getBank_code();
					}
				}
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
