/*
 * Adapts Goods items to either a list row or a grid cell. Each shape has its own layout and view
 * holder. The constructor works out the grid image size from the screen width and fixes the mode
 * to grid. getZkView inflates or recycles a view for the current mode, caches its child views in a
 * tag holder and fills them through the matching setData overload.
 */
package com.gallatec.ync.keycloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.keycloud.entity.Goods;

public class GoodsAdapter extends BaseListAdapter<Goods> {
	
	public static final int TYPE_LIST = 0;
	public static final int TYPE_GRID = 1;
	public static final int TYPE_COUNT = 2;
	
	/**
	 * Set to TYPE_GRID in the constructor; no shown code changes it, so every position reports the
	 * grid type.
	 */
	private int type;
	private int imgWidth;
	private int imgHeight;
	public GoodsAdapter(Context context) {
		super(context);
		int screenWidth = DensityUtils.getScreenWidth(context);
		// Half the screen width minus twice ds_60. For example, a 1080 px screen with ds_60 at 60
		// px gives 540 - 120 = 420. The height is then 420*9/11 = 343 under integer division, an
		// 11:9 frame.
		imgWidth = (screenWidth/2 - context.getResources().getDimensionPixelOffset(R.dimen.ds_60)*2);
		imgHeight = imgWidth*9/11;
		type = GoodsAdapter.TYPE_GRID;
	}

	@Override
	public int getItemViewType(int position) {
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Two types let the list keep separate recycle pools, so a convertView passed in always
		// came from the same branch and its tag casts to the right holder.
		return TYPE_COUNT;
	}
	
	@Override
	public View getZkView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		Goods mItem = getItem(position);
		if (viewType == TYPE_LIST) {
			ViewHolder mViewHolder ;
			if (convertView == null) {
				convertView = getInflater().inflate(R.layout.shop_goods_list_item, parent, false);
				mViewHolder = new ViewHolder();
				
				mViewHolder.mSalsesNum = (TextView) convertView.findViewById(R.id.shop_goods_list_item_sales_num);
				mViewHolder.mImage = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
				mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
				mViewHolder.mShopPrice = (TextView) convertView.findViewById(R.id.shop_goods_list_item_shop_price);
				
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			setData(mViewHolder, mItem);
		} else if(viewType == TYPE_GRID){
			GridViewHolder mGridViewHolder ;
			if (convertView == null) {
				convertView = getInflater().inflate(R.layout.shop_goods_grid_item, parent, false);
				mGridViewHolder = new GridViewHolder();
				
				mGridViewHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
				mGridViewHolder.mImg = (ImageView) convertView.findViewById(R.id.iv_goods_img);
				mGridViewHolder.mShopPrice = (TextView) convertView.findViewById(R.id.tv_goods_shop_price);
				mGridViewHolder.mMarketPrice = (TextView) convertView.findViewById(R.id.dtv_goods_market_price);
				mGridViewHolder.outofdateTipImg = convertView.findViewById(R.id.outofdateTipImg);
				
				// Sizing is applied only when a cell is inflated; recycled cells keep the size
				// they already have.
				android.view.ViewGroup.LayoutParams params = mGridViewHolder.mImg.getLayoutParams();
				params.height = imgHeight;
				params.width = imgWidth;
				mGridViewHolder.mImg.setLayoutParams(params);
				
				convertView.setTag(mGridViewHolder);
			} else {
				mGridViewHolder = (GridViewHolder) convertView.getTag();
			}
			setData(mGridViewHolder, mItem, position);
		}
		return convertView;
	}
	
	private void setData(ViewHolder mViewHolder, Goods mItem) {
		mViewHolder.mTitle.setText(mItem.getName());
		mViewHolder.mShopPrice.setText(StringUtils.getPrice(mItem.getShopPrice()));
		ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), mViewHolder.mImage,ImageOptions.getDefaultOptions());
	}
	
	/**
	 * The position argument is not read in the body.
	 */
	private void setData(GridViewHolder viewHolder, Goods mItem, int position) {
		viewHolder.mTitle.setText(mItem.getName());
		viewHolder.mShopPrice.setText(StringUtils.getPrice(mItem.getShopPrice()));
		viewHolder.mMarketPrice.setText(StringUtils.getPrice(mItem.getMarketPrice()));
		ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), viewHolder.mImg,ImageOptions.getDefaultOptions());
		// State 1 shows the tip image. Both branches set visibility because a recycled cell keeps
		// whatever it had before.
		if (mItem.getState() == 1) {
			viewHolder.outofdateTipImg.setVisibility(View.VISIBLE);
		}else{
			viewHolder.outofdateTipImg.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Caches list-row child views so recycling skips findViewById.
	 */
	static class ViewHolder{
		public TextView mSalsesNum;
		public ImageView mImage;
		public TextView mTitle;
		public TextView mShopPrice;
	}
	
	/**
	 * Caches grid-cell child views; outofdateTipImg is looked up as a plain View.
	 */
	static class GridViewHolder{
		public TextView mTitle;
		public ImageView mImg;
		public TextView mShopPrice;
		public TextView mMarketPrice;
		public View outofdateTipImg;
	}
}
