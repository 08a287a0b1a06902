/*
 * Feeds the discovery home grid. Labels come from a string array resource and icons from a fixed
 * drawable list, paired by position, and every cell is resized to a square one third of the screen
 * width.
 */
package com.gallatec.ync.discovery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.DensityUtils;

import java.util.Arrays;

public class DiscoveryAdapter extends BaseListAdapter<String> {
    private String[] mTexts;
    /**
     * Icons are in the same order as the common_home_discovery labels. The label array must not be
     * longer than these eight entries, because getZkView indexes both arrays with the same
     * position.
     */
    private int[] mImgs = {R.drawable.discovery_soil_fertilizer, R.drawable.discovery_trace_goods,
            R.drawable.discovery_service_station_query, R.drawable.discovery_cloudservice,
            R.drawable.discovery_share, R.drawable.discovery_country_goods,
            R.drawable.discovery_agriculture, R.drawable.discovery_service};
    private int layoutWidth, layoutHeight;

    public DiscoveryAdapter(Context context) {
        super(context);
        mTexts = context.getResources().getStringArray(R.array.common_home_discovery);
        addAll(Arrays.asList(mTexts));
        // Three cells fit across the screen width, so on a 1080 px wide screen each cell is 360 by
        // 360 px.
        layoutWidth = DensityUtils.getScreenWidth(context) / 3;
        layoutHeight = layoutWidth;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // Inflating against parent without attaching gives the root layout parameters, which
            // the next lines resize. With a null root, getLayoutParams would return null.
            convertView = getInflater().inflate(R.layout.common_home_grid_item, parent, false);
            //重新调整item布局的长和宽
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.height = layoutHeight;
            params.width = layoutWidth;
            convertView.setLayoutParams(params);

            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Icons and labels are read straight from the arrays rather than through getItem, so the
        // list filled in the constructor only sets the item count.
        mViewHolder.mIvDiscoveryImg.setBackgroundResource(mImgs[position]);
        mViewHolder.mTvDiscoveryText.setText(mTexts[position]);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_discovery_img)
        ImageView mIvDiscoveryImg;
        @Bind(R.id.tv_discovery_text)
        TextView mTvDiscoveryText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
