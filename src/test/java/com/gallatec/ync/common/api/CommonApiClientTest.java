package com.gallatec.ync.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.gallatec.ync.Config;
import org.robolectric.RuntimeEnvironment;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.common.dto.CityNameDTO;
import com.gallatec.ync.common.entity.AdsResult;
import com.gallatec.ync.common.entity.StationResult;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The app's own API path: CommonApiClient → AsyncCallBack → CallBack on the main looper, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CommonApiClientTest {

    private AppDriver driver;
    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        driver = new AppDriver();
        backend = driver.backend;
    }

    @After
    public void stopBackend() {
        driver.stop();
    }

    @Test
    public void adsArriveInTheStoresOrder() {
        final List<AdsResult> got = new ArrayList<>();
        CommonApiClient.getImgs(context, null, new CallBack<AdsResult>() {
            @Override
            public void onSuccess(AdsResult result) {
                got.add(result);
            }
        });
        AppDriver.waitFor(() -> !got.isEmpty());
        assertEquals(0, got.get(0).getStatus());
        List<String> expected = new ArrayList<>();
        for (JsonElement ad : backend.store.list("ads")) {
            expected.add(ad.getAsJsonObject().get("imgUrl").getAsString());
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < got.get(0).getData().size(); i++) {
            urls.add(got.get(0).getData().get(i).getImgUrl());
        }
        assertEquals(expected, urls);
    }

    @Test
    public void aStatusThatIsNotOkStillReachesOnSuccess() {
        final List<StationResult> got = new ArrayList<>();
        CityNameDTO dto = new CityNameDTO();
        dto.setCityName("没有分站的城市");
        CommonApiClient.getStationByCityName(context, dto, new CallBack<StationResult>() {
            @Override
            public void onSuccess(StationResult result) {
                got.add(result);
            }
        });
        AppDriver.waitFor(() -> !got.isEmpty());
        assertNotEquals(0, got.get(0).getStatus());
    }

    @Test
    public void aStoppedBackendGivesTheIoError() {
        backend.stop();
        final List<Integer> codes = new ArrayList<>();
        CommonApiClient.getImgs(context, null, new CallBack<AdsResult>() {
            @Override
            public void onSuccess(AdsResult result) {
                codes.add(0);
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                codes.add(errorCode);
            }
        });
        AppDriver.waitFor(() -> !codes.isEmpty());
        assertEquals(Integer.valueOf(Config.ERROR_IO), codes.get(0));
    }
}
