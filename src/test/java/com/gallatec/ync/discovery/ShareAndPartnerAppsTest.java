package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.discovery.activity.DownLoadAppActivity;
import com.gallatec.ync.discovery.activity.ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J7, J8: sharing the app, and the partner apps: launched when installed, else downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShareAndPartnerAppsTest {

    private AppDriver driver;
    private GridView cells;

    @Before
    public void start() {
        driver = new AppDriver();
        cells = driver.findTools();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theAppIsSharedByQrImageLinkAndChooser() {
        cells.performItemClick(cells.getChildAt(4), 4, 4);
        Activity share = driver.follow();
        assertEquals(ShareActivity.class, share.getClass());
        share.findViewById(R.id.btn1).performClick();
        File qr = new File(Environment.getExternalStorageDirectory(), "ync/qrCode.jpg");
        assertTrue(qr.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(qr.getPath()));

        share.findViewById(R.id.btn2).performClick();
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.app.example/download/app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.btn3).performClick();
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://www.app.example/download/app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMissingPartnerAppIsDownloadedAndAnInstalledOneLaunched() throws Exception {
        cells.performItemClick(cells.getChildAt(5), 5, 5);
        Activity download = driver.follow();
        assertEquals(DownLoadAppActivity.class, download.getClass());
        assertTrue(AppDriver.texts(download).contains("乡间货的"));
        download.findViewById(R.id.xiangjian_update).performClick();
        DownloadManager manager = (DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor enqueued = manager.query(new DownloadManager.Query());
        enqueued.moveToFirst();
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID))));
        assertEquals("http://freight.example/download/xjhd_hz.apk", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/yncDownLoadAPP/xjhd.apk"));
        assertEquals(View.VISIBLE, download.findViewById(R.id.xiangjian_fl).getVisibility());

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        driver.app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        AppDriver.waitFor(() -> AppDriver.texts(download).contains("立即安装"));
        File apk = new File(request.getDestination().getPath());
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] {'P', 'K'});
        driver.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        AppDriver.idle();
        Intent install = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.agricultural";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.agricultural";
        shadowOf(driver.app.getPackageManager()).installPackage(installed);
        // either partner's install turns the button to 打开应用, which opens only the screen's own partner
        driver.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.agricultural")));
        AppDriver.idle();
        assertTrue(AppDriver.texts(download).contains("打开应用"));
        download.findViewById(R.id.xiangjian_update).performClick();
        assertNull(shadowOf(driver.app).getNextStartedActivity());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.agricultural";
        launcher.activityInfo.name = "com.agricultural.Main";
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.agricultural"), launcher);
        cells.performItemClick(cells.getChildAt(6), 6, 6);
        Intent opened = shadowOf(driver.app).getNextStartedActivity();
        assertEquals("com.agricultural", opened.getComponent().getPackageName());
    }
}
