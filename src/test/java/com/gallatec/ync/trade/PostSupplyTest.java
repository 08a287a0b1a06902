package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.SellAddActivity;
import com.gallatec.ync.user.entity.MyTradeInfoSuppResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** Posting a supply offer from the "+" menu (J4) with its photo and "no limit" amounts, and changing a post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostSupplyTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        driver.logIn("13800000001", "123456");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private Activity form(Intent intent) {
        return driver.launch(SellAddActivity.class, intent.putExtra("ClassName", SellAddActivity.class.getName()));
    }

    private void type(Activity form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    /** The n-th ten-day period of the year picked for the on/off-market field. */
    private void period(Activity form, int field, int n) {
        form.findViewById(field).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(n);
    }

    /** A photo chosen from the album and cropped: the form uploads it. */
    private void takePhoto(Activity form) throws Exception {
        form.findViewById(R.id.release_supply_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_picture).performClick();
        TradeForms.answer(form, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        CameraUtils.mCurrentFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(CameraUtils.mCurrentFile)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TradeForms.answer(form, Activity.RESULT_OK, null);
    }

    private int shownPicture(Activity form) {
        return shadowOf(((ImageView) form.findViewById(R.id.release_supply_img)).getDrawable()).getCreatedFromResId();
    }

    private void tapCategory(Activity picker, String name) {
        ListView list = picker.findViewById(R.id.trade_mainbusiness_choose_lv);
        AppDriver.waitFor(() -> list.getCount() > 0 && TradeForms.row(list, name) != null);
        list.performItemClick(TradeForms.row(list, name), list.getPositionForView(TradeForms.row(list, name)), 0);
        AppDriver.idle();
    }

    /** A post of the user's as the "my posts" list hands it to the form. */
    private Intent reEdit(String id, String minPrice, String maxPrice) {
        JsonObject item = new JsonObject();
        for (String[] kv : new String[][] {{"id", id}, {"sell_name", "早熟土豆"}, {"quantity", "20"}, {"min_number", "2"},
                {"areas_name", "山东省潍坊市寿光市古城街道东头村"}, {"goods_unit", "吨"}, {"stime", "6月上旬"},
                {"etime", "7月中旬"}, {"min_price", minPrice}, {"max_price", maxPrice}, {"failreason", "最低价高于最高价"},
                {"maxcategoryname", "蔬菜"}, {"categoryname", "土豆"}}) {
            item.addProperty(kv[0], kv[1]);
        }
        for (Object[] kv : new Object[][] {{"areas", 370783001}, {"goods_unitid", 3}, {"maxcategoryid", 1001},
                {"categoryid", 100103}, {"stimeid", 61}, {"etimeid", 72}}) {
            item.addProperty((String) kv[0], (Integer) kv[1]);
        }
        return new Intent().putExtra("data", new Gson().fromJson(item, MyTradeInfoSuppResult.MyTradeInfoSuppItem.class));
    }

    @Test
    public void anOfferIsPostedWithItsPhotoAndNoLimitOnTheAmount() throws Exception {
        Activity form = form(new Intent());
        type(form, R.id.release_supply_goodsname, "春季土豆");
        form.findViewById(R.id.release_supply_choosecategory).performClick();
        Activity kinds = TradeForms.openPicker(driver, form);
        tapCategory(kinds, "蔬菜");
        Activity vegetables = TradeForms.openPicker(driver, kinds);
        tapCategory(vegetables, "土豆");
        TradeForms.relay(vegetables);
        TradeForms.relay(kinds);
        ((CompoundButton) form.findViewById(R.id.release_supply_maxmount_nolimit)).setChecked(false);
        form.findViewById(R.id.release_supply_unit).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).getLatestPopupWindow() != null);
        shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.base_titlebar_ensure).performClick();
        type(form, R.id.release_supply_startmount, "50");
        type(form, R.id.release_supply_startprice, "1.2");
        type(form, R.id.release_supply_endprice, "1.6");
        TradeForms.pickAddress(form, form.findViewById(R.id.release_supply_chooseaddress), "37:山东省", "3707:潍坊市",
                "370783:寿光市", "37078300:古城街道", "370783001:东头村");
        period(form, R.id.release_supply_starttm1, 15);
        period(form, R.id.release_supply_endtm1, 20);

        takePhoto(form);
        AppDriver.waitFor(() -> driver.backend.store.list("uploads").size() == 1
                && ((ImageView) form.findViewById(R.id.release_supply_img)).getDrawable() instanceof BitmapDrawable
                && shownPicture(form) != R.drawable.release_supply_clickupload);
        form.findViewById(R.id.release_supply_img).performLongClick();
        shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.img_del).performClick();
        AppDriver.waitFor(() -> driver.backend.store.list("uploads").size() == 0
                && shownPicture(form) == R.drawable.release_supply_clickupload);
        takePhoto(form);
        AppDriver.waitFor(() -> driver.backend.store.list("uploads").size() == 1);

        form.findViewById(R.id.release_supply_btn).performClick();
        AppDriver.waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonArray supplies = driver.backend.store.list("supplies");
        JsonObject posted = supplies.get(supplies.size() - 1).getAsJsonObject();
        assertEquals("春季土豆", posted.get("goodsName").getAsString());
        assertEquals(100103, posted.get("cate").getAsInt());
        assertEquals("不限", posted.get("supplyAmount").getAsString());
        assertEquals("50", posted.get("minAmount").getAsString());
        assertEquals(1, posted.get("goods_unitid").getAsInt());
        assertEquals("61", posted.get("stime").getAsString());
        assertEquals("73", posted.get("etime").getAsString());
        assertEquals(driver.backend.store.list("uploads").get(0).getAsJsonObject().get("path"), posted.get("goodsImg"));

        // the supply tab lists it; its detail shows the amount as "不限"
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("春季土豆"));
        TradeForms.row(home.getWindow().getDecorView(), "春季土豆").performClick();
        Activity detail = driver.follow();
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("6月上旬 - 7月下旬"));
        assertEquals("不限", ((TextView) detail.findViewById(R.id.tv_trade_supply_detail_supplyamount)).getText().toString());
    }

    @Test
    public void aRefusedPostReEditedChangesThatPostAndASwitchTurnedBackKeepsTheAmount() {
        int before = driver.backend.store.list("supplies").size();
        Activity form = form(reEdit("507", "900", "800"));
        type(form, R.id.release_supply_endprice, "1000");
        CompoundButton noMinimum = form.findViewById(R.id.release_supply_startmount_nolimit);
        noMinimum.setChecked(false);
        noMinimum.setChecked(true);
        type(form, R.id.release_supply_startmount, "3");
        form.findViewById(R.id.release_supply_btn).performClick();
        AppDriver.waitFor(form::isFinishing);
        JsonObject saved = driver.backend.store.find("supplies", "id", "507");
        assertEquals("1000.00", saved.get("max_price").getAsString());
        assertEquals("3", saved.get("minAmount").getAsString());
        assertEquals("0", saved.get("statecode").getAsString());
        assertNull(saved.get("failreason"));
        assertEquals(before, driver.backend.store.list("supplies").size());
    }

    @Test
    public void aMissingAreaOrSomeoneElsesPostIsRefused() {
        Activity form = form(reEdit("507", "900", "1000"));
        type(form, R.id.release_supply_chooseaddress, "");
        form.findViewById(R.id.release_supply_btn).performClick();
        assertEquals("请输选择所在地区", ShadowToast.getTextOfLatestToast());

        Activity other = form(reEdit("506", "2.00", "2.60"));
        other.findViewById(R.id.release_supply_btn).performClick();
        AppDriver.waitFor(() -> "无权修改此供应信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
        assertEquals("红富士苹果", driver.backend.store.find("supplies", "id", "506").get("goodsName").getAsString());
    }
}
