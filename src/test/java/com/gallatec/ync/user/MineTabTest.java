package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.discovery.activity.MyAnswerAndQue2Activity;
import com.gallatec.ync.user.activity.CollectActivity;
import com.gallatec.ync.user.activity.MessageActivity;
import com.gallatec.ync.user.activity.MyTradeActivity;
import com.gallatec.ync.user.activity.OrderActivity;
import com.gallatec.ync.user.activity.PersonInfoActivity;
import com.gallatec.ync.user.activity.UserSettingActivity;
import com.gallatec.ync.user.activity.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: the header and certification icons from the server, the grid's screens, the profile. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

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

    private int icon(HomeActivity home, int id) {
        return shadowOf(home.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theHeaderComesFromTheServerAndEachItemOpensItsScreen() {
        driver.logIn("13800000001", "123456");
        // the expert review was reopened since the login: the tab shows the server's state
        driver.backend.store.find("users", "user_id", 1).addProperty("nj", 1);
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.switchMine(null);
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("张建国") && PrefUtils.getInstance(driver.app).getMember().getNj() == 1);
        assertEquals(R.drawable.icon_professor_gray, icon(home, R.id.iv_user_professor));
        assertEquals(R.drawable.icon_buy, icon(home, R.id.iv_user_buy));
        assertEquals(R.drawable.icon_bigclient, icon(home, R.id.iv_user_client));

        GridView grid = home.findViewById(R.id.gv_mine_content);
        Class<?>[] screens = {OrderActivity.class, MyTradeActivity.class, MyAnswerAndQue2Activity.class,
                WalletActivity.class, MessageActivity.class, CollectActivity.class, UserSettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.rly_go_info).performClick();
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }
}
