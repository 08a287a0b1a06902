package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.user.activity.YnbBoundActivity;
import com.gallatec.ync.user.activity.YnbSureInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding the YNB pay account: the code sent to its phone, the bind, the confirmation; a refused bind. */
@RunWith(RobolectricTestRunner.class)
public class YnbBindTest {

    private AppDriver driver;
    private Activity bind;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.logIn("13800000002", "654321");
        // as UserUiGoto.ynbBound opens it from a trade order (source 3)
        bind = driver.launch(YnbBoundActivity.class, new Intent().putExtra("source", 3));
    }

    @After
    public void stop() {
        driver.stop();
    }

    private void type(int field, String text) {
        ((TextView) bind.findViewById(field)).setText(text);
    }

    private void fill(String phone, String password) {
        type(R.id.user_ynb_phone, phone);
        bind.findViewById(R.id.user_ynb_gain_code).performClick();
        AppDriver.waitFor(() -> driver.backend.store.smsCodes.containsKey(phone));
        type(R.id.user_ynb_code, driver.backend.store.smsCodes.get(phone));
        type(R.id.user_ynb_pwd, password);
        assertTrue(bind.findViewById(R.id.user_ynb_submit).isEnabled());
        bind.findViewById(R.id.user_ynb_submit).performClick();
    }

    @Test
    public void theCodeAndPasswordBindTheAccount() {
        fill("13800000002", "ynb67890");
        AppDriver.waitFor(bind::isFinishing);
        Activity sure = driver.follow();
        assertEquals(YnbSureInfoActivity.class, sure.getClass());
        assertTrue(AppDriver.texts(sure).contains("13800000002"));
        assertTrue(AppDriver.texts(sure).contains("云农宝账户已绑定丰收汇账户"));
        JsonObject ynb = driver.backend.store.find("users", "user_id", 2).getAsJsonObject("ynb");
        assertEquals("1", ynb.get("is_mdg_bind").getAsString());
        assertEquals("13800000002", ynb.get("mdg_bind_phone").getAsString());
    }

    @Test
    public void aRefusedBindShowsTheFailureAndDialsTheHotLine() {
        fill("13800000002", "wrong");
        AppDriver.waitFor(() -> bind.findViewById(R.id.user_ynb_failare_message).getVisibility() == View.VISIBLE);
        assertEquals("0", driver.backend.store.find("users", "user_id", 2).getAsJsonObject("ynb").get("is_mdg_bind").getAsString());
        bind.findViewById(R.id.user_ynb_submit).performClick();
        Intent call = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void aPhoneWithoutAnAccountGetsNoCode() {
        type(R.id.user_ynb_phone, "13900000077");
        bind.findViewById(R.id.user_ynb_gain_code).performClick();
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号尚未注册云农宝", ShadowToast.getTextOfLatestToast());
        assertNull(driver.backend.store.smsCodes.get("13900000077"));
    }
}
