package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in: the mine tab's gate, the token and member kept, a wrong password refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppDriver driver;
    private UserSteps steps;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theMineTabReachedLoggedOutGoesThroughLoginAndShowsTheProfile() {
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.switchMine(null);
        Activity login = steps.next();
        assertTrue(login instanceof LoginActivity);
        UserSteps.type(login, R.id.user_Login_phone_num, "13800000001");
        UserSteps.type(login, R.id.user_login_pwd, "123456");
        login.findViewById(R.id.user_login).performClick();

        assertTrue(steps.next() == home);
        PrefUtils prefs = PrefUtils.getInstance(driver.app);
        assertTrue(prefs.isLogin());
        assertEquals(Integer.valueOf(1), driver.backend.store.tokens.get(prefs.getToken()));
        assertEquals("13800000001", prefs.getMember().getUserMobile());
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("张建国"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() {
        Activity login = driver.launch(LoginActivity.class, new Intent());
        UserSteps.type(login, R.id.user_Login_phone_num, "13800000001");
        UserSteps.type(login, R.id.user_login_pwd, "654321");
        login.findViewById(R.id.user_login).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast().trim());
        assertFalse(PrefUtils.getInstance(driver.app).isLogin());
        assertTrue(driver.backend.store.tokens.isEmpty());
    }
}
