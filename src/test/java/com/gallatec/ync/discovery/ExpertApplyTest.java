package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.discovery.activity.ExpertApproveFirstActivity;
import com.gallatec.ync.discovery.activity.ExpertApproveSecondActivity;
import com.gallatec.ync.discovery.activity.FAQsActivity;
import com.gallatec.ync.discovery.activity.SclyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Becoming a certified expert (专家认证): step 1 with the fields of expertise, step 2 with the photo. */
@RunWith(RobolectricTestRunner.class)
public class ExpertApplyTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
        QuestionPhotos.install();
        driver.logIn("13800000002", "654321");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    private static CheckBox field(ListView list, String title) {
        return QuestionListTest.row(list, title).findViewById(R.id.checkbox);
    }

    /** Answers a screen with what the screen it started returned. */
    private static void back(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        AppDriver.idle();
    }

    @Test
    public void bothStepsMakeTheMemberAVerifyingExpert() throws Exception {
        FAQsActivity faqs = driver.launch(FAQsActivity.class, new Intent());
        faqs.findViewById(R.id.textview_zjrz).performClick();
        ExpertApproveFirstActivity first = (ExpertApproveFirstActivity) driver.follow();
        assertEquals("13800000002", ((TextView) first.findViewById(R.id.ed_phone)).getText().toString());
        first.findViewById(R.id.radiobutton_njzj).performClick();
        type(first, R.id.ed_name, "李秀英");
        type(first, R.id.ed_grjj, "种了十年大棚西红柿。");

        first.findViewById(R.id.linearlayout_completeinfo_scly).performClick();
        SclyActivity picker = (SclyActivity) driver.follow();
        ListView fields = picker.findViewById(R.id.listview);
        AppDriver.waitFor(() -> AppDriver.texts(picker).contains("果树"));
        field(fields, "蔬菜").performClick();
        field(fields, "果树").performClick();
        field(fields, "果树").performClick();
        picker.findViewById(R.id.base_titlebar_ensure).performClick();
        back(first, picker);
        assertTrue(AppDriver.texts(first).contains("蔬菜"));
        assertFalse(AppDriver.texts(first).contains("果树"));

        first.findViewById(R.id.btn_next).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        ExpertApproveSecondActivity second = (ExpertApproveSecondActivity) driver.follow();
        type(second, R.id.ed_dw, "中牟县农技站");
        type(second, R.id.ed_zc, "农艺师");
        type(second, R.id.ed_dz, "人民路9号");
        second.findViewById(R.id.linearlayout_completeinfo_dq).performClick();
        Intent address = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(4, ((AddressDTO) address.getSerializableExtra("data")).getMaxLevel());
        Area[] picked = new Gson().fromJson("[{id:37,name:'山东省'},{id:3707,name:'潍坊市'},{id:370783,name:'寿光市'},"
                + "{id:37078300,name:'古城街道'}]", Area[].class);
        shadowOf(second).receiveResult(address, AddressActivity.RESULT_ADDRESS,
                new Intent().putExtra("address", new ArrayList<>(Arrays.asList(picked))));
        second.findViewById(R.id.imageview_rz).performClick();
        QuestionPhotos.shoot(second, 300, 200);
        second.findViewById(R.id.btn_next).performClick();
        assertEquals("请同意相关协议才可以申请哦", ShadowToast.getTextOfLatestToast());
        second.findViewById(R.id.checkbox).performClick();
        second.findViewById(R.id.btn_next).performClick();
        AppDriver.waitFor(second::isFinishing);
        assertTrue(first.isFinishing());

        JsonObject expert = driver.backend.store.find("professors", "user_id", 2);
        assertEquals("李秀英", expert.get("realname").getAsString());
        assertEquals("[\"蔬菜\"]", expert.get("crops").toString());
        assertEquals("山东省 潍坊市 寿光市", expert.get("area").getAsString());
        assertEquals(300, QuestionPhotos.width(driver, expert.get("picture").getAsString()));
        assertEquals(1, driver.backend.store.find("users", "user_id", 2).get("nj").getAsInt());

        // kept beyond the process: the member read again from the preferences
        Field cache = PrefUtils.class.getDeclaredField("mMember");
        cache.setAccessible(true);
        cache.set(null, null);
        assertEquals(1, PrefUtils.getInstance(driver.app).getMember().getNj());
        faqs.findViewById(R.id.textview_zjrz).performClick();
        assertEquals("您的专家认证正在审核中", ShadowToast.getTextOfLatestToast());
    }
}
