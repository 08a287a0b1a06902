package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.activity.AgriculturalCapitalActivity;
import com.gallatec.ync.user.activity.LiaisonInfoActivity;
import com.gallatec.ync.user.activity.PersonInfoActivity;
import com.gallatec.ync.user.activity.PhotoActivity;
import com.gallatec.ync.user.activity.TechnologyExpertActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My village liaison, the agricultural-capital identity and its edit, my expert profile. */
@RunWith(RobolectricTestRunner.class)
public class IdentitiesTest {

    private AppDriver driver;
    private UserSteps steps;
    private Activity info;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        driver.logIn("13800000001", "123456");
        info = driver.launch(PersonInfoActivity.class, new Intent());
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Opens a certification of the profile's grid (once the profile has loaded). */
    private Activity certification(int position) {
        AppDriver.waitFor(() -> ((GridView) info.findViewById(R.id.nsgv_approve)).performItemClick(null, position, position)
                && shadowOf(driver.app).peekNextStartedActivity() != null);
        return driver.follow();
    }

    @Test
    public void myLiaisonAndTheAgriculturalCapitalIdentityWithItsEdit() {
        Activity liaison = driver.launch(LiaisonInfoActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(liaison).contains("王明亮"));
        List<String> shown = AppDriver.texts(liaison);
        assertTrue(shown.contains("370101") && shown.contains("13900000011") && shown.contains("139****0011"));
        ListView areas = liaison.findViewById(R.id.user_liaison_info_nslv);
        assertEquals(2, areas.getAdapter().getCount());
        assertEquals("山东省 潍坊市 寿光市 古城街道 西头村", areas.getAdapter().getItem(1));

        Activity capital = certification(1);
        assertTrue(capital instanceof AgriculturalCapitalActivity);
        AppDriver.waitFor(() -> AppDriver.texts(capital).contains("王明亮"));
        assertTrue(AppDriver.texts(capital).contains("370783198003150012"));
        capital.findViewById(R.id.base_titlebar_ensure).performClick();
        Activity edit = steps.next();
        UserSteps.type(edit, R.id.user_r_a_c_name, "张建业");
        UserSteps.type(edit, R.id.user_r_a_c_idcard, "370783198505200016");
        edit.findViewById(R.id.base_titlebar_ensure).performClick();
        UserSteps.returnResult(capital, edit);
        assertTrue(AppDriver.texts(capital).contains("张建业") && AppDriver.texts(capital).contains("370783198505200016"));
        assertEquals("张建业", driver.backend.store.find("users", "user_id", 1).get("user_name").getAsString());
        assertEquals("370783198505200016", PrefUtils.getInstance(driver.app).getMember().getIdCard());
    }

    @Test
    public void myExpertProfileAndItsPhoto() {
        Activity expert = certification(2);
        assertTrue(expert instanceof TechnologyExpertActivity);
        AppDriver.waitFor(() -> AppDriver.texts(expert).contains("寿光市农业技术推广中心"));
        assertTrue(AppDriver.texts(expert).contains("高级农艺师"));
        expert.findViewById(R.id.user_t_e_photo).performClick();
        Intent photo = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("https://shops.example/static/professor/1.jpg", photo.getStringExtra("img"));
    }
}
