package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.discovery.activity.AgriculturalLeaseholdActivity;
import com.gallatec.ync.discovery.activity.AgriculturalServiceActivity;
import com.gallatec.ync.discovery.activity.AgriculturalServiceAgencyDetailActivity;
import com.gallatec.ync.discovery.activity.GoodsDetailActivity;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.activity.OrderCreateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J6, J9: machinery leasing and farm services by type, buying one, and the machinery agencies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MachineryTest {

    private AppDriver driver;
    private GridView cells;

    @Before
    public void start() {
        driver = new AppDriver();
        cells = driver.findTools();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static boolean shows(Activity screen, String text) {
        return AppDriver.texts(screen).contains(text);
    }

    @Test
    public void leasingListsEachTypeAndBuysAfterLogin() {
        cells.performItemClick(cells.getChildAt(3), 3, 3);
        Activity leasing = driver.follow();
        assertEquals(AgriculturalLeaseholdActivity.class, leasing.getClass());
        AppDriver.waitFor(() -> shows(leasing, "拖拉机深耕") && shows(leasing, "小麦联合收割"));
        assertFalse(shows(leasing, "无人机飞防植保"));
        ((ViewPager) leasing.findViewById(R.id.common_tab_content)).setCurrentItem(1);
        AppDriver.waitFor(() -> shows(leasing, "无人机飞防植保"));
        ((ViewPager) leasing.findViewById(R.id.common_tab_content)).setCurrentItem(0);
        AppDriver.idle();

        ViewGroup pages = leasing.findViewById(R.id.common_tab_content);
        ListView list = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ListView page = pages.getChildAt(i).findViewById(android.R.id.list);
            list = AppDriver.texts(page).contains("拖拉机深耕") ? page : list;
        }
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent started = shadowOf(driver.app).peekNextStartedActivity();
        assertEquals(1, started.getIntExtra("type", 0));
        Activity detail = driver.follow();
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        AppDriver.waitFor(() -> shows(detail, "小麦联合收割"));
        assertTrue(shows(detail, "80.00元/亩") && shows(detail, "销售区域：寿光市,青州市"));
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());

        driver.logIn("13800000002", "654321");
        detail.findViewById(R.id.shop_goods_detail_buy).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Intent order = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("buy_type", 0));
        @SuppressWarnings("unchecked")
        List<Goods> goods = (List<Goods>) order.getSerializableExtra("goods_list");
        assertEquals("8202", goods.get(0).getGoodsId());
        assertEquals(10, goods.get(0).getPurchaseNum());
    }

    @Test
    public void anAgencyOfTheListShowsItsDetailsAndDialsTheServiceLine() {
        cells.performItemClick(cells.getChildAt(7), 7, 7);
        Activity agencies = driver.follow();
        assertEquals(AgriculturalServiceActivity.class, agencies.getClass());
        AppDriver.waitFor(() -> shows(agencies, "潍坊飞防服务队") && shows(agencies, "中牟农机服务中心"));
        assertTrue(shows(agencies, "联系电话：05365210001"));

        ListView list = agencies.findViewById(android.R.id.list);
        list.getAdapter().getView(2, null, list).findViewById(R.id.layout_item).performClick();
        Activity agency = driver.follow();
        assertEquals(AgriculturalServiceAgencyDetailActivity.class, agency.getClass());
        AppDriver.waitFor(() -> shows(agency, "机构名称：潍坊飞防服务队"));
        assertTrue(shows(agency, "联系人：刘强") && shows(agency, "服务价格：12元/亩") && shows(agency, "服务区域：潍坊市"));
        agency.findViewById(R.id.connectUs).performClick();
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + agency.getString(R.string.common_service_phone), dial.getDataString());
    }
}
