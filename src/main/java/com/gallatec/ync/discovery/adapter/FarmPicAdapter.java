/*
 * Feeds a picture grid in which the last cell is the add button and every other cell shows a local
 * image file by its path. When hosted by ApplyCreditFarmActivity62, tapping the add cell opens
 * that activity's image source chooser. Tapping a picture opens BigPictrueActivity with all
 * picture paths and the tapped position, and the result returns to the activity. Binding also sets
 * the farm-picture flag on the activity class and hides the add cell once the grid is full.
 */
package com.gallatec.ync.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.discovery.activity.BigPictrueActivity;
import com.gallatec.ync.discovery.activity.ReleaseProblemActivity;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity62;

/**
 * 功能：田地图片网格 <br />
 */
public class FarmPicAdapter extends BaseListAdapter<String> {

    public FarmPicAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getZkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_twtp, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.imageview = (ImageView) convertView.findViewById(R.id.imageview_tp);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final String item = getItem(position);

        // The last position is treated as the add cell whatever its content; its item only needs
        // to be non-null for the add image to load.
        if (position == getCount() - 1) {
            //添加图片按钮
            if (item != null) {
                ImageLoader.getInstance().displayImage("drawable://2130837643", mViewHolder.imageview);
            }
            mViewHolder.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps under any other hosting activity do nothing.
                    if (getContext() instanceof ApplyCreditFarmActivity62) {
                        ApplyCreditFarmActivity62 mActivity = (ApplyCreditFarmActivity62) getContext();
                        mActivity.showChooseDialog();//跳转到选择图片源
                        mActivity.PIC_TYPE = 31;
                    }
                }
            });
        } else {
            //显示图片
            if (item != null) {
                ImageLoader.getInstance().displayImage("file://" + item, mViewHolder.imageview, ImageOptions.getDefaultOptions());
            }
            mViewHolder.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext() instanceof ApplyCreditFarmActivity62) {
                        ApplyCreditFarmActivity62 mActivity = (ApplyCreditFarmActivity62) getContext();
                        mActivity.PIC_TYPE = 31;
                        Intent intent = new Intent();
                        intent.setClass(getContext(), BigPictrueActivity.class);
                        // The pictures without the add cell are passed along with the tapped
                        // position. The result returns to the activity under requestCode 12.
                        String[] lst = new String[getmObjects().size() - 1];
                        // For example, three pictures plus the add cell give four entries: lst has
                        // length 3, subList(0, 3) holds only the pictures, and toArray fills lst
                        // because it is exactly the right size.
                        String[] lst1 = getmObjects().subList(0, lst.length).toArray(lst);
                        intent.putExtra("pimgs", lst1);
                        intent.putExtra("position", position);
                        mActivity.startActivityForResult(intent, requestCode);
                    }
                }
            });
        }

        // Two cells means at least one picture plus the add cell. The flag is static on the
        // activity class, and this adapter only ever sets it to true.
        if (getCount() >= 2) {
            ApplyCreditFarmActivity62.isFarmPicOk = true;
        }

        // Under ReleaseProblemActivity the add cell is hidden only when it is the tenth cell, that
        // is, after nine pictures. Under ApplyCreditFarmActivity62 it is hidden whenever it is the
        // tenth cell or later.
        if (getContext() instanceof ReleaseProblemActivity && position == 9 && position == getCount() - 1) {
            mViewHolder.imageview.setVisibility(View.GONE);
        } else if (getContext() instanceof ApplyCreditFarmActivity62 && position >= 9 && position == getCount() - 1) {
            mViewHolder.imageview.setVisibility(View.GONE);
        } else {
            // A recycled cell may have been hidden for an earlier position, so every other cell is
            // made visible again.
            mViewHolder.imageview.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private int requestCode = 12;

    static class ViewHolder {
        public ImageView imageview;
    }


}
