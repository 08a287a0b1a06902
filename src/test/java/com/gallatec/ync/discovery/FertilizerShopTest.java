package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.db.CartDao;
import com.gallatec.ync.discovery.activity.FertilizerGoodsDetailActivity;
import com.gallatec.ync.discovery.activity.SupplyFertilizerActivity;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.activity.OrderCreateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

/** J1: the find tab's formula fertilizer shop: its goods, a goods' detail, the cart and buying now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FertilizerShopTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The find tab's first cell, the shop's grid, and the detail of its best seller. */
    private Activity openBestSeller() {
        GridView cells = driver.findTools();
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        Activity shop = driver.follow();
        assertEquals(SupplyFertilizerActivity.class, shop.getClass());
        GridView grid = shop.findViewById(R.id.nsgv_list);
        AppDriver.waitFor(() -> grid.getChildCount() == 3);
        assertTrue(AppDriver.texts(grid).contains("小麦专用配方肥 20-12-8 50kg"));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity detail = driver.follow();
        assertEquals(FertilizerGoodsDetailActivity.class, detail.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("小麦专用配方肥 20-12-8 50kg"));
        return detail;
    }

    @Test
    public void aFertilizerIsBoughtNowAfterLogin() throws Exception {
        Activity detail = openBestSeller();
        assertTrue(String.join(" ", AppDriver.texts(detail)).contains("潍坊市"));
        String desc = shadowOf((WebView) detail.findViewById(R.id.shop_goods_detail_sweb)).getLastLoadedUrl();
        try (Scanner page = new Scanner(new URL(desc).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("小麦底肥，氮磷为主"));
        }
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());

        driver.logIn("13800000001", "123456");
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Intent order = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("buy_type", 0));
        @SuppressWarnings("unchecked")
        List<Goods> goods = (List<Goods>) order.getSerializableExtra("goods_list");
        assertEquals("8102", goods.get(0).getGoodsId());
        assertEquals(1, goods.get(0).getPurchaseNum());
    }

    @Test
    public void addingTheSameFertilizerTwiceSumsItsQuantity() {
        Activity detail = openBestSeller();
        for (int times = 1; times <= 2; times++) {
            detail.findViewById(R.id.shop_goods_detail_cart_add).performClick();
            int expected = times;
            AppDriver.waitFor(() -> {
                Goods row = new CartDao(driver.app).findById("8102");
                return row != null && row.getPurchaseNum() == expected;
            });
        }
        assertEquals(1, new CartDao(driver.app).countOf());
    }

    @Test
    public void aGoodsThatIsNoFertilizerLoadsNoDetailButBackStillCloses() {
        Activity detail = driver.launch(FertilizerGoodsDetailActivity.class, new Intent().putExtra("goods_id", "1001"));
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.findViewById(R.id.shop_goods_detail_ll).isShown());
        detail.findViewById(R.id.base_titlebar_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
