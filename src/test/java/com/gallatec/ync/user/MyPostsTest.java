package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.trade.activity.BusinessSupplyPurchaseActiviy;
import com.gallatec.ync.trade.activity.PurchaseAddActivity;
import com.gallatec.ync.trade.activity.SellAddActivity;
import com.gallatec.ync.user.activity.MyTradeActivity;
import com.gallatec.ync.user.activity.MyTradeInfoPurcActivity;
import com.gallatec.ync.user.activity.MyTradeInfoSupplyActivity;
import com.gallatec.ync.user.activity.MyTradeInfoWatchSuppPriceActivity;
import com.gallatec.ync.user.entity.MyTradeInfoPurcResult.MyTradeInfoPurcItem;
import com.gallatec.ync.user.entity.MyTradeInfoSuppResult.MyTradeInfoSuppItem;
import com.gallatec.ync.user.entity.MyTradeReportPriceResult.MyTradeReportPriceItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My supply and purchase posts: the review tabs, cancelling, re-editing a refused one, the quotes on a purchase. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    private AppDriver driver;
    private UserSteps steps;
    private MyTradeActivity menu;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        driver.logIn("13800000001", "123456");
        menu = driver.launch(MyTradeActivity.class, new Intent());
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static void tab(FragmentActivity list, int id, int rows) {
        list.findViewById(id).performClick();
        AppDriver.idle();
        RecordSteps.waitForRows(list, rows);
    }

    @Test
    public void aSupplyInReviewIsCancelledAndARefusedOneReEdited() {
        menu.findViewById(R.id.user_tradeinfo_supp).performClick();
        FragmentActivity list = (FragmentActivity) steps.next();
        assertTrue(list instanceof MyTradeInfoSupplyActivity);
        RecordSteps.waitForRows(list, 1);
        MyTradeInfoSuppItem chives = RecordSteps.<MyTradeInfoSuppItem>rows(list).get(0);
        assertEquals("寿光韭菜", chives.getSell_name());
        RecordSteps.row(list, chives).findViewById(R.id.user_trade_supp_cancel).performClick();
        RecordSteps.confirm();
        RecordSteps.waitForRows(list, 0);
        assertEquals("1", driver.backend.store.find("supplies", "id", "520").get("is_del").getAsString());

        tab(list, R.id.user_trade_myrelease_checked, 4);
        MyTradeInfoSuppItem potatoes = RecordSteps.<MyTradeInfoSuppItem>rows(list).get(2);
        View row = RecordSteps.row(list, potatoes);
        assertEquals("审核失败", ((TextView) row.findViewById(R.id.user_trade_sell_state)).getText().toString());
        row.findViewById(R.id.user_trade_supp_reedit).performClick();
        Intent edit = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(SellAddActivity.class.getName(), edit.getComponent().getClassName());
        MyTradeInfoSuppItem post = (MyTradeInfoSuppItem) edit.getSerializableExtra("data");
        assertEquals("507", post.getId());
        assertEquals("最低价高于最高价", post.getFailreason());

        tab(list, R.id.user_trade_myrelease_canceled, 1);
        assertEquals("S520", RecordSteps.<MyTradeInfoSuppItem>rows(list).get(0).getSell_sn());
    }

    @Test
    public void aPurchaseIsCancelledARefusedOneReEditedAndAQuoteConfirmedIntoATradeOrder() {
        menu.findViewById(R.id.user_tradeinfo_purc).performClick();
        FragmentActivity list = (FragmentActivity) steps.next();
        assertTrue(list instanceof MyTradeInfoPurcActivity);
        tab(list, R.id.user_trade_myrelease_checked, 4);
        List<MyTradeInfoPurcItem> posts = RecordSteps.rows(list);
        RecordSteps.row(list, posts.get(1)).findViewById(R.id.user_trade_pur_reedit).performClick();
        Intent edit = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(PurchaseAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("规格说明不能为空", ((MyTradeInfoPurcItem) edit.getSerializableExtra("data")).getFailReason());

        RecordSteps.row(list, posts.get(2)).findViewById(R.id.user_trade_pur_cancelpur).performClick();
        RecordSteps.confirm();
        RecordSteps.waitForRows(list, 3);
        assertEquals("1", driver.backend.store.find("purchases", "pid", "604").get("is_del").getAsString());

        assertEquals("求购新蒜", posts.get(0).getTitle());
        RecordSteps.row(list, posts.get(0)).findViewById(R.id.user_trade_pur_watchprice).performClick();
        Activity quotes = steps.next();
        assertTrue(quotes instanceof MyTradeInfoWatchSuppPriceActivity);
        AppDriver.waitFor(() -> AppDriver.texts(quotes).contains("求购新蒜"));
        android.widget.ListView lv = quotes.findViewById(R.id.user_trade_report_price_lv);
        MyTradeReportPriceItem quote = (MyTradeReportPriceItem) lv.getAdapter().getItem(0);
        assertEquals("李秀英", quote.getSellname());
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.user_trade_confirm_purc).performClick();
        RecordSteps.confirm();
        assertTrue(quotes.isFinishing());

        Activity form = steps.next();
        assertTrue(form instanceof BusinessSupplyPurchaseActiviy);
        UserSteps.type(form, R.id.trade_supply_personname, "张建国");
        UserSteps.type(form, R.id.trade_supply_mobile, "13800000001");
        form.findViewById(R.id.trade_supply_areas).performClick();
        ArrayList<Area> place = new ArrayList<>();
        for (String a : new String[] {"37:山东省", "3707:潍坊市", "370783:寿光市"}) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(a.split(":")[0]));
            o.addProperty("name", a.split(":")[1]);
            place.add(new Gson().fromJson(o, Area.class));
        }
        shadowOf(form).receiveResult(shadowOf(driver.app).getNextStartedActivity(), AddressActivity.RESULT_ADDRESS, new Intent().putExtra("address", place));
        form.findViewById(R.id.tv_trade_supply_submit).performClick();
        AppDriver.waitFor(form::isFinishing);
        JsonObject order = driver.backend.store.list("tradeOrders").get(driver.backend.store.list("tradeOrders").size() - 1).getAsJsonObject();
        assertEquals("求购新蒜", order.get("goods_name").getAsString());
        assertEquals(2, order.get("seller_id").getAsInt());
        assertEquals("10", order.get("num").getAsString());
        assertEquals("30000.00", order.get("total").getAsString());
        assertEquals(1, driver.backend.store.find("offers", "id", 711).get("statecode").getAsInt());
        // the bought quote can't be bought twice
        Activity again = driver.launch(MyTradeInfoWatchSuppPriceActivity.class, quotes.getIntent());
        android.widget.ListView bought = again.findViewById(R.id.user_trade_report_price_lv);
        AppDriver.waitFor(() -> bought.getAdapter().getCount() == 1);
        TextView button = bought.getAdapter().getView(0, null, bought).findViewById(R.id.user_trade_confirm_purc);
        assertEquals("已采购", button.getText().toString());
        assertFalse(button.hasOnClickListeners());
    }
}
