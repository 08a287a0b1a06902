package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.activity.FindPasswdActivity;
import com.gallatec.ync.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password: the phone and its code, then the new password, which logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    private AppDriver driver;
    private UserSteps steps;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theCodeLetsTheUserSetANewPasswordThatLogsIn() {
        Activity login = driver.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.user_login_re_pwd).performClick();
        Activity phone = steps.next();
        UserSteps.type(phone, R.id.user_v_phone_num, "13800000002");
        phone.findViewById(R.id.user_v_phone_send).performClick();
        AppDriver.waitFor(() -> driver.backend.store.smsCodes.containsKey("13800000002"));
        UserSteps.type(phone, R.id.user_v_phone_code, driver.backend.store.smsCodes.get("13800000002"));
        phone.findViewById(R.id.user_v_phone_confirm).performClick();

        Activity reset = steps.next();
        assertTrue(reset instanceof FindPasswdActivity);
        UserSteps.type(reset, R.id.user_find_pwd_new, "farm2026");
        UserSteps.type(reset, R.id.user_find_pwd_re_new, "farm2026");
        reset.findViewById(R.id.user_find_pwd_confirm).performClick();
        AppDriver.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        driver.logIn("13800000002", "farm2026");
        assertEquals("李秀英", PrefUtils.getInstance(driver.app).getMember().getUserName());
    }
}
