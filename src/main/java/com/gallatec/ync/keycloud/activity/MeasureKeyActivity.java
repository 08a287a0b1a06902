package com.gallatec.ync.keycloud.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.keycloud.dto.MeasureDTO;
import com.gallatec.ync.keycloud.entity.MeasureEntity;
import com.gallatec.ync.keycloud.entity.MeasureResult;

/**
 * 021农云监测点页面
 */
public class MeasureKeyActivity extends BaseTitleActivity {
    @Bind(R.id.cloud_measure_name)
    TextView mCloudMeasureName;
    @Bind(R.id.cloud_measure_address)
    TextView mCloudMeasureAddress;
    @Bind(R.id.cloud_measure_person)
    TextView mCloudMeasurePerson;
    @Bind(R.id.cloud_measure_mobile)
    TextView mCloudMeasureMobile;
    @Bind(R.id.tv_trade_purchase_submit)
    Button mTvTradePurchaseSubmit;
    @Bind(R.id.layout_info)
    LinearLayout mLayoutInfo;
    @Bind(R.id.nullerro)
    TextView mNullerro;

    /**
     * Carries the lat/lng for the station query. It is created in initView, which must run before
     * initData calls getMeasureInfo.
     */
    private MeasureDTO mMeasureDTO;
    /**
     * Stays 0.0 until a fix is read. The query is only sent after both values have been
     * overwritten with a real fix.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Null until a response with status 0 and non-null data arrives. onClick checks it before
     * dialing.
     */
    private MeasureEntity measureEntity;
    @Override
    public void initView() {
        mMeasureDTO = new MeasureDTO();
        mTvTradePurchaseSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText("一键测土");
        getMeasureInfo();
    }

