/*
 * Opens a saved article in the in-app browser and lets the title bar's ensure button switch its
 * saved state. The page starts out as saved. Each tap sends the current state to the server and
 * flips it only when the reply has a zero status. Leaving the screen posts the final state as a
 * CollectStatusEvent, which AgriculturalGuidanceDetailActivity turns into a notifyCollect call on
 * its page.
 */
package com.gallatec.ync.keycloud.activity;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.keycloud.dto.CollectDTO;
import com.gallatec.ync.keycloud.eventbus.CollectStatusEvent;
import com.gallatec.ync.user.utils.UserUiGoto;

import de.greenrobot.event.EventBus;

/**
 * 云农场信息详情
 */
public class AgriculturalCollectDetailActivity extends BrowserActivity {
    /**
     * 收藏
     */
    private boolean isCollect;
    /**
     * 接口请求参数
     */
    private CollectDTO params;

    @Override
    public void initView() {
        super.initView();
        // The page starts as saved, and the ensure icon is selected to match.
        isCollect = true;
        mWebView.setOnReceivedTitleListener(null);
        setTitleText(title);
        getEnsureView().setSelected(true);
        params = new CollectDTO();
        setEnsureDrawable(R.drawable.icon_collect_white);
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        // Taps are ignored until the page has finished loading, and a user who is not logged in is
        // sent to the login screen instead.
        if (mWebView.getIsLoadCompleted()) {
            if (PrefUtils.getInstance(this).isLogin()) {
                if (isCollect) {
                    setIsCollect();
                } else {
                    setIsCollect();
                }
            } else {
                UserUiGoto.login(this);
            }
        }
    }

    /**
     * 更改收藏状态
     */
    private void setIsCollect() {
        showDialogLoading();
        // The current state is sent, not the target one. Starting saved, 1 goes out, and a zero
        // status flips isCollect to false and deselects the icon.
        params.setIsCollect(isCollect ? 1 : 0);
        params.setId(articleId);
        KeyCloudApiClient.setAgriculturalCollect(this, params, new CallBack<Result>() {

            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    isCollect = !isCollect;
                    getEnsureView().setSelected(isCollect);
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both exit paths post the same event, so the last confirmed state, article id and list
        // position reach listeners whichever way the user leaves.
        EventBus.getDefault().post(new CollectStatusEvent(isCollect, articleId, position));
    }

    @Override
    protected void baseGoBack() {
        EventBus.getDefault().post(new CollectStatusEvent(isCollect, articleId, position));
        super.baseGoBack();
    }
}
