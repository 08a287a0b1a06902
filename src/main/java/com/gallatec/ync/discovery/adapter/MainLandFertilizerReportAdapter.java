/*
 * Shows fertilizer goods as rows with a fixed placeholder image, the goods name, the crop name and
 * the price. Each row's buy button opens the goods detail page through ShopUiGoto with that row's
 * goods id. setmMessageItems stores the given list reference and does not call
 * notifyDataSetChanged itself.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.discovery.entity.FertilizeSoilGoodsData;
import com.gallatec.ync.shop.utils.ShopUiGoto;

import java.util.ArrayList;
import java.util.List;

public class MainLandFertilizerReportAdapter extends BaseAdapter {

	/**
	 * Starts empty so getCount works before any list is set. A null passed to setmMessageItems
	 * becomes an empty list on the next getCount.
	 */
	private List<FertilizeSoilGoodsData> mLandItenEntity = new ArrayList<FertilizeSoilGoodsData>();

	private LayoutInflater mInflater;
	private Context mContext;

	public MainLandFertilizerReportAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 设置集合
	 * 
	 * @param mItemEntity
	 */
	public void setmMessageItems(List<FertilizeSoilGoodsData> mItemEntity) {
		this.mLandItenEntity = mItemEntity;
	}

	@Override
	public int getCount() {

		if (mLandItenEntity == null) {
			mLandItenEntity = new ArrayList<FertilizeSoilGoodsData>();
		}
		return mLandItenEntity.size();
	}

	@Override
	public Object getItem(int position) {

		return mLandItenEntity.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.ctpf_view_fertilizer_service_pack_item, null);
			holder = new ViewHolder();
			holder.reportImage = (ImageView) convertView
					.findViewById(R.id.fertilizer_service_image);
			holder.reportTitle = (TextView) convertView
					.findViewById(R.id.fertilizer_service_title);
			holder.reportCrop = (TextView) convertView
					.findViewById(R.id.fertilizer_service_crop);
			holder.reportPrice = (TextView) convertView
					.findViewById(R.id.fertilizer_service_price);
			holder.reportBuy = (Button) convertView
					.findViewById(R.id.fertilizer_service_buy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every row gets the same drawable as its background, and no image is loaded from the item
		// data.
		holder.reportImage.setBackgroundResource(R.drawable.ctpf_goods_pic_down);
		holder.reportTitle.setText(mLandItenEntity.get(position)
				.getGoods_name());
		holder.reportCrop.setText(mLandItenEntity.get(position).getCrop_name());
		holder.reportPrice
				.setText(mLandItenEntity.get(position).getGoods_price());
		// A new listener is attached on each bind, replacing the one from the row's previous
		// position. It reads the goods id at click time.
		holder.reportBuy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShopUiGoto.fertilizerGoodsDetail(mContext, mLandItenEntity.get(position).getGoods_id());
			}
		});

		return convertView;
	}

	public final class ViewHolder {

		public ImageView reportImage;
		public TextView reportTitle;
		public TextView reportCrop;
		public TextView reportPrice;
		public Button reportBuy;
	}
}
