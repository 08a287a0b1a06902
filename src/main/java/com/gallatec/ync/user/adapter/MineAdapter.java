/*
 * Supplies the cells of a grid of menu entries. The constructor loads the labels from a string
 * array into the adapter's data and sizes every cell as a square one third of the screen width.
 * Each cell pairs the icon at its position in mImgs with the label at the same position in mTexts.
 */
package com.gallatec.ync.user.adapter;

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

/***
 * 我的页面选项adapter
 */
public class MineAdapter extends BaseListAdapter<String> {

    /**
     * Icons are matched to labels by index; with seven entries here, the label array must hold at
     * most seven items or getZkView reads past the end.
     */
    private int[] mImgs = new int[]{R.drawable.user_myorder, R.drawable.user_trade, R.drawable.user_myanswer, R.drawable.user_mywallet, R.drawable.user_message, R.drawable.user_mycollect, R.drawable.user_set};

    private String[] mTexts;
    private int layoutWidth;
    private int layoutHeight;

    public MineAdapter(Context context) {
        super(context);
        mTexts = context.getResources().getStringArray(R.array.common_home_mine);
        addAll(Arrays.asList(mTexts));
        // For example, a 1080 px wide screen gives cells of 360 x 360 px.
        layoutWidth = DensityUtils.getScreenWidth(context) / 3;
        layoutHeight = layoutWidth;
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.common_home_grid_item, parent, false);
            // The size is applied only on fresh inflation, because recycled cells already carry
            // it.
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.height = layoutHeight;
            params.width = layoutWidth;
            convertView.setLayoutParams(params);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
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
