/*
 * Shows a bottom popup with one to three independent picker columns of plain strings and reports
 * the chosen strings on confirm. The number of inner lists in content decides how many columns are
 * visible. Each column starts on its middle entry, and its select listener stores the shown text
 * in a shared field. The ensure button collects those fields into a list for
 * OnResultClickListener, and the back button reports null, so a listener must be registered before
 * either button is tapped.
 */
package com.gallatec.ync.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallatec.ync.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CommitPrefEdits")
public class ChooserWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
	private Context context;
	private OnResultClickListener listener;
	private PopupWindow popupWindow;
	private View view;

	private TextView mCloseBtn, mSureBtn;
	private TextView mTitle;
	private List<String> result = new ArrayList<String>();

	private ChooserPickerView mList1, mList2, mList3;
	/**
	 * An outer size of 1 to 3 sets the column count; any other size gives no column data and
	 * leaves the layout's own visibility.
	 */
	private List<List<String>> content = null;
	/**
	 * Current text of each column, or null when its list is empty or absent; unlike in the linked
	 * window, these hold strings, not indices.
	 */
	private String mdata1, mdata2, mdata3;
	private String title;

	public ChooserWindow(Context context, List<List<String>> content,
			String title) {
		this.content = content;
		this.title = title;
		try {
			initPopWindow(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initPopWindow(Context context) throws Exception {
		this.context = context;
		initView();
		initData();
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(
				R.layout.chooser_view_dialog, null);

		mCloseBtn = (TextView) view.findViewById(R.id.chooser_base_titlebar_back);
		mTitle = (TextView) view.findViewById(R.id.chooser_base_titlebar_text);
		mSureBtn = (TextView) view
				.findViewById(R.id.chooser_base_titlebar_ensure);

		mTitle.setText(title);

		mList1 = (ChooserPickerView) view
				.findViewById(R.id.chooser_pv_list1);
		mList2 = (ChooserPickerView) view
				.findViewById(R.id.chooser_pv_list2);
		mList3 = (ChooserPickerView) view
				.findViewById(R.id.chooser_pv_list3);

		mCloseBtn.setOnClickListener(this);
		mSureBtn.setOnClickListener(this);

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
		popupWindow.setOnDismissListener(this);
		popupWindow.setOutsideTouchable(false);
	}

	private void initData() {
		// 每一级都要加判断，如果为空，显示消失
		List<String> data1 = null;
		List<String> data2 = null;
		List<String> data3 = null;

		if (content.size() == 1) {
			data1 = content.get(0);
			mList1.setVisibility(View.VISIBLE);
			mList2.setVisibility(View.GONE);
			mList3.setVisibility(View.GONE);
		} else if (content.size() == 2) {
			data1 = content.get(0);
			data2 = content.get(1);
			mList1.setVisibility(View.VISIBLE);
			mList2.setVisibility(View.VISIBLE);
			mList3.setVisibility(View.GONE);
		} else if (content.size() == 3) {
			data1 = content.get(0);
			data2 = content.get(1);
			data3 = content.get(2);
			mList1.setVisibility(View.VISIBLE);
			mList2.setVisibility(View.VISIBLE);
			mList3.setVisibility(View.VISIBLE);
		}

		if (data1 != null) {
			mList1.setData(data1);
			// Each column starts on its middle entry. For example, 7 items gives index 3. An empty
			// inner list starts with no value.
			mdata1 = data1.isEmpty() ? null : data1.get(data1.size() / 2);
			mList1.setOnSelectListener(new ChooserPickerView.onSelectListener() {
				@Override
				public void onSelect(String text) {
					mdata1 = text;
				} 
			});
		}

		if (data2 != null) {
			mList2.setData(data2);
			mdata2 = data2.isEmpty() ? null : data2.get(data2.size() / 2);

			mList2.setOnSelectListener(new ChooserPickerView.onSelectListener() {
				@Override
				public void onSelect(String text) {
					mdata2 = text;

				}
			});
		}

		if (data3 != null) {
			mList3.setData(data3);
			mdata3 = data3.isEmpty() ? null : data3.get(data3.size() / 2);

			mList3.setOnSelectListener(new ChooserPickerView.onSelectListener() {

				@Override
				public void onSelect(String text) {
					mdata3 = text;
				}
			});
		}

		// Applies the starting text to each column after its data is set; a column without data
		// gets null.
		mList1.setSelected(mdata1);
		mList2.setSelected(mdata2);
		mList3.setSelected(mdata3);
	}

	/**
	 * 这里是一个接口回调，当点击确定后通知Activity调用
	 */
	public void setOnResultClickListener(OnResultClickListener listener) {

		this.listener = listener;
	}

	@Override
	public void onDismiss() {
	}

	/**
	 * 这个popup window 的显示
	 */
	public void showAsDropDown(View parent, int gravity) {
		// Focus and outside touches are turned on after showing, and update applies these flags to
		// the window already on screen.
		popupWindow.showAtLocation(parent, gravity, 0, 0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	/**
	 * popup window 消失
	 */
	public void dissmiss() {
		popupWindow.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chooser_base_titlebar_back:
			dissmiss();
			// Cancelling reports null rather than an empty list.
			listener.onClickChooserOKPop(null);
			break;
		case R.id.chooser_base_titlebar_ensure:
			try {
				result = new ArrayList<String>();
				// Null or empty selections are skipped, so the list is packed in column order. If
				// column 1's list is empty and column 2 shows "x", the result is ["x"], and its
				// position no longer shows which column it came from.
				if (!TextUtils.isEmpty(mdata1)) {
					result.add(mdata1);
					Log.e("---", "data1"+mdata1);
				}
				if (!TextUtils.isEmpty(mdata2)) {
					result.add(mdata2);
					Log.e("---", "data2"+mdata2);
				}
				if (!TextUtils.isEmpty(mdata3)) {
					result.add(mdata3);
					Log.e("---", "data3"+mdata3);
				}
				listener.onClickChooserOKPop(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dissmiss();
			break;
		}
	}
	/**
	 * Receives the packed string list, or null on cancel.
	 */
	public  interface OnResultClickListener {
		/**
		 * @param result
		 *            返回的数据
		 */
		public void onClickChooserOKPop(List<String> result);
	}

}
