package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.pay.activity.ABCPayActivity;
import com.gallatec.ync.pay.activity.JDPayActivity;
import com.gallatec.ync.pay.entity.JDPayParams;
import com.gallatec.ync.user.activity.OrderDetailActivity;
import com.gallatec.ync.user.activity.OrderPaySuccessActivity;
import com.gallatec.ync.user.activity.OrderSuccessActivity;
import com.gallatec.ync.user.activity.YnbBoundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Paying an order: the methods its amount allows, the YNB gate, the billing services that leave it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    private static final String SN = "YN201606010007001";
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The pay screen as UserUiGoto.payOrder (appid 0) or payOrderByAppid starts it. */
    private Activity payScreen(String sn, int id, double price, int appid) {
        Intent intent = new Intent(driver.app, OrderSuccessActivity.class).putExtra("ordersn", sn).putExtra("orderid", id)
                .putExtra("ORDER_PRICE", price).putExtra("APP_ID", appid);
        Activity pay = driver.launch(OrderSuccessActivity.class, intent);
        AppDriver.waitFor(() -> pay.findViewById(R.id.ll_paycontent).isShown() || pay.findViewById(R.id.btn_bindynb).isShown());
        return pay;
    }

    private void payWith(Activity pay, int method) {
        pay.findViewById(method).performClick();
        pay.findViewById(R.id.user_order_success_topay).performClick();
    }

    /** The page a pay web screen's browser gets from the replacement (a form is posted when given). */
    static String page(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Hands the page to the screen's JavaScript bridge as its page script does. */
    static void showSource(WebView web, String bridge, String html) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface(bridge);
        Method show = js.getClass().getMethod("showSource", String.class);
        show.setAccessible(true);
        show.invoke(js, html);
        AppDriver.idle();
    }

    /** The JD page takes no money and sends the browser back to the fail callback, whose page the bridge reads. */
    static void jdPageEnds(JDPayActivity jd) throws Exception {
        JDPayParams params = (JDPayParams) jd.getIntent().getSerializableExtra("mJDPayParams");
        WebView web = jd.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageStarted(web, params.getFailCallbackUrl(), null);
        showSource(web, "jd", page(params.getFailCallbackUrl(), "tradeNum=" + params.getTradeNum()));
    }

    private int status() {
        return driver.backend.store.find("orders", "number", SN).get("status").getAsInt();
    }

    @Test
    public void weChatIsNotInstalledAndTheJdPageEndsUnpaid() throws Exception {
        driver.logIn("13800000001", "123456");
        Activity pay = payScreen(SN, 7001, 100.0, 0);
        assertTrue(AppDriver.texts(pay).contains(SN));
        assertEquals(View.GONE, pay.findViewById(R.id.user_order_success_upay).getVisibility());

        payWith(pay, R.id.rl_wechatpay);
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您还没有安装微信"));

        payWith(pay, R.id.rl_jdpay);
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        JDPayActivity jd = (JDPayActivity) driver.follow();
        JDPayParams params = (JDPayParams) jd.getIntent().getSerializableExtra("mJDPayParams");
        assertEquals("10000", params.getTradeAmount());
        jdPageEnds(jd);
        assertTrue(jd.isFinishing());
        assertEquals("第三方支付京东支付：支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status());
    }

    @Test
    public void onlyTheJdPayPageGetsTheParametersAndOnlyTheCallbackPageGivesTheResult() throws Exception {
        driver.logIn("13800000001", "123456");
        payWith(payScreen(SN, 7001, 100.0, 0), R.id.rl_jdpay);
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        JDPayActivity jd = (JDPayActivity) driver.follow();
        WebView web = jd.findViewById(R.id.webView);
        Object js = shadowOf(web).getJavascriptInterface("jd");
        Method initParams = js.getClass().getMethod("initParams");
        initParams.setAccessible(true);

        // a page a link led to asks for the parameters and reports a success
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/page", null);
        initParams.invoke(js);
        AppDriver.idle();
        assertEquals("file:///android_asset/jdpay.html", shadowOf(web).getLastLoadedUrl());
        showSource(web, "jd", "<head><input type=\"hidden\" name=\"ync_jdpay_order_status\" value=\"2\"></head>");
        assertFalse(jd.isFinishing());

        shadowOf(web).getWebViewClient().onPageStarted(web, "file:///android_asset/jdpay.html", null);
        initParams.invoke(js);
        AppDriver.idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:initJD('[{"));
    }

    @Test
    public void aPaymentResultAnotherAppSendsIsNotTaken() throws Exception {
        driver.logIn("13800000001", "123456");
        payScreen(SN, 7001, 100.0, 0);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(driver.app.getPackageManager()).installPackage(other);
        Intent success = new Intent(JDPayActivity.JDPAY_RESP_ACTION).putExtra("errCode", JDPayActivity.JDPAY_SUCCESS);
        driver.app.createPackageContext(other.packageName, 0).sendBroadcast(success);
        AppDriver.idle();
        assertNull(shadowOf(driver.app).getNextStartedActivity());
        // the app's own pay page's result is taken
        driver.app.sendBroadcast(success);
        AppDriver.idle();
        assertEquals(OrderPaySuccessActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAbcPageEndsUnpaid() throws Exception {
        driver.logIn("13800000001", "123456");
        Activity pay = payScreen(SN, 7001, 100.0, 0);
        payWith(pay, R.id.rl_abcpay);
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        ABCPayActivity abc = (ABCPayActivity) driver.follow();
        WebView web = abc.findViewById(R.id.webView);
        showSource(web, "abc", page(shadowOf(web).getLastLoadedUrl(), null));
        assertEquals("第三方支付农行支付：支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status());
    }

    @Test
    public void aLargeOrderOffersUPayAndJdAndTheUPayAppIsAbsent() {
        driver.logIn("13800000001", "123456");
        Activity pay = payScreen("YN201602210007004", 7004, 7360.0, 0);
        assertEquals(View.GONE, pay.findViewById(R.id.user_order_success_wechat).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.user_order_success_abc).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.user_order_success_jd).getVisibility());
        payWith(pay, R.id.rl_upay);
        AppDriver.waitFor(() -> ShadowToast.showedToast("资源拷贝失败，请检查内存卡"));
        assertEquals("UPYN201602210007004", driver.backend.store.find("orders", "id", "7004").get("uposp_sn").getAsString());
        assertEquals(0, driver.backend.store.find("orders", "id", "7004").get("status").getAsInt());
    }

    @Test
    public void anAccountNotBoundForTheTradeSideIsSentToBindFirst() {
        driver.logIn("13800000002", "654321");
        Activity pay = payScreen("YN0", 1, 120.0, 1);
        assertEquals(View.GONE, pay.findViewById(R.id.ll_paycontent).getVisibility());
        pay.findViewById(R.id.btn_bindynb).performClick();
        Intent bind = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(YnbBoundActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(3, bind.getIntExtra(YnbBoundActivity.SOURCE, 0));
    }

    @Test
    public void paymentSuccessShowsTheOrderOrGoesOnShopping() {
        driver.logIn("13800000001", "123456");
        Intent intent = new Intent(driver.app, OrderPaySuccessActivity.class).putExtra("appid", 0)
                .putExtra("ordersn", "YN201605200007002").putExtra("orderid", 7002);
        Activity done = driver.launch(OrderPaySuccessActivity.class, intent);
        done.findViewById(R.id.user_order_pay_success_watchorder).performClick();
        assertTrue(done.isFinishing());
        Activity detail = driver.follow();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("待收货"));
        assertTrue(AppDriver.texts(detail).contains("YN201605200007002"));

        Activity again = driver.launch(OrderPaySuccessActivity.class, intent);
        again.findViewById(R.id.user_order_pay_success_continue).performClick();
        Intent home = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("refresh", false));
    }
}
