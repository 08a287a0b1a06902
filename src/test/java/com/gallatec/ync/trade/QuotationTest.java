package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.trade.activity.QuotationActiviy;
import com.gallatec.ync.trade.activity.QuotationDetailActiviy;
import com.gallatec.ync.trade.activity.QuotationFoucsActiviy;
import com.gallatec.ync.trade.activity.QuotationMoreActiviy;
import com.gallatec.ync.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/** Price quotations: the lists by area and category, more of one category, the followed list and the price chart. */
@RunWith(RobolectricTestRunner.class)
public class QuotationTest {

    private AppDriver driver;
    private MarketScreens screens;

    @Before
    public void start() {
        driver = new AppDriver();
        screens = new MarketScreens(driver);
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static ExpandableListView list(Activity screen) {
        return screen.findViewById(R.id.common_station_listview);
    }

    /** Picks an entry of the area or category filter the tapped button opens. */
    private void filter(Activity screen, int button, String entry) {
        screen.findViewById(button).performClick();
        MarketScreens.tapRow((ExpandableListView) screens.popup(R.id.common_station_listview), entry);
    }

    /** The number of points the price chart of the detail screen shows. */
    private static int points(Activity detail) {
        AppDriver.waitFor(() -> {
            LineChartView chart = detail.findViewById(R.id.chart);
            // the chart's own sample data has no date axis
            return chart != null && chart.getLineChartData().getAxisXBottom() != null;
        });
        return ((LineChartView) detail.findViewById(R.id.chart)).getLineChartData().getLines().get(0).getValues().size();
    }

    @Test
    public void pricesOfAnAreaThenMoreOfACategoryThenAPriceChart() {
        Activity prices = driver.launch(QuotationActiviy.class, new Intent());
        MarketScreens.row(list(prices), "西瓜");
        filter(prices, R.id.layout_common_business_address, "山东省");
        AppDriver.waitFor(() -> !AppDriver.texts(prices).contains("西瓜"));
        View cabbage = MarketScreens.row(list(prices), "大白菜");
        assertEquals("0.65", ((TextView) cabbage.findViewById(R.id.trade_quotation_price)).getText().toString());
        assertEquals("+0.05", ((TextView) cabbage.findViewById(R.id.trade_quotation_dif_tv)).getText().toString());
        assertTrue(AppDriver.texts(prices).containsAll(List.of("蔬菜", "水果", "粮油", "苹果", "小麦")));

        filter(prices, R.id.layout_common_business_classify, "水果");
        AppDriver.waitFor(() -> !AppDriver.texts(prices).contains("蔬菜"));
        assertTrue(AppDriver.texts(prices).contains("苹果"));

        MarketScreens.row(list(prices), "水果").findViewById(R.id.trade_quotation_more).performClick();
        Activity more = screens.next();
        assertEquals(QuotationMoreActiviy.class, more.getClass());
        MarketScreens.row(list(more), "江苏省");
        assertTrue(AppDriver.texts(more).containsAll(List.of("山东省", "河南省", "江苏省", "苹果", "西瓜")));

        MarketScreens.tapRow(list(prices), "苹果");
        Activity detail = screens.next();
        assertEquals(QuotationDetailActiviy.class, detail.getClass());
        assertTrue(AppDriver.texts(detail).contains("山东省"));
        assertEquals(3, points(detail));
    }

    @Test
    public void followingKeepsTheProductInMyListUntilClearedAndItsRowOpensTheChart() {
        driver.logIn("13800000001", "123456");
        Activity prices = driver.launch(QuotationActiviy.class, new Intent());
        MarketScreens.row(list(prices), "大白菜").findViewById(R.id.trade_quotation_favorite).performClick();
        AppDriver.waitFor(() -> driver.backend.store.find("focus", "cid", 100101) != null);

        // the title bar's icon buttons show: 我的关注 here, the period on the chart, 清空关注 on the list
        assertTrue(prices.findViewById(R.id.base_titlebar_ensure).isShown());
        prices.findViewById(R.id.base_titlebar_ensure).performClick();
        Activity mine = screens.next();
        assertEquals(QuotationFoucsActiviy.class, mine.getClass());
        MarketScreens.row(list(mine), "大蒜");
        assertTrue(AppDriver.texts(mine).contains("大白菜"));
        assertFalse(AppDriver.texts(mine).contains("土豆"));

        MarketScreens.tapRow(list(mine), "大白菜");
        Activity detail = screens.next();
        assertEquals(QuotationDetailActiviy.class, detail.getClass());
        // the week before the market's last day (2016-06-03): 05-30 and 06-01..03
        assertEquals(4, points(detail));
        assertTrue(detail.findViewById(R.id.base_titlebar_ensure).isShown());
        detail.findViewById(R.id.layout_oMonth).performClick();
        AppDriver.waitFor(() -> points(detail) == 7);

        assertTrue(mine.findViewById(R.id.base_titlebar_ensure).isShown());
        mine.findViewById(R.id.base_titlebar_ensure).performClick();
        screens.popup(R.id.trade_btn_clear).performClick();
        AppDriver.waitFor(() -> mine.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals(0, driver.backend.store.list("focus").size());
    }

    @Test
    public void followingAsksAGuestToLogInFirst() {
        Activity prices = driver.launch(QuotationActiviy.class, new Intent());
        MarketScreens.row(list(prices), "大白菜").findViewById(R.id.trade_quotation_favorite).performClick();
        Intent login = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(3, login.getIntExtra("tagpage", 0));
        assertEquals(1, driver.backend.store.list("focus").size());
    }

    @Test
    public void aPeriodWithoutPricesShowsAnEmptyChart() {
        Intent intent = new Intent().putExtra("parent_id", "100201").putExtra("name", "苹果")
                .putExtra("address_id", 41).putExtra("address_name", "河南省");
        FragmentActivity detail = driver.launch(QuotationDetailActiviy.class, intent);
        // 河南's apples were last priced on 2016-04-25: nothing in the last week, three in the last three months
        assertEquals(0, points(detail));
        detail.findViewById(R.id.layout_tMonth).performClick();
        AppDriver.waitFor(() -> points(detail) == 3);
    }
}
