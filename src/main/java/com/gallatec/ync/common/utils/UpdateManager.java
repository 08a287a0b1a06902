/*
 * Checks for and applies app updates through the Umeng update SDK. updateApp reads an
 * "appVersionCode" online config value and compares it with the installed versionCode. Only when
 * the remote code is higher does it turn off the SDK's own popup and register a listener. That
 * listener shows a blocking dialog whose button installs an already-downloaded file or starts a
 * download. forceUpdateApp hands the check to the SDK's forced update and reports no-update,
 * no-Wi-Fi and timeout results as toasts. Back in the notice dialog or cancel in the download
 * dialog exits the app through AppManager.
 */
package com.gallatec.ync.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.gallatec.ync.AppManager;

import java.io.File;

/**
 * app更新管理类
 */
@SuppressWarnings("deprecation")
public class UpdateManager {

	/**
	 * 显示更新提示对话框，返回键退出应用
	 */
	public static void showFocusNoticeDialog(final Context context, String log, DialogInterface.OnClickListener listener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件版本更新");
		builder.setMessage(log);
		builder.setPositiveButton("立即更新", listener);
		Dialog noticeDialog = builder.create();
		// With both flags off, an outside touch or the back key cannot dismiss the dialog; only
		// the button or the key listener below acts.
		noticeDialog.setCanceledOnTouchOutside(false);
		noticeDialog.setCancelable(false);
		
		noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

				// Returning true consumes the back key after starting the app exit; other keys are
				// passed through unhandled.
				boolean flag = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					
					AppManager.getAppManager().AppExit(context, false);
					flag = true;
				}

				return flag;
			}
			
		});
		
		noticeDialog.show();
	}
	
	/*
	 * 强制更新
	 */
	public static void forceUpdateApp(final Context context){

        UmengUpdateAgent.forceUpdate(context);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

                // Only codes 1, 2 and 3 show a toast; 0 and any other code fall through silently
                // in this listener.
                switch (updateStatus) {

                    case 1: // has no update

                        LogUtils.i("no");
                        ToastUtils.showShort(context, "您当前已经是最新版本");
                        break;
                    case 2: // none wifi
                        LogUtils.i("nonewifi");
                        ToastUtils.showShort(context, "没有wifi连接,只在wifi下更新");
                        break;
                    case 3: // time out

                        ToastUtils.showShort(context, "网络不稳,请设置网络");
                        LogUtils.i("timeout");
                        break;
                }
            }

        });

	}


    public static void updateApp(final Context context){

        UmengUpdateAgent.setUpdateOnlyWifi(false); //目前我们默认在Wi-Fi接入情况下才进行自动提醒。如需要在其他网络环境下进行更新自动提醒，则请添加该行代码
        // A missing or empty config value leaves versionCode at 0, which is never greater than a
        // real installed code, so no custom listener is set.
        String value = MobclickAgent.getConfigParams(context, "appVersionCode");
        LogUtils.i("version_code:" + value);
        int versionCode = 0;
        if (!TextUtils.isEmpty(value)) {

            // A non-numeric value throws NumberFormatException here, and it is not caught.
            versionCode = Integer.valueOf(value);
        }

        final int currentVersionCode = getVersionCode(context);
        // -1 is getVersionCode's sentinel for a failed package lookup.
        if (currentVersionCode == -1) {

            ToastUtils.showShort(context, "无法获取应用版本");
        } else if (versionCode > currentVersionCode) {

            // The SDK popup is turned off so the dialog below is the only update prompt.
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

                @Override
                public void onUpdateReturned(int updateStatus, final UpdateResponse updateInfo) {
                    switch (updateStatus) {
                        case 0: // has update

                            LogUtils.i("yes");
                            final File file = UmengUpdateAgent.downloadedFile(context, updateInfo);
                            showFocusNoticeDialog(context, "最新版本:" + updateInfo.version + "\n" + updateInfo.updateLog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // With no downloaded file, the button starts a download;
                                    // otherwise it installs that file and exits the app.
                                    if (file == null) {

                                        startDownload(context, updateInfo);
                                    } else {

                                        UmengUpdateAgent.startInstall(context, file);
                                        AppManager.getAppManager().AppExit(context, false);
                                    }

                                }
                            });
                            break;
                        case 1: // has no update

                            LogUtils.i("no");
                            ToastUtils.showShort(context, "您当前已经是最新版本");
                            break;
                        case 2: // none wifi
                            LogUtils.i("nonewifi");
                            ToastUtils.showShort(context, "没有wifi连接,只在wifi下更新");
                            break;
                        case 3: // time out

                            ToastUtils.showShort(context, "网络不稳,请设置网络");
                            LogUtils.i("timeout");
                            break;
                    }

                }
            });
        }

        // The update check runs whatever the comparison decided, even when the version is unknown
        // or not newer.
        UmengUpdateAgent.update(context);


    }
	
	
	/**
	 * 开始下载
	 */
	private static void startDownload(final Context context, final UpdateResponse response){
		
        // Shows a non-dismissable "downloading" notice; its only button cancels and exits the app,
        // and the dialog is not closed here when the download finishes.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提醒");
        builder.setMessage("正在下载中，请稍后");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
        	
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		
        		dialog.dismiss();
        		AppManager.getAppManager().AppExit(context, false);
        	}
		});
        
        Dialog downloadDialog = builder.create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        
        // Started after the dialog is shown, so the notice is already on screen while the SDK
        // downloads.
        UmengUpdateAgent.startDownload(context, response);
	}


    //获取版本号
    public static int getVersionCode(Context context) {
        // Stays -1 if the package lookup throws, which updateApp treats as "version unknown".
        int version = -1;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;

    }

}
