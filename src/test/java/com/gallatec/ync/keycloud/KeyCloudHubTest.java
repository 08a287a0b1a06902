package com.gallatec.ync.keycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.google.gson.Gson;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.discovery.activity.FAQsActivity;
import com.gallatec.ync.keycloud.activity.AgriculturalGuidanceActivity;
import com.gallatec.ync.keycloud.activity.KeyCloudActivity;
import com.gallatec.ync.keycloud.activity.MeasureKeyActivity;
import com.gallatec.ync.keycloud.activity.NewsActivity;
import com.gallatec.ync.keycloud.activity.SharkActivity;
import com.gallatec.ync.keycloud.entity.WeatherEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The cloud hub: the weather it was given, the located city, the five menu items and the banner; back leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PlaceGeocoder.class)
public class KeyCloudHubTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Taps the menu item with this label and names the screen it started. */
    private static String tap(Activity hub, String label) {
        ViewGroup container = hub.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View item = container.getChildAt(i);
            TextView text = item.findViewById(R.id.keycloud_menu_item_text);
            if (text != null && label.equals(text.getText().toString())) {
                item.findViewById(R.id.imgbtn).performClick();
            }
        }
        return shadowOf(hub.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theHubShowsWeatherAndCityAndOpensEachItem() {
        driver.placeDeviceAt("山东省", "潍坊市", "261000");
        WeatherEntity weather = new Gson().fromJson("{city:'济南市',temperature:'25',weather:'多云',backgroundtwo:'',"
                + "backgroundthree:'',backgroundthreepath:'https://shops.example/static/ad/spring-seeds.html'}", WeatherEntity.class);
        Activity hub = driver.launch(KeyCloudActivity.class, new Intent().putExtra("weather", weather));
        AppDriver.waitFor(() -> AppDriver.texts(hub).contains("潍坊市"));
        assertTrue(AppDriver.texts(hub).containsAll(Arrays.asList("25°", "多云", "农技指导", "农技问答", "摇一摇", "资讯", "一键测土")));

        assertEquals(AgriculturalGuidanceActivity.class.getName(), tap(hub, "农技指导"));
        assertEquals(FAQsActivity.class.getName(), tap(hub, "农技问答"));
        assertEquals(SharkActivity.class.getName(), tap(hub, "摇一摇"));
        assertEquals(NewsActivity.class.getName(), tap(hub, "资讯"));
        assertEquals(MeasureKeyActivity.class.getName(), tap(hub, "一键测土"));
        hub.findViewById(R.id.keycloud_bg).performClick();
        Intent banner = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("https://shops.example/static/ad/spring-seeds.html", banner.getStringExtra("web_url"));

        hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(hub.isFinishing());
    }
}
