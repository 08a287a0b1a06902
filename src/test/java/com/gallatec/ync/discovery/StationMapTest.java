package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.discovery.activity.ServiceStationActivity;
import com.gallatec.ync.discovery.activity.ServiceStationMapActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

/** J4, J5: the find tab's traceable-products page and the service-station map, near the device or by area. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp", shadows = AppDriver.PlaceGeocoder.class)
public class StationMapTest {

    private AppDriver driver;
    private GridView cells;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.placeDeviceAt("山东省", "潍坊市", "536");
        cells = driver.findTools();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The page the map's web view was told to load, as the backend serves it. */
    private static String page(Activity map) throws Exception {
        return fetch(shadowOf((WebView) map.findViewById(R.id.map_web_view)).getLastLoadedUrl());
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner all = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return all.useDelimiter("\\A").next();
        }
    }

    /** Chooses a row of the station query and the areas down to the given ones in the picker. */
    private void choose(Activity query, int row, int maxLevel, String areas) {
        query.findViewById(row).performClick();
        Intent picker = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(maxLevel, ((AddressDTO) picker.getSerializableExtra("data")).getMaxLevel());
        ArrayList<Area> chosen = new ArrayList<>(Arrays.asList(new Gson().fromJson(areas, Area[].class)));
        shadowOf(query).receiveResult(picker, AddressActivity.RESULT_ADDRESS, new Intent().putExtra(AddressActivity.ADDRESS, chosen));
    }

    @Test
    public void aMapLeftBeforeItsFirstFixLoadsWhenTheUserComesBack() throws InterruptedException {
        ActivityController<ServiceStationMapActivity> map;
        // the fix is still on its way when the user leaves
        synchronized (AppDriver.PlaceGeocoder.class) {
            map = Robolectric.buildActivity(ServiceStationMapActivity.class, new Intent()).setup();
            map.pause().stop();
        }
        // and arrives while the user is away
        Thread.sleep(200);
        AppDriver.idle();
        WebView web = map.get().findViewById(R.id.map_web_view);
        assertNull(shadowOf(web).getLastLoadedUrl());
        map.restart().resume();
        AppDriver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://www.app.example/mapsapi?rid=0&type=1&lng=117.120000&lat=36.650000", shadowOf(web).getLastLoadedUrl());
        map.pause().stop().destroy();
    }

    @Test
    public void traceableProductsOpenTheirPage() throws Exception {
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        Intent page = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.farm-market.example/tag", page.getStringExtra("web_url"));
        String products = fetch(page.getStringExtra("web_url"));
        assertTrue(products.contains("寿光大棚黄瓜 追溯码 SG2016031501") && products.contains("产地 山东省 潍坊市 寿光市 古城街道 东头村"));
    }

    @Test
    public void theMapShowsStationsNearTheDeviceThenByTheChosenArea() throws Exception {
        cells.performItemClick(cells.getChildAt(2), 2, 2);
        Activity map = driver.follow();
        assertEquals(ServiceStationMapActivity.class, map.getClass());
        WebView web = map.findViewById(R.id.map_web_view);
        AppDriver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://www.app.example/mapsapi?rid=0&type=1&lng=117.120000&lat=36.650000", shadowOf(web).getLastLoadedUrl());
        String near = page(map);
        assertTrue(near.contains("东头村服务站") && near.contains("tel:13905361002"));
        assertFalse(near.contains("备货站"));

        map.findViewById(R.id.base_titlebar_ensure).performClick();
        Activity query = driver.follow();
        assertEquals(ServiceStationActivity.class, query.getClass());
        choose(query, R.id.village_service_station, 4,
                "[{id:37,name:'山东省'},{id:3707,name:'潍坊市'},{id:370783,name:'寿光市'},{id:37078301,name:'圣城街道'},{id:370783011,name:'北关村'}]");
        assertEquals(map, driver.follow());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://www.app.example/mapsapi?rid=370783011&type=1&"));
        String village = page(map);
        assertTrue(village.contains("北关村服务站") && !village.contains("东头村服务站"));

        AppDriver.idle();
        choose(query, R.id.preparation_station, 3,
                "[{id:37,name:'山东省'},{id:3707,name:'潍坊市'},{id:370783,name:'寿光市'},{id:37078300,name:'古城街道'}]");
        driver.follow();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://www.app.example/mapsapi?rid=37078300&type=2&"));
        String stock = page(map);
        assertTrue(stock.contains("古城街道备货站") && !stock.contains("圣城街道备货站"));
    }
}
