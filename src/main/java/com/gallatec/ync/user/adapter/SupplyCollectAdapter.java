/*
 * Lists supply collect entries, one row per SupplyCollect, showing the shop name, the seller and
 * an image loaded through ImageLoader. Rows are recycled through a ViewHolder kept in each view's
 * tag. Tapping a row's dialog icon opens a DialogCollectView with two actions, each built with the
 * row position current when the row was drawn. The clean action sends the item's id through
 * UserApiClient.cleanCollectR and removes the entry only if the server returns status 0. The look
 * action starts BusinessSupplyDetaiActiviy with the item's shop id and amounts.
 */
package com.gallatec.ync.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.trade.activity.BusinessSupplyDetaiActiviy;
import com.gallatec.ync.user.dto.CollectCleanDTO;
import com.gallatec.ync.user.entity.SupplyCollect;
import com.gallatec.ync.user.utils.DialogCollectView;

/**
 * 供应收藏适配器
 */

public class SupplyCollectAdapter extends BaseListAdapter<SupplyCollect> {

    /**
     * Created once from the constructor's context and reused to inflate every new row.
     */
    private LayoutInflater mLif;

    public SupplyCollectAdapter(Context context) {
        super(context);
        mLif = LayoutInflater.from(context);
    }

    /**
     * A null convertView means there is no row to recycle, so the layout is inflated and its
     * holder stored as the tag; otherwise the stored holder is reused. Text, image and listener
     * are set again on every call because a recycled row still shows its previous item.
     */
    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if(convertView == null){
            convertView = mLif.inflate(R.layout.user_collect_supply_lv_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }else{
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        SupplyCollect item = getItem(position);
        mViewHolder.mUserCollectLvItemShopName.setText(item.getShopName());
        mViewHolder.mUserCollectLvItemShopSeller.setText(item.getShopSeller());
        ImageLoader.getInstance().displayImage(item.getShopImg(),mViewHolder.mUserCollectLvItemImg , ImageOptions.getDefaultOptions());
        // A fresh listener replaces the old one each time, so a recycled icon acts on the position
        // it now shows, not the one it showed before.
        mViewHolder.mUserCollectLvItemImgDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCollectView midChooseView = new DialogCollectView(getContext(), 0)
                        .setCleanCollect(new MyCleanCollectClick(position))
                        .setLookDetail(new MyLookCollectClick(position));
                DropDownList.showDialog(getContext(), midChooseView);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.user_collect_lv_item_img)
        ImageView mUserCollectLvItemImg;
        @Bind(R.id.user_collect_lv_item_shop_name)
        TextView mUserCollectLvItemShopName;
        @Bind(R.id.user_collect_lv_item_shop_seller)
        TextView mUserCollectLvItemShopSeller;
        @Bind(R.id.user_collect_lv_item_img_dialog)
        ImageView mUserCollectLvItemImgDialog;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The item's id is read when the request is built. In the callback, only a status of 0 removes
     * the entry at the captured position; any other status leaves the list as it is.
     */
    private void cleanCollect(final int position){
        CollectCleanDTO params = new CollectCleanDTO();
        params.setId(getItem(position).getId());
        UserApiClient.cleanCollectR(getContext(), params, "1", new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if(result.getStatus() == 0){
                    remove(position);
                }
            }
        });
    }

    /**
     * Reads the item through getItem when clicked, not when the listener is made, so it sees
     * whatever entry is at the stored position at that moment.
     */
    class MyLookCollectClick implements View.OnClickListener{

        private int position;

        public MyLookCollectClick(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getContext(), BusinessSupplyDetaiActiviy.class);
            // The shop id goes in as an Integer under "sellid". "minAmount" and "maxAmount"
            // follow, and maxAmount is taken from getSupplyAmount.
            intent.putExtra("sellid", Integer.valueOf(getItem(position).getShopId()));
            intent.putExtra("minAmount", getItem(position).getMinAmount());
            intent.putExtra("maxAmount", getItem(position).getSupplyAmount());
            getContext().startActivity(intent);
        }
    }

    /**
     * Only passes its stored position to cleanCollect; the entry leaves the list later, in the
     * server callback.
     */
    class MyCleanCollectClick implements View.OnClickListener{
        private int position;

        public MyCleanCollectClick(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            cleanCollect(position);
        }
    }
}
