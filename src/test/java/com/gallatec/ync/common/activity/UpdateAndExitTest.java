package com.gallatec.ync.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.common.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The update check at start (no update: no dialog) and leaving with back twice within two seconds. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndExitTest {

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

    private boolean back(HomeActivity home) {
        return home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void noUpdateShowsNoDialogAndBackTwiceLeaves() {
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("大白菜种子 500g"));
        assertNull(ShadowDialog.getLatestDialog());
        // the user looks at the home screen for a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back(home);
        assertFalse("a second press after two seconds only warns again", home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        back(home);
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
