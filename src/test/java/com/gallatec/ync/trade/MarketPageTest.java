package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.interf.ITraceableProduct;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.MarketBrowserActivity;
import com.gallatec.ync.trade.activity.MarketPurchaseActiviy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The market web page: its purchase button reaches the app through the page's bridge and opens the order form. */
@RunWith(RobolectricTestRunner.class)
public class MarketPageTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void buyingOnThePageOpensThePurchaseFormOfThatSupply() throws Exception {
        driver.logIn("13800000001", "123456");
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.btn_market).performClick();
        Activity market = new MarketScreens(driver).next();
        assertEquals(MarketBrowserActivity.class, market.getClass());
        WebView web = market.findViewById(R.id.common_browser_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // 寿光大白菜 is offered in any amount (供应量 不限)
        driver.backend.store.find("supplies", "id", "501").addProperty("supplyAmount", "不限");

        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("<title>农产品超市</title>") && page.contains("寿光大白菜"));
        assertFalse("a refused supply", page.contains("早熟土豆"));
        // the buy button of 寿光大白菜 (supply 501)
        Matcher buy = Pattern.compile("YncTrace\\.toMarketConfirmPurchase\\('(501)','(.*?)','(.*?)','(.*?)'\\)").matcher(page);
        assertTrue(buy.find());
        ((ITraceableProduct) shadowOf(web).getJavascriptInterface("YncTrace"))
                .toMarketConfirmPurchase(buy.group(1), buy.group(2), buy.group(3), buy.group(4));

        Intent form = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(MarketPurchaseActiviy.class.getName(), form.getComponent().getClassName());
        assertEquals(501, form.getIntExtra("sellid", 0));
        assertEquals(1000.0, form.getDoubleExtra("minAmount", 0), 0);
        assertEquals("no upper limit", 0f, form.getFloatExtra("maxAmount", -1), 0);
        assertEquals("斤", form.getStringExtra("danwei"));
    }
}
