package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.activity.LiaisonChooseActivity;
import com.gallatec.ync.user.activity.PersonalSaveDataActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Personal data and the village liaison: saving the data, choosing a liaison, the hot line, refused input. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    private AppDriver driver;
    private UserSteps steps;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
        driver.logIn("13800000002", "654321");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theDataAndTheChosenLiaisonCompleteTheIdentity() {
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.switchMine(null);
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("李秀英"));
        home.findViewById(R.id.rly_go_info).performClick();
        Activity info = steps.next();
        // the grid answers once the profile has loaded
        AppDriver.waitFor(() -> ((GridView) info.findViewById(R.id.nsgv_approve)).performItemClick(null, 1, 1)
                && shadowOf(driver.app).peekNextStartedActivity() != null);
        Activity data = steps.next();
        assertTrue(data instanceof PersonalSaveDataActivity);
        UserSteps.type(data, R.id.user_personal_data_id_card, "410122198506120023");
        data.findViewById(R.id.user_personal_data_tv_address).performClick();
        steps.pickArea(data, "山东省", "潍坊市", "寿光市", "古城街道", "东头村");
        data.findViewById(R.id.user_personal_next).performClick();

        Activity choose = steps.next();
        assertTrue(choose instanceof LiaisonChooseActivity);
        ListView liaisons = choose.findViewById(R.id.user_l_choose_lv);
        AppDriver.waitFor(() -> liaisons.getChildCount() == 2);
        assertTrue(AppDriver.texts(choose).contains("刘春华"));
        liaisons.getChildAt(1).findViewById(R.id.user_l_choose_list_item_cb).performClick();
        AppDriver.idle();
        choose.findViewById(R.id.user_l_choose_confirm).performClick();
        AppDriver.waitFor(choose::isFinishing);

        JsonObject user = driver.backend.store.find("users", "user_id", 2);
        assertEquals("410122198506120023", user.get("Idcard").getAsString());
        assertEquals("东头村", user.get("village").getAsString());
        assertEquals(1, user.get("nz").getAsInt());
        assertEquals("2", driver.backend.store.find("contacts", "user_id", 2).get("contact_id").getAsString());
        assertEquals(1, PrefUtils.getInstance(driver.app).getMember().getNz());
        assertEquals(R.drawable.icon_buy, shadowOf(home.findViewById(R.id.iv_user_buy).getBackground()).getCreatedFromResId());
    }

    @Test
    public void anAddressShortOfAVillageIsRefused() {
        Activity data = driver.launch(PersonalSaveDataActivity.class, new Intent().putExtra("title", "农资认证"));
        UserSteps.type(data, R.id.user_personal_data_id_card, "410122198506120023");
        data.findViewById(R.id.user_personal_data_tv_address).performClick();
        steps.pickArea(data, "河南省", "郑州市", "新郑市");
        data.findViewById(R.id.user_personal_next).performClick();
        AppDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("地址必须选择到5级"));
        assertFalse(data.isFinishing());
        assertFalse(driver.backend.store.find("users", "user_id", 2).has("Idcard"));
    }

    @Test
    public void aVillageWithoutLiaisonsOffersTheHotLine() {
        Intent intent = new Intent(driver.app, LiaisonChooseActivity.class).putExtra("villageId", "370783011");
        Activity choose = driver.launch(LiaisonChooseActivity.class, intent);
        AppDriver.waitFor(() -> AppDriver.texts(choose).contains("拨打客服电话"));
        choose.findViewById(R.id.user_l_choose_confirm).performClick();
        Intent call = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void aMobileOrIdCardThatValidateUtilsRefusesIsNotSent() {
        Activity data = driver.launch(PersonalSaveDataActivity.class, new Intent().putExtra("title", "农资认证"));
        UserSteps.type(data, R.id.user_personal_data_phone, "1380000000");
        UserSteps.type(data, R.id.user_personal_data_id_card, "410122198506120023");
        UserSteps.type(data, R.id.user_personal_data_tv_address, "山东省潍坊市寿光市古城街道东头村");
        data.findViewById(R.id.user_personal_next).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        UserSteps.type(data, R.id.user_personal_data_phone, "13800000002");
        UserSteps.type(data, R.id.user_personal_data_id_card, "410122198506120024");
        data.findViewById(R.id.user_personal_next).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        AppDriver.idle();
        assertFalse(driver.backend.store.find("users", "user_id", 2).has("Idcard"));
        assertFalse(data.isFinishing());
    }
}
