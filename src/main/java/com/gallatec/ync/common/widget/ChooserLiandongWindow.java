/*
 * Shows a bottom popup with up to three linked picker columns built from an AreaProvince tree:
 * provinces, the cities of the chosen province, and the districts of the chosen city. The
 * constructor inflates the views and then fills the columns, each starting on its middle entry.
 * Picking in an upper column rebuilds every column below it and moves those columns to their
 * middle entries. The listeners update shared index fields, and the ensure button reads them to
 * build a list of three ids and the district name for OnResultClickListener.
 */
package com.gallatec.ync.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.trade.entity.AreaCity;
import com.gallatec.ync.trade.entity.AreaDistrict;
import com.gallatec.ync.trade.entity.AreaProvince;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CommitPrefEdits")
public class ChooserLiandongWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
	private Context context;
	/**
	 * Both buttons call this without a null check, so it must be set before either button is
	 * tapped.
	 */
	private OnResultClickListener listener;
	private PopupWindow popupWindow;
	private View view;

	private TextView mCloseBtn, mSureBtn;
	private TextView mTitle;
	/**
	 * A new list is built on each ensure tap and handed to the listener.
	 */
	private List<Integer> result = new ArrayList<Integer>();

	private ChooserLiandongPickerView mList1, mList2, mList3;
	/**
	 * Lists given to the picker columns; once created they are refilled in place with clear and
	 * addAll rather than replaced.
	 */
	private List<String> data1 = null,data2 = null,data3 = null;
	/**
	 * Latest names shown in each column, scanned by the select listeners to turn the picked text
	 * back into an index.
	 */
	private List<String> remainData1=null,remainData2=null,remainData3=null;
	private List<AreaProvince> provinces = null;
	/**
	 * Selected index per column, which onClick reads to look up ids; each starts at the middle
	 * index of its list.
	 */
	private Integer mdata1, mdata2, mdata3;
	private String title;
	/**
	 * Province and city indices the lower listeners use to walk the tree; mSecondCurrentId changes
	 * only in the city column's listener.
	 */
	private int mfirstCurrentId = 0, mSecondCurrentId = 0,mThirdCurrentId=0;
	/**
	 * Passed back unchanged in every callback, so one listener can tell several windows apart.
	 */
	private int request = 0;

	/**
	 * Any exception thrown while building the views or reading the province tree is printed and
	 * swallowed, so the window can be left half-initialised. For example, an empty province list
	 * makes initData fail.
	 */
	public ChooserLiandongWindow(Context context, List<AreaProvince> provinces,
			String title, int request) {
		this.provinces = provinces;
		this.title = title;
		this.request = request;
		try {
			initPopWindow(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * context must be set before initView inflates with it, and initView must run before initData
	 * writes into the picker views it finds.
	 */
	public void initPopWindow(Context context) throws Exception {
		this.context = context;
		initView();
		initData();
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(
				R.layout.chooser_liandong_view_dialog, null);

		mCloseBtn = (TextView) view.findViewById(R.id.chooser_base_titlebar_back);
		mTitle = (TextView) view.findViewById(R.id.chooser_base_titlebar_text);
		mSureBtn = (TextView) view
				.findViewById(R.id.chooser_base_titlebar_ensure);

		mTitle.setText(title);

		mList1 = (ChooserLiandongPickerView) view
				.findViewById(R.id.chooser_pv_list1);
		mList2 = (ChooserLiandongPickerView) view
				.findViewById(R.id.chooser_pv_list2);
		mList3 = (ChooserLiandongPickerView) view
				.findViewById(R.id.chooser_pv_list3);

		mCloseBtn.setOnClickListener(this);
		mSureBtn.setOnClickListener(this);

		// Full width, with height taken from the content; outside touches stay off until
		// showAsDropDown turns them on.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
		popupWindow.setOnDismissListener(this);
		popupWindow.setOutsideTouchable(false);
	}

	/**
	 * Each level is filled from the middle entry of the level above. With 5 provinces, cities come
	 * from index 2; with 4 cities there, districts come from city index 2. Each block also sets
	 * the visibility of all three columns, so the last level that has entries decides how many
	 * columns show.
	 */
	private void initData() {
		// 每一级都要加判断，如果为空，显示消失
		// 获取一级数据  省级别
		 if(provinces.size()>0){
			 data1=new ArrayList<String>();
			 ArrayList<String> date = new ArrayList<String>();
			 for (int i = 0; i < provinces.size(); i++) {
				 date.add(provinces.get(i).getName()); 
			 } 
			 remainData1=date;
			data1.clear();
			data1.addAll(remainData1);
			mList1.setVisibility(View.VISIBLE);
			mList2.setVisibility(View.GONE);
			mList3.setVisibility(View.GONE);
		}
		// 获取二级数据  市级别
		 if(provinces.get(data1.size()/2).getCitys().size()>0){
			 data2=new ArrayList<String>();
			 ArrayList<String> date = new ArrayList<String>();
			 for (int i = 0; i < provinces.get(data1.size()/2).getCitys().size(); i++) {
				 date.add(provinces.get(data1.size()/2).getCitys().get(i).getName()); 
			 }  
			 remainData2=date;
			data2.clear();
			data2.addAll(remainData2);
			mList1.setVisibility(View.VISIBLE);
			mList2.setVisibility(View.VISIBLE);
			mList3.setVisibility(View.GONE);
		}
		
		// 获得三级数据  县级别
		 if(provinces.get(data1.size()/2).getCitys().get(data2.size()/2).getDistrict().size()>0){
			 data3=new ArrayList<String>();
			 ArrayList<String> date = new ArrayList<String>();
			 for (int i = 0; i < provinces.get(data1.size()/2).getCitys().get(data2.size()/2).getDistrict().size(); i++) {
				 date.add(provinces.get(data1.size()/2).getCitys().get(data2.size()/2).getDistrict().get(i).getName()); 
			 } 
			 remainData3=date;
			data3.clear();
			data3.addAll(remainData3);
			mList1.setVisibility(View.VISIBLE);
			mList2.setVisibility(View.VISIBLE);
			mList3.setVisibility(View.VISIBLE);
		} 
		 
		if (data1 != null) {
			mList1.setData(data1);
			// Starting at the middle keeps the city listener's tree lookups in step with the
			// province shown before any pick.
			mfirstCurrentId  = data1.size() / 2;
			mdata1 = data1.size() / 2;
			mList1.setOnSelectListener(new ChooserLiandongPickerView.onSelectListener() {
				@Override
				public void onSelect(String text,int currentid) {
					// Turns the picked name back into an index by scanning. With duplicate names
					// the first match wins, and a name that is not found keeps the previous index.
					for (int i = 0; i < remainData1.size(); i++) {
						if (remainData1.get(i).equals(text)) {
							mfirstCurrentId = i;
							LogUtils.e("------`````"+i+text);
							break;
						}
					}
					mdata1 = mfirstCurrentId;
					
					// Rebuilds the city column for the new province, then the district column for
					// that province's middle city. For example, 6 cities gives city index 3. Both
					// lower columns jump to their middle entries.
					ArrayList<String> date = new ArrayList<String>();
					for (int i = 0; i < provinces.get(mfirstCurrentId).getCitys().size(); i++) {
						 date.add(provinces.get(mfirstCurrentId).getCitys().get(i).getName()); 
					 }
					remainData2=date;
					data2.clear();
					data2.addAll(remainData2);
					mList2.setData(data2);
					mdata2 = data2.size() / 2;
					mList2.setSelected(mdata2);
					LogUtils.e("------`````"+mfirstCurrentId+"-----------"+data2.size()/2);
					ArrayList<String> date1 = new ArrayList<String>();
					for (int i = 0; i < provinces.get(mfirstCurrentId).getCitys().get(data2.size()/2).getDistrict().size(); i++) {
						 date1.add(provinces.get(mfirstCurrentId).getCitys().get(data2.size()/2).getDistrict().get(i)
								 .getName()); 
					 } 
					remainData3=date1;
					data3.clear();
					data3.addAll(remainData3);
					mList3.setData(data3);
					mdata3 = data3.size() / 2;
					mList3.setSelected(mdata3);
				} 
			});
		}

		if (data2 != null) {
			mList2.setData(data2);
			mdata2 = data2.size() / 2;

			mList2.setOnSelectListener(new ChooserLiandongPickerView.onSelectListener() {
				@Override
				public void onSelect(String text,int currentid) {
					// Same name-to-index scan as the province column, applied to the current city
					// names.
					for (int i = 0; i < remainData2.size(); i++) {
						if (remainData2.get(i).equals(text)) {
							mSecondCurrentId = i;
							LogUtils.e("--------``````"+i+text);
							break;
						}
					}
					mdata2 = mSecondCurrentId;

					// Rebuilds only the district column, using the province held in
					// mfirstCurrentId and the city just found.
					ArrayList<String> date = new ArrayList<String>();
					for (int i = 0; i < provinces.get(mfirstCurrentId).getCitys().get(mSecondCurrentId).getDistrict().size(); i++) {
						 date.add(provinces.get(mfirstCurrentId).getCitys().get(mSecondCurrentId)
								 .getDistrict().get(i).getName()); 
					 } 
 
					remainData3 = date;
 
					data3.clear();
					data3.addAll(remainData3);
					mList3.setData(data3);
					mdata3 = data3.size() / 2;
					mList3.setSelected(mdata3);
				}
			});
		}

		if (data3 != null) {
			mList3.setData(data3);
			mdata3 = data3.size() / 2;
			mList3.setOnSelectListener(new ChooserLiandongPickerView.onSelectListener() {

				@Override
				public void onSelect(String text,int currentid) {

					// Only records the index, because no other column depends on the district.
					for (int i = 0; i < remainData3.size(); i++) {
						if (remainData3.get(i).equals(text)) {
							mdata3 = i;
							break;
						}
					}
				}
			});
		}

		// Moves each column to its starting index once every picker has its data.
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
		popupWindow.showAtLocation(parent, gravity, 0, 0);
		// Focus and outside touches are turned on after showing, and update applies these flags to
		// the window already on screen.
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
			// Cancelling reports a null list and an empty name, the same as a failed ensure.
			listener.onClickChooserOKPop(null,"",request);
			break;
		case R.id.chooser_base_titlebar_ensure:
			String name = "";
			try {
				result = new ArrayList<Integer>();
				// An index of 0 adds 0 in place of an id, and the name is filled only when the
				// district index is non-zero. Example: indices 2, 0, 1 give the id of province 2,
				// then 0, then the id of district 1 in city 0 of province 2, plus that district's
				// name.
				if (mdata1!=0) {
					result.add(provinces.get(mdata1).getId());
				}else{result.add(0);}
				if (mdata2!=0) {
					result.add(provinces.get(mdata1).getCitys().get(mdata2).getId());
				}else{result.add(0);}
				if (mdata3!=0) {
					result.add(provinces.get(mdata1).getCitys().get(mdata2)
								.getDistrict().get(mdata3).getId());
					name = provinces.get(mdata1).getCitys().get(mdata2)
							.getDistrict().get(mdata3).getName();
				}else{result.add(0);}

				listener.onClickChooserOKPop(result, name,request);
			} catch (Exception e) {
				e.printStackTrace();
				listener.onClickChooserOKPop(null,"",request);
			}
			dissmiss();
			break;
		}
	}
	/**
	 * Receives the id list (null on cancel or failure), the district name (empty unless a non-zero
	 * district was chosen) and the window's request code.
	 */
	public  interface OnResultClickListener {
		/**
		 * @param result
		 *            返回的数据
		 */
		public void onClickChooserOKPop(List<Integer> result, String area,int request);
	}

}
