package com.gallatec.ync.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，行视图由子类的 getZkView 给出
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<T> mObjects = new ArrayList<T>();

	public BaseListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
	}

	public abstract View getZkView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getZkView(position, convertView, parent);
	}

	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public T getItem(int position) {
		return mObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public Context getContext() {
		return mContext;
	}

	public LayoutInflater getInflater() {
		return mInflater;
	}

	public List<T> getmObjects() {
		return mObjects;
	}

	public void add(T object) {
		mObjects.add(object);
		notifyDataSetChanged();
	}

	public void add(int index, T object) {
		mObjects.add(index, object);
		notifyDataSetChanged();
	}

	public void addAll(List<T> objects) {
		if (objects != null) {
			mObjects.addAll(objects);
		}
		notifyDataSetChanged();
	}

	public void remove(int index) {
		mObjects.remove(index);
		notifyDataSetChanged();
	}

	public void remove(T object) {
		mObjects.remove(object);
		notifyDataSetChanged();
	}

	public void clear() {
		mObjects.clear();
		notifyDataSetChanged();
	}
}
