/*
 * Shows News items in a list, each row carrying a title, a read count, a time and a logo image.
 * getZkView inflates the news row layout or reuses a recycled row, finding the four views by id
 * only when inflating and keeping them in a ViewHolder stored as the view tag. setData then copies
 * the item's values into them.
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
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.keycloud.entity.News;

/**
 * 资讯列表Adapter
 */
public class NewsAdapter extends BaseListAdapter<News> {
    /**
     * 构造函数
     *
     * @param context Context对象
     */
    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.keycloud_news_list_item, parent, false);
            mViewHolder = new ViewHolder();
            // These findViewById calls run only for a new row; recycled rows skip them by reading
            // the holder from the tag.
            mViewHolder.mSalsesNum = (TextView) convertView.findViewById(R.id.shop_goods_list_item_sales_num);
            mViewHolder.mImage = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            mViewHolder.mTitle = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            mViewHolder.mShopPrice = (TextView) convertView.findViewById(R.id.shop_goods_list_item_shop_price);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // getItem comes from BaseListAdapter and yields the News shown at this position.
        News news = getItem(position);
        setData(mViewHolder, news);
        return convertView;
    }

    /**
     * The read count is shown in mSalsesNum and the add time in mShopPrice, while the logo loads
     * through the shared ImageLoader with the default options.
     */
    private void setData(ViewHolder mViewHolder, News news) {
        mViewHolder.mTitle.setText(news.getArticleTitle());
        mViewHolder.mSalsesNum.setText(news.getArticleRead());
        mViewHolder.mShopPrice.setText(news.getAddTime());
        ImageLoader.getInstance().displayImage(news.getArticleLogo(), mViewHolder.mImage, ImageOptions.getDefaultOptions());
    }

    /**
     * Plain holder filled by hand in getZkView, so its fields must match the ids looked up there.
     */
    static class ViewHolder {
        public TextView mSalsesNum;
        public TextView mTitle;
        public TextView mShopPrice;
        public ImageView mImage;
    }
}
