/*
 * Shows goods categories as icon buttons and draws the one at checkPosition with its pressed
 * image. setCheckPosition stores the index and redraws the list so the highlight moves.
 */
package com.gallatec.ync.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.shop.entity.GoodsSort;

/**
 * 商品分类Adapter
 */
public class GoodsSortAdapter extends BaseListAdapter<GoodsSort> {

    /**
     * The normal and pressed drawables are paired by index, and setData picks from them by
     * position modulo the array length, so a sixth category at position 5 reuses index 0.
     */
    public static final int[] btnResNormal = {
            R.drawable.common_sort_btn_manure_nor,
            R.drawable.common_sort_btn_seed_nor,
            R.drawable.common_sort_btn_pesticide_nor,
            R.drawable.common_sort_btn_machinery_nor,
            R.drawable.common_sort_btn_service_nor};
    public static final int[] btnResClick = {
            R.drawable.common_sort_btn_manure_click,
            R.drawable.common_sort_btn_seed_click,
            R.drawable.common_sort_btn_pesticide_click,
            R.drawable.common_sort_btn_machinery_click,
            R.drawable.common_sort_btn_service_click};
    /**
     * The field defaults to 0, so the first category is highlighted until a position is set.
     * Assigning the public field directly does not trigger a redraw the way setCheckPosition does.
     */
    public int checkPosition;

    public void setCheckPosition(int position) {
        this.checkPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public GoodsSortAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.shop_goods_sort_item, parent,
                    false);
            mViewHolder = new ViewHolder();
            mViewHolder.mName = (ImageView) convertView
                    .findViewById(R.id.shop_goods_sort_item_img);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final GoodsSort mItem = getItem(position);
        setData(mViewHolder, mItem, position);
        return convertView;
    }

    private void setData(ViewHolder mViewHolder, GoodsSort mItem, int position) {
        // Only the drawable depends on the data; the category object itself is not read here.
        if (checkPosition == position) {
            mViewHolder.mName.setBackgroundResource(btnResClick[position % btnResClick.length]);
        } else {
            mViewHolder.mName.setBackgroundResource(btnResNormal[position % btnResNormal.length]);
        }
    }

    static class ViewHolder {

        public ImageView mName;

    }

}
