package com.gallatec.ync.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.shop.activity.GoodsDetailActivity;
import com.gallatec.ync.shop.activity.GoodsListActivity;
import com.gallatec.ync.shop.activity.GoodsSortActivity;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.entity.GoodsSortChild;
import com.gallatec.ync.shop.utils.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Categories, then the goods list: search history and hot words, keyword search, the sorts, the way to the detail. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBrowseTest {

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

    /** What an adapter view shows, as text: goods' names, categories' names or words. */
    private static List<String> shown(AdapterView<?> view) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            out.add(item instanceof Goods ? ((Goods) item).getName()
                    : item instanceof GoodsSortChild ? ((GoodsSortChild) item).getName() : String.valueOf(item));
        }
        return out;
    }

    private static GridView goods(Activity list) {
        return ((PullToRefreshGridView) list.findViewById(R.id.shop_goods_pull_grid)).getRefreshableView();
    }

    private static void waitForGoods(Activity list, String... names) {
        AppDriver.waitFor(() -> list.findViewById(R.id.shop_goods_pull_grid) != null
                && shown(goods(list)).equals(Arrays.asList(names)));
    }

    @Test
    public void theCategoriesLeadToTheGoodsOfAChild() {
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.common_home_search).performClick();
        Activity sort = driver.follow();
        assertEquals(GoodsSortActivity.class, sort.getClass());
        ListView parents = sort.findViewById(R.id.shop_goods_sort_listview);
        GridView children = sort.findViewById(R.id.shop_goods_sort_gridview);
        AppDriver.waitFor(() -> parents.getAdapter().getCount() == 5);
        assertEquals(Arrays.asList("全部", "复合肥", "尿素", "有机肥"), shown(children));
        // a parent without children offers its "all" entry alone
        parents.performItemClick(null, 4, 4);
        assertEquals(Arrays.asList("全部"), shown(children));
        parents.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("全部", "小麦种", "玉米种", "蔬菜种"), shown(children));

        parents.performItemClick(null, 0, 0);
        children.performItemClick(null, 1, 1);
        Intent open = shadowOf(driver.app).peekNextStartedActivity();
        assertEquals(11, open.getIntExtra("goods_cat_id", -1));
        Activity list = driver.follow();
        // the master station's compound fertilizers, best-selling first, then the newest first
        waitForGoods(list, "硫酸钾复合肥 15-15-15 40kg", "高氮复合肥 28-6-6 40kg");
        list.findViewById(R.id.shop_goods_list_time).performClick();
        waitForGoods(list, "高氮复合肥 28-6-6 40kg", "硫酸钾复合肥 15-15-15 40kg");
    }

    @Test
    public void aKeywordListsItsGoodsInEachSortAndATapOpensTheDetail() {
        Activity list = driver.launch(GoodsListActivity.class, new Intent().putExtra("goods_cat_id", 0));
        GridView hot = list.findViewById(R.id.shop_goods_history_grid);
        AppDriver.waitFor(() -> hot.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("复合肥", "尿素", "玉米种", "除草剂", "喷雾器", "有机肥"), shown(hot));

        EditText keyword = list.findViewById(R.id.shop_goods_list_keyword);
        keyword.setText("复合肥");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // best-selling first, then the newest, the dearest, the cheapest
        waitForGoods(list, "硫酸钾复合肥 15-15-15 40kg", "高氮复合肥 28-6-6 40kg");
        list.findViewById(R.id.shop_goods_list_time).performClick();
        waitForGoods(list, "高氮复合肥 28-6-6 40kg", "硫酸钾复合肥 15-15-15 40kg");
        list.findViewById(R.id.shop_goods_list_price).performClick();
        waitForGoods(list, "硫酸钾复合肥 15-15-15 40kg", "高氮复合肥 28-6-6 40kg");
        list.findViewById(R.id.shop_goods_list_price).performClick();
        waitForGoods(list, "高氮复合肥 28-6-6 40kg", "硫酸钾复合肥 15-15-15 40kg");

        goods(list).performItemClick(null, 0, 0);
        Intent detail = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1014", detail.getStringExtra("goods_id"));
    }

    @Test
    public void theHistoryKeepsTheTenNewestWordsFirstAndRowsCanBeDeletedOrCleared() {
        for (int i = 1; i <= 11; i++) {
            StringUtil.saveGoodsHistory(driver.app, "词" + i);
        }
        // a word already kept stays where it is
        StringUtil.saveGoodsHistory(driver.app, "词5 ");
        Activity list = driver.launch(GoodsListActivity.class, new Intent());
        ListView history = list.findViewById(R.id.shop_goods_history_list);
        assertEquals(Arrays.asList("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"), shown(history));

        history.getAdapter().getView(1, null, history).findViewById(R.id.shop_goods_history_item_delete).performClick();
        assertEquals(Arrays.asList("词11", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"), shown(history));
        // a tapped row searches for it
        history.performItemClick(null, 0, 0);
        assertEquals("词11", ((EditText) list.findViewById(R.id.shop_goods_list_keyword)).getText().toString());
        driver.destroy(GoodsListActivity.class);

        list = driver.launch(GoodsListActivity.class, new Intent());
        ListView kept = list.findViewById(R.id.shop_goods_history_list);
        assertEquals(9, kept.getAdapter().getCount());
        list.findViewById(R.id.shop_goods_history_clear_history).performClick();
        assertEquals(0, kept.getAdapter().getCount());
        assertTrue(PrefUtils.getInstance(driver.app).getGoodsHistory().isEmpty());
    }
}
