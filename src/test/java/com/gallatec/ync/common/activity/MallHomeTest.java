package com.gallatec.ync.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.keycloud.activity.DirectSalesActivity;
import com.gallatec.ync.shop.activity.GoodsDetailActivity;
import com.gallatec.ync.shop.activity.GoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mall home of the kept station: its hot sections and sort cells, and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {

    private AppDriver driver;
    private HomeActivity home;

    @Before
    public void start() {
        driver = new AppDriver();
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
        home = driver.launch(HomeActivity.class, new Intent());
        AppDriver.waitFor(() -> ((AbsListView) home.findViewById(R.id.common_home_list)).getCount() > 0);
    }

    @After
    public void stop() {
        driver.stop();
    }

    private String started() {
        return shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theHomeShowsTheGoodsOfTheKeptStationAndLeadsOnToThem() {
        List<String> shown = AppDriver.texts(home);
        assertTrue(shown.contains("大白菜种子 500g"));
        assertFalse("a goods the station doesn't sell", shown.contains("德美亚1号 玉米种 5kg"));
        View section = ((AbsListView) home.findViewById(R.id.common_home_list)).getChildAt(0);
        GridView goods = section.findViewById(R.id.gv_home_hot);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Activity detail = driver.follow();
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        String firstGoods = AppDriver.texts(goods.getChildAt(0)).get(0);
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains(firstGoods));

        section.findViewById(R.id.tv_home_hot_more).performClick();
        Intent more = shadowOf(driver.app).peekNextStartedActivity();
        assertEquals(3707, more.getIntExtra("goods_region_id", -1));
        Activity list = driver.follow();
        assertEquals(GoodsListActivity.class, list.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("硫酸钾复合肥 15-15-15 40kg"));
        assertFalse(AppDriver.texts(list).contains("大白菜种子 500g"));
    }

    @Test
    public void eachSortCellOpensItsPage() {
        GridView cells = home.findViewById(R.id.common_home_grid);
        cells.performItemClick(cells.getChildAt(2), 2, 2);
        assertEquals(DirectSalesActivity.class.getName(), started());
        cells.performItemClick(cells.getChildAt(4), 4, 4);
        Intent page = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shops.example/static/class/index.html", page.getStringExtra("web_url"));
    }
}
