package com.gallatec.ync.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash ad: the ads of the backend, the skip text counting down, and the one way on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private String homeStarted() {
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theAdsCountDownToTheHomeScreenOnce() {
        AdActivity splash = driver.launch(AdActivity.class, new Intent());
        TextView skip = splash.findViewById(R.id.ad_tv);
        AppDriver.waitFor(() -> skip.isShown());
        assertEquals(2, ((ViewPager) splash.findViewById(R.id.ad_viewpager)).getAdapter().getCount());
        assertEquals("跳过9", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("跳过4", skip.getText().toString());
        assertNull(homeStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(HomeActivity.class.getName(), homeStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(homeStarted());
    }

    @Test
    public void skippingOpensTheHomeScreenAndTheCountdownStops() {
        AdActivity splash = driver.launch(AdActivity.class, new Intent());
        TextView skip = splash.findViewById(R.id.ad_tv);
        AppDriver.waitFor(() -> skip.isShown());
        skip.performClick();
        assertEquals(HomeActivity.class.getName(), homeStarted());
        driver.destroy(AdActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(homeStarted());
    }

    @Test
    public void withoutAdsOrWithoutAnAnswerTheHomeScreenOpensAtOnce() {
        driver.backend.store.list("ads").asList().clear();
        driver.launch(AdActivity.class, new Intent());
        AppDriver.waitFor(() -> HomeActivity.class.getName().equals(homeStarted()));
        driver.backend.stop();
        driver.launch(AdActivity.class, new Intent());
        AppDriver.waitFor(() -> HomeActivity.class.getName().equals(homeStarted()));
    }
}
