package com.gallatec.ync.keycloud.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.utils.BaiduLbsUtils;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.keycloud.entity.WeatherEntity;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;
import com.gallatec.ync.keycloud.widget.MenuAction;

/**
 * 021农云
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class KeyCloudActivity extends BaseActivity {
    @Bind(R.id.container)
    AbsoluteLayout mContainer;
    @Bind(R.id.keycloud_close)
    ImageButton mKeycloudClose;
    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.weather_img)
    ImageView mWeatherImg;
    @Bind(R.id.weather_num)
    TextView mWeatherNum;
    @Bind(R.id.weather_status)
    TextView mWeatherStatus;
    @Bind(R.id.keycloud_bg)
    ImageView mKeycloudbg;

    /**
     * Assigned only in initData. onKeyDown dereferences it, so a back key press before initData
     * has run would hit null.
     */
    MenuAction menuaction;
    /**
     * Taken from the "weather" intent extra and may be null. Every use below checks for null
     * first.
     */
    private WeatherEntity weather;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout. No bound view may be used before this
        // line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.keycloud_activity;
    }

    @Override
    public void initView() {

        // initData and the location listener read this field, so it must be set here before either
        // of them runs.
        weather = (WeatherEntity) getIntent().getSerializableExtra("weather");
        if(weather!=null){
            //主按钮背景图
            if(!"".equals(weather.getBackgroundtwo())){
                ImageLoader.getInstance().displayImage(weather.getBackgroundtwo(), mKeycloudClose, ImageOptions.getKeyDefaultOptions(R.drawable.btn_cloud_nor));
            }
            //下方一条背景图
            if(!"".equals(weather.getBackgroundthree())){
                ImageLoader.getInstance().displayImage(weather.getBackgroundthree(), mKeycloudbg, ImageOptions.getKeyDefaultOptions(R.drawable.pic_cloud_nor));
            }
            //下方一条背景图跳转地址
            if(!"".equals(weather.getBackgroundthreepath())){
                // With an empty path no listener is attached here, so the bottom strip stays
                // without a click action.
                mKeycloudbg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到指定页面
                        CloudUiGoto.keycloudEvent(KeyCloudActivity.this,weather.getBackgroundthreepath());
                    }
                });
            }
        }


        // A fresh client is created and started each time initView runs. The listener below stops
        // it after the first non-null fix.
        mLocationClient = new LocationClient(this);
        BaiduLbsUtils.initOptions(mLocationClient);
        mLocationClient.registerLocationListener(new KeyCloudActivity.MyLocationListener());
        mLocationClient.start();
    }

    @Override
    protected void setStatusBarColor() {
    }


    @Override
    public void initData() {
        if(weather!=null){
            // The degree sign is appended directly. For example, a temperature of 23 shows as
            // "23°".
            mWeatherNum.setText(weather.getTemperature()+"°");
            mWeatherStatus.setText(weather.getWeather());
            ImageLoader.getInstance().displayImage(weather.getDayPictureUrl(), mWeatherImg, ImageOptions.getDefaultOptions());
        }


        // This is the same view as mContainer, looked up again by id.
        AbsoluteLayout frameLayout = (AbsoluteLayout) findViewById(R.id.container);
        menuaction = new MenuAction();
        menuaction.setup(this, frameLayout);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiscoveryUiGoto.faqs(KeyCloudActivity.this);
            }
        };
        View.OnClickListener soilListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudUiGoto.measure(KeyCloudActivity.this);
            }
        };

        View.OnClickListener agricultural = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //农技指导点击
                CloudUiGoto.agriculturalGuidance(KeyCloudActivity.this);

            }
        };
        View.OnClickListener shark = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //摇一摇点击
                CloudUiGoto.gotoShark(KeyCloudActivity.this);

            }
        };
        View.OnClickListener news = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //资讯点击
                CloudUiGoto.gotoNews(KeyCloudActivity.this);

            }
        };
        // The count of 5 matches the five addItem calls below. Multiplying before dividing
        // truncates only once: a width of 1080 gives 1080*6/12 = 540.
        menuaction.init(5, DensityUtils.getScreenWidth(this)*6/12);
        menuaction.addItem(getResources().getDrawable(R.drawable.icon_guide), "农技指导", agricultural);
        menuaction.addItem(getResources().getDrawable(R.drawable.icon_answer), "农技问答", clickListener);
        menuaction.addItem(getResources().getDrawable(R.drawable.icon_shake), "摇一摇", shark);
        menuaction.addItem(getResources().getDrawable(R.drawable.icon_news), "资讯", news);
        menuaction.addItem(getResources().getDrawable(R.drawable.icon_check_soil), "一键测土", soilListener);
        //添加主按钮
        menuaction.addMainItem(mKeycloudClose);
        menuaction.startAnimMenu();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 means holding the key closes the menu once, not on every repeat. The
        // method always returns false and never calls super.onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            //返回键时收起菜单
            menuaction.closePromotedActions().start();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    public LocationClient mLocationClient = null;
    /**
     * Prefers the located city name. If that is empty, it falls back to the city in the weather
     * extra. If both are missing, the label is left unchanged.
     */
    class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix returns without stopping the client, so later callbacks can still arrive.
            if (location == null) {
                LogUtils.i("location_failed");
                return;
            }
            location.getLocType();
            String city = location.getCity();
            if(TextUtils.isEmpty(city)){
                if(weather!=null){
                    mCity.setText(weather.getCity());
                }
            }else{
                mCity.setText(location.getCity());
            }

            // Stopping here means the city label is set from at most one non-null fix.
            mLocationClient.stop();
        }
    }
}
