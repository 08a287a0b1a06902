package com.gallatec.ync.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.CompleteInfoActivity;
import com.gallatec.ync.trade.activity.LogisticsActiviy;
import com.gallatec.ync.trade.activity.LookCreditFarmActivity;
import com.gallatec.ync.trade.activity.PurchaseAddActivity;
import com.gallatec.ync.trade.activity.QuotationActiviy;
import com.gallatec.ync.trade.activity.SellAddActivity;
import com.gallatec.ync.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The "+" menu of the trade tab and the login / complete-info gates in front of its entries. */
@RunWith(RobolectricTestRunner.class)
public class QuickMenuTest {

    private AppDriver driver;
    private HomeActivity home;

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

    private void tap(int entry) {
        home.findViewById(R.id.btn_menu).performClick();
        View menu = shadowOf(driver.app).getLatestPopupWindow().getContentView();
        menu.findViewById(entry).performClick();
    }

    /** The screen the menu entry opens. */
    private String choose(int entry) {
        tap(entry);
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        return shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aCompleteBoundMemberReachesEveryEntry() {
        driver.logIn("13800000001", "123456");
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        assertEquals(PurchaseAddActivity.class.getName(), choose(R.id.trade_btn_purchase));
        assertEquals(QuotationActiviy.class.getName(), choose(R.id.trade_btn_quotations));
        assertEquals(LogisticsActiviy.class.getName(), choose(R.id.trade_btn_logistics));
        assertEquals(LookCreditFarmActivity.class.getName(), choose(R.id.trade_btn_creditfarm));
        assertEquals(SellAddActivity.class.getName(), choose(R.id.trade_btn_supply));
    }

    @Test
    public void theGatesAskForLoginThenForTheInfoAndTheAccountBinding() {
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        assertEquals(LoginActivity.class.getName(), choose(R.id.trade_btn_purchase));
        // quotations are open to everyone
        assertEquals(QuotationActiviy.class.getName(), choose(R.id.trade_btn_quotations));

        driver.logIn("13800000002", "654321");
        assertEquals(CompleteInfoActivity.class.getName(), choose(R.id.trade_btn_purchase));
        tap(R.id.trade_btn_supply);
        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog bind = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您已有云农宝账号13800000002，是否同意绑定？", ((TextView) bind.findViewById(R.id.user_reg_finish_tv_message)).getText().toString());
    }
}
