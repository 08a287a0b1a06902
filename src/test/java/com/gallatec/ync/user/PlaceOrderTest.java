package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.OrderCreateActivity;
import com.gallatec.ync.user.activity.OrderPaySuccessActivity;
import com.gallatec.ync.user.activity.PersonalSaveDataActivity;
import com.gallatec.ync.user.activity.OrderSuccessActivity;
import com.gallatec.ync.user.activity.RedPacketChooseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Placing an order of chosen goods: the pickup details, a red packet for the amount, what is left to pay. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The goods as the shop hands them on: the detail's fields, the count, chosen. */
    static Goods goods(AppDriver driver, String id, int count) {
        Goods goods = new Gson().fromJson(driver.backend.store.find("goods", "goodsId", id), Goods.class);
        goods.setPurchaseNum(count);
        goods.setChoosed(true);
        return goods;
    }

    /** The order screen as the shop's buy and pay buttons start it (ShopUiGoto.orderCreate). */
    static Activity orderScreen(AppDriver driver, List<Goods> goods) {
        Intent intent = new Intent(driver.app, OrderCreateActivity.class).putExtra("buy_type", 1)
                .putExtra("goods_list", new ArrayList<>(goods));
        Activity create = driver.launch(OrderCreateActivity.class, intent);
        AppDriver.waitFor(() -> AppDriver.texts(create).contains("王明亮"));
        return create;
    }

    static void submit(Activity create) {
        for (View v : create.getWindow().getDecorView().getTouchables()) {
            if (v instanceof android.widget.Button && "提交订单".equals(((android.widget.Button) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = new ArrayList<>();
        driver.backend.store.list("orders").forEach(e -> orders.add(e.getAsJsonObject()));
        return orders.get(orders.size() - 1);
    }

    @Test
    public void anOrderWithARedPacketLeavesTheRestToPayAndTheOtherGoodsInTheCart() {
        driver.logIn("13800000001", "123456");
        CartDao cart = new CartDao(driver.app);
        Goods other = goods(driver, "1003", 2);
        other.setChoosed(false);
        cart.save(other);
        cart.save(goods(driver, "1006", 1));
        Goods ordered = goods(driver, "1015", 1);
        cart.save(ordered);
        PrefUtils.getInstance(driver.app).setCartCount(3);
        for (String id : new String[] {"1003", "1015"}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", 1);
            row.addProperty("goodsId", id);
            row.addProperty("purchaseNum", 1);
            driver.backend.store.list("carts").add(row);
        }
        Activity create = orderScreen(driver, Collections.singletonList(ordered));
        assertTrue(AppDriver.texts(create).contains("40.00元"));

        create.findViewById(R.id.sel_bonus_ll).performClick();
        Intent choose = shadowOf(driver.app).peekNextStartedActivity();
        Activity chooser = driver.follow();
        assertEquals(RedPacketChooseActivity.class, chooser.getClass());
        ListView packets = chooser.findViewById(R.id.user_red_packet_choose_lv);
        AppDriver.waitFor(() -> packets.getChildCount() > 0);
        assertTrue(AppDriver.texts(chooser).contains("新用户红包"));
        // its dates as the wallet shows them (the seed's 401: 1451606400000 to 1893456000000)
        assertTrue(AppDriver.texts(chooser).contains(
                StringUtils.getDateToStringYMD(1451606400000L) + "至" + StringUtils.getDateToStringYMD(1893456000000L)));
        assertFalse("a red packet above the amount", AppDriver.texts(chooser).contains("满减红包"));
        assertFalse("an expired one", AppDriver.texts(chooser).contains("节日红包"));
        packets.getChildAt(0).findViewById(R.id.user_red_packet_choose_image).performClick();
        AppDriver.idle();
        chooser.findViewById(R.id.base_titlebar_ensure).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(create).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(AppDriver.texts(create).contains("- 10.00元"));
        assertTrue(AppDriver.texts(create).contains("30.00元"));

        submit(create);
        AppDriver.waitFor(create::isFinishing);
        Activity pay = driver.follow();
        assertEquals(OrderSuccessActivity.class, pay.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(pay).contains("30.00元"));
        JsonObject order = lastOrder();
        assertEquals(pay.getIntent().getStringExtra("ordersn"), order.get("number").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(40.0, order.get("totalMoney").getAsDouble(), 0);
        assertEquals(30.0, order.get("realPayMoney").getAsDouble(), 0);
        assertEquals(2, driver.backend.store.find("bonuses", "id", "401").get("userType").getAsInt());
        assertEquals("the wallet counts one red packet less", 1, PrefUtils.getInstance(driver.app).getMember().getRedPacketCount());
        List<String> left = new ArrayList<>();
        for (Goods g : cart.find()) {
            left.add(g.getGoodsId());
        }
        Collections.sort(left);
        assertEquals("[1003, 1006]", left.toString());
        assertEquals(2, PrefUtils.getInstance(driver.app).getCartCount());
        List<String> server = new ArrayList<>();
        for (JsonElement row : driver.backend.store.list("carts")) {
            server.add(row.getAsJsonObject().get("goodsId").getAsString());
        }
        Collections.sort(server);
        assertEquals("[1003, 1007]", server.toString()); // 1007: the seed's row
    }

    @Test
    public void anOrderTheBalanceCoversIsPaidOnPlacing() {
        driver.logIn("13800000001", "123456");
        Activity create = orderScreen(driver, Collections.singletonList(goods(driver, "1015", 2)));
        ((CompoundButton) create.findViewById(R.id.financing_set_balance_change)).setChecked(true);
        assertTrue(AppDriver.texts(create).contains("- 80.00元"));
        assertTrue(AppDriver.texts(create).contains("0.00元"));
        submit(create);
        AppDriver.waitFor(create::isFinishing);
        assertEquals(OrderPaySuccessActivity.class, driver.follow().getClass());
        assertEquals(102, lastOrder().get("status").getAsInt());
        assertEquals(276.5, driver.backend.store.find("users", "user_id", 1).get("useBalance").getAsDouble(), 0);
        assertEquals(276.5, PrefUtils.getInstance(driver.app).getMember().getBalance(), 0);
    }

    @Test
    public void aUserWithoutAnAddressIsAskedToCompleteItFirst() {
        driver.logIn("13800000002", "654321");
        Intent intent = new Intent(driver.app, OrderCreateActivity.class).putExtra("buy_type", 2)
                .putExtra("goods_list", new ArrayList<>(Collections.singletonList(goods(driver, "1015", 1))));
        Activity create = driver.launch(OrderCreateActivity.class, intent);
        AppDriver.waitFor(() -> create.findViewById(R.id.completePrivateInfo).isShown());
        submit(create);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(PersonalSaveDataActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, driver.backend.store.list("orders").size());
    }

    @Test
    public void theSubsidyAboveWhatIsLeftIsRefused() {
        driver.logIn("13800000001", "123456");
        Activity create = orderScreen(driver, Collections.singletonList(goods(driver, "1015", 1)));
        ((CompoundButton) create.findViewById(R.id.financing_set_subsidy_change)).setChecked(true);
        ((android.widget.EditText) create.findViewById(R.id.editSubsidy)).setText("50");
        assertEquals("您输入的补贴金额大于了最多可使用补贴金额", ShadowToast.getTextOfLatestToast());
        int before = driver.backend.store.list("orders").size();
        submit(create);
        AppDriver.idle();
        assertFalse(create.isFinishing());
        assertEquals(before, driver.backend.store.list("orders").size());
    }
}
