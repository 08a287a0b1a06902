package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.user.activity.MyTradeActivity;
import com.gallatec.ync.user.activity.MyTradeOrderSellActivity;
import com.gallatec.ync.user.activity.MyTradeOrderSellDetailActivity;
import com.gallatec.ync.user.entity.MyTradeOrderSellResult.MyTradeOrderSellItem;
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

import java.util.List;

/** My sell orders: the state tabs, a detail, setting the price, cancelling, shipping. */
@RunWith(RobolectricTestRunner.class)
public class SellOrdersTest {

    private AppDriver driver;
    private UserSteps steps;
    private ActivityController<MyTradeOrderSellActivity> tabs;
    private MyTradeOrderSellActivity list;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        driver.logIn("13800000001", "123456");
        RecordSteps.addTradeOrders(driver);
        MyTradeActivity menu = driver.launch(MyTradeActivity.class, new Intent());
        menu.findViewById(R.id.user_order_sell).performClick();
        tabs = Robolectric.buildActivity(MyTradeOrderSellActivity.class, shadowOf(driver.app).getNextStartedActivity()).setup();
        list = tabs.get();
    }

    @After
    public void stop() {
        tabs.pause().stop().destroy();
        driver.stop();
    }

    private JsonObject order(String id) {
        return driver.backend.store.find("tradeOrders", "id", id);
    }

    private Activity detail(MyTradeOrderSellItem item) {
        RecordSteps.row(list, item).findViewById(R.id.user_trade_ordersell_layout).performClick();
        tabs.pause();
        Activity detail = steps.next();
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains(item.getOrdersn()));
        return detail;
    }

    private static void enter(Dialog d, int field, String text, int ok) {
        ((TextView) d.getWindow().findViewById(field)).setText(text);
        d.getWindow().findViewById(ok).performClick();
    }

    @Test
    public void aPriceSetOnTheDetailMovesTheOrderOutOfItsTabAndAPaidOneIsShipped() {
        RecordSteps.waitForRows(list, 2);
        List<MyTradeOrderSellItem> waiting = RecordSteps.rows(list);
        assertEquals("T801", waiting.get(0).getOrdersn());
        assertEquals("0.60-0.75", waiting.get(0).getPrice());

        Activity cabbage = detail(waiting.get(0));
        assertTrue(AppDriver.texts(cabbage).contains("李秀英"));
        cabbage.findViewById(R.id.user_trade_ordersell_setprice).performClick();
        enter(ShadowDialog.getLatestDialog(), R.id.my_order_dialog_changeprice_edit, ".", R.id.my_order_dialog_changeprice_ok);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        enter(ShadowDialog.getLatestDialog(), R.id.my_order_dialog_changeprice_edit, "0.9", R.id.my_order_dialog_changeprice_ok);
        assertEquals("您输入的价格超出限制", ShadowToast.getTextOfLatestToast());
        enter(ShadowDialog.getLatestDialog(), R.id.my_order_dialog_changeprice_edit, "0.70", R.id.my_order_dialog_changeprice_ok);
        AppDriver.waitFor(() -> AppDriver.texts(cabbage).contains("1400.00元"));
        assertEquals(View.GONE, cabbage.findViewById(R.id.user_trade_ordersell_setprice).getVisibility());
        assertEquals("3", order("801").get("state").getAsString());
        cabbage.finish();
        driver.destroy(MyTradeOrderSellDetailActivity.class);
        tabs.resume();
        RecordSteps.waitForRows(list, 1);
        assertEquals("T805", RecordSteps.<MyTradeOrderSellItem>rows(list).get(0).getOrdersn());

        list.findViewById(R.id.user_order_sell_payed).performClick();
        AppDriver.idle();
        RecordSteps.waitForRows(list, 1);
        MyTradeOrderSellItem melon = RecordSteps.<MyTradeOrderSellItem>rows(list).get(0);
        assertEquals("T802", melon.getOrdersn());
        RecordSteps.row(list, melon).findViewById(R.id.user_trade_ordersell_send).performClick();
        Dialog send = ShadowDialog.getLatestDialog();
        ((TextView) send.getWindow().findViewById(R.id.my_order_dialog_fahuo_resource)).setText("顺丰物流");
        enter(send, R.id.my_order_dialog_fahuo_no, "SF1001", R.id.my_order_dialog_fahuo_ok);
        RecordSteps.waitForRows(list, 0);
        assertEquals("5", order("802").get("state").getAsString());
        assertEquals("SF1001", order("802").get("sendMobile").getAsString());
    }

    @Test
    public void aLonePointAsPriceInTheListIsRefused() {
        RecordSteps.waitForRows(list, 2);
        MyTradeOrderSellItem cabbage = RecordSteps.<MyTradeOrderSellItem>rows(list).get(0);
        RecordSteps.row(list, cabbage).findViewById(R.id.user_trade_ordersell_setprice).performClick();
        enter(ShadowDialog.getLatestDialog(), R.id.my_order_dialog_changeprice_edit, ".", R.id.my_order_dialog_changeprice_ok);
        assertEquals("请输入正确价格", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order("801").get("state").getAsString());
        assertEquals("0.60", order("801").get("price").getAsString());
    }

    @Test
    public void anOrderCancelledOnTheDetailLeavesTheListForTheCancelledTab() {
        RecordSteps.waitForRows(list, 2);
        Activity beans = detail(RecordSteps.<MyTradeOrderSellItem>rows(list).get(1));
        beans.findViewById(R.id.user_trade_ordersell_cancel).performClick();
        RecordSteps.confirm();
        AppDriver.waitFor(beans::isFinishing);
        driver.destroy(MyTradeOrderSellDetailActivity.class);
        tabs.resume();
        RecordSteps.waitForRows(list, 1);
        assertEquals("T801", RecordSteps.<MyTradeOrderSellItem>rows(list).get(0).getOrdersn());
        list.findViewById(R.id.user_order_sell_canceled).performClick();
        AppDriver.idle();
        RecordSteps.waitForRows(list, 1);
        assertEquals("T805", RecordSteps.<MyTradeOrderSellItem>rows(list).get(0).getOrdersn());
        assertEquals("已取消", RecordSteps.<MyTradeOrderSellItem>rows(list).get(0).getOrderStatus());
    }
}
