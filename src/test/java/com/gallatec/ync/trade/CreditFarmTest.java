package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.api.BaseApiClient;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.discovery.activity.BigPictrueActivity;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity1;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity31;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity41;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity62;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.widget.PickerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The credit farm: applying step by step with the bank, the ID and farm photos, and the rules of the steps. */
@RunWith(RobolectricTestRunner.class)
public class CreditFarmTest {

    private AppDriver driver;
    private MarketScreens screens;

    @Before
    public void start() {
        driver = new AppDriver();
        screens = new MarketScreens(driver);
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
        // 李秀英 has her trade profile and no credit farm yet
        driver.backend.store.find("users", "user_id", 2).addProperty("fs", 1);
        driver.logIn("13800000002", "654321");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Fills the farm step but its photos. */
    private void fillFarm(Activity farm) {
        MarketScreens.type(farm, R.id.trade_apply_other_farminfo_farmname, "秀英果园");
        farm.findViewById(R.id.trade_apply_other_farminfo_address).performClick();
        screens.pickAddress(farm, "山东省", "潍坊市", "寿光市", "古城街道", "东头村");
        MarketScreens.type(farm, R.id.trade_apply_other_farminfo_addressdetail, "村北二号地");
        MarketScreens.type(farm, R.id.trade_apply_other_farminfo_mianji, "30");

        farm.findViewById(R.id.trade_apply_other_farminfo_zuowu).performClick();
        screens.chooseCategoryGroups(farm, new String[] {"蔬菜", "大白菜"}, new String[] {"粮油", "小麦"});

        for (int field : new int[] {R.id.trade_apply_other_farminfo_startyear, R.id.trade_apply_other_farminfo_useyear}) {
            farm.findViewById(field).performClick();
            screens.popup(R.id.base_titlebar_ensure).performClick();
        }
    }

    /** Fills a person's bank step, all but its ID photos. */
    private void fillBank(Activity bank) {
        bank.findViewById(R.id.trade_apply_farm_renzhenginfo_kaihuhang).performClick();
        MarketScreens.pick((PickerView) screens.popup(R.id.bank_pv), "中国工商银行");
        screens.popup(R.id.base_titlebar_ensure).performClick();
        bank.findViewById(R.id.trade_apply_farm_renzhenginfo_address).performClick();
        screens.pickAddress(bank, "河南省", "郑州市", "中牟县");
        MarketScreens.type(bank, R.id.trade_apply_farm_renzhenginfo_openname, "李秀英");
        MarketScreens.type(bank, R.id.trade_apply_farm_renzhenginfo_cardnum, "6228480000000000018");
    }

    /** Waits until the screen took the upload of the ID card side (an upload's answer is read for the side chosen last). */
    private static void uploaded(Activity bank, String side) throws Exception {
        Field flag = bank.getClass().getDeclaredField(side);
        flag.setAccessible(true);
        AppDriver.waitFor(() -> flag.getBoolean(bank));
    }

    /** Adds a photo to the picture grid and waits until the grid shows it. */
    private void addPhoto(Activity farm, int grid) throws Exception {
        GridView pictures = farm.findViewById(grid);
        MarketScreens.layOut(pictures);
        screens.takePhoto(farm, MarketScreens.first(pictures.getChildAt(0), ImageView.class));
        AppDriver.waitFor(() -> {
            MarketScreens.layOut(pictures);
            return pictures.getChildCount() == 2;
        });
    }

    @Test
    public void aPersonAppliesAndTheStateBecomesApplied() throws Exception {
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        home.findViewById(R.id.btn_menu).performClick();
        screens.popup(R.id.trade_btn_creditfarm).performClick();
        Activity intro = screens.next();
        assertEquals(ApplyCreditFarmActivity1.class, intro.getClass());
        MarketScreens.tap(intro, "立即申请");
        MarketScreens.tap(screens.next(), "下一步");

        Activity person = screens.next();
        MarketScreens.type(person, R.id.trade_apply_second1_name, "李秀英");
        MarketScreens.type(person, R.id.trade_apply_second1_id, "41012219900101123X");
        MarketScreens.type(person, R.id.trade_apply_second1_mobile, "13800000002");
        MarketScreens.tap(person, "下一步");

        Activity bank = screens.next();
        fillBank(bank);
        screens.takePhoto(bank, bank.findViewById(R.id.trade_apply_farm_renzhenginfo_idpic));
        uploaded(bank, "isUploadIdPicPositive");
        screens.takePhoto(bank, bank.findViewById(R.id.trade_apply_farm_renzhenginfo_idbeipic));
        uploaded(bank, "isUploadIdPicObverse");
        MarketScreens.tap(bank, "下一步");

        Activity farm = screens.next();
        assertEquals(ApplyCreditFarmActivity62.class, farm.getClass());
        fillFarm(farm);
        addPhoto(farm, R.id.trade_apply_farm_contractpic);
        addPhoto(farm, R.id.trade_apply_other_farminfo_farmpic);
        MarketScreens.tap(farm, "提交申请");

        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("tabId", -1));
        JsonObject applied = driver.backend.store.find("farms", "user_id", 2);
        assertEquals("秀英果园", applied.get("farm_name").getAsString());
        assertEquals("山东省 潍坊市 寿光市 古城街道 东头村", applied.get("farm_addr").getAsString());
        assertEquals("大白菜,小麦", applied.get("farm_category").getAsString());
        assertEquals("中国工商银行", applied.get("bank_name").getAsString());
        assertEquals("河南省 郑州市 中牟县", applied.get("bank_address").getAsString());
        assertEquals("41012219900101123X", applied.get("user_id_card").getAsString());
        assertTrue(applied.get("renzheng_idcard_p_pic").getAsString().startsWith("https://"));
        assertEquals(1, applied.getAsJsonArray("picture_path_farm_all").size());
        assertEquals(1, applied.getAsJsonArray("picture_path_arr_all").size());
        assertEquals(2, driver.backend.store.find("users", "user_id", 2).get("kx").getAsInt());
        // kept: read again from the preferences
        Field cached = PrefUtils.class.getDeclaredField("mMember");
        cached.setAccessible(true);
        cached.set(null, null);
        assertEquals(2, PrefUtils.getInstance(driver.app).getMember().getKx());
    }

