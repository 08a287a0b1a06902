/*
 * Shows a guidance article in the in-app browser with a share button once loaded. Praise and
 * collect events from other screens are passed back into the page as JavaScript calls. One example
 * is the CollectStatusEvent posted by AgriculturalCollectDetailActivity.
 */
package com.gallatec.ync.keycloud.activity;

import android.os.Handler;

import cn.sharesdk.onekeyshare.ShareSDKUtil;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.keycloud.eventbus.CollectStatusEvent;
import com.gallatec.ync.keycloud.eventbus.PraiseStatusEvent;

/**
 * 云农场信息详情
 */
public class AgriculturalGuidanceDetailActivity extends BrowserActivity {
    /**
     * handler
     */
    private Handler mHandler = new Handler();

    @Override
    public void initView() {
        super.initView();
        mWebView.setOnReceivedTitleListener(null);
        setTitleText(title);
        setEnsureDrawable(R.drawable.icon_share_nor);
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        if (mWebView.getIsLoadCompleted()) {
            // The flag is joined with '&', so strUrl must already carry a query string. Sharing
            // waits until the page has loaded.
            String url = strUrl + "&browser=1";
            ShareSDKUtil.invokeShare(this, "云农场农技指导", title, url, null);
        }

    }

    /**
     * 通知赞状态
     */
    public void onEventMainThread(final PraiseStatusEvent event) {
        final boolean isPraised = event.isPraised();
        // EventBus runs onEventMainThread on the UI thread. The script call is still queued on the
        // handler, so it runs after the current dispatch returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:notifyPraise(" + isPraised + ")");
            }
        });
    }

    /**
     * 通知收藏状态
     */
    public void onEventMainThread(final CollectStatusEvent event) {
        final boolean isCollect = event.isCollect();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:notifyCollect(" + isCollect + ")");
            }
        });
    }

}