    /**
     * Tries GPS first, then the network provider, using only last known fixes. The station query
     * goes out only with a non-null fix. If no provider has one, the user is sent to location
     * settings and this screen closes.
     */
    private void getMeasureInfo(){
        Location location;
        LocationManager locationManager;
        String contextService = Context.LOCATION_SERVICE;
        //通过系统服务，取得LocationManager对象
        locationManager = (LocationManager) getSystemService(contextService);

        // An enabled GPS without a cached fix falls through to the network provider. The code does
        // not wait for a new GPS fix.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            //通过GPS取得信息
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(location!=null){
                 latitude = location.getLatitude();
                 longitude = location.getLongitude();
                mMeasureDTO.setLat(latitude);
                mMeasureDTO.setLng(longitude);
                //发起请求获取数据
                showDialogLoading();
                // The loading dialog is hidden on both success and error, so it never stays up
                // after a reply.
                KeyCloudApiClient.getStationInfo(this,mMeasureDTO,new CallBack<MeasureResult>(){
                    @Override
                    public void onSuccess(MeasureResult measureResult) {
                        hideDialogLoading();
                        // The info panel is shown only for status 0 with data present. Any other
                        // status, or null data, shows the empty-state text.
                        if(measureResult.getStatus()==0&&measureResult.getData()!=null){
                            measureEntity = measureResult.getData();
                            setDataResult();
                            mLayoutInfo.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the hidden view's space in the layout, so the layout
                            // does not reflow when the two views swap.
                            mNullerro.setVisibility(View.INVISIBLE);
                        }else{
                            mLayoutInfo.setVisibility(View.INVISIBLE);
                            mNullerro.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        mLayoutInfo.setVisibility(View.INVISIBLE);
                        mNullerro.setVisibility(View.VISIBLE);
                        hideDialogLoading();
                    }
                });
            }else{
                LocationListener locationListener= new LocationListener() {
                    // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    // Provider被enable时触发此函数，比如GPS被打开
                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    // Provider被disable时触发此函数，比如GPS被关闭
                    @Override
                    public void onProviderDisabled(String provider) {

                    }

                    //当位置变化时会调用这个方法
                    @Override
                    public void onLocationChanged(Location location) {

                    }
                };
                // The listener ignores every callback. The coordinates come only from the
                // getLastKnownLocation call right after this request. The arguments mean 1000 ms
                // minimum time and 0 m minimum distance.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,1000, (float)0,locationListener);
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if(location!=null){
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    mMeasureDTO.setLat(latitude);
                    mMeasureDTO.setLng(longitude);
                    //发起请求获取数据
                    showDialogLoading();
                    KeyCloudApiClient.getStationInfo(this,mMeasureDTO,new CallBack<MeasureResult>(){
                        @Override
                        public void onSuccess(MeasureResult measureResult) {
                            hideDialogLoading();
                            if(measureResult.getStatus()==0&&measureResult.getData()!=null){
                                measureEntity = measureResult.getData();
                                setDataResult();
                                mLayoutInfo.setVisibility(View.VISIBLE);
                                mNullerro.setVisibility(View.INVISIBLE);
                            }else{
                                mLayoutInfo.setVisibility(View.INVISIBLE);
                                mNullerro.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            super.onError(errorCode, errorMsg);
                            mLayoutInfo.setVisibility(View.INVISIBLE);
                            mNullerro.setVisibility(View.VISIBLE);
                            hideDialogLoading();
                        }
                    });
                }else{
                    // If neither provider yields a fix, the user is sent to location settings.
                    // finish() closes this screen, so returning from settings does not retry here.
                    ToastUtils.showShort(this,"定位失败，请打开位置服务重试");
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    finish();
                }

            }
        }else{
            // Reached when GPS is disabled. The network provider is used directly, with the same
            // request and fallback as above.
            LocationListener locationListener= new LocationListener() {

                // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                // Provider被enable时触发此函数，比如GPS被打开
                @Override
                public void onProviderEnabled(String provider) {

                }

                // Provider被disable时触发此函数，比如GPS被关闭
                @Override
                public void onProviderDisabled(String provider) {

                }

                //当位置变化时会调用这个方法
                @Override
                public void onLocationChanged(Location location) {

                }
            };
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,1000, (float)0,locationListener);
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(location!=null){
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                mMeasureDTO.setLat(latitude);
                mMeasureDTO.setLng(longitude);
                //发起请求获取数据
                showDialogLoading();
                KeyCloudApiClient.getStationInfo(this,mMeasureDTO,new CallBack<MeasureResult>(){
                    @Override
                    public void onSuccess(MeasureResult measureResult) {
                        hideDialogLoading();
                        if(measureResult.getStatus()==0&&measureResult.getData()!=null){
                            measureEntity = measureResult.getData();
                            setDataResult();
                            mLayoutInfo.setVisibility(View.VISIBLE);
                            mNullerro.setVisibility(View.INVISIBLE);
                        }else{
                            mLayoutInfo.setVisibility(View.INVISIBLE);
                            mNullerro.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        mLayoutInfo.setVisibility(View.INVISIBLE);
                        mNullerro.setVisibility(View.VISIBLE);
                        hideDialogLoading();
                    }
                });
            }else{
                // Same outcome as the GPS branch: with no network fix, open the location settings
                // and close this screen.
                ToastUtils.showShort(this,"定位失败,请打开位置信息服务重试");
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * 判断GPS或网络定位是否开启
     */
    public static final boolean isOPen(final Context context) {
        // Reports whether either provider is enabled, not whether a fix is actually available.
        LocationManager locationManager
                 = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * 强制帮用户打开GPS
     */
    public static final void openGPS(Context context) {
        // Sends a broadcast to the system settings widget provider. A CanceledException is only
        // printed, so the caller gets no failure signal.
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
    /**
     * Requires measureEntity to be non-null. It is called only right after measureEntity is
     * assigned.
     */
    private void setDataResult(){
        //站点名
        mCloudMeasureName.setText(measureEntity.getStationName());
        //地址
        mCloudMeasureAddress.setText(measureEntity.getAddress());
        //联系人
        mCloudMeasurePerson.setText(measureEntity.getUserName());
        //电话
        mCloudMeasureMobile.setText(measureEntity.getPhone());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_trade_purchase_submit:
                // A call is placed only when an entity exists and its phone is neither null nor
                // empty. ACTION_CALL dials immediately and needs the CALL_PHONE permission.
                if(measureEntity!=null){
                    if(measureEntity.getPhone()!=null&&!"".equals(measureEntity.getPhone())){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +measureEntity.getPhone()));
                        startActivity(intent);
                    }else{
                        ToastUtils.showShort(this,"获取信息失败");
                    }
                }else{
                    ToastUtils.showShort(this,"获取信息失败");
                }
                break;
            default:
                break;
        }
        // Runs for every click after the switch, so the base class still sees clicks on this
        // button too.
        super.onClick(v);
    }

    @Override
    protected int getContentResId() {
        return R.layout.keycloud_measure;
    }
}
