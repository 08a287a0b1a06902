/*
 * Shows one app's title and picture taken from the Intent, downloads its APK through the system
 * DownloadManager, and then offers to install it and later open it. A single button changes role
 * through isChangeTvText: 0 starts the download, 2 installs the finished file and 1 launches the
 * installed package. Progress flows from a ContentObserver on the downloads provider into
 * getBytesAndStatus, then as a message to MyHandler, which moves the bar and turns the button into
 * install on success. A completion broadcast also starts the install, and a package-added
 * broadcast turns the button into open; all three listeners are registered in initData and removed
 * in onDestroy.
 */
package com.gallatec.ync.discovery.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.DensityUtils;

import java.io.File;

public class DownLoadAppActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * These fields are filled by DownLoadAppActivity$$ViewBinder.bind and cleared by its unbind,
     * so they must stay non-private for that class to assign them.
     */
    @Bind(R.id.pic_car)
    ImageView mPicCar;
    @Bind(R.id.xiangjian_update)
    Button mXiangjianUpdate;
    @Bind(R.id.xiangjian_pb)
    ProgressBar mXiangjianPb;
    @Bind(R.id.xiangjian_fl)
    FrameLayout mXiangjianFl;
    @Bind(R.id.xiangjian_pre)
    TextView mXiangjianPre;
    private DownloadManager downloadManager;
    /**
     * Holds the id returned by enqueue in downLoadAPP and stays 0 until then; every progress query
     * filters on it.
     */
    private long downloadId;
    private String strPath = "";
    private String strTitle = "";
    private int picImg = 0;
    /**
     * MyHandler sets this to 2 when a download succeeds, BootReceiver sets it to 1 when a matching
     * package is added, and onClick reads it to pick the action.
     */
    private int isChangeTvText = 0;//0、下载 1、打开  2、安装  TextView;
    /**
     * Set only in downLoadAPP and null before the first download; the install paths in onClick and
     * DownloadCompleteReceiver rebuild the file name from it, so it must match the name used at
     * enqueue time.
     */
    private String appName;
    private MyHandler handler;
    private DownloadChangeObserver downloadObserver;
    private DownloadCompleteReceiver receiver;
    private BootReceiver bootReceiver;
    /**
     * These are the Intent extra keys read in initData: the download URL, the title text, and a
     * drawable resource id for the picture.
     */
    public static String PATH = "path";
    public static String TITLE = "title";
    public static String PIC_IMG = "picimg";

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            strPath = intent.getStringExtra(PATH);
            strTitle = intent.getStringExtra(TITLE);
            picImg = intent.getIntExtra(PIC_IMG, 0);
        }

        // The "package" data scheme is needed because package add and remove broadcasts carry a
        // package: URI; a filter without it would match none of them.
        bootReceiver = new BootReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(bootReceiver, filter);

        handler = new MyHandler();
        downloadObserver = new DownloadChangeObserver();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Observing with notifyForDescendants true means any change under this app's downloads
        // fires onChange, which then re-queries only downloadId.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                true, downloadObserver);

        receiver = new DownloadCompleteReceiver();
        // Whenever this broadcast arrives, the receiver installs from the path built from appName.
        registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        setTitleText(strTitle);
        mPicCar.setBackgroundResource(picImg);
        mXiangjianUpdate.setOnClickListener(this);
        // The picture is made a square three fifths of the screen width. For example, a 1080 px
        // screen gives 1080 * 3 / 5 = 648 px per side; multiplying before dividing keeps the
        // integer result exact.
        int w = DensityUtils.getScreenWidth(this) * 3 / 5;
        ViewGroup.LayoutParams params = mPicCar.getLayoutParams();
        params.width = w;
        params.height = w;
        mPicCar.setLayoutParams(params);
    }

    @Override
    protected int getContentResId() {
        return R.layout.discovery_xiangjian;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xiangjian_update) {
            // The progress label is shown first, and downLoadAPP then hides the button until
            // MyHandler sees success.
            if (isChangeTvText == 0) {//0、下载
                mXiangjianPre.setText(R.string.discovery_download_schedule);
                downLoadAPP();
            } else if (isChangeTvText == 1) {//1、打开

                // The caller's title picks the package to launch: a match with the
                // discovery_download_app_xjhd string picks the first fixed package name, and any
                // other title picks the second.
                if (strTitle.trim().equals(getResources().getString(R.string.discovery_download_app_xjhd).trim())) {
                    openApp("com.countrytruck");
                } else {
                    openApp("com.agricultural");
                }
            } else if (isChangeTvText == 2) {//2、安装
                // This path is built the same way as in downLoadAPP: <public
                // Downloads>/yncDownLoadAPP/<appName>.apk.
                String apkFilePath = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())
                        .append(File.separator).append("yncDownLoadAPP")
                        .append(File.separator).append(appName + ".apk")
                        .toString();
                install(this, apkFilePath);
            }
        }
        // Every click is passed to the base class after this activity's own handling.
        super.onClick(v);
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity, and in that case nothing happens.
     */
    private void openApp(String packName) {
        Intent intent = getPackageManager().
                getLaunchIntentForPackage(packName);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /*下载xj*/
    private void downLoadAPP() {
        String apkUrl = strPath;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        appName = "";
        if (strTitle.trim().equals(getResources().getString(R.string.discovery_download_app_xjhd).trim())) {
            appName = "xjhd";
        } else if (strTitle.trim().equals(getResources().getString(R.string.discovery_download_app_njt).trim())) {
            appName = "njt";
        }

        String apkFilePath = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())
                .append(java.io.File.separator).append("yncDownLoadAPP")
                .append(java.io.File.separator).append(appName + ".apk")
                .toString();
        File f = new File(apkFilePath);
        // Removing an old copy first means the path built later points at the new download, not a
        // stale file.
        if (f.exists() && f.getParentFile().exists()) {
            f.delete();
        }
        request.allowScanningByMediaScanner();
        request.setTitle(strTitle);
        // The system notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/cn.trinea.download.file");
        // Android 10 and later save only to a standard public directory: the apps go under Download
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "yncDownLoadAPP/" + appName + ".apk");
        // The returned id is what getBytesAndStatus filters on; the progress frame then replaces
        // the button until the download succeeds.
        downloadId = downloadManager.enqueue(request);
        mXiangjianFl.setVisibility(View.VISIBLE);
        mXiangjianUpdate.setVisibility(View.GONE);
    }

    /**
     * 安装程序
     *
     * @param context
     * @return 是否启动了安装
     */
    public static boolean install(Context context, String filePath) {
        Intent i = new Intent(Intent.ACTION_VIEW);

        File file = new File(filePath);
        if ((file != null) && (file.length() > 0) && file.exists() && file.isFile()) {
            i.setDataAndType(Uri.parse("file://" + filePath),
                    "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return true;
        }
        return false;
    }

    public static boolean isDownloading(int downloadManagerStatus) {
        // Running, paused and pending count as in progress. The 0 status that getBytesAndStatus
        // returns when no row is found is none of these and is not successful, so MyHandler
        // ignores that message.
        return downloadManagerStatus == DownloadManager.STATUS_RUNNING
                || downloadManagerStatus == DownloadManager.STATUS_PAUSED
                || downloadManagerStatus == DownloadManager.STATUS_PENDING;
    }

    /**
     * 监听下载进度
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A message with what 0 carries bytes so far in arg1, total bytes in arg2, and
                    // the status as a boxed Integer in obj, as updateView builds it.
                    int status = (Integer) msg.obj;
                    if (isDownloading(status)) {
                        // The total stays -1 until the size is known, so the bar only moves once
                        // arg2 > 0.
                        if (msg.arg2 > 0) {
                            mXiangjianPb.setMax(msg.arg2);
                            mXiangjianPb.setProgress(msg.arg1);
                            mXiangjianPre.setText(getResources().getString(R.string.discovery_download_schedule_d)
                                    + getNotiPercent(msg.arg1, msg.arg2));
                        }
                    } else {
                        // Only a successful download moves on: the bar resets, the frame hides,
                        // the button comes back as install and the state becomes 2; other final
                        // statuses change nothing.
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            mXiangjianPb.setMax(0);
                            mXiangjianPb.setProgress(0);
                            mXiangjianFl.setVisibility(View.GONE);
                            mXiangjianUpdate.setVisibility(View.VISIBLE);
                            mXiangjianUpdate.setText(R.string.discovery_download_install);
                            isChangeTvText = 2;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Built with handler, so onChange is delivered on that handler's thread; handler must exist
     * before this observer is created, which is the order initData uses.
     */
    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateView();
        }
    }

    /**
     * 更新进度条
     */
    public void updateView() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // Packs bytes so far and total into arg1 and arg2, and the status into obj through
        // autoboxing, which MyHandler then unboxes.
        handler.sendMessage(handler.obtainMessage(0, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * Returns {bytes so far, total bytes, status}. The defaults {-1, -1, 0} remain when the cursor
     * is null or empty, and the finally block closes the cursor even if a column lookup throws.
     */
    public int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }


    /**
     * Gives a whole-number percent, truncated: 512 of 2048 gives 25%, and 2047 of 2048 gives 99%,
     * not 100%. Progress above max is clamped to 100, and zero or negative input gives 0%.
     */
    private String getNotiPercent(long progress, long max) {
        int rate = 0;
        if (progress > 0 && max > 0) {
            if (progress > max) {
                rate = 100;
            } else {
                rate = (int) (((double) progress / (double) max) * 100);
            }
        }

        return new StringBuilder(16).append(rate).append("%").toString();
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the same path from appName and tries to install; install returns false with
            // no further action if the file is missing or empty.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                String apkFilePath = new StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())
                        .append(File.separator).append("yncDownLoadAPP")
                        .append(File.separator).append(appName + ".apk")
                        .toString();
                install(DownLoadAppActivity.this, apkFilePath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each listener registered in initData is removed here, before the base class teardown, so
        // none outlives the activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver);
        }
        getContentResolver().unregisterContentObserver(downloadObserver);
        super.onDestroy();
    }


    class BootReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a newly added package with one of the two names that the open action launches
            // switches the button to open (state 1).
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                // For a package: URI, getSchemeSpecificPart is the bare package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                if (packageName.equals("com.countrytruck")
                        || packageName.equals("com.agricultural")) { //install package

                    mXiangjianUpdate.setText(R.string.discovery_download_open);
                    isChangeTvText = 1;
                }
            }

            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) { //uninstall package
                String pkgname = intent.getDataString();
            }
        }
    }
}
