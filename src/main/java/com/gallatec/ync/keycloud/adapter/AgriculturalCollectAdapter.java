/*
 * Shows a list of AgricultrualGuidance items as collected entries, each with a title and an image.
 * getZkView inflates the guidance row layout or reuses a recycled row whose ViewHolder is kept in
 * the view tag, then setData fills it from the item at that position. The ViewHolder fields are
 * filled by ButterKnife through the matching ViewBinder.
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

public class AgriculturalCollectAdapter extends BaseListAdapter<AgricultrualGuidance> {

    /**
     * 构造函数
     *
     * @param context Context对象
     */
    public AgriculturalCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        AgriculturalCollectAdapter.ViewHolder mViewHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated once and
        // its holder stored as the tag; later calls read the holder back instead of looking views
        // up again.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.keycloud_agricultural_guidance_item, parent, false);
            mViewHolder = new AgriculturalCollectAdapter.ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (AgriculturalCollectAdapter.ViewHolder) convertView.getTag();
        }
        AgricultrualGuidance mItem = getItem(position);
        setData(mViewHolder, mItem);
        return convertView;
    }

    private void setData(AgriculturalCollectAdapter.ViewHolder mViewHolder, AgricultrualGuidance mItem) {
        mViewHolder.mTvAgriculturalTitle.setText(mItem.getTitle());
        // Both thumb-up views are set GONE on every bind, so no row in this list shows them,
        // recycled or not.
        mViewHolder.mIvAgriculturalThumbUpNum.setVisibility(View.GONE);
        mViewHolder.mIvAgriculturalThumbUp.setVisibility(View.GONE);
        // The image loads through the shared ImageLoader with the default options, replacing
        // whatever a recycled row showed before.
        ImageLoader.getInstance().displayImage(mItem.getImgUrl(), mViewHolder.mIvAgriculturalImg, ImageOptions.getDefaultOptions());
    }

    /**
     * All four fields must exist in the layout, because the binder treats each id as required.
     */
    static class ViewHolder {
        @Bind(R.id.iv_agricultural_img)
        ImageView mIvAgriculturalImg;
        @Bind(R.id.tv_agricultural_title)
        TextView mTvAgriculturalTitle;
        @Bind(R.id.iv_agricultural_thumb_up)
        ImageView mIvAgriculturalThumbUp;
        @Bind(R.id.iv_agricultural_thumb_up_num)
        TextView mIvAgriculturalThumbUpNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
