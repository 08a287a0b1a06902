package com.gallatec.ync.keycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.interf.ITraceableProduct;
import com.gallatec.ync.keycloud.activity.AgriculturalCollectActivity;
import com.gallatec.ync.keycloud.activity.AgriculturalCollectDetailActivity;
import com.gallatec.ync.keycloud.activity.AgriculturalGuidanceActivity;
import com.gallatec.ync.keycloud.activity.AgriculturalGuidanceDetailActivity;
import com.gallatec.ync.user.activity.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Farming guidance: the list, praise and collect through the article page's bridge, and my collected articles. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Opens the list row at this index (the list counts its pull header first). */
    private Activity open(Activity list, int index) {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.plv_base_pull)).getRefreshableView();
        rows.performItemClick(null, index + 1, 0);
        return driver.follow();
    }

    private ITraceableProduct bridge(Activity page) {
        return (ITraceableProduct) shadowOf((WebView) page.findViewById(R.id.common_browser_webview)).getJavascriptInterface("YncTrace");
    }

    /** Whether the user holds this mark (praise or collection) on the article in the server's store. */
    private boolean marked(String marks, int user, int article) {
        for (JsonElement e : driver.backend.store.list(marks)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("user_id").getAsInt() == user && m.get("id").getAsInt() == article) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void praiseAndCollectFromThePageReachTheServerAndTheList() {
        driver.logIn("13800000001", "123456");
        Activity list = driver.launch(AgriculturalGuidanceActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("小麦返青期田间管理要点") && AppDriver.texts(list).contains("12"));
        Activity page = open(list, 0);
        assertEquals(AgriculturalGuidanceDetailActivity.class, page.getClass());
        assertEquals("https://shops.example/keycloud/guidance/page?id=1",
                shadowOf((WebView) page.findViewById(R.id.common_browser_webview)).getLastLoadedUrl());

        bridge(page).praiseStatus(true);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("13"));
        assertTrue(marked("guidancePraises", 1, 1));
        assertEquals(13, driver.backend.store.find("guidance", "id", 1).get("thumbUpNum").getAsInt());
        bridge(page).collectStatus(true);
        AppDriver.waitFor(() -> marked("guidanceCollects", 1, 1));
        bridge(page).praiseStatus(false);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("12"));
        assertFalse(marked("guidancePraises", 1, 1));
    }

    @Test
    public void unCollectOnTheDetailAndCollectAgainOnThePageFollowInTheCollectList() {
        driver.logIn("13800000001", "123456");
        AgriculturalGuidanceActivity guidance = driver.launch(AgriculturalGuidanceActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(guidance).contains("大棚番茄灰霉病的防治"));
        guidance.findViewById(R.id.base_titlebar_ensure).performClick();
        Activity collects = driver.follow();
        assertEquals(AgriculturalCollectActivity.class, collects.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(collects).contains("大棚番茄灰霉病的防治"));

        Activity detail = open(collects, 0);
        assertEquals(AgriculturalCollectDetailActivity.class, detail.getClass());
        WebView web = detail.findViewById(R.id.common_browser_webview);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        detail.findViewById(R.id.base_titlebar_ensure).performClick();
        AppDriver.waitFor(() -> !detail.findViewById(R.id.base_titlebar_ensure).isSelected());
        assertFalse(marked("guidanceCollects", 1, 2));
        detail.findViewById(R.id.base_titlebar_back).performClick();
        AppDriver.waitFor(() -> !AppDriver.texts(collects).contains("大棚番茄灰霉病的防治"));

        bridge(open(guidance, 1)).collectStatus(true);
        AppDriver.waitFor(() -> AppDriver.texts(collects).contains("大棚番茄灰霉病的防治"));
        assertTrue(marked("guidanceCollects", 1, 2));
    }

    @Test
    public void aGuestIsSentToLoginAndTheSameMarkTwiceIsRefused() {
        Activity list = driver.launch(AgriculturalGuidanceActivity.class, new Intent());
        list.findViewById(R.id.base_titlebar_ensure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("30"));
        Activity page = open(list, 1);
        bridge(page).praiseStatus(true);
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());

        driver.logIn("13800000001", "123456");
        bridge(page).praiseStatus(true);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("31"));
        ShadowToast.reset();
        bridge(page).praiseStatus(true);
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        AppDriver.idle();
        assertTrue(AppDriver.texts(list).contains("31"));
        assertEquals(31, driver.backend.store.find("guidance", "id", 2).get("thumbUpNum").getAsInt());
    }
}
