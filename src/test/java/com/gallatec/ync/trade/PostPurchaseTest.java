package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.trade.activity.PurchaseAddActivity;
import com.gallatec.ync.user.entity.MyTradeInfoPurcResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Posting a purchase request from the "+" menu (J3), and saving a refused one re-edited. */
@RunWith(RobolectricTestRunner.class)
public class PostPurchaseTest {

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

    private Activity form(Intent intent) {
        return driver.launch(PurchaseAddActivity.class, intent.putExtra("ClassName", PurchaseAddActivity.class.getName()));
    }

    private void type(Activity form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    /** The row of the category list with the name, tapped. */
    private void tapCategory(Activity picker, String name) {
        ListView list = picker.findViewById(R.id.trade_mainbusiness_choose_lv);
        AppDriver.waitFor(() -> list.getCount() > 0 && TradeForms.row(list, name) != null);
        list.performItemClick(TradeForms.row(list, name), list.getPositionForView(TradeForms.row(list, name)), 0);
        AppDriver.idle();
    }

    /** A refused request of the user's as the "my posts" list hands it to the form. */
    private Intent reEdit(String id) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", "求购白菜");
        item.addProperty("quantity", "5");
        item.addProperty("goods_unit", "元/吨");
        item.addProperty("goods_unitid", "3");
        item.addProperty("endtime", "2099-07-20");
        item.addProperty("spec", "");
        item.addProperty("category", 100101);
        item.addProperty("maxcategory", 1001);
        item.addProperty("categoryname", "大白菜");
        item.addProperty("failReason", "规格说明不能为空");
        item.addProperty("statecode", "2");
        return new Intent().putExtra("data", new Gson().fromJson(item, MyTradeInfoPurcResult.MyTradeInfoPurcItem.class));
    }

    @Test
    public void aRequestIsPostedWithItsKindUnitAndDate() throws Exception {
        Activity form = form(new Intent());
        type(form, R.id.trade_purchase_goods_nume, "求购新大蒜");
        type(form, R.id.trade_purchase_num, "12");
        type(form, R.id.trade_purchase_spec, "5公分以上");

        form.findViewById(R.id.release_supply_choosecategory).performClick();
        Activity kinds = TradeForms.openPicker(driver, form);
        tapCategory(kinds, "蔬菜");
        Activity vegetables = TradeForms.openPicker(driver, kinds);
        tapCategory(vegetables, "大蒜");
        TradeForms.relay(vegetables);
        TradeForms.relay(kinds);
        assertEquals("大蒜", ((TextView) form.findViewById(R.id.release_supply_choosecategory)).getText().toString());

        form.findViewById(R.id.trade_purchase_choose_unit).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).getLatestPopupWindow() != null);
        shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.base_titlebar_ensure).performClick();
        assertEquals("斤", ((TextView) form.findViewById(R.id.trade_purchase_choose_unit)).getText().toString());
        form.findViewById(R.id.trade_purchase_endtime).performClick();
        shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.base_titlebar_ensure).performClick();

        form.findViewById(R.id.trade_purchase_submit).performClick();
        AppDriver.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.trade_send_purchase_sendsuccess), ShadowToast.getTextOfLatestToast());
        JsonArray purchases = driver.backend.store.list("purchases");
        JsonObject posted = purchases.get(purchases.size() - 1).getAsJsonObject();
        assertEquals("求购新大蒜", posted.get("goodsName").getAsString());
        assertEquals(100102, posted.get("cate").getAsInt());
        assertEquals("12", posted.get("quantity").getAsString());
        assertEquals("unit id, not its place in the list", 1, posted.get("goods_unitid").getAsInt());
        assertEquals(((TextView) form.findViewById(R.id.trade_purchase_endtime)).getText().toString(), posted.get("endtime").getAsString());
        assertEquals(370783001, posted.get("areas").getAsInt());
    }

    @Test
    public void aRefusedRequestReEditedIsSavedInPlace() {
        int before = driver.backend.store.list("purchases").size();
        Activity form = form(reEdit("607"));
        AppDriver.waitFor(() -> AppDriver.texts(form).contains("规格说明不能为空"));
        type(form, R.id.trade_purchase_spec, "净菜，单棵三斤以上");
        form.findViewById(R.id.trade_purchase_submit).performClick();
        AppDriver.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.trade_send_purchase_success), ShadowToast.getTextOfLatestToast());
        JsonObject saved = driver.backend.store.find("purchases", "pid", "607");
        assertEquals("净菜，单棵三斤以上", saved.get("content").getAsString());
        assertEquals("the post's own end date", "2099-07-20", saved.get("endtime").getAsString());
        assertEquals("0", saved.get("statecode").getAsString());
        assertNull(saved.get("failReason"));
        assertEquals(before, driver.backend.store.list("purchases").size());
    }

    @Test
    public void aMissingFieldOrARefusedSaveKeepsTheFormOpen() {
        Activity form = form(reEdit("607"));
        form.findViewById(R.id.trade_purchase_submit).performClick();
        assertEquals(form.getString(R.string.trade_send_purchase_specnotnull), ShadowToast.getTextOfLatestToast());

        // someone else's request: the replacement refuses, the form stays open
        Activity other = form(reEdit("601"));
        type(other, R.id.trade_purchase_spec, "净菜");
        other.findViewById(R.id.trade_purchase_submit).performClick();
        AppDriver.waitFor(() -> "采购内容保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
        assertEquals("求购玉米", driver.backend.store.find("purchases", "pid", "601").get("goodsName").getAsString());
    }
}
