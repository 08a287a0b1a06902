package com.gallatec.ync.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点（或地区、分类）选择：省为一级，市为二级；没有下级的项（如"全部"）不显示展开箭头
 */
public class StationAdapter extends BaseExpandableListAdapter {

	/** 二级项 */
	public interface Item {
		String getName();
	}

	/** 一级项及其二级项（可为空） */
	public interface Group extends Item {
		List<? extends Item> getCitys();
	}

	private LayoutInflater mInflater;
	private List<Group> mGroupList = new ArrayList<Group>();

	public StationAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the groups. The caller notifies the list.
	 */
	public void addAll(List<? extends Group> group) {
		mGroupList.clear();
		mGroupList.addAll(group);
	}

	@Override
	public int getGroupCount() {
		return mGroupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<? extends Item> citys = mGroupList.get(groupPosition).getCitys();
		return citys == null ? 0 : citys.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mGroupList.get(groupPosition).getCitys().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolderView holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.common_station_parent_item, parent, false);
			holder = new GroupHolderView();
			holder.mName = (TextView) convertView.findViewById(R.id.common_station_parent_item_name);
			holder.mStretch = (ImageView) convertView.findViewById(R.id.common_station_parent_item_stretch);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolderView) convertView.getTag();
		}
		holder.mName.setText(mGroupList.get(groupPosition).getName());
		holder.mStretch.setImageResource(isExpanded ? R.drawable.ic_stretch_off : R.drawable.ic_stretch_on);
		holder.mStretch.setVisibility(getChildrenCount(groupPosition) == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolderView holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.common_station_child_item, parent, false);
			holder = new ChildHolderView();
			holder.mName = (TextView) convertView.findViewById(R.id.common_station_child_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolderView) convertView.getTag();
		}
		holder.mName.setText(((Item) getChild(groupPosition, childPosition)).getName());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static class GroupHolderView {
		TextView mName;
		ImageView mStretch;
	}

	static class ChildHolderView {
		TextView mName;
	}
}
