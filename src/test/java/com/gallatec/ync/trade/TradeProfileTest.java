package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity1;
import com.gallatec.ync.trade.activity.CompleteInfoActivity;
import com.gallatec.ync.trade.activity.CompleteInfoDefActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The trade profile: completed before the trade entries, then shown; its rules. */
@RunWith(RobolectricTestRunner.class)
public class TradeProfileTest {

    private AppDriver driver;
    private MarketScreens screens;

    @Before
    public void start() {
        driver = new AppDriver();
        screens = new MarketScreens(driver);
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aNewTraderCompletesTheProfileAndReturnsToTheEntryThenSeesIt() {
        driver.logIn("13800000002", "654321");
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        home.findViewById(R.id.btn_menu).performClick();
        screens.popup(R.id.trade_btn_creditfarm).performClick();
        Activity profile = screens.next();
        assertEquals(CompleteInfoActivity.class, profile.getClass());
        AppDriver.waitFor(() -> "李秀英".equals(((TextView) profile.findViewById(R.id.trade_completeinfo_realname)).getText().toString()));

        profile.findViewById(R.id.trade_completeinfo_address).performClick();
        screens.pickAddress(profile, "河南省", "郑州市", "中牟县");
        profile.findViewById(R.id.trade_completeinfo_business).performClick();
        Activity business = screens.next();
        MarketScreens.tapRow((AdapterView<?>) business.findViewById(R.id.trade_mainbusiness_choose_lv), "粮油");
        MarketScreens.answer(profile, screens.opened, business);
        profile.findViewById(R.id.trade_completeinfo_purchasetype).performClick();
        screens.chooseCategoryGroups(profile, new String[] {"蔬菜", "大蒜", "土豆"}, new String[] {"水果", "苹果"});
        profile.findViewById(R.id.trade_completeinfo_supplytype).performClick();
        screens.chooseCategories(profile, "粮油", "小麦");
        profile.findViewById(R.id.trade_completeinfo_female).performClick();
        profile.findViewById(R.id.trade_completeinfo_commit).performClick();

        Activity entry = screens.next();
        assertEquals(ApplyCreditFarmActivity1.class, entry.getClass());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, driver.backend.store.find("users", "user_id", 2).get("fs").getAsInt());
        assertEquals(1, PrefUtils.getInstance(driver.app).getMember().getFs());
        JsonObject saved = driver.backend.store.find("tradeProfiles", "user_id", 2);
        assertEquals(410122, saved.get("areas").getAsInt());
        assertEquals(1003, saved.get("mgoodscate").getAsInt());
        assertEquals("[100102,100103,100201]", saved.get("purchasecate").toString());

        Activity shown = driver.launch(CompleteInfoDefActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(shown).contains("河南省郑州市中牟县"));
        assertTrue(AppDriver.texts(shown).containsAll(List.of("李秀英", "女", "粮油", "大蒜", "土豆", "苹果", "小麦")));
    }

    @Test
    public void anEmptyRealNameIsNotSavedWhileTheRestIsKeptOnEdit() {
        driver.logIn("13800000001", "123456");
        Activity profile = driver.launch(CompleteInfoActivity.class, new Intent().putExtra("edit", true));
        AppDriver.waitFor(() -> AppDriver.texts(profile).contains("山东省潍坊市"));
        assertTrue(AppDriver.texts(profile).containsAll(List.of("张建国", "蔬菜", "小麦", "大白菜", "大蒜")));
        MarketScreens.type(profile, R.id.trade_completeinfo_realname, " ");
        profile.findViewById(R.id.trade_completeinfo_commit).performClick();
        assertEquals("请填写真实姓名！", ShadowToast.getTextOfLatestToast());

        MarketScreens.type(profile, R.id.trade_completeinfo_realname, "张建军");
        profile.findViewById(R.id.trade_completeinfo_commit).performClick();
        AppDriver.waitFor(profile::isFinishing);
        JsonObject saved = driver.backend.store.find("tradeProfiles", "user_id", 1);
        assertEquals("张建军", saved.get("name").getAsString());
        assertEquals(1001, saved.get("mgoodscate").getAsInt());
        assertEquals("[100101,100102]", saved.get("sellcate").toString());
        assertEquals(null, shadowOf(driver.app).peekNextStartedActivity());
    }
}
