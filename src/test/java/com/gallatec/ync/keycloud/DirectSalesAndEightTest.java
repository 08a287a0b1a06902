package com.gallatec.ync.keycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.HeaderViewPager;
import com.gallatec.ync.keycloud.activity.DirectSalesActivity;
import com.gallatec.ync.keycloud.activity.EightActivity;
import com.gallatec.ync.keycloud.activity.GoodsDetailActivity;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.activity.OrderCreateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Direct sales and 8+X: banner and goods grid; a cell opens its detail; 8+X's detail only sells, after login. */
@RunWith(RobolectricTestRunner.class)
public class DirectSalesAndEightTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static Intent openCell(Activity grid, int index, AppDriver driver) {
        ((GridView) grid.findViewById(R.id.nsgv_list)).performItemClick(null, index, 0);
        return shadowOf(driver.app).peekNextStartedActivity();
    }

    @Test
    public void directSalesShowBannerAndGoodsAndOpenTheShopDetail() {
        Activity sales = driver.launch(DirectSalesActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(sales).containsAll(Arrays.asList("硫酸钾复合肥 15-15-15 40kg", "大白菜种子 500g")));
        assertEquals(1, ((HeaderViewPager) sales.findViewById(R.id.hvp_header)).getImageCount());
        Intent detail = openCell(sales, 3, driver);
        assertEquals(com.gallatec.ync.shop.activity.GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", detail.getStringExtra("goods_id"));
    }

    @Test
    public void eightGoodsOpenABuyOnlyDetailThatAsksForLogin() {
        Activity eight = driver.launch(EightActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(eight).containsAll(Arrays.asList("生物有机肥 40kg", "高效氯氰菊酯 500ml")));
        assertEquals(2, ((HeaderViewPager) eight.findViewById(R.id.hvp_header)).getImageCount());
        assertEquals("1003", openCell(eight, 0, driver).getStringExtra("goods_id"));
        Activity detail = driver.follow();
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("生物有机肥 40kg"));
        assertEquals(View.GONE, detail.findViewById(R.id.shop_goods_detail_cart_add).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.base_titlebar_ensure).getVisibility());
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aLoggedInBuyerOrdersTheMinimumAsAnEightOrder() {
        driver.logIn("13800000001", "123456");
        Activity detail = driver.launch(GoodsDetailActivity.class, new Intent().putExtra("goods_id", "1003"));
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("生物有机肥 40kg"));
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Intent order = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("buy_type", 0));
        Goods goods = ((List<Goods>) order.getSerializableExtra("goods_list")).get(0);
        assertEquals("1003", goods.getGoodsId());
        assertEquals(2, goods.getPurchaseNum());
        assertTrue(goods.isChoosed());
    }
}
