/*
 * Renders goods as either list rows or grid cells, with the layout chosen once for the whole
 * adapter rather than per item. The grid image size comes from the screen width, is computed once
 * in the constructor, and is applied only when a grid cell is first inflated. List rows show name,
 * sales count, price and thumbnail, while grid cells show name, shop price, market price and
 * thumbnail.
 */
package com.gallatec.ync.shop.adapter;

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
import com.gallatec.ync.shop.entity.Goods;

/**
 * 商品列表Adapter
 */
public class GoodsAdapter extends BaseListAdapter<Goods> {
    /**
     * TYPE_COUNT tells the list there are two row layouts, so a recycled list row is never handed
     * to a grid bind or the reverse.
     */
    public static final int TYPE_LIST = 0;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_COUNT = 2;
    private int type;
    private int imgWidth, imgHeight;

    public GoodsAdapter(final Context context) {
        super(context);

        int width = DensityUtils.getScreenWidth(context);
        // The image takes half the screen width minus twice the ds_60 dimension, with a height of
        // 9/11 of that width. For example, a 1080 px screen and a 30 px dimen give a width of 540
        // − 60 = 480 and a height of 480 × 9 / 11 = 392 after integer division.
        imgWidth = width / 2 - context.getResources().getDimensionPixelOffset(R.dimen.ds_60) * 2;
        imgHeight = imgWidth * 9 / 11;

        // The one-argument constructor defaults to grid cells.
        type = TYPE_GRID;
    }

    /**
     * imgWidth and imgHeight are sized as in the one-argument constructor.
     */
    public GoodsAdapter(Context context, int type) {
        // Chaining keeps the image size calculation in one place; only the layout type is then
        // replaced.
        this(context);

        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the adapter never mixes list and grid rows.
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        Goods mItem = getItem(position);
        // A type value other than TYPE_LIST or TYPE_GRID binds nothing and returns convertView as
        // passed in.
        if (itemType == TYPE_LIST) {
            ViewHolder mViewHolder = null;
            if (convertView == null) {
                convertView = getInflater().inflate(
                        R.layout.shop_goods_list_item, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mSalsesNum = (TextView) convertView
                        .findViewById(R.id.shop_goods_list_item_sales_num);
                mViewHolder.mImage = (ImageView) convertView
                        .findViewById(R.id.shop_goods_list_item_img);
                mViewHolder.mTitle = (TextView) convertView
                        .findViewById(R.id.shop_goods_list_item_name);
                mViewHolder.mShopPrice = (TextView) convertView
                        .findViewById(R.id.shop_goods_list_item_shop_price);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            setData(mViewHolder, mItem);
        } else if (itemType == TYPE_GRID) {
            GridViewHolder mGridViewHolder = null;
            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.shop_goods_grid_item, parent, false);
                mGridViewHolder = new GridViewHolder();
                mGridViewHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
                mGridViewHolder.mImg = (ImageView) convertView.findViewById(R.id.iv_goods_img);
                mGridViewHolder.mShopPrice = (TextView) convertView.findViewById(R.id.tv_goods_shop_price);
                mGridViewHolder.mMarketPrice = (TextView) convertView.findViewById(R.id.dtv_goods_market_price);

                // The size is set only on a fresh inflate, and recycled cells keep it because
                // imgWidth and imgHeight never change after construction.
                ViewGroup.LayoutParams params = mGridViewHolder.mImg.getLayoutParams();
                params.height = imgHeight;
                params.width = imgWidth;
                mGridViewHolder.mImg.setLayoutParams(params);

                convertView.setTag(mGridViewHolder);
            } else {
                mGridViewHolder = (GridViewHolder) convertView.getTag();
            }
            setData(mGridViewHolder, mItem);
        }

        return convertView;
    }

    private void setData(ViewHolder mViewHolder, Goods mItem) {
        mViewHolder.mTitle.setText(mItem.getName());
        // The sales count is formatted into the shop_goods_list_sales_num string resource.
        mViewHolder.mSalsesNum.setText(getContext().getResources()
                .getString(R.string.shop_goods_list_sales_num, mItem.getSalesNum()));
        mViewHolder.mShopPrice.setText(StringUtils.getPrice(mItem.getShopPrice()));
        ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), mViewHolder.mImage, ImageOptions.getDefaultOptions());
    }

    private void setData(GridViewHolder viewHolder, Goods mItem) {
        viewHolder.mTitle.setText(mItem.getName());
        viewHolder.mShopPrice.setText(StringUtils.getPrice(mItem.getShopPrice()));
        // Grid cells also show the market price, which list rows leave out.
        viewHolder.mMarketPrice.setText(StringUtils.getPrice(mItem.getMarketPrice()));
        ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), viewHolder.mImg, ImageOptions.getDefaultOptions());
    }

    static class ViewHolder {

        public TextView mSalsesNum;
        public ImageView mImage;
        public TextView mTitle;
        public TextView mShopPrice;
    }

    static class GridViewHolder {
        public TextView mTitle;
        public ImageView mImg;
        public TextView mShopPrice;
        public TextView mMarketPrice;
    }
}
