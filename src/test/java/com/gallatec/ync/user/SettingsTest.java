package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.activity.FeedbackActivity;
import com.gallatec.ync.user.activity.ModifyPasswdActivity;
import com.gallatec.ync.user.activity.NewVersionDetectionActivity;
import com.gallatec.ync.user.activity.UserSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: change the password, feedback, about, the version check, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private AppDriver driver;
    private UserSteps steps;
    private UserSettingActivity settings;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        driver.logIn("13800000001", "123456");
        settings = driver.launch(UserSettingActivity.class, new Intent());
    }

    @After
    public void stop() {
        driver.stop();
    }

    private String password() {
        return driver.backend.store.find("users", "user_id", 1).get("password").getAsString();
    }

    private Activity changePassword(String old, String pwd) {
        settings.findViewById(R.id.user_setting_changepassword).performClick();
        Activity modify = steps.next();
        assertTrue(modify instanceof ModifyPasswdActivity);
        UserSteps.type(modify, R.id.user_modify_pwd_old, old);
        UserSteps.type(modify, R.id.user_modify_pwd_new, pwd);
        UserSteps.type(modify, R.id.user_modify_pwd_re_new, pwd);
        modify.findViewById(R.id.user_modify_pwd_confirm).performClick();
        return modify;
    }

    @Test
    public void thePasswordIsChangedWithTheOldOne() {
        Activity modify = changePassword("123456", "abc123");
        AppDriver.waitFor(modify::isFinishing);
        assertEquals("e99a18c428cb38d5f260853678922e03", password());
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        Activity modify = changePassword("111111", "abc123");
        AppDriver.waitFor(() -> "旧密码错误 ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        assertEquals("e10adc3949ba59abbe56e057f20f883e", password());
    }

    @Test
    public void feedbackAboutAndTheVersionCheck() throws Exception {
        settings.findViewById(R.id.user_setting_opinion).performClick();
        Activity feedback = steps.next();
        assertTrue(feedback instanceof FeedbackActivity);
        feedback.findViewById(R.id.user_feekBack_submit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.backend.store.list("feedbacks").isEmpty());
        UserSteps.type(feedback, R.id.user_feekBack_suggest, "希望增加蔬菜价格走势");
        feedback.findViewById(R.id.user_feekBack_submit).performClick();
        AppDriver.waitFor(feedback::isFinishing);
        assertEquals("希望增加蔬菜价格走势", driver.backend.store.list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

        settings.findViewById(R.id.user_setting_about).performClick();
        Intent about = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于禾田网", about.getStringExtra("web_title"));
        String page = PayOrderTest.page(about.getStringExtra("web_url"), null);
        assertTrue(page.contains("<title>关于</title>") && page.contains("潍坊市"));

        settings.findViewById(R.id.user_setting_update).performClick();
        Activity version = steps.next();
        assertTrue(version instanceof NewVersionDetectionActivity);
        version.findViewById(R.id.user_new_version_detection_download).performClick();
        AppDriver.waitFor(() -> "您当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingOutEndsTheTokenAndOpensTheHome() {
        settings.findViewById(R.id.user_setting_quit).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Intent home = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tabId", -1));
        assertFalse(PrefUtils.getInstance(driver.app).isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(driver.backend.store.tokens.isEmpty());
    }
}
