package com.gallatec.ync.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.interf.ITraceableProduct;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.trade.activity.BusinessSupplyDetaiActiviy;
import com.gallatec.ync.trade.activity.BusinessSupplyPurchaseActiviy;
import com.gallatec.ync.trade.activity.MarketBrowserActivity;
import com.gallatec.ync.trade.entity.AreaProvince;
import com.gallatec.ync.trade.entity.SupplyListEntity;
import com.gallatec.ync.trade.fragment.BusinessSupplyListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The supply tab (J1): offers by category, collecting one, its detail and buying it through the purchase form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SupplyOffersTest {

    private AppDriver driver;
    private HomeActivity home;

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

    private boolean shows(Activity screen, String text) {
        return AppDriver.texts(screen).contains(text);
    }

    private JsonObject collect(String cid) {
        for (int i = 0; i < driver.backend.store.list("collects").size(); i++) {
            JsonObject c = driver.backend.store.list("collects").get(i).getAsJsonObject();
            if (c.get("cid").getAsString().equals(cid) && c.get("user_id").getAsInt() == 1) {
                return c;
            }
        }
        return null;
    }

    private static BusinessSupplyListFragment supplyList(List<Fragment> fragments) {
        for (Fragment f : fragments == null ? Collections.<Fragment>emptyList() : fragments) {
            BusinessSupplyListFragment found = f instanceof BusinessSupplyListFragment ? (BusinessSupplyListFragment) f
                    : f != null && f.isAdded() ? supplyList(f.getChildFragmentManager().getFragments()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The purchase form filled for a quantity, submitted. */
    private void buy(Activity form, String quantity) {
        ((TextView) form.findViewById(R.id.trade_supply_num)).setText(quantity);
        ((TextView) form.findViewById(R.id.trade_supply_personname)).setText("张建国");
        ((TextView) form.findViewById(R.id.trade_supply_mobile)).setText("13800000001");
        TradeForms.pickAddress(form, form.findViewById(R.id.trade_supply_areas), "37:山东省", "3707:潍坊市",
                "370783:寿光市", "37078300:古城街道", "370783001:东头村");
        form.findViewById(R.id.tv_trade_supply_submit).performClick();
    }

    @Test
    public void offersOfAKindAreCollectedOpenedAndBought() {
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        AppDriver.waitFor(() -> shows(home, "寿光大白菜"));
        home.findViewById(R.id.layout_common_business_classify).performClick();
        ExpandableListView kinds = shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.common_station_listview);
        AppDriver.waitFor(() -> kinds.getExpandableListAdapter().getGroupCount() > 1);
        int fruit = 0;
        while (!"水果".equals(((AreaProvince) kinds.getExpandableListAdapter().getGroup(fruit)).getName())) {
            fruit++;
        }
        kinds.expandGroup(fruit);
        kinds.performItemClick(null, fruit + 1, 0);
        AppDriver.waitFor(() -> shows(home, "红富士苹果") && !shows(home, "寿光大白菜") && !shows(home, "大棚西瓜"));

        View row = TradeForms.row(home.getWindow().getDecorView(), "红富士苹果");
        row.findViewById(R.id.trade_purchase_favorite).performClick();
        AppDriver.waitFor(() -> collect("506") != null);

        row.performClick();
        Activity detail = driver.follow();
        AppDriver.waitFor(() -> shows(detail, "李秀英"));
        assertTrue(shows(detail, "80000斤"));
        assertTrue("the collect heart shows", ((BusinessSupplyDetaiActiviy) detail).getEnsureView().isShown());
        ((BusinessSupplyDetaiActiviy) detail).getEnsureView().performClick();
        AppDriver.waitFor(() -> collect("506") == null);

        detail.findViewById(R.id.tv_trade_supply_detail_confirm_purchase).performClick();
        Activity form = driver.follow();
        assertEquals(BusinessSupplyPurchaseActiviy.class, form.getClass());
        buy(form, "2500");
        AppDriver.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.trade_supply_purchase_success), ShadowToast.getTextOfLatestToast());
        JsonObject order = driver.backend.store.list("tradeOrders").get(0).getAsJsonObject();
        assertEquals("红富士苹果", order.get("goods_name").getAsString());
        assertEquals("2500", order.get("num").getAsString());
        assertEquals(2, order.get("seller_id").getAsInt());
        assertEquals("5000.00", order.get("total").getAsString());
    }

    @Test
    public void aQuantityBelowTheMinimumAndOnesOwnOfferAreRefused() {
        // the market page's "buy" goes through the page's bridge with the minimum as text
        Activity market = driver.launch(MarketBrowserActivity.class,
                new Intent().putExtra("web_title", "农产品超市").putExtra("web_url", "http://shops.market.example/mdg/supplyhall/list"));
        ((ITraceableProduct) shadowOf(webView(market.getWindow().getDecorView())).getJavascriptInterface("YncTrace"))
                .toConfirmPurchase("506", "2000");
        Activity form = driver.follow();
        buy(form, "100");
        assertEquals(form.getString(R.string.trade_supply_purchase_minnum), ShadowToast.getTextOfLatestToast());
        assertEquals(0, driver.backend.store.list("tradeOrders").size());

        // 东北大豆 (user 1's) has no minimum ("不限"): its detail leads on to the form
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        AppDriver.waitFor(() -> shows(home, "东北大豆"));
        TradeForms.row(home.getWindow().getDecorView(), "东北大豆").performClick();
        Activity detail = driver.follow();
        AppDriver.waitFor(() -> shows(detail, "张建国"));
        detail.findViewById(R.id.tv_trade_supply_detail_confirm_purchase).performClick();
        Activity own = driver.follow();
        buy(own, "1");
        // the replacement refuses buying one's own offer
        AppDriver.waitFor(() -> "不能采购自己发布的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, driver.backend.store.list("tradeOrders").size());
    }

    @Test
    public void theListLoadsPageByPageToTheEnd() throws Exception {
        home = driver.launch(HomeActivity.class, new Intent());
        home.switchTrade(null);
        AppDriver.waitFor(() -> shows(home, "寿光大白菜"));
        BusinessSupplyListFragment list = supplyList(home.getSupportFragmentManager().getFragments());
        ListView rows = list.getListView();
        Callable<Integer> count = () -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
        AppDriver.waitFor(() -> count.call() == 10);
        list.onPullUpToRefresh(null);
        AppDriver.waitFor(() -> count.call() == 12);
        assertEquals("邓州大蒜", ((SupplyListEntity) rows.getItemAtPosition(rows.getHeaderViewsCount() + 11)).getGoodsName());
        list.onPullUpToRefresh(null);
        String end = home.getString(R.string.common_loading_completed);
        AppDriver.waitFor(() -> end.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, (int) count.call());
    }
}
