/*
 * Lists AgricultrualGuidance items with a title, an image and a thumb-up count, using the same row
 * layout as the collect adapter. getZkView inflates or recycles a row, keeping the
 * ButterKnife-bound ViewHolder in the view tag, and setData writes the item's values into it.
 * Images load through the shared ImageLoader with the default ImageOptions.
 */
package com.gallatec.ync.keycloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.keycloud.entity.AgricultrualGuidance;

public class AgriculturalGuidanceAdapter extends BaseListAdapter<AgricultrualGuidance> {

    /**
     * 构造函数
     *
     * @param context Context对象
     */
    public AgriculturalGuidanceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        AgriculturalGuidanceAdapter.ViewHolder mViewHolder;
        // Reuse path: a non-null convertView already carries its holder in the tag, so only the
        // data is rebound.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.keycloud_agricultural_guidance_item, parent, false);
            mViewHolder = new AgriculturalGuidanceAdapter.ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (AgriculturalGuidanceAdapter.ViewHolder) convertView.getTag();
        }
        AgricultrualGuidance mItem = getItem(position);
        setData(mViewHolder, mItem);
        return convertView;
    }

    private void setData(AgriculturalGuidanceAdapter.ViewHolder mViewHolder, AgricultrualGuidance mItem) {
        mViewHolder.mTvAgriculturalTitle.setText(mItem.getTitle());
        // String.valueOf turns the count into text before setText, so a count of 12 shows as "12".
        mViewHolder.mIvAgriculturalThumbUpNum.setText(String.valueOf(mItem.getThumbUpNum()));
        ImageLoader.getInstance().displayImage(mItem.getImgUrl(), mViewHolder.mIvAgriculturalImg, ImageOptions.getDefaultOptions());
    }

    /**
     * Holds only three views; the layout's thumb-up icon is not bound here and keeps the state the
     * layout gives it.
     */
    static class ViewHolder {
        @Bind(R.id.iv_agricultural_img)
        ImageView mIvAgriculturalImg;
        @Bind(R.id.tv_agricultural_title)
        TextView mTvAgriculturalTitle;
        @Bind(R.id.iv_agricultural_thumb_up_num)
        TextView mIvAgriculturalThumbUpNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
