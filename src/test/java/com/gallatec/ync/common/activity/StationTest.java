package com.gallatec.ync.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing the service station on a first start: the stations of the backend, the located city, the kept choice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PlaceGeocoder.class)
public class StationTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theLocatedStationIsKeptAndTheHomeShowsItsGoods() {
        driver.placeDeviceAt("山东省", "潍坊市", "261000");
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        ExpandableListView stations = home.findViewById(R.id.common_station_listview);
        TextView located = home.findViewById(R.id.common_station_current_position);
        AppDriver.waitFor(() -> stations.getCount() == 4 && "潍坊市".equals(located.getText().toString()));
        home.findViewById(R.id.common_station_current_position_layout).performClick();
        assertEquals(3707, PrefUtils.getInstance(driver.app).getRegionId());
        assertEquals("潍坊市", PrefUtils.getInstance(driver.app).getRegionName());
        driver.follow();
        TextView station = home.findViewById(R.id.common_home_station);
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("大白菜种子 500g"));
        assertEquals("潍坊市", station.getText().toString());
        station.performClick();
        assertEquals(StationActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStationListWithoutAnswerShowsTheFailedViewUntilARefreshLoadsIt() {
        driver.backend.stop();
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        AppDriver.waitFor(() -> home.findViewById(R.id.base_loading_failed_layout).isShown());
        driver.restartBackend();
        home.findViewById(R.id.base_loading_failed_refresh).performClick();
        ExpandableListView stations = home.findViewById(R.id.common_station_listview);
        AppDriver.waitFor(() -> stations.isShown() && stations.getCount() == 4);
        assertTrue(AppDriver.texts(home).contains("河南省"));
    }
}
