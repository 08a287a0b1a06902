package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.activity.RedPacketActivity;
import com.gallatec.ync.user.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering with the SMS code the replacement keeps; the new user's red packets; codes that are refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String MOBILE = "13900001234";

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

    private void sendCode(Activity reg) {
        UserSteps.type(reg, R.id.user_reg_p_phone_num, MOBILE);
        reg.findViewById(R.id.user_reg_get_code).performClick();
        AppDriver.waitFor(() -> driver.backend.store.smsCodes.containsKey(MOBILE));
        UserSteps.type(reg, R.id.user_reg_enter_pwd, "abc123");
    }

    @Test
    public void registeringWithTheCodeShowsTheNewUsersRedPackets() {
        Activity login = driver.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.user_login_quick_reg).performClick();
        Activity reg = steps.next();
        assertTrue(reg instanceof RegisterActivity);
        sendCode(reg);
        UserSteps.type(reg, R.id.user_reg_enter_code, driver.backend.store.smsCodes.get(MOBILE));
        reg.findViewById(R.id.user_reg).performClick();

        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog bonus = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注册成功，恭喜您获得红包￥15！", ((TextView) bonus.findViewById(R.id.user_reg_finish_tv_message)).getText().toString());
        bonus.findViewById(R.id.user_reg_finish_tv_look_over).performClick();
        Activity packets = steps.next();
        assertTrue(packets instanceof RedPacketActivity);
        AppDriver.waitFor(() -> AppDriver.texts(packets).contains("注册红包") && AppDriver.texts(packets).contains("新人红包"));

        driver.logIn(MOBILE, "abc123");
        assertEquals(2, PrefUtils.getInstance(driver.app).getMember().getRedPacketCount());
    }

    @Test
    public void aMobileThatHasAnAccountOrIsClearedGetsNoCode() {
        Activity reg = driver.launch(RegisterActivity.class, new Intent());
        UserSteps.type(reg, R.id.user_reg_p_phone_num, "13800000001");
        reg.findViewById(R.id.user_reg_get_code).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户已经存在", ShadowToast.getTextOfLatestToast().trim());

        UserSteps.type(reg, R.id.user_reg_p_phone_num, "");
        ShadowToast.reset();
        reg.findViewById(R.id.user_reg_get_code).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.backend.store.smsCodes.isEmpty());
    }

    @Test
    public void aWrongOrExpiredCodeIsRefused() {
        Activity reg = driver.launch(RegisterActivity.class, new Intent());
        sendCode(reg);
        String code = driver.backend.store.smsCodes.get(MOBILE);
        UserSteps.type(reg, R.id.user_reg_enter_code, code.equals("000000") ? "111111" : "000000");
        reg.findViewById(R.id.user_reg).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无效验证码", ShadowToast.getTextOfLatestToast().trim());

        driver.backend.store.find("smsSends", "mobile", MOBILE).addProperty("time", System.currentTimeMillis() - 11 * 60 * 1000L);
        UserSteps.type(reg, R.id.user_reg_enter_code, code);
        reg.findViewById(R.id.user_reg).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("验证码已过期"));
        assertNull(driver.backend.store.find("users", "user_mobile", MOBILE));
    }
}
