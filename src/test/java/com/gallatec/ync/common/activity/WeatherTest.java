package com.gallatec.ync.common.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.keycloud.activity.KeyCloudActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud button: the weather of the kept city, carried into the weather hub. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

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
    public void theCloudOpensTheWeatherOfTheKeptCity() {
        PrefUtils prefs = PrefUtils.getInstance(driver.app);
        prefs.setRegionId(3707);
        prefs.setRegionName("潍坊市");
        prefs.setCityCode("261000");
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("大白菜种子 500g"));
        home.switchCloud(null);
        Activity cloud = driver.follow();
        assertEquals(KeyCloudActivity.class, cloud.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(cloud).contains("25°") && AppDriver.texts(cloud).contains("多云"));
    }
}
