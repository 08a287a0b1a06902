package com.gallatec.ync.keycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.keycloud.activity.MeasureKeyActivity;
import com.gallatec.ync.keycloud.activity.NewsActivity;
import com.gallatec.ync.keycloud.activity.NewsDetailActivity;
import com.gallatec.ync.keycloud.widget.NewsAdViewPager;
import com.gallatec.ync.keycloud.entity.News;
import com.gallatec.ync.keycloud.fragment.NewsFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Farm news (banner, list, an article) and the nearest soil-test station. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.PlaceGeocoder.class)
public class NewsAndStationTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void newsShowBannerPagedListAndAnArticleWithItsBody() {
        for (int day = 1; day <= 9; day++) {
            driver.backend.store.list("news").add(JsonParser.parseString("{article_id:'" + (400 + day) + "',article_title:'旧闻"
                    + day + "',article_read:'1',add_time:'2015-01-0" + day + "',article_content:''}"));
        }
        NewsActivity news = driver.launch(NewsActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(news).containsAll(Arrays.asList("寿光蔬菜价格周报", "56", "2016-03-08", "今年小麦最低收购价保持稳定")));
        assertEquals(2, ((NewsAdViewPager) news.findViewById(R.id.common_home_header_ad)).getImageCount());
        NewsFragment list = (NewsFragment) news.getSupportFragmentManager().findFragmentById(R.id.cloud_news_list_content);
        ListAdapter rows = ((HeaderViewListAdapter) list.getListView().getAdapter()).getWrappedAdapter();
        assertEquals(10, rows.getCount());
        list.onGetMore();
        AppDriver.waitFor(() -> rows.getCount() == 12);
        assertEquals("旧闻1", ((News) rows.getItem(11)).getArticleTitle());

        list.getListView().performItemClick(null, 2, 0);
        Activity article = driver.follow();
        assertEquals(NewsDetailActivity.class, article.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(article).containsAll(Arrays.asList("今年小麦最低收购价保持稳定", "129", "2016-03-01")));
        String body = shadowOf((WebView) article.findViewById(R.id.webView2)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("国家继续在小麦主产区实行最低收购价政策"));
        assertFalse(body.contains("width=\"600\""));
    }

    @Test
    public void theStationNearestTheDeviceShowsAndIsCalled() {
        driver.placeDeviceAt("山东省", "济南市", "250000");
        MeasureKeyActivity station = driver.launch(MeasureKeyActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(station).containsAll(Arrays.asList("济南历城测土站", "山东省济南市历城区港沟街道", "刘红梅", "053188102233")));
        station.findViewById(R.id.tv_trade_purchase_submit).performClick();
        Intent call = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:053188102233"), call.getData());
    }

    @Test
    public void withoutALocationTheSettingsOpenAndTheScreenCloses() {
        MeasureKeyActivity station = driver.launch(MeasureKeyActivity.class, new Intent());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("定位失败"));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(driver.app).getNextStartedActivity().getAction());
        assertTrue(station.isFinishing());
    }
}
