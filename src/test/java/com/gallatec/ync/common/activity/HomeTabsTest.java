package com.gallatec.ync.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bottom tabs: trade with its filter, find, mine (login first), and home again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTabsTest {

    private AppDriver driver;
    private HomeActivity home;

    @Before
    public void start() {
        driver = new AppDriver();
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private boolean shows(String text) {
        return AppDriver.texts(home).contains(text);
    }

    @Test
    public void theTradeTabListsOffersByAreaAndKind() {
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        AppDriver.waitFor(() -> shows("寿光大白菜") && shows("中牟大蒜"));
        home.findViewById(R.id.layout_common_business_address).performClick();
        ExpandableListView areas = shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.common_station_listview);
        AppDriver.waitFor(() -> areas.getExpandableListAdapter().getGroupCount() > 1);
        int henan = 0;
        while (!"河南省".equals(((AreaProvince) areas.getExpandableListAdapter().getGroup(henan)).getName())) {
            henan++;
        }
        areas.expandGroup(henan);
        areas.performItemClick(null, henan + 1, 0);
        AppDriver.waitFor(() -> shows("中牟大蒜") && !shows("寿光大白菜"));

        home.findViewById(R.id.btn_purchase).performClick();
        AppDriver.waitFor(() -> shows("求购玉米"));
        assertFalse(shows("中牟大蒜"));
    }

    @Test
    public void findMineAndHomeAgain() {
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchFind(null);
        AppDriver.waitFor(() -> shows("测土配肥") && shows("农机服务"));
        home.switchMine(null);
        Intent login = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("tab_mine", login.getStringExtra("tab_mine"));

        driver.logIn("13800000001", "123456");
        home.switchMine(null);
        AppDriver.waitFor(() -> shows("张建国"));
        home.switchHome(null);
        AppDriver.waitFor(() -> shows("大白菜种子 500g"));
        assertTrue(home.findViewById(R.id.common_home_grid).isShown());
    }
}
