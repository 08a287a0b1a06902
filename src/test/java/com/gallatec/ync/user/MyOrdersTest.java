package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.activity.OrderActivity;
import com.gallatec.ync.user.activity.OrderDetailActivity;
import com.gallatec.ync.user.activity.OrderSuccessActivity;
import com.gallatec.ync.user.fragment.OrderFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** My shop orders: the list, a detail, cancelling and confirming receipt, and the list following the detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private AppDriver driver;
    private Activity orders;
    private ListView list;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.logIn("13800000001", "123456");
        orders = driver.launch(OrderActivity.class, new Intent());
        list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) orders.findViewById(R.id.plv_base_pull)).getRefreshableView();
        AppDriver.waitFor(() -> list.getAdapter().getCount() > 2);
    }

    @After
    public void stop() {
        driver.stop();
    }

    private JsonObject order(String id) {
        return driver.backend.store.find("orders", "id", id);
    }

    /** Opens the detail of the list's row (below the list's header). */
    private Activity detail(int row) {
        list.performItemClick(null, row + 1, 0);
        Activity detail = driver.follow();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        return detail;
    }

    /** The number and state the list's row shows. */
    private String row(int row) {
        View v = list.getAdapter().getView(row + 1, null, list);
        return ((TextView) v.findViewById(R.id.user_order_list_item_num)).getText() + " "
                + ((TextView) v.findViewById(R.id.user_order_list_item_is_payment)).getText();
    }

    @Test
    public void theListNewestFirstAndAReceiptConfirmedOnTheDetail() {
        assertEquals("YN201606010007001 待付款", row(0));
        assertEquals("YN201605200007002 待收货", row(1));
        assertEquals("YN201604100007003 已完成", row(2));
        Activity detail = detail(1);
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("济麦22 小麦种 25kg"));
        assertTrue(AppDriver.texts(detail).contains("150.00"));
        detail.findViewById(R.id.user_order_d_verify_order).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("已完成"));
        assertEquals(522, order("7002").get("status").getAsInt());
        assertTrue("the list hears of it", row(1).contains("已完成"));
    }

    @Test
    public void cancellingAnUnpaidOrderGivesBackWhatItSpent() {
        // beside 35.00 of the balance, the order spent 20.00 of the subsidy and the 5.00 red packet 403
        order("7001").addProperty("subsidy", 20.0);
        order("7001").addProperty("redPacketMoney", 5.0);
        order("7001").addProperty("bonus_id", "403");
        Activity detail = detail(0);
        AppDriver.waitFor(() -> detail.findViewById(R.id.user_order_d_clean_order).isShown());
        detail.findViewById(R.id.user_order_d_clean_order).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.user_order_detail_clean_dialog_tv_ok).performClick();
        AppDriver.waitFor(() -> !ask.isShowing());
        assertEquals(200, order("7001").get("status").getAsInt());
        assertTrue(row(0).contains("已取消"));
        assertEquals(391.5, driver.backend.store.find("users", "user_id", 1).get("useBalance").getAsDouble(), 0);
        assertEquals(391.5, PrefUtils.getInstance(driver.app).getMember().getBalance(), 0);
        assertEquals(220.0, driver.backend.store.find("users", "user_id", 1).get("subsidy").getAsDouble(), 0);
        assertEquals(220.0, PrefUtils.getInstance(driver.app).getMember().getSubsidy(), 0);
        assertEquals(3, driver.backend.store.find("users", "user_id", 1).get("bonusTotal").getAsInt());
        assertEquals(3, PrefUtils.getInstance(driver.app).getMember().getRedPacketCount());
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() {
        Activity detail = detail(0);
        AppDriver.waitFor(() -> detail.findViewById(R.id.user_order_d_clean_order).isShown());
        order("7001").addProperty("status", 102);
        detail.findViewById(R.id.user_order_d_clean_order).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.user_order_detail_clean_dialog_tv_ok).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单状态不允许取消", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());
        assertFalse(row(0).contains("已取消"));
    }

    @Test
    public void aReceiptTheServerRefusesLeavesTheRowWaiting() {
        order("7002").addProperty("status", 102);
        list.getChildAt(2).findViewById(R.id.user_order_list_bt).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单状态错误", ShadowToast.getTextOfLatestToast());
        assertEquals("YN201605200007002 待收货", row(1));
    }

    @Test
    public void aRotatedOrderListKeepsOneList() {
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, new Intent(driver.app, OrderActivity.class)).setup();
        screen.recreate();
        AppDriver.idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderFragment).count());
        screen.pause().stop().destroy();
    }

    @Test
    public void anOrderPaidFromItsRowIsTheOneMarkedPaid() {
        detail(2);
        driver.destroy(OrderDetailActivity.class);
        list.getChildAt(1).findViewById(R.id.user_order_list_bt).performClick();
        Intent pay = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("YN201606010007001", pay.getStringExtra("ordersn"));
        // the JD page's result, as a paid order would end
        driver.app.sendBroadcast(new Intent("com.gallatec.jdpay.resp").putExtra("errCode", 2));
        AppDriver.idle();
        assertTrue(row(0).contains("已付款"));
        assertTrue(row(2).contains("已完成"));
    }
}
