package com.gallatec.ync.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.activity.SeaAndPharmacyActivity;
import com.gallatec.ync.common.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mall home's grid: the 海外购 and 大药房 pages and a text cell's toast. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    private AppDriver driver;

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

    @Test
    public void theOverseasAndPharmacyCellsOpenTheirPagesAndATextCellTellsItsText() {
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        GridView cells = home.findViewById(R.id.common_home_grid);
        AppDriver.waitFor(() -> ((AbsListView) home.findViewById(R.id.common_home_list)).getCount() > 0);

        cells.performItemClick(cells.getChildAt(0), 0, 0);
        Intent sea = shadowOf(driver.app).peekNextStartedActivity();
        assertEquals("https://shops.example/hdshop/pharmacy/seagoodsview", sea.getStringExtra("url"));
        Activity page = driver.follow();
        assertEquals(SeaAndPharmacyActivity.class, page.getClass());
        assertTrue(AppDriver.texts(page).contains("海外购"));

        cells.performItemClick(cells.getChildAt(1), 1, 1);
        Intent pharmacy = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(SeaAndPharmacyActivity.class.getName(), pharmacy.getComponent().getClassName());
        assertEquals("https://shops.example/hdshop/pharmacy/medicine", pharmacy.getStringExtra("url"));
        assertEquals("大药房", pharmacy.getStringExtra("title"));

        cells.performItemClick(cells.getChildAt(5), 5, 5);
        assertEquals("农机团购即将开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
