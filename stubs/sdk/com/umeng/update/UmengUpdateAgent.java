/*
 * Stand-in for Umeng's update agent: there is no update server here, so update() and forceUpdate()
 * answer "no update" (status 1, no response) to the listener set at that time, posted to the main
 * thread as the server's answer would be (UpdateManager sets its listener right after
 * forceUpdate). Nothing is ever downloaded: downloadedFile gives null, download and install do
 * nothing, and the popup/Wi-Fi settings have nothing to act on.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class UmengUpdateAgent {

    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener sListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void update(Context context) {
        answerNoUpdate();
    }

    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    public static void startDownload(Context context, UpdateResponse response) {
    }

    public static void startInstall(Context context, File file) {
    }

    private static void answerNoUpdate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sListener != null) {
                    sListener.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            }
        });
    }
}
