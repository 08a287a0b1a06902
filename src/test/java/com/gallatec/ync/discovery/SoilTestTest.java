package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.discovery.activity.FertilizerGoodsDetailActivity;
import com.gallatec.ync.discovery.activity.MainLandConfigureFertilizerActivity;
import com.gallatec.ync.discovery.activity.MainLandFertilizerReportActivity;
import com.gallatec.ync.discovery.activity.MainMeasureLandActivity;
import com.gallatec.ync.discovery.activity.SupplyFertilizerActivity;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J2, J3: applying for a soil test, following the order and reading its fertilizer report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SoilTestTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static Area area(int id, String name) {
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\"}", Area.class);
    }

    /** The shop's title-bar "申请测土" opens the form; name and region (from the area picker) are filled in. */
    private Activity fillTheForm(String name) {
        Activity shop = driver.launch(SupplyFertilizerActivity.class, new Intent());
        shop.findViewById(R.id.base_titlebar_ensure).performClick();
        Activity form = driver.follow();
        assertEquals(MainMeasureLandActivity.class, form.getClass());
        ((TextView) form.findViewById(R.id.main_land_name)).setText(name);
        form.findViewById(R.id.measure_address).performClick();
        Intent picker = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        List<Area> chosen = new ArrayList<>();
        chosen.add(area(37, "山东省"));
        chosen.add(area(3707, "潍坊市"));
        chosen.add(area(370783, "寿光市"));
        shadowOf(form).receiveResult(picker, AddressActivity.RESULT_ADDRESS, new Intent().putExtra(AddressActivity.ADDRESS, new ArrayList<>(chosen)));
        AppDriver.idle();
        return form;
    }

    private static boolean shows(Activity screen, String text) {
        return AppDriver.texts(screen).contains(text);
    }

    @Test
    public void anApplicationOpensItsRecordAndASecondOneIsUnderReview() {
        driver.logIn("13800000001", "123456");
        Activity form = fillTheForm("张建国");
        assertEquals("13800000001", ((TextView) form.findViewById(R.id.main_land_phonenumber)).getText().toString());
        form.findViewById(R.id.main_land_maketrue_btn).performClick();
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Activity record = driver.follow();
        assertEquals(MainLandConfigureFertilizerActivity.class, record.getClass());
        ListView history = record.findViewById(R.id.land_configure_fertilizer_listview);
        AppDriver.waitFor(() -> shows(record, "山东省 潍坊市 寿光市") && history.getAdapter().getCount() == 1);
        assertTrue(shows(record, "未审核"));

        Activity again = fillTheForm("张建国");
        again.findViewById(R.id.main_land_maketrue_btn).performClick();
        AppDriver.waitFor(() -> "申请正在审核中，暂不能申请".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(driver.app).getNextStartedActivity());
        assertEquals(2 + 1, driver.backend.store.list("soilTests").size());
    }

    @Test
    public void anInvalidPhoneOrNoRegionIsRefusedBeforeSending() {
        driver.logIn("13800000001", "123456");
        Activity form = fillTheForm("张建国");
        ((TextView) form.findViewById(R.id.main_land_phonenumber)).setText("1380000");
        form.findViewById(R.id.main_land_maketrue_btn).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        Activity shop = driver.launch(SupplyFertilizerActivity.class, new Intent());
        shop.findViewById(R.id.base_titlebar_ensure).performClick();
        Activity bare = driver.follow();
        ((TextView) bare.findViewById(R.id.main_land_name)).setText("张建国");
        bare.findViewById(R.id.main_land_maketrue_btn).performClick();
        assertEquals("请先选择地域", ShadowToast.getTextOfLatestToast());
        AppDriver.idle();
        assertEquals(2, driver.backend.store.list("soilTests").size());
    }

    @Test
    public void theRecordShowsTheOrderHistoryAndReport() {
        driver.logIn("13800000002", "654321");
        Activity form = driver.launch(MainMeasureLandActivity.class, new Intent());
        form.findViewById(R.id.base_titlebar_ensure).performClick();
        Activity record = driver.follow();
        ListView history = record.findViewById(R.id.land_configure_fertilizer_listview);
        // the current order and the history arrive by two requests
        AppDriver.waitFor(() -> shows(record, "河南省 郑州市 中牟县") && history.getAdapter().getCount() == 2);
        assertTrue(shows(record, "CT201603150001"));
        View finished = history.getAdapter().getView(0, null, history);
        View reported = history.getAdapter().getView(1, null, history);
        assertEquals(View.GONE, reported.findViewById(R.id.land_operate).getVisibility());
        finished.findViewById(R.id.land_operate).performClick();
        Activity report = driver.follow();
        assertEquals(MainLandFertilizerReportActivity.class, report.getClass());
        AppDriver.waitFor(() -> shows(report, "有机质(g/kg)"));
        for (String text : new String[] {"11.2", "15-25", "底肥方案", "有机肥 300kg/亩", "追肥方案", "叶面喷施", "测土配方肥 18-8-14 40kg", "大蒜"}) {
            assertTrue(text, shows(report, text));
        }
        // 购买 on a recommended goods opens its fertilizer detail
        ListView goods = report.findViewById(R.id.fertilizer_report_listview);
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.fertilizer_service_buy).performClick();
        Intent detail = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(FertilizerGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8101", detail.getStringExtra("goods_id"));
    }

    @Test
    public void aUserWithNoOrderSeesNoOrderNoHistoryAndNoReport() {
        driver.logIn("13800000001", "123456");
        Activity record = driver.launch(MainLandConfigureFertilizerActivity.class, new Intent());
        AppDriver.waitFor(() -> shows(record, "暂无测土订单") && shows(record, "暂无历史记录"));
        assertFalse(record.findViewById(R.id.fertilizer_order).isShown());
        Activity report = driver.launch(MainLandFertilizerReportActivity.class, new Intent().putExtra("MeasureID", "7001"));
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse("another user's report", shows(report, "有机质(g/kg)"));
    }

    @Test
    public void aNetworkErrorClosesTheRecordsLoading() {
        driver.logIn("13800000002", "654321");
        driver.stop();
        driver.launch(MainLandConfigureFertilizerActivity.class, new Intent());
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
