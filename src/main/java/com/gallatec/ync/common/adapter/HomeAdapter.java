/*
 * Builds the home page's hot sections: each Hot row gets a colour strip chosen by position, a
 * title, and a nested grid of its goods driven by a fresh GoodsAdapter. Tapping a grid cell opens
 * that product's detail page. The more arrow and the more text both open the full goods list for
 * the section, filtered by the region stored in PrefUtils. ViewHolder is filled through
 * ButterKnife from its annotated fields.
 */
package com.gallatec.ync.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Hot;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.shop.adapter.GoodsAdapter;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.utils.ShopUiGoto;

import java.util.List;

public class HomeAdapter extends BaseListAdapter<Hot> {

	public HomeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.common_home_hot_item, parent, false);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		final Hot mItem = getItem(position);
		// Positions 0 to 3 get blue, green, pink and yellow strips; every later section falls back
		// to white.
		switch (position) {
		case 0:
			mViewHolder.mHomeHotImg.setBackgroundColor(getContext().getResources().getColor(
					R.color.common_home_hot_blue));
			break;
		case 1:
			mViewHolder.mHomeHotImg.setBackgroundColor(getContext().getResources().getColor(
					R.color.common_home_hot_green));
			break;
		case 2:
			mViewHolder.mHomeHotImg.setBackgroundColor(getContext().getResources().getColor(
					R.color.common_home_hot_pink));
			break;
		case 3:
			mViewHolder.mHomeHotImg.setBackgroundColor(getContext().getResources().getColor(
					R.color.common_home_hot_yellow));
			break;
		default:
			mViewHolder.mHomeHotImg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
			break;
		}

		final List<Goods> list = mItem.getGoodsList();

		// A new GoodsAdapter is attached on every bind, so a recycled row never shows the goods of
		// the section it held before.
		final GoodsAdapter mAdapter = new GoodsAdapter(getContext());
		mViewHolder.mGvHomeHot.setAdapter(mAdapter);
		mViewHolder.mGvHomeHot.setFocusable(false);
		if (list != null && list.size() > 0) {
			mViewHolder.mIvHomeHotEnter.setVisibility(View.VISIBLE);
			mViewHolder.mTvHomeHotMore.setVisibility(View.VISIBLE);
			mAdapter.addAll(list);
			mViewHolder.mGvHomeHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The click position indexes the same list that filled the grid, captured when
					// this row was bound.
					ShopUiGoto.goodsDetail(getContext(), list.get(position).getGoodsId());
				}
			});
			// The more controls stay visible only when the section has at least 4 goods: with 3
			// they are hidden, with 5 they show.
			if (list.size() < 4) {
				mViewHolder.mIvHomeHotEnter.setVisibility(View.GONE);
				mViewHolder.mTvHomeHotMore.setVisibility(View.GONE);
			}
		} else {
			// A null or empty goods list leaves the grid with an empty adapter and hides both more
			// controls.
			mViewHolder.mIvHomeHotEnter.setVisibility(View.GONE);
			mViewHolder.mTvHomeHotMore.setVisibility(View.GONE);
		}
		// One listener is shared by the arrow and the text; it captures the section id now and
		// reads the region id only when clicked.
		MoreListerner listerner = new MoreListerner(mItem.getId());
		mViewHolder.mIvHomeHotEnter.setOnClickListener(listerner);
		mViewHolder.mTvHomeHotMore.setOnClickListener(listerner);
		mViewHolder.mTvHomeHotTitle.setText(mItem.getName());

		return convertView;
	}

	class MoreListerner implements View.OnClickListener {
		private int id;

		public MoreListerner(int id) {
			this.id = id;
		}

		@Override
		public void onClick(View v) {
			ShopUiGoto.goodsList(getContext(), id, PrefUtils.getInstance(getContext()).getRegionId());
		}

	}

	static class ViewHolder {

		@Bind(R.id.home_hot_img)
		View mHomeHotImg;// 最热商品左边色块

		@Bind(R.id.tv_home_hot_title)
		TextView mTvHomeHotTitle;// 最热商品标题

		@Bind(R.id.iv_home_hot_enter)
		ImageView mIvHomeHotEnter;// 浏览更多

		@Bind(R.id.tv_home_hot_more)
		TextView mTvHomeHotMore;// 浏览更多

		@Bind(R.id.gv_home_hot)
		NoScrollGridView mGvHomeHot;// 最热商品网格

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
