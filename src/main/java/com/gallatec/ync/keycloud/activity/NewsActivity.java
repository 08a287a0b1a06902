/*
 * Shows a news screen made of an ad banner pager above a container that holds a NewsFragment list.
 * initView starts the banner's auto scroll. initData sizes the banner to half the screen width,
 * requests the ad list, and places the fragment in the container, asking for page 1 with 10 items.
 * onResume and onPause start and stop banner playback.
 */
package com.gallatec.ync.keycloud.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.keycloud.dto.NewsDTO;
import com.gallatec.ync.keycloud.entity.NewsAdResult;
import com.gallatec.ync.keycloud.fragment.NewsFragment;
import com.gallatec.ync.keycloud.widget.NewsAdViewPager;

public class NewsActivity extends BaseTitleActivity  {
	@Bind(R.id.cloud_news_list_content)
    FrameLayout mCloudNewsListContent;
    @Bind(R.id.common_home_header_ad)
    NewsAdViewPager mCommonHomeHeaderAd;
    private NewsFragment mNewsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the two @Bind fields through NewsActivity$$ViewBinder, which requires both ids to
        // exist in the current view hierarchy.
        ButterKnife.bind(this);
    }
    @Override
    public void initView() {
        setTitleText("资讯");
        mCommonHomeHeaderAd.setAutoScroll();
    }

    @Override
    public void initData() {
        setBannerHeight();
        getNewsData();
        // Reuses an existing fragment instead of building a new one, but the replace transaction
        // below still runs on each initData call.
        if (mNewsFragment == null) {
            mNewsFragment = NewsFragment.newInstance(getArgs());
        }
        commitFragment(mNewsFragment);
    }

    private void setBannerHeight() {
        int width = DensityUtils.getScreenWidth(this);
        // Keeps a 2:1 banner. For example, a 1080 px wide screen gives a 540 px height, and
        // integer division drops any half pixel on odd widths.
        int height = width / 2;
        ViewGroup.LayoutParams params = mCommonHomeHeaderAd.getLayoutParams();
        params.height = height;
        mCommonHomeHeaderAd.setLayoutParams(params);
    }

    public void getNewsData() {
        getNewsAdList();
    }

    /**
     * 获取广告集合数据
     */
    private void getNewsAdList() {
        KeyCloudApiClient.getNewsAdList(this, null, new CallBack<NewsAdResult>() {
            @Override
            public void onSuccess(NewsAdResult adsResults) {
                int count = mCommonHomeHeaderAd.getImageCount();
                // Fills the banner only while it has no images, so a later response never replaces
                // images already shown.
                if (count == 0) {
                    mCommonHomeHeaderAd.setImageUrls(adsResults.getData(),
                            ImageView.ScaleType.FIT_XY);
                }

            }

            @Override
            public void onError(int errorCode ,String msg) {
                hideDialogLoading();
                super.onError(errorCode,msg);
            }
        });
    }
    public NewsDTO getArgs() {
        NewsDTO newsDTO = new NewsDTO();
        // Asks for the first page with 10 items per page.
        newsDTO.setPage(1);
        newsDTO.setPageSize(10);

        return newsDTO;
    }

    private void commitFragment(Fragment fragment) {
        // replace removes whatever fragment is currently in the container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.cloud_news_list_content, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_keycloud_news;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays the banner only while the screen is in the foreground, and stopPlay in onPause
        // halts it again.
        mCommonHomeHeaderAd.startPlay();

    }

    @Override
    public void onPause() {
        super.onPause();
        mCommonHomeHeaderAd.stopPlay();
    }
}
