/*
 * Binds goods records as either list rows or grid cells, chosen once per adapter by type, which
 * defaults to grid. Each style has its own layout, ViewHolder and setData overload. getZkView
 * picks the branch from getItemViewType and passes field filling to the matching setData. The grid
 * thumbnail size is derived from the screen width in the constructor and applied when a grid cell
 * is inflated.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * 功能： 商品列表适配器 <br />
 * 两种样式（TYPE_LIST、TYPE_GRID），默认TYPE_GRID样式
 */
public class GoodsAdapter extends BaseListAdapter<Goods> {
    public static final int TYPE_LIST = 0;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_COUNT = 2;

    /**
     * Must be TYPE_LIST or TYPE_GRID. Any other value matches no branch in getZkView, which then
     * returns convertView exactly as it came in.
     */
    private int type = TYPE_GRID;

    private int imgWidth;
    private int imgHeight;

    public GoodsAdapter(Context context) {
        super(context);
        int width = DensityUtils.getScreenWidth(context);
        // Half the screen width less twice the ds_60 dimension. For example, a 1080 px screen with
        // ds_60 at 60 px gives 540 - 120 = 420 px.
        imgWidth = width / 2 - context.getResources().getDimensionPixelOffset(R.dimen.ds_60)*2;
        // The height keeps a 9:11 ratio using integer division, so 420 * 9 / 11 = 343 px.
        imgHeight = imgWidth * 9 / 11;
    }

    /**
     * imgWidth and imgHeight are computed by the one-argument constructor, which this one calls.
     */
    public GoodsAdapter(Context context, int type) {
        this(context);
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows in one adapter share one layout.
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Reporting two types keeps separate recycle pools. The list contract needs every returned
        // type to be below this count, which holds for TYPE_LIST (0) and TYPE_GRID (1).
        return TYPE_COUNT;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        GridViewHolder mGridViewHolder;

        int rowType = getItemViewType(position);
        Goods mItem = getItem(position);

        if (rowType == TYPE_LIST) {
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
            /*** 设置数据 **/
            setData(mViewHolder, mItem);
        } else if (rowType == TYPE_GRID) {
            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.shop_goods_grid_item, parent, false);
                mGridViewHolder = new GridViewHolder();
                mGridViewHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
                mGridViewHolder.mImg = (ImageView) convertView.findViewById(R.id.iv_goods_img);
                mGridViewHolder.mShopPrice = (TextView) convertView.findViewById(R.id.tv_goods_shop_price);
                mGridViewHolder.mMarketPrice = (TextView) convertView.findViewById(R.id.dtv_goods_market_price);

                // The size is applied only at inflate time; recycled grid cells keep it because it
                // is the same for every item.
                ViewGroup.LayoutParams params = mGridViewHolder.mImg.getLayoutParams();
                params.height = imgHeight;
                params.width = imgWidth;
                mGridViewHolder.mImg.setLayoutParams(params);
                convertView.setTag(mGridViewHolder);
            } else {
                mGridViewHolder = (GridViewHolder) convertView.getTag();
            }
            /*** 设置数据 **/
            setData(mGridViewHolder, mItem);
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView mTitle;
        public TextView mShopPrice;
        public ImageView mImage;
        public TextView mSalsesNum; //销售数量
    }

    static class GridViewHolder {
        public TextView mTitle;
        public TextView mShopPrice;
        public ImageView mImg;
        public TextView mMarketPrice;  //市场价
    }

    private void setData(ViewHolder mViewHolder, Goods mItem) {
        mViewHolder.mTitle.setText(mItem.getName());
        // The sales count is passed as the format argument of the shop_goods_list_sales_num
        // string.
        mViewHolder.mSalsesNum.setText(getContext().getResources().getString(R.string.shop_goods_list_sales_num, mItem.getSalesNum()));
        String uni = mItem.getSpecification();
        double price;
        // The price suffix is 元 alone when the goods have no specification, and otherwise 元/
        // followed by the specification; a specification of 斤 gives 元/斤.
        if (TextUtils.isEmpty(uni)) {
            uni = "元";
        } else {
            uni = "元" + "/" + uni;
        }
        price = mItem.getShopPrice();
        mViewHolder.mShopPrice.setText(StringUtils.getPriceDouble(price) + uni);
        ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), mViewHolder.mImage, ImageOptions.getDefaultOptions());
    }

    private void setData(GridViewHolder viewHolder, Goods mItem) {
        viewHolder.mTitle.setText(mItem.getName());
        // Grid cells show the shop price and market price without a unit, both formatted through
        // StringUtils.getPrice.
        viewHolder.mShopPrice.setText(StringUtils.getPrice(mItem.getShopPrice()));
        viewHolder.mMarketPrice.setText(StringUtils.getPrice(mItem.getMarketPrice()));
        ImageLoader.getInstance().displayImage(mItem.getThumbUrl(), viewHolder.mImg, ImageOptions.getDefaultOptions());
    }
}
