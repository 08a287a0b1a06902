package com.gallatec.ync.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.shop.activity.GoodsDetailActivity;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.activity.OrderCreateActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The goods detail: what it shows, adding to the cart (local, and the user's cart once logged in), buying now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private Activity open(String goodsId) {
        Activity detail = driver.launch(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId));
        AppDriver.waitFor(() -> detail.findViewById(R.id.shop_goods_detail_ll).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static void tap(Activity detail, int button, String toast) {
        ShadowToast.reset();
        detail.findViewById(button).performClick();
        AppDriver.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String badge(Activity detail) {
        TextView unread = detail.findViewById(R.id.base_unread);
        return unread.getVisibility() == View.VISIBLE ? unread.getText().toString() : "";
    }

    @Test
    public void theDetailShowsTheGoodsAndAddsItsMinimumToTheLocalCart() {
        Activity detail = open("1003");
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.contains("生物有机肥 40kg"));
        assertTrue(shown.contains(detail.getString(R.string.shop_goods_detail_min_purchase, 2)));
        assertTrue(shown.contains(detail.getString(R.string.shop_goods_detail_service, "寿光绿源肥业")));
        assertTrue(shown.contains(detail.getString(R.string.shop_goods_detail_arrive_time, "2-3天")));
        assertEquals("", badge(detail));

        tap(detail, R.id.shop_goods_detail_cart_add, "添加购物车成功");
        tap(detail, R.id.shop_goods_detail_cart_add, "添加购物车成功");
        assertEquals(4, new CartDao(driver.app).findById("1003").getPurchaseNum());
        assertEquals("1", badge(detail));
        // nobody is logged in: no user's cart on the server holds it
        assertNull(driver.backend.store.find("carts", "goodsId", "1003"));
    }

    @Test
    public void aLoggedInUsersAddGoesIntoTheirCartOnTheServerToo() {
        driver.logIn("13800000002", "654321");
        Activity detail = open("1003");
        tap(detail, R.id.shop_goods_detail_cart_add, "添加购物车成功");
        JsonObject row = driver.backend.store.find("carts", "goodsId", "1003");
        assertEquals(2, row.get("user_id").getAsInt());
        assertEquals(2, row.get("purchaseNum").getAsInt());
        assertEquals(2, new CartDao(driver.app).findById("1003").getPurchaseNum());
    }

    @Test
    public void goodsOutOfStockAreRefusedAndNothingIsAdded() {
        Activity detail = open("1011");
        tap(detail, R.id.shop_goods_detail_cart_add, "商品库存不足 ");
        assertNull(new CartDao(driver.app).findById("1011"));
        assertEquals("", badge(detail));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyingNowAsksForLoginThenOrdersTheMinimum() {
        Activity detail = open("1003");
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());

        driver.logIn("13800000001", "123456");
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Intent order = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("buy_type", 0));
        List<Goods> goods = (List<Goods>) order.getSerializableExtra("goods_list");
        assertEquals(1, goods.size());
        assertEquals("1003", goods.get(0).getGoodsId());
        assertEquals(2, goods.get(0).getPurchaseNum());
    }
}
