/*
 * Binds each CategoryMember to a one-line row that shows only its name, and reuses inflated rows
 * through a holder kept in the view tag.
 */
package com.gallatec.ync.trade.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.trade.entity.CategoryMember;

/**
 * 行情类别列表适配器
 */
public class MarketCategoryAdapter extends BaseListAdapter<CategoryMember> {

	public MarketCategoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView,
			ViewGroup paramViewGroup) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			// The row is inflated against the parent but not attached to it, so the item layout's
			// own parameters still apply.
			convertView = getInflater().inflate(
					R.layout.trade_market_category_item, paramViewGroup, false);

			mViewHolder = new ViewHolder();
			mViewHolder.mTitle = (TextView) convertView
					.findViewById(R.id.trade_market_category_item_title);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		CategoryMember mItem = getItem(position);
		// The title is set on every bind, so a recycled row never shows the previous item's name.
		setData(mViewHolder, mItem, position);
		return convertView;
	}

	/**
	 * 填充数据
	 */
	private void setData(ViewHolder mViewHolder, CategoryMember mItem,
			int position) {
		mViewHolder.mTitle.setText(mItem.getName());
	}

	static class ViewHolder {
		public TextView mTitle;
	}
}
