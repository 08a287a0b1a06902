/*
 * Shows an order's goods grouped by shop in an ExpandableListView. Each group row shows the shop
 * name, its goods count and the first item as a preview, and child rows show every item. For shops
 * with more than one item, a button on the group row marks the group expanded in isExpand, and a
 * button on its last child marks it collapsed; both then call notifyDataSetChanged. Redrawing the
 * group row expands or collapses the group through the list held by OrderDetailActivity, and hides
 * the preview while the group is expanded.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.OrderDetailActivity;
import com.gallatec.ync.user.entity.ShopGoods;

import java.util.HashMap;
import java.util.List;

/**
 * 用于显示订单详情中商品的adapter
 */
public class MyExpandableListViewaAdapter extends BaseExpandableListAdapter {
    private List<ShopGoods> mShopGoodsList;
    private Context mContext;
    /**
     * Expanded flag per group index, all false at construction; entries exist only for the indices
     * present then, so getGroupView expects the list not to grow afterward.
     */
    private HashMap<Integer, Boolean> isExpand;
    private LayoutInflater mLayoutInflater;

    public MyExpandableListViewaAdapter(Context context, List<ShopGoods> shopGoodsList) {
        this.mContext = context;
        this.mShopGoodsList = shopGoodsList;
        this.isExpand = new HashMap<Integer, Boolean>();
        mLayoutInflater = LayoutInflater.from(context);
        // A null list leaves the map empty, and the size check in getGroupView then skips it.
        if (shopGoodsList != null) {
            for (int i = 0; i < shopGoodsList.size(); i++) {
                isExpand.put(i, false);
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the group's goods list directly, so an invalid position fails as List.get does.
        return mShopGoodsList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids, and hasStableIds reports them as stable.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild mViewHolderChild = null;
        if (convertView == null) {
            // Inflated with a null root, so the XML's top-level layout params are not applied.
            convertView = mLayoutInflater.inflate(R.layout.user_order_detail_goods_item, null);
            mViewHolderChild = new ViewHolderChild();
            mViewHolderChild.mTvGoodName = (TextView) convertView.findViewById(R.id.user_order_detail_list_item_good_name);
            mViewHolderChild.mTvGoodNum = (TextView) convertView.findViewById(R.id.user_order_detail_list_item_good_num);
            mViewHolderChild.mTvMoney = (TextView) convertView.findViewById(R.id.user_order_detail_list_item_good_money);
            mViewHolderChild.mTvLine = (TextView) convertView.findViewById(R.id.user_order_detail_list_item_good_line);
            mViewHolderChild.mGoodImg = (ImageView) convertView.findViewById(R.id.user_order_detail_list_item_good_img);
            mViewHolderChild.mBtClick = (Button) convertView.findViewById(R.id.user_order_detail_list_item_bt);
            convertView.setTag(mViewHolderChild);
        } else {
            mViewHolderChild = (ViewHolderChild) convertView.getTag();
        }
        // The collapse button appears only on the last child of a group holding two or more items;
        // for example, with 3 items it is on childPosition 2, and with 1 item it appears on none.
        if (childPosition == mShopGoodsList.get(groupPosition).getChild().size() - 1 && mShopGoodsList.get(groupPosition).getChild().size() > 1) {
            mViewHolderChild.mBtClick.setText(mContext.getResources().getString(R.string.user_adapter_click_up));
            mViewHolderChild.mBtClick.setVisibility(View.VISIBLE);
            mViewHolderChild.mTvLine.setVisibility(View.VISIBLE);
            // Set again on each bind, so the listener captures this row's group and not the one a
            // recycled view last showed.
            mViewHolderChild.mBtClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isExpand.put(groupPosition, false);
                    notifyDataSetChanged();
                }
            });
        } else {
            // Hidden explicitly because a recycled last-child view may still be showing them.
            mViewHolderChild.mBtClick.setVisibility(View.GONE);
            mViewHolderChild.mTvLine.setVisibility(View.GONE);
        }
        Goods good = mShopGoodsList.get(groupPosition).getChild().get(childPosition);
        mViewHolderChild.mTvGoodName.setText(good.getName());
        mViewHolderChild.mTvGoodNum.setText(mContext.getResources().getString(R.string.user_adapter_num) + good.getPurchaseNum());
        // The line total is unit price times quantity, formatted by StringUtils.getPrice; for
        // example, price 10 and quantity 3 give 30.
        mViewHolderChild.mTvMoney.setText(StringUtils.getPrice(good.getShopPrice() * good.getPurchaseNum()));
        // The thumbnail is loaded asynchronously by the shared ImageLoader with the default
        // options.
        ImageLoader.getInstance().displayImage(good.getThumbUrl(), mViewHolderChild.mGoodImg, ImageOptions.getDefaultOptions());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count follows the group's goods list, so an expanded group shows every item,
        // including the one previewed.
        return mShopGoodsList.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mShopGoodsList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mShopGoodsList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup mViewHolderGroup = null;
        if (convertView == null) {
            mViewHolderGroup = new ViewHolderGroup();
            convertView = mLayoutInflater.inflate(R.layout.user_order_detail_shop_goods_item, null);
            mViewHolderGroup.mTvShopName = (TextView) convertView.findViewById(R.id.user_order_detail_shop_good_item_shop_name);
            mViewHolderGroup.mTvShopGoodCount = (TextView) convertView.findViewById(R.id.user_order_detail_shop_good_item_goods_count);
            mViewHolderGroup.mTvGoodName = (TextView) convertView.findViewById(R.id.user_order_detail_list_item_good_name_s);
            mViewHolderGroup.mTvGoodNum = (TextView) convertView.findViewById(R.id.user_order_detail_list_item_good_num_s);
            mViewHolderGroup.mTvMoney = (TextView) convertView.findViewById(R.id.user_order_detail_list_item_good_money_s);
            mViewHolderGroup.mGoodImg = (ImageView) convertView.findViewById(R.id.user_order_detail_list_item_good_img_s);
            mViewHolderGroup.mBtClick = (Button) convertView.findViewById(R.id.user_order_detail_list_item_bt_s);
            mViewHolderGroup.mLL = (LinearLayout) convertView.findViewById(R.id.user_is_gone);
            convertView.setTag(mViewHolderGroup);
        } else {
            mViewHolderGroup = (ViewHolderGroup) convertView.getTag();
        }
        // Out-of-range positions are only logged, which leaves the row's views as they were.
        if (groupPosition >= mShopGoodsList.size()) {
            LogUtils.i("groupPosition:" + groupPosition);
        } else {
            final ShopGoods sg = mShopGoodsList.get(groupPosition);
            mViewHolderGroup.mTvShopName.setText(sg.getName());
            if (sg.getChild() != null) {
                // For example, a shop with 3 items shows "(3)".
                mViewHolderGroup.mTvShopGoodCount.setText("(" + sg.getChild().size() + ")");
            }
            // Only groups with more than one item get the expand button; a single-item group is
            // fully shown by its preview.
            if (mShopGoodsList.get(groupPosition).getChild().size() > 1) {
                mViewHolderGroup.mBtClick.setVisibility(View.VISIBLE);
                // The label counts the items beyond the preview; 3 items give the rest string,
                // then 2, then the item string.
                mViewHolderGroup.mBtClick.setText(mContext.getResources().getString(R.string.user_adapter_rest) + (mShopGoodsList.get(groupPosition).getChild().size() - 1) + mContext.getResources().getString(R.string.user_adapter_item));
                mViewHolderGroup.mBtClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isExpand.put(groupPosition, true);
                        notifyDataSetChanged();
                    }
                });
            } else {
                mViewHolderGroup.mBtClick.setVisibility(View.GONE);
            }
            // Expansion is driven from here through OrderDetailActivity.getELv(), so the list's
            // expanded state follows isExpand each time the group row is redrawn.
            if (isExpand != null && isExpand.size() > 0) {
                if (isExpand.get(groupPosition)) {
                    OrderDetailActivity.getELv().expandGroup(groupPosition);
                    // The preview is hidden while expanded because child 0 repeats it.
                    mViewHolderGroup.mLL.setVisibility(View.GONE);
                } else {
                    OrderDetailActivity.getELv().collapseGroup(groupPosition);
                    mViewHolderGroup.mLL.setVisibility(View.VISIBLE);
                }
            }
            // Child 0 serves as the preview, so each group must hold at least one item.
            Goods good = mShopGoodsList.get(groupPosition).getChild().get(0);
            mViewHolderGroup.mTvGoodName.setText(good.getName());
            mViewHolderGroup.mTvGoodNum.setText(mContext.getResources().getString(R.string.user_adapter_num) + good.getPurchaseNum());
            mViewHolderGroup.mTvMoney.setText(StringUtils.getPrice(good.getShopPrice() * good.getPurchaseNum()));
            ImageLoader.getInstance().displayImage(good.getThumbUrl(), mViewHolderGroup.mGoodImg, ImageOptions.getDefaultOptions());
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a child row's views in its tag; mBtClick and mTvLine form the collapse control on the
     * last child.
     */
    static class ViewHolderChild {
        public TextView mTvGoodName;
        public TextView mTvGoodNum;
        public TextView mTvMoney;
        public TextView mTvLine;
        public ImageView mGoodImg;
        private Button mBtClick;
    }

    /**
     * Caches a group row's views in its tag; mLL is the block hidden while the group is expanded
     * and shown while it is collapsed.
     */
    static class ViewHolderGroup {
        public TextView mTvShopName;
        public TextView mTvShopGoodCount;
        public TextView mTvGoodName;
        public TextView mTvGoodNum;
        public TextView mTvMoney;
        public TextView mTvLine;
        public ImageView mGoodImg;
        private Button mBtClick;
        public LinearLayout mLL;
    }
}
