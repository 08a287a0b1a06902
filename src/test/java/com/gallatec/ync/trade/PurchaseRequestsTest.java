package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.BusinessPurchaseDetaiActiviy;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.fragment.PurchaseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The purchase tab (J2): requests by category, the account check, the request's detail and a quote on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PurchaseRequestsTest {

    private AppDriver driver;
    private HomeActivity home;

    @Before
    public void start() {
        driver = new AppDriver();
        PrefUtils.getInstance(driver.app).setRegionId(3707);
    }

    @After
    public void stop() {
        driver.stop();
    }

    private boolean shows(Activity screen, String text) {
        return AppDriver.texts(screen).contains(text);
    }

    private void openPurchases() {
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        home.findViewById(R.id.btn_purchase).performClick();
        AppDriver.waitFor(() -> shows(home, "求购玉米"));
    }

    /** The quote form filled and submitted. */
    private void quote(Activity detail) {
        ((TextView) detail.findViewById(R.id.trade_purchase_price)).setText("2350");
        ((TextView) detail.findViewById(R.id.trade_purchase_spec)).setText("容重790");
        ((TextView) detail.findViewById(R.id.trade_purchase_personname)).setText("张建国");
        ((TextView) detail.findViewById(R.id.trade_purchase_bymobile)).setText("13800000001");
        TradeForms.pickAddress(detail, detail.findViewById(R.id.trade_purchase_areas), "37:山东省", "3707:潍坊市",
                "370783:寿光市", "37078300:古城街道", "370783001:东头村");
        detail.findViewById(R.id.tv_trade_purchase_submit).performClick();
    }

    private Activity detailOf(String pid) {
        return driver.launch(BusinessPurchaseDetaiActiviy.class, new Intent().putExtra("id", pid));
    }

    @Test
    public void aRequestOfAKindIsOpenedAndQuoted() {
        driver.logIn("13800000001", "123456");
        openPurchases();
        // the purchase tab's own filter bar (the supply tab's lies in the layout too)
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PurchaseFragment) {
                tab.getView().findViewById(R.id.layout_common_business_classify).performClick();
            }
        }
        ExpandableListView kinds = shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.common_station_listview);
        AppDriver.waitFor(() -> kinds.getExpandableListAdapter().getGroupCount() > 1);
        int grain = 0;
        while (!"粮油".equals(((AreaProvince) kinds.getExpandableListAdapter().getGroup(grain)).getName())) {
            grain++;
        }
        kinds.expandGroup(grain);
        kinds.performItemClick(null, grain + 1, 0);
        AppDriver.waitFor(() -> shows(home, "求购强筋小麦") && !shows(home, "求购玉米"));

        TradeForms.row(home.getWindow().getDecorView(), "求购强筋小麦").findViewById(R.id.btn_common_business_quote).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Activity detail = driver.follow();
        assertEquals(BusinessPurchaseDetaiActiviy.class, detail.getClass());
        AppDriver.waitFor(() -> shows(detail, "李秀英"));
        assertTrue(shows(detail, "已有0家报价"));
        assertTrue(shows(detail, "容重780以上"));
        quote(detail);
        AppDriver.waitFor(detail::isFinishing);
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        JsonArray offers = driver.backend.store.list("offers");
        JsonObject mine = offers.get(offers.size() - 1).getAsJsonObject();
        assertEquals("608", mine.get("pid").getAsString());
        assertEquals("2350", mine.get("price").getAsString());
        assertEquals("山东省 潍坊市 寿光市 古城街道 东头村", mine.get("saddress").getAsString());
    }

    @Test
    public void quotesOnOnesOwnOrAQuotedRequestAreRefused() {
        driver.logIn("13800000001", "123456");
        int before = driver.backend.store.list("offers").size();
        Activity own = detailOf("602");
        AppDriver.waitFor(() -> shows(own, "张建国"));
        quote(own);
        AppDriver.waitFor(() -> "不能对自己的采购信息报价 ".equals(ShadowToast.getTextOfLatestToast()));
        Activity quoted = detailOf("601");
        AppDriver.waitFor(() -> shows(quoted, "已有1家报价"));
        quote(quoted);
        AppDriver.waitFor(() -> "不能重复报价 ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(own.isFinishing() || quoted.isFinishing());
        assertEquals(before, driver.backend.store.list("offers").size());

        // a request that is gone: the loading spinner goes away with the message
        detailOf("999");
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("数据不存在"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAccountWithoutTheBindingIsAskedToBindFirst() {
        driver.logIn("13800000002", "654321");
        openPurchases();
        TradeForms.row(home.getWindow().getDecorView(), "求购新蒜").performClick();
        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog bind = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您已有云农宝账号13800000002，是否同意绑定？", ((TextView) bind.findViewById(R.id.user_reg_finish_tv_message)).getText().toString());
        assertEquals(null, shadowOf(driver.app).getNextStartedActivity());
    }
}