    @Test
    public void aCompanyGoesThroughItsOwnStepsWithTheLicence() throws Exception {
        Activity intro = driver.launch(ApplyCreditFarmActivity1.class,
                new Intent().putExtra("ClassName", ApplyCreditFarmActivity1.class.getName()));
        MarketScreens.tap(intro, "立即申请");
        Activity identity = screens.next();
        identity.findViewById(R.id.trade_apply_radio_btn2).performClick();
        MarketScreens.tap(identity, "下一步");

        Activity company = screens.next();
        MarketScreens.type(company, R.id.trade_apply_other_baseinfo_companyname, "中牟绿源果蔬有限公司");
        MarketScreens.type(company, R.id.trade_apply_other_baseinfo_registenum, "410122000012345");
        company.findViewById(R.id.trade_apply_other_baseinfo_address).performClick();
        screens.pickAddress(company, "山东省", "潍坊市", "寿光市", "古城街道");
        MarketScreens.type(company, R.id.trade_apply_other_baseinfo_addressdetail, "农圣街1号");
        MarketScreens.type(company, R.id.trade_apply_other_baseinfo_faren, "李秀英");
        MarketScreens.type(company, R.id.trade_apply_other_baseinfo_personid, "41012219900101123X");
        MarketScreens.tap(company, "下一步");

        Activity contact = screens.next();
        MarketScreens.type(contact, R.id.trade_apply_other_contactperson_name, "王会计");
        MarketScreens.type(contact, R.id.trade_apply_other_contactperson_mobile, "13900000031");
        MarketScreens.tap(contact, "下一步");

        Activity bank = screens.next();
        bank.findViewById(R.id.trade_apply_other_renzhenginfo_kaihuhang).performClick();
        Activity banks = screens.next();
        MarketScreens.tapRow((AdapterView<?>) banks.findViewById(R.id.common_address_listview), "中国农业银行");
        MarketScreens.answer(bank, screens.opened, banks);
        bank.findViewById(R.id.trade_apply_other_renzhenginfo_address).performClick();
        screens.pickAddress(bank, "山东省", "潍坊市", "寿光市");
        MarketScreens.type(bank, R.id.trade_apply_other_renzhenginfo_openname, "中牟绿源果蔬有限公司");
        MarketScreens.type(bank, R.id.trade_apply_other_renzhenginfo_cardnum, "6228480000000000018");
        screens.takePhoto(bank, bank.findViewById(R.id.trade_apply_other_renzhenginfo_idpic));
        uploaded(bank, "isUploadIdPicPositive");
        screens.takePhoto(bank, bank.findViewById(R.id.trade_apply_other_renzhenginfo_idbeipic));
        uploaded(bank, "isUploadIdPicObverse");
        screens.takePhoto(bank, bank.findViewById(R.id.trade_apply_other_renzhenginfo_licensepic));
        uploaded(bank, "isUploadLicense");
        MarketScreens.tap(bank, "下一步");

        Activity farm = screens.next();
        fillFarm(farm);
        addPhoto(farm, R.id.trade_apply_farm_contractpic);
        addPhoto(farm, R.id.trade_apply_other_farminfo_farmpic);
        MarketScreens.tap(farm, "提交申请");
        AppDriver.waitFor(() -> driver.backend.store.find("farms", "user_id", 2) != null);
        JsonObject applied = driver.backend.store.find("farms", "user_id", 2);
        assertEquals("企业", applied.get("user_identity_name").getAsString());
        assertEquals("中牟绿源果蔬有限公司", applied.get("company_name").getAsString());
        assertEquals("山东省 潍坊市 寿光市 古城街道", applied.get("company_addr").getAsString());
        assertEquals("41012219900101123X", applied.get("corporate_id_card").getAsString());
        assertEquals("13900000031", applied.get("contact_mobile").getAsString());
        assertEquals("中国农业银行", applied.get("bank_name").getAsString());
        assertTrue(applied.get("renzheng_license_pic").getAsString().startsWith("https://"));
    }

