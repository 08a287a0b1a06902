package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.trade.activity.BusinessSupplyDetaiActiviy;
import com.gallatec.ync.user.activity.CollectActivity;
import com.gallatec.ync.user.entity.PurchaseCollect;
import com.gallatec.ync.user.entity.SupplyCollect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My favourites: the supply and purchase tabs, a supply's detail, removing one. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.logIn("13800000001", "123456");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static void chooseInDialog(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        AppDriver.idle();
    }

    @Test
    public void bothTabsListMyFavouritesASupplyOpensItsDetailAndOneIsRemoved() {
        CollectActivity screen = driver.launch(CollectActivity.class, new Intent());
        RecordSteps.waitForRows(screen, 1);
        SupplyCollect garlic = RecordSteps.<SupplyCollect>rows(screen).get(0);
        assertEquals("中牟大蒜", garlic.getShopName());
        assertEquals("李秀英", garlic.getShopSeller());

        RecordSteps.row(screen, garlic).findViewById(R.id.user_collect_lv_item_img_dialog).performClick();
        chooseInDialog(R.id.btn_look_detail);
        Intent detail = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(BusinessSupplyDetaiActiviy.class.getName(), detail.getComponent().getClassName());
        assertEquals(503, detail.getIntExtra("sellid", 0));
        assertEquals("1", detail.getStringExtra("minAmount"));
        assertEquals("30", detail.getStringExtra("maxAmount"));

        screen.findViewById(R.id.user_collect_purchase).performClick();
        AppDriver.idle();
        RecordSteps.waitForRows(screen, 1);
        List<PurchaseCollect> purchases = RecordSteps.rows(screen);
        assertEquals("求购玉米", purchases.get(0).getPurchaseName());
        RecordSteps.row(screen, purchases.get(0)).findViewById(R.id.user_collect_lv_item_p_clean).performClick();
        chooseInDialog(R.id.btn_clean_collect);
        RecordSteps.waitForRows(screen, 0);
        assertNull(driver.backend.store.find("collects", "cid", "601"));
        assertEquals("503", driver.backend.store.find("collects", "ctype", 1).get("cid").getAsString());
    }
}
