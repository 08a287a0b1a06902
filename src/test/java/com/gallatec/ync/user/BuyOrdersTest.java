package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.pay.activity.JDPayActivity;
import com.gallatec.ync.pay.entity.JDPayParams;
import com.gallatec.ync.user.activity.MyTradeActivity;
import com.gallatec.ync.user.activity.MyTradeOrderBuyActivity;
import com.gallatec.ync.user.activity.MyTradeOrderBuyDetailActivity;
import com.gallatec.ync.user.activity.OrderSuccessActivity;
import com.gallatec.ync.user.entity.TradeOrderBuyResult.MyTradeOrderBuyItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My buy orders: the state tabs, a detail, cancelling, paying, confirming receipt. */
@RunWith(RobolectricTestRunner.class)
public class BuyOrdersTest {

    private AppDriver driver;
    private UserSteps steps;
    private ActivityController<MyTradeOrderBuyActivity> tabs;
    private MyTradeOrderBuyActivity list;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        driver.logIn("13800000001", "123456");
        RecordSteps.addTradeOrders(driver);
        MyTradeActivity menu = driver.launch(MyTradeActivity.class, new Intent());
        menu.findViewById(R.id.user_order_buy).performClick();
        tabs = Robolectric.buildActivity(MyTradeOrderBuyActivity.class, shadowOf(driver.app).getNextStartedActivity()).setup();
        list = tabs.get();
    }

    @After
    public void stop() {
        tabs.pause().stop().destroy();
        driver.stop();
    }

    private String state(String id) {
        return driver.backend.store.find("tradeOrders", "id", id).get("state").getAsString();
    }

    private void tab(int id, int rows) {
        list.findViewById(id).performClick();
        AppDriver.idle();
        RecordSteps.waitForRows(list, rows);
    }

    private Activity detail(int row) {
        MyTradeOrderBuyItem item = RecordSteps.<MyTradeOrderBuyItem>rows(list).get(row);
        RecordSteps.row(list, item).findViewById(R.id.user_trade_orderbuy_layout).performClick();
        tabs.pause();
        Activity detail = steps.next();
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains(item.getOrdersn()));
        return detail;
    }

    private void back(Activity detail) {
        detail.finish();
        driver.destroy(MyTradeOrderBuyDetailActivity.class);
        tabs.resume();
    }

    @Test
    public void anOrderCancelledOnTheDetailLeavesTheListAndAnotherIsPaid() throws Exception {
        tab(R.id.user_order_buy_payed, 2);
        Activity garlic = detail(0);
        assertTrue(AppDriver.texts(garlic).containsAll(List.of("李秀英", "河南省 郑州市 中牟县 城关镇 西关村")));
        garlic.findViewById(R.id.user_trade_orderbuy_cancel).performClick();
        RecordSteps.confirm();
        AppDriver.waitFor(garlic::isFinishing);
        assertEquals("1", state("803"));
        back(garlic);
        RecordSteps.waitForRows(list, 1);
        assertEquals("T806", RecordSteps.<MyTradeOrderBuyItem>rows(list).get(0).getOrdersn());

        Activity apples = detail(0);
        apples.findViewById(R.id.user_trade_orderbuy_pay).performClick();
        Intent pay = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("T806", pay.getStringExtra("ordersn"));
        assertEquals(806, pay.getIntExtra("orderid", 0));
        assertEquals(6600.0, pay.getDoubleExtra("ORDER_PRICE", 0), 0);
        assertEquals(1, pay.getIntExtra("APP_ID", 0));
        assertTrue(apples.isFinishing());

        // JD takes no money: the page ends unpaid and the order still waits for payment
        Activity payScreen = driver.launch(OrderSuccessActivity.class, pay);
        AppDriver.waitFor(() -> payScreen.findViewById(R.id.ll_paycontent).isShown());
        payScreen.findViewById(R.id.rl_jdpay).performClick();
        payScreen.findViewById(R.id.user_order_success_topay).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        JDPayActivity jd = (JDPayActivity) driver.follow();
        JDPayParams params = (JDPayParams) jd.getIntent().getSerializableExtra("mJDPayParams");
        assertEquals("660000", params.getTradeAmount());
        PayOrderTest.jdPageEnds(jd);
        assertEquals("第三方支付京东支付：支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("3", state("806"));
    }

    @Test
    public void aReceiptConfirmedOnTheDetailCompletesTheOrder() {
        tab(R.id.user_order_buy_receipting, 1);
        Activity wheat = detail(0);
        wheat.findViewById(R.id.user_trade_orderbuy_rece).performClick();
        RecordSteps.confirm();
        AppDriver.waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", state("804"));
        back(wheat);
        RecordSteps.waitForRows(list, 0);
        tab(R.id.user_order_buy_completed, 1);
        assertEquals("已完成", RecordSteps.<MyTradeOrderBuyItem>rows(list).get(0).getOrderStatus());
    }
}
