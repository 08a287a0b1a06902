package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.trade.activity.LogisticsActiviy;
import com.gallatec.ync.trade.activity.LogisticsCarDetaiActiviy;
import com.gallatec.ync.trade.activity.LogisticsLineDetaiActiviy;
import com.gallatec.ync.trade.activity.LogisticsMoreActiviy;
import com.gallatec.ync.trade.widget.PickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Logistics: vehicles, goods and lines by departure and destination, more of one group, each detail. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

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

    /** Picks a departure in the screen's three-column chooser and confirms it. */
    private void chooseDeparture(Activity screen, String province, String city, String district) {
        screen.findViewById(R.id.layout_common_business_address).performClick();
        MarketScreens.pick((PickerView) screens.popup(R.id.chooser_pv_list1), province);
        MarketScreens.pick((PickerView) screens.popup(R.id.chooser_pv_list2), city);
        MarketScreens.pick((PickerView) screens.popup(R.id.chooser_pv_list3), district);
        screens.popup(R.id.chooser_base_titlebar_ensure).performClick();
    }

    @Test
    public void entriesFromAProvinceThenALineDetailThenMoreVehiclesAndOneOfThem() {
        Activity logistics = driver.launch(LogisticsActiviy.class, new Intent());
        ExpandableListView list = logistics.findViewById(R.id.common_station_listview);
        MarketScreens.row(list, "讷河市");

        // departure: 河南省 郑州市 中牟县 (each column leads with its "any" entry)
        chooseDeparture(logistics, "河南省", "郑州市", "中牟县");
        AppDriver.waitFor(() -> !AppDriver.texts(logistics).contains("讷河市"));
        List<String> shown = AppDriver.texts(logistics);
        assertTrue(shown.containsAll(List.of("五常市", "厢式", "寿光市", "零担")));
        assertFalse(shown.contains("江宁区"));

        MarketScreens.tapRow(list, "寿光市");
        Activity line = screens.next();
        assertEquals(LogisticsLineDetaiActiviy.class, line.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(line).contains("中原快运"));
        assertTrue(AppDriver.texts(line).containsAll(List.of("河南省 郑州市 中牟县", "山东省 潍坊市 寿光市", "往返", "寿光网点")));

        MarketScreens.row(list, "车源").findViewById(R.id.trade_quotation_more).performClick();
        Activity more = screens.next();
        assertEquals(LogisticsMoreActiviy.class, more.getClass());
        ListView vehicles = MarketScreens.first(more.getWindow().getDecorView(), ListView.class);
        MarketScreens.row(vehicles, "江宁区");
        assertTrue(AppDriver.texts(vehicles).containsAll(List.of("寿光市", "中牟县", "高栏", "13米")));
        assertFalse(AppDriver.texts(vehicles).contains("讷河市"));
        MarketScreens.tapRow(vehicles, "江宁区");
        Activity car = screens.next();
        assertEquals(LogisticsCarDetaiActiviy.class, car.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(car).contains("鲁G·A1234"));
        assertTrue(AppDriver.texts(car).containsAll(List.of("王师傅", "13900000011", "9.6米", "350元/吨")));
    }

    @Test
    public void moreVehiclesFromADepartureWithoutEntriesEndLoading() {
        ArrayList<String> titles = new ArrayList<>(List.of("出发地", "车厢类型", "车长", "目的地"));
        Activity more = driver.launch(LogisticsMoreActiviy.class, new Intent().putExtra("id", 1).putExtra("name", "车源")
                .putStringArrayListExtra("titleList", titles).putExtra("color", R.color.trade_green));
        MarketScreens.row(MarketScreens.first(more.getWindow().getDecorView(), ListView.class), "寿光市");
        chooseDeparture(more, "江苏省", "南京市", "江宁区");
        AppDriver.waitFor(() -> !AppDriver.texts(more).contains("寿光市"));
        AppDriver.waitFor(() -> !AppDriver.texts(more).contains("加载中…"));
    }
}
