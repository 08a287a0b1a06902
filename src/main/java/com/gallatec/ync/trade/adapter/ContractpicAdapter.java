/*
 * Shows a list of image URL strings as picture rows loaded through Universal Image Loader with the
 * shared default options. Rows are recycled through a ViewHolder kept in the tag, and tapping an
 * image opens it in a larger dialog, but only when the hosting context is a
 * LookCreditFarmActivity.
 */
package com.gallatec.ync.trade.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.trade.activity.LookCreditFarmActivity;
import com.gallatec.ync.trade.utils.AlertImageDialog;

public class ContractpicAdapter extends BaseListAdapter<String> {

    private int requestCode = 13;

    public ContractpicAdapter(Activity context) {
        super(context);

    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;

        if(convertView == null) {
            convertView = getInflater().inflate(R.layout.trade_look_farm_item_pics, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.trade_look_farm_item_iv);

            mViewHolder.mTextView = (TextView) convertView.findViewById(R.id.trade_look_farm_item_tv);

            convertView.setTag(mViewHolder);
        }
        else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }



        final String item = getItem(position);

        // For a null entry the pending load is cancelled and the image cleared, so a recycled row
        // neither keeps nor later receives an earlier position's picture.
        if(item != null){
            ImageLoader.getInstance().displayImage(item, mViewHolder.mImageView, ImageOptions.getDefaultOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(mViewHolder.mImageView);
            mViewHolder.mImageView.setImageDrawable(null);
        }

        mViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In any other host the tap does nothing; the captured item is this position's
                // string, which is null for an entry without a URL.
                if(getContext() instanceof LookCreditFarmActivity){
                    // 弹窗查看大图
                    AlertImageDialog.show(getContext(),item);

                }
            }
        });

        return convertView;
    }









    static class ViewHolder {
        public ImageView mImageView;
        public TextView mTextView;
    }
}