    @Test
    public void bothIdSidesCountWhenTheBackIsTakenBeforeTheFrontIsAnswered() throws Exception {
        Activity bank = driver.launch(ApplyCreditFarmActivity41.class, new Intent().putExtra("FarmCreateDTO", new FarmCreateDTO()));
        fillBank(bank);
        screens.takePhoto(bank, bank.findViewById(R.id.trade_apply_farm_renzhenginfo_idpic));
        // the front photo is sent; the back one is taken before the front's answer is read
        AppDriver.waitFor(() -> driver.backend.store.find("uploads", "type", 29) != null);
        screens.takePhoto(bank, bank.findViewById(R.id.trade_apply_farm_renzhenginfo_idbeipic));
        AppDriver.waitFor(() -> driver.backend.store.find("uploads", "type", 30) != null
                && BaseApiClient.client.getDispatcher().getRunningCallCount() == 0);
        AppDriver.idle();
        MarketScreens.tap(bank, "下一步");
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(ApplyCreditFarmActivity62.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theFarmStepStopsWithoutPhotos() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("FarmCreateDTO", new FarmCreateDTO());
        ApplyCreditFarmActivity62.isFarmPicOk = true;
        ApplyCreditFarmActivity62.isContractPicOk = true;
        Activity farm = driver.launch(ApplyCreditFarmActivity62.class, new Intent().putExtras(extras));
        fillFarm(farm);
        MarketScreens.tap(farm, "提交申请");
        assertEquals("请上传土地合同照片和农场照片", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        AppDriver.idle();
        assertEquals("请上传土地合同照片和农场照片", ShadowToast.getTextOfLatestToast());
        assertNull(driver.backend.store.find("farms", "user_id", 2));
        assertEquals(1, driver.backend.store.find("users", "user_id", 2).get("kx").getAsInt());
    }

    @Test
    public void aFarmAddressMayEndAtACountyWithoutTowns() {
        Activity farm = driver.launch(ApplyCreditFarmActivity62.class, new Intent().putExtra("FarmCreateDTO", new FarmCreateDTO()));
        farm.findViewById(R.id.trade_apply_other_farminfo_address).performClick();
        screens.pickAddress(farm, "山东省", "潍坊市", "青州市");
        assertEquals("山东省潍坊市青州市", ((TextView) farm.findViewById(R.id.trade_apply_other_farminfo_address)).getText().toString());
    }

    @Test
    public void aTappedPhotoOpensTheViewerWithThePhotosWithoutTheAddCell() throws Exception {
        Activity farm = driver.launch(ApplyCreditFarmActivity62.class, new Intent().putExtra("FarmCreateDTO", new FarmCreateDTO()));
        for (int grid : new int[] {R.id.trade_apply_farm_contractpic, R.id.trade_apply_other_farminfo_farmpic}) {
            addPhoto(farm, grid);
            MarketScreens.first(((GridView) farm.findViewById(grid)).getChildAt(0), ImageView.class).performClick();
            Intent viewer = shadowOf(driver.app).getNextStartedActivity();
            assertEquals(BigPictrueActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(1, viewer.getStringArrayExtra("pimgs").length);
        }
    }

    @Test
    public void aFailedApplicationReopensWithItsEarlierAnswers() throws Exception {
        JsonObject earlier = driver.backend.store.find("farms", "user_id", 1).deepCopy();
        earlier.addProperty("user_id", 2);
        earlier.addProperty("user_name", "李秀英");
        earlier.addProperty("failuredemo", "照片不清晰");
        driver.backend.store.list("farms").add(earlier);
        Intent failed = new Intent().putExtra("type", 3).putExtra("ClassName", ApplyCreditFarmActivity1.class.getName());
        Activity intro = driver.launch(ApplyCreditFarmActivity1.class, failed);
        Field earlierAnswers = ApplyCreditFarmActivity1.class.getDeclaredField("dto");
        earlierAnswers.setAccessible(true);
        AppDriver.waitFor(() -> earlierAnswers.get(intro) != null);
        MarketScreens.tap(intro, "立即申请");
        MarketScreens.tap(screens.next(), "下一步");
        Activity person = screens.next();
        assertEquals(ApplyCreditFarmActivity31.class, person.getClass());
        assertEquals("李秀英", ((TextView) person.findViewById(R.id.trade_apply_second1_name)).getText().toString());
        assertEquals("370783198003150012", ((TextView) person.findViewById(R.id.trade_apply_second1_id)).getText().toString());
    }
}
