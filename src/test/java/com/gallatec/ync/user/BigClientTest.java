package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.BankListActivity;
import com.gallatec.ync.trade.activity.MainBusinessChooseActivity;
import com.gallatec.ync.trade.dto.BankDTO;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.utils.TradeConstants;
import com.gallatec.ync.user.activity.ApplyBigClientActivity1;
import com.gallatec.ync.user.activity.LookBigClientActivity;
import com.gallatec.ync.user.activity.PersonInfoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Applying as a big client in five steps, then the record once approved. */
@RunWith(RobolectricTestRunner.class)
public class BigClientTest {

    private AppDriver driver;
    private UserSteps steps;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
    }

    @After
    public void stop() {
        TradeConstants.supplyfocusData.clear();
        driver.stop();
    }

    /** Picks a picture from the album for the view's upload. */
    private void picture(Activity step, int view, String name) throws Exception {
        step.findViewById(view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_picture).performClick();
        Intent pick = shadowOf(driver.app).getNextStartedActivity();
        File file = new File(driver.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(step).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static boolean uploaded(Activity step, String flag) throws Exception {
        Field field = step.getClass().getDeclaredField(flag);
        field.setAccessible(true);
        return field.getBoolean(step);
    }

    @Test
    public void theCropChooserDropsItsLoadingWhenTheCategoriesFailToLoad() {
        driver.backend.stop();
        ShadowDialog.reset();
        driver.launch(MainBusinessChooseActivity.class, new Intent());
        Dialog loading = ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> !loading.isShowing());
        assertEquals("系统繁忙，请您稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFiveStepsSendTheApplicationAndTheRecordShowsIt() throws Exception {
        JsonObject user = driver.backend.store.find("users", "user_id", 1);
        user.addProperty("dkh", 0);
        driver.logIn("13800000001", "123456");
        Activity info = driver.launch(PersonInfoActivity.class, new Intent());
        AppDriver.waitFor(() -> ((GridView) info.findViewById(R.id.nsgv_approve)).performItemClick(null, 4, 4)
                && shadowOf(driver.app).peekNextStartedActivity() != null);
        Activity step1 = driver.follow();
        assertTrue(step1 instanceof ApplyBigClientActivity1);
        UserSteps.tap(step1, "立即申请");

        Activity step2 = steps.next();
        UserSteps.type(step2, R.id.user_apply_dkh_user_name, "张建国");
        UserSteps.type(step2, R.id.user_apply_dkh_id_card, "370783198003150012");
        step2.findViewById(R.id.user_apply_dkh_address).performClick();
        steps.pickArea(step2, "山东省", "潍坊市", "寿光市", "古城街道", "西头村");
        UserSteps.type(step2, R.id.user_apply_dkh_addressdetail, "西头村二排六号");
        UserSteps.type(step2, R.id.user_apply_dkh_area, "80");
        step2.findViewById(R.id.user_apply_dkh_crop_cate).performClick();
        Intent crops = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(MainBusinessChooseActivity.class.getName(), crops.getComponent().getClassName());
        CategoryMember vegetables = new CategoryMember();
        vegetables.setId("11");
        vegetables.setName("蔬菜");
        TradeConstants.supplyfocusData.put(1, new ArrayList<>(Collections.singletonList(vegetables)));
        CategoryMember wheat = new CategoryMember();
        wheat.setId("100301");
        wheat.setName("小麦");
        TradeConstants.supplyfocusData.put(2, new ArrayList<>(Collections.singletonList(wheat)));
        shadowOf(step2).receiveResult(crops, MainBusinessChooseActivity.SUPPLY_BUSINESS, null);
        UserSteps.tap(step2, "下一步");

        Activity step3 = steps.next();
        step3.findViewById(R.id.user_apply_dkh_bank_type).performClick();
        Intent banks = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(BankListActivity.class.getName(), banks.getComponent().getClassName());
        BankDTO abc = new Gson().fromJson("{\"bank_name\":\"中国农业银行\",\"bank_code\":\"ABC\"}", BankDTO.class);
        shadowOf(step3).receiveResult(banks, BankListActivity.RESULT_BANK, new Intent().putExtra("bank", abc));
        UserSteps.type(step3, R.id.user_apply_dkh_account_name, "张建国");
        UserSteps.type(step3, R.id.user_apply_dkh_account_bank, "农业银行寿光支行");
        UserSteps.type(step3, R.id.user_apply_dkh_account_no, "6228480010000000017");
        UserSteps.tap(step3, "下一步");

        Activity step4 = steps.next();
        UserSteps.type(step4, R.id.user_apply_dkh_liaison_no, "037102");
        AppDriver.waitFor(() -> AppDriver.texts(step4).contains("刘春华"));
        UserSteps.type(step4, R.id.user_apply_dkh_liaison_ssid, "370783800315001");
        UserSteps.tap(step4, "下一步");

        Activity step5 = steps.next();
        for (int date : new int[] {R.id.user_apply_dkh_begin_tm, R.id.user_apply_dkh_end_tm}) {
            step5.findViewById(date).performClick();
            shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.base_titlebar_ensure).performClick();
        }
        // the screen files an upload's answer under the picture it asks for last, so each answer is awaited
        picture(step5, R.id.user_apply_dkh_upload_idcard, "idcard.png");
        AppDriver.waitFor(() -> uploaded(step5, "isUploadIdPic"));
        picture(step5, R.id.user_apply_dkh_upload_farm, "land.png");
        AppDriver.waitFor(() -> uploaded(step5, "isUploadAreaCardPic"));
        UserSteps.tap(step5, "提交申请");

        AppDriver.waitFor(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, user.get("dkh").getAsInt());
        assertEquals(1, PrefUtils.getInstance(driver.app).getMember().getDkh());

        user.addProperty("dkh", 2); // approved
        Activity record = driver.launch(LookBigClientActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(record).contains("刘春华"));
        assertTrue(AppDriver.texts(record).contains("山东省 潍坊市 寿光市 古城街道 西头村"));
        // categories of two groups, each named; the bank by its name
        assertTrue(AppDriver.texts(record).containsAll(List.of("蔬菜,小麦", "中国农业银行")));
        JsonObject form = driver.backend.store.find("bigClients", "user_id", 1);
        assertEquals(driver.backend.store.find("uploads", "type", 50).get("path"), form.get("identity_card_path"));
        assertEquals("ABC", form.get("bank_type").getAsString());
    }
}
