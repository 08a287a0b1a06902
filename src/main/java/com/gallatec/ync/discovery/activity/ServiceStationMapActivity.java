/*
 * Shows a web map of service stations for one area, centred on the device's position. initData
 * shows a loading dialog and starts the Baidu location client. The first position received is
 * stored in lng and lat, the client is stopped, and refreshData builds the map URL from the
 * intent's area id and station kind plus that position, then loads it. onStop stops the client,
 * and onRestart starts it again only while no position has been stored. Links inside the page stay
 * in the same WebView, except tel: links, which are handed to the system.
 */
package com.gallatec.ync.discovery.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.BaiduLbsUtils;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.ProgressWebView;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;

/**
 * 服务网点地图
 */
public class ServiceStationMapActivity extends BaseTitleActivity {
    @Bind(R.id.map_web_view)
    ProgressWebView mMapWebView;
    /**
     * 定位
     **/
    public LocationClient mLocationClient = null;

    //地图 H5 Url
    private static final String SERVICE_STATION_URL = "http://www.app.example/mapsapi?rid=%1$d&type=%2$d&lng=%3$f&lat=%4$f";

    /**
     * 表示服务站查询类型   备货站类型type＝2)  , 村网点(type=1)
     */
    private int mServiceStationType;
    /**
     * 查询的乡镇id
     */
    private int mValliageId;
    /**
     * 经纬度
     */
    private double lng, lat;

    @Override
    protected int getContentResId() {
        return R.layout.discovery_service_station_map_activity;
    }

    @Override
    public void initView() {
        setTitleText(R.string.discovery_service_station_query);
        setEnsureText(R.string.common_query);
    }

    /**
     * Fills the template in order: area id and kind as integers, then longitude and latitude with
     * six decimals, e.g. 116.4 and 39.9 become 116.400000 and 39.900000.
     */
    private String getServiceStationUrl(int valliageId, int serviceStationType, double lng, double lat) {
        return String.format(SERVICE_STATION_URL, valliageId, serviceStationType, lng, lat);
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        // The ensure button opens the service station query screen so that a new area and kind can
        // be chosen.
        DiscoveryUiGoto.serviceStation(this);
    }

    @Override
    public void initData() {
        showDialogLoading("定位中...");
        // -----------location config ------------
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        BaiduLbsUtils.initOptions(mLocationClient);
        mLocationClient.registerLocationListener(new MyLocationListener());    //注册监听函数
        // No URL is loaded here; the page stays blank until the listener gets a position or a new
        // intent arrives.
        mLocationClient.start();
        mMapWebView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reloads the page right away with its extras; if no position has arrived
        // yet, lng and lat go into the URL as 0.0.
        refreshData(intent);
        super.onNewIntent(intent);
    }

    private void refreshData(Intent intent) {
        if (intent != null) {
            // A missing villageId becomes 0 and a missing serviceStationType becomes 1, the
            // village kind; a null intent keeps the previous values.
            mValliageId = intent.getIntExtra("villageId", 0);
            mServiceStationType = intent.getIntExtra("serviceStationType", 1);
        }
        LogUtils.i("url:" + getServiceStationUrl(mValliageId, mServiceStationType, lng, lat));
        mMapWebView.loadUrl(getServiceStationUrl(mValliageId, mServiceStationType, lng, lat));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's page history first and leaves the screen only when no
        // history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mMapWebView.canGoBack()) {
            mMapWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 首次定位前离开过本页时，回来后重新定位
        if (lng == 0 && lat == 0) {
            // Exactly 0.0 for both means no fix yet, because the fields start at 0.0 and only the
            // listener writes them.
            mLocationClient.start();
        }
    }

    /**
     * 定位监听函数，获取到新位置后刷新地图页面
     */
    class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The dialog is hidden on every callback; a null location only shows a toast and
            // leaves the client running, so a later callback can still load the page.
            hideDialogLoading();
            if (location == null) {
                LogUtils.i("location_failed");
                ToastUtils.showShort(ServiceStationMapActivity.this, "定位失败");
            } else {
                int locType = location.getLocType();
                LogUtils.i("locType:" + locType);
                LogUtils.i("province:" + location.getProvince());
                LogUtils.i("city:" + location.getCity());
                LogUtils.i("district:" + location.getDistrict());
                lng = location.getLongitude();
                lat = location.getLatitude();
                // Stopping after the first fix keeps later updates from reloading the page.
                mLocationClient.stop();
                // The screen's current intent supplies the area id and kind for the URL.
                refreshData(getIntent());
            }
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 如果待打开的URL选项是条电话信息
            if (url.startsWith("tel:")) {
                // tel: URLs go to an ACTION_VIEW intent so a dialer can take the number; every
                // other URL is loaded in this same view, and returning true stops the WebView from
                // handling it again itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            // 如果是普通的Web连接，则重载这个URL
            else {
                view.loadUrl(url);
            }
            // 相应完成
            return true;
        }
    }
}
