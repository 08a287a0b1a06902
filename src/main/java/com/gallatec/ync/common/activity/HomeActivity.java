/*
 * Runs the app's main screen: one container that swaps five tab fragments and a region-station
 * picker, shown under one of three title bars and above a bottom tab row. Tab fragments are tagged
 * with their index ("0" to "4") and the picker with "5". `setTabSelection` first restyles the bars
 * through `onTabSelected`, then reuses or adds the tagged fragment and shows it after hiding the
 * rest. While no region name is stored, the home tab opens the picker instead. `onNewIntent`
 * stores each incoming intent, and `handleIntent` consumes it once on the next resume, which can
 * switch tabs or force the home tab to reload.
 */
package com.gallatec.ync.common.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.AppManager;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.base.BaseExtraFragment;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.common.fragment.HomeFragment;
import com.gallatec.ync.common.fragment.StationFragment;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.common.utils.UpdateManager;
import com.gallatec.ync.discovery.fragment.DiscoveryFragment;
import com.gallatec.ync.keycloud.dto.WeatherDTO;
import com.gallatec.ync.keycloud.entity.WeatherEntity;
import com.gallatec.ync.keycloud.entity.WeatherResult;
import com.gallatec.ync.keycloud.utils.CloudUiGoto;
import com.gallatec.ync.shop.utils.ShopUiGoto;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity1;
import com.gallatec.ync.trade.activity.LogisticsActiviy;
import com.gallatec.ync.trade.activity.LookCreditFarmActivity;
import com.gallatec.ync.trade.activity.PurchaseAddActivity;
import com.gallatec.ync.trade.activity.QuotationActiviy;
import com.gallatec.ync.trade.activity.SellAddActivity;
import com.gallatec.ync.trade.fragment.PurchaseFragment;
import com.gallatec.ync.trade.fragment.SupplyFragment;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.activity.LoginActivity;
import com.gallatec.ync.user.entity.YnbCheckResult;
import com.gallatec.ync.user.fragment.MineFragment;
import com.gallatec.ync.user.utils.UserUiGoto;

public class HomeActivity extends BaseActivity {

    /**
     * Assigned in `initView`. Every fragment lookup by tag goes through it, so nothing tab-related
     * works before `initView` has run.
     */
    private FragmentManager fragmentManager;// fragment管理

    /**
     * Each tab switch makes one of these three bars visible. The mine tab hides all three.
     */
    private View mLayoutHomeTitle;// home页面顶部View
    private View mLayoutTradeTitle;// 交易页面顶部View
    private View mLayoutOtherTitle;// 其他除home外的View
    // 顶部内容
    private TextView mTitle, mSearch, mSet;// title
    private TextView mStationTv;// 当前分站
    // 底部导航
    private ImageView cloud;
    /**
     * Stays null until the weather request in `getWeather` succeeds. `switchCloud` passes it on as
     * it is, so the cloud screen can receive null.
     */
    private WeatherEntity weather;

    /**
     * These constants are used three ways: as indexes into `mTabViews`, `mTabIconNors` and
     * `mTabIconSels`, and, through `index + ""`, as fragment tags.
     */
    private static final int TAB_HOME = 0;// home
    private static final int TAB_TRADE_S = 1;// trade
    private static final int TAB_TRADE_P = 2;// trade
    private static final int TAB_FIND = 3;// find
    private static final int TAB_MINE = 4;// mine

    /**
     * Static, so the value is shared by every instance and survives recreation. `onClick` compares
     * against it so that tapping the toggle that is already active does nothing.
     */
    private static int TRADE_TYPE = 1;// 1供应、2求购

    /**
     * 选择分站 tag 如果要加新的就从 6开始依次向后加
     */
    private final String STATION_FRAGMENT_TAG = "5";// 地区Fragment

    /*
     * 当前选中位置
     */
    private int mCurrentPosition = 0;

    /**
     * 底部导航tab文本
     */
    private TextView[] mTabViews;

    /**
     * 底部导航tab图标
     */
    private int[] mTabIconNors = {R.drawable.common_tab_home_normal, R.drawable.common_tab_trade_normal,
            R.drawable.common_tab_trade_normal, R.drawable.common_tab_find_normal, R.drawable.common_tab_mine_normal};

    /**
     * 底部导航tab选中图标
     */
    private int[] mTabIconSels = {R.drawable.common_tab_home_selected, R.drawable.common_tab_trade_selected,
            R.drawable.common_tab_trade_selected, R.drawable.common_tab_find_selected, R.drawable.common_tab_mine_selected};

    /**
     * A new window is created on every menu-button click. The five menu-item cases in `onClick`
     * dismiss whatever window this field holds at that moment.
     */
    PopupWindow pwMyPopWindow;

    /**
     * The generated ViewBinder fills these fields by direct assignment, so they must not be
     * private.
     */
    @Bind(R.id.rly_home)
    RelativeLayout mRlyHome;

    @Bind(R.id.btn_supply)
    TextView mBtnSupply;

    @Bind(R.id.btn_purchase)
    TextView mBtnPurchase;

    @Bind(R.id.btn_menu)
    LinearLayout mBtnMenu;

    @Bind(R.id.btn_market)
    LinearLayout mBtnMarket;


    /**
     * The update check starts only after `super` has set the content layout.
     */
    @Override
    protected void onAfterSetContentLayout() {
        super.onAfterSetContentLayout();
        UpdateManager.updateApp(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_home_activity;
    }

    /*
     * 设置标签选中
     */
    private void setTabSelection(int index) {
        setTabSelection(index, false);
    }

    /**
     * `onTabSelected` runs first even when the picker is shown instead of the home fragment, so
     * the bottom bar and `mCurrentPosition` already point at the home tab. When `itemReload` is
     * true, an existing fragment is flagged to reload; a newly added fragment needs no flag.
     */
    private void setTabSelection(int index, boolean itemReload) {
        onTabSelected(index);// 切换顶部内容
        String mtv = PrefUtils.getInstance(this).getRegionName();
        // A missing region blocks only the home tab. The other tabs open normally without one.
        if (index == TAB_HOME && TextUtils.isEmpty(mtv)) {
            selectStation();
        } else {
            BaseExtraFragment targetFragment = (BaseExtraFragment) fragmentManager.findFragmentByTag(index + "");
            if (targetFragment != null) {// 不为空选中之前选中的
                if (itemReload) {// 如果true 代表着 fragment列表强制刷新
                    // `refreshTabData` reaches this path with `true`, so the existing home
                    // fragment is asked to reload after the region changes.
                    targetFragment.setReload(itemReload);
                }
            } else {
                // Adding the fragment commits a separate transaction; the show in `showFragment`
                // is committed after it.
                targetFragment = addFragment(index);//add之后setUserVisibleHint(true);开始加载数据
            }
            // Both the reused and the new fragment end up here, so every other tab fragment, and
            // the picker, is hidden.
            showFragment(targetFragment);
        }
    }

    /*
    *  移除分站fragment
    * */
    public void removeStationFragment() {
        // Detaches the picker completely, so a later `selectStation` creates a fresh
        // `StationFragment`.
        BaseFragment targetFragment = (BaseFragment) fragmentManager.findFragmentByTag(STATION_FRAGMENT_TAG);
        if (targetFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(targetFragment);
            transaction.commit();
        }
    }

    private void selectStation() {
        // Passing null hides every tab fragment and clears all of their visible hints.
        hideAllFragments(null);
        BaseFragment targetFragment = (BaseFragment) fragmentManager.findFragmentByTag(STATION_FRAGMENT_TAG);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The picker is created once and then reused while it stays attached, because it is looked
        // up by the "5" tag.
        if (targetFragment == null) {
            targetFragment = new StationFragment();
            transaction.add(R.id.fragment_container, targetFragment, STATION_FRAGMENT_TAG);
        }
        transaction.show(targetFragment);
        transaction.commit();
        // The picker uses the generic title bar with its own title. `onTabSelected` is not called
        // here, so `mCurrentPosition` keeps its old value.
        mLayoutOtherTitle.setVisibility(View.VISIBLE);
        mLayoutHomeTitle.setVisibility(View.GONE);
        mLayoutTradeTitle.setVisibility(View.GONE);
        mTitle.setText("选择分站");
    }

    //添加fragment
    private BaseExtraFragment addFragment(int index) {
        // Creates the fragment for one of the five tab indexes and adds it to the container. The
        // tag is the index as text, for example `TAB_FIND` becomes "3", which is how
        // `setTabSelection` and `hideAllFragments` find it again.
        FragmentTransaction transaction = fragmentManager.beginTransaction();// 基本步骤写在一起
        BaseExtraFragment fragment = null;
        switch (index) {// 通过位置判断创建哪个fragment
            case TAB_HOME:
                fragment = new HomeFragment();
                break;
            case TAB_TRADE_S:
                fragment = new SupplyFragment();
                break;
            case TAB_TRADE_P:
                fragment = new PurchaseFragment();
                break;
            case TAB_FIND:
                fragment = new DiscoveryFragment();
                break;
            case TAB_MINE:
                fragment = new MineFragment();
                break;
        }
        transaction.add(R.id.fragment_container, fragment, index + "");
        transaction.commit();
        return fragment;
    }

    private void showFragment(Fragment fragment) {
        // Hides everything else but keeps the target's visible hint, then shows it and sets the
        // hint to true. A fragment already on screen is therefore never flagged invisible in
        // between.
        hideAllFragments(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume. `handleIntent` consumes the intent, so the same extras are not
        // applied twice.
        handleIntent();
    }

    private void hideAllFragments(Fragment besidesfragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The picker is hidden here but its visible hint is not changed.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(STATION_FRAGMENT_TAG);
        if (fragment != null) {
            transaction.hide(fragment);
        }

        // The loop covers exactly tags "0" to "4", so a fragment under any other tag is never
        // hidden here.
        for (int i = 0; i < 5; i++) {
            Fragment f = fragmentManager.findFragmentByTag(i + "");
            if (f != null) {
                transaction.hide(f);
                // Fragments are compared by tag, so `besidesfragment` must have a tag, and every
                // fragment from `addFragment` does. The excluded fragment is still hidden in this
                // transaction; `showFragment` shows it again.
                if (besidesfragment == null || !besidesfragment.getTag().equals(f.getTag())) {
                    f.setUserVisibleHint(false);
                }
            }
        }

        transaction.commit();
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();// 得到fragment管理器
        // From KitKat on, the root gets top padding equal to the status-bar height so its content
        // starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRlyHome.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
        //标题头初始化
        mLayoutHomeTitle = findViewById(R.id.common_home_titlebar_layout);// home页面的titleView
        mLayoutTradeTitle = findViewById(R.id.base_trade_titlebar);// 交易页面的titleView
        mTitle = (TextView) findViewById(R.id.base_titlebar_text);// 其他页面的titleView 标题

        mSearch = (TextView) findViewById(R.id.common_home_search);
        mSearch.setOnClickListener(this);// 搜索

        // 供应求购切换按钮
        mBtnSupply.setOnClickListener(this);
        mBtnPurchase.setOnClickListener(this);
        //  下拉菜单
        mBtnMenu.setOnClickListener(this);
        mBtnMarket.setOnClickListener(this);

        mSet = (TextView) findViewById(R.id.base_titlebar_ensure);// 发布或设置
        mSet.setOnClickListener(this);

        mLayoutOtherTitle = findViewById(R.id.base_titlebar_layout);//其他页面titlebar

        mStationTv = (TextView) findViewById(R.id.common_home_station);

        mStationTv.setOnClickListener(this);

        // 底部栏
        mTabViews = new TextView[5];
        // Entries 1 and 2 are the same view, so the supply and purchase tabs share one bottom
        // item. Selecting either one highlights that same item.
        mTabViews[0] = (TextView) findViewById(R.id.common_home_tab_home);
        mTabViews[1] = (TextView) findViewById(R.id.common_home_tab_trade);
        mTabViews[2] = (TextView) findViewById(R.id.common_home_tab_trade);
        mTabViews[3] = (TextView) findViewById(R.id.common_home_tab_find);
        mTabViews[4] = (TextView) findViewById(R.id.common_home_tab_mine);
        cloud = (ImageView) findViewById(R.id.common_home_tab_cloud);
        initTabIcon();

        // 顶部栏
        mBtnSupply.setEnabled(false);
        if (!mBtnSupply.isEnabled()) {
            mBtnSupply.setBackgroundResource(R.color.black);
        }
    }

    /*
     * 底部导航点击事件
     */
    public void onTabSelected(int position) {

        // 底部图片切换
        setTabTextAndIcon(position, mCurrentPosition);

        // 顶部相关控件显示隐藏
        mCurrentPosition = position;
        // `setTabTextAndIcon` has already run with the previous position; only now does
        // `mCurrentPosition` change. Swapping this order would reset the new tab instead of the
        // old one.
        switch (position) {
            case TAB_HOME:
                setHomeTitleBar(true);// 顶部切换成商城含有的内容
                break;

            case TAB_TRADE_S:
                // The same styling appears in `onClick` for the toggle buttons. Keep both places
                // in step.
                TRADE_TYPE = 1;
                mBtnSupply.setEnabled(false);
                mBtnPurchase.setEnabled(true);
                // Always true right after `setEnabled(false)`, so the pressed style is always
                // applied.
                if (!mBtnSupply.isEnabled()) {
                    mBtnSupply.setBackgroundResource(R.drawable.trade_title_bg_left_press);
                    mBtnSupply.setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));
                    mBtnPurchase.setBackgroundResource(R.drawable.trade_title_bg_right_nor);
                    mBtnPurchase.setTextColor(getResources().getColor(R.color.common_home_tab_text_normal));
                }
                setTradeTitleBar(true);
                break;
            case TAB_TRADE_P:
                TRADE_TYPE = 2;
                mBtnPurchase.setEnabled(false);
                mBtnSupply.setEnabled(true);
                if (!mBtnPurchase.isEnabled()) {
                    mBtnPurchase.setBackgroundResource(R.drawable.trade_title_bg_right_press);
                    mBtnPurchase.setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));
                    mBtnSupply.setBackgroundResource(R.drawable.trade_title_bg_left_nor);
                    mBtnSupply.setTextColor(getResources().getColor(R.color.common_home_tab_text_normal));
                }
                setTradeTitleBar(true);
                break;
            // The mine tab shows no title bar at all.
            case TAB_MINE:
                mLayoutOtherTitle.setVisibility(View.GONE);
                mLayoutHomeTitle.setVisibility(View.GONE);
                mLayoutTradeTitle.setVisibility(View.GONE);
                break;
            case TAB_FIND:
            default:
                setOtherTitleBar(true);
                break;
        }
        // Runs for every tab, including the mine tab, whose title bars are hidden.
        setTitleAndSet();
    }

    @Override
    public void initData() {
        // The weather request runs whether or not a region is stored.
        getWeather();// 获取天气信息
        String mtv = PrefUtils.getInstance(this).getRegionName();
        // With no stored region, the first screen is the picker and no tab fragment is added yet.
        if (TextUtils.isEmpty(mtv)) {
            selectStation();// 显示站点选择
        } else {
            // 内容中央加载对应内容
            setTabSelection(TAB_HOME);
            mStationTv.setText(mtv);
        }
    }

    public void switchHome(View v) {
        // These switch handlers are public and take a `View`, the form Android needs for handlers
        // named by a layout's onClick attribute. Re-tapping the current tab does nothing.
        if (mCurrentPosition != TAB_HOME) {
            setTabSelection(TAB_HOME);
        }
    }

    public void switchTrade(View v) {
        // Only the supply tab is targeted. For example, from the purchase tab (`mCurrentPosition`
        // 2), 2 != 1, so this switches to supply.
        if (mCurrentPosition != TAB_TRADE_S) {
            setTabSelection(TAB_TRADE_S);
        }
    }

    public void switchCloud(View v) {
        // Any exception from opening the cloud screen is printed and otherwise ignored.
        try {
            CloudUiGoto.gotoKeyCloud(this, weather);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchFind(View v) {
        if (mCurrentPosition != TAB_FIND) {
            setTabSelection(TAB_FIND);
        }
    }

    public void switchMine(View v) {
        // Logged-out users go to `LoginActivity`. `handleIntent` later selects the mine tab when
        // an intent arrives carrying `logined`="logined".
        if (PrefUtils.getInstance(this).isLogin()) {
            if (mCurrentPosition != TAB_MINE) {
                setTabSelection(TAB_MINE);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("tab_mine", "tab_mine");
            startActivity(intent);
        }
    }

    private void setTabTextAndIcon(int newPosition, int currentPosition) {

        // Resets the old tab first and then styles the new one. When both positions are equal, the
        // selected style wins because it is applied last.
        mTabViews[currentPosition].setTextColor(getResources().getColor(R.color.common_home_tab_text_normal));// 设置颜色

        UiHelpers.setTextViewIcon(this, mTabViews[currentPosition], mTabIconNors[currentPosition],
                R.dimen.common_home_tab_icon_width, R.dimen.common_home_tab_icon_height, 3);//设置图片

        mTabViews[newPosition].setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));

        UiHelpers.setTextViewIcon(this, mTabViews[newPosition], mTabIconSels[newPosition],
                R.dimen.common_home_tab_icon_width, R.dimen.common_home_tab_icon_height, 3);

    }

    private void initTabIcon() {// 初始化底部栏
        int len = mTabViews.length;
        // Matches `mCurrentPosition` starting at 0: home is styled as selected.
        mTabViews[TAB_HOME].setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));
        UiHelpers.setTextViewIcon(this, mTabViews[TAB_HOME], mTabIconSels[TAB_HOME],
                R.dimen.common_home_tab_icon_width, R.dimen.common_home_tab_icon_height, 3);
        // Entry 2 is the same view as entry 1, so it receives the normal icon twice.
        for (int i = 1; i < len; i++) {
            UiHelpers.setTextViewIcon(this, mTabViews[i], mTabIconNors[i],
                    R.dimen.common_home_tab_icon_width, R.dimen.common_home_tab_icon_height, 3);
        }

    }

    private void setHomeTitleBar(boolean flag) {
        // Every caller passes `true` here and in the two methods below, which leaves exactly one
        // bar visible. With `false`, two bars would show at once.
        mLayoutHomeTitle.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLayoutOtherTitle.setVisibility(flag ? View.GONE : View.VISIBLE);
        mLayoutTradeTitle.setVisibility(!flag ? View.VISIBLE : View.GONE);

    }

    private void setTradeTitleBar(boolean flag) {
        mLayoutTradeTitle.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLayoutHomeTitle.setVisibility(flag ? View.GONE : View.VISIBLE);
        mLayoutOtherTitle.setVisibility(!flag ? View.VISIBLE : View.GONE);

    }

    private void setOtherTitleBar(boolean flag) {
        mLayoutOtherTitle.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLayoutTradeTitle.setVisibility(flag ? View.GONE : View.VISIBLE);
        mLayoutHomeTitle.setVisibility(!flag ? View.VISIBLE : View.GONE);

    }

    private void setTitleAndSet() {
        // 重置右侧文字
        initSet();
        // Both trade tabs end with the title "交易".
        switch (mCurrentPosition) {
            case TAB_HOME:
                mTitle.setText("商城");
                break;
            case TAB_TRADE_S:
                mTitle.setText("交易");
            case TAB_TRADE_P:
                mTitle.setText("交易");
                break;
            case TAB_FIND:
                mTitle.setText("发现");
                break;
            case TAB_MINE:
                mTitle.setText("我的");
                break;
        }
    }

    private void initSet() {
        // Clears the text and icons of the right-hand button, so a tab that needs a label there
        // must set it after this runs.
        mSet.setText("");
        mSet.setCompoundDrawables(null, null, null, null);
    }

    private void getWeather() {
        String citycode = PrefUtils.getInstance(this).getCityCode();
        WeatherDTO weatherDTO = new WeatherDTO();
        // An empty city code is sent as city id 0. Any other value is parsed as an int.
        if ("".equals(citycode)) {
            weatherDTO.setCityid(0);
        } else {
            //天气信息显示
            weatherDTO.setCityid(Integer.parseInt(citycode));
        }
        // Only a success callback is handled. On error the cloud icon keeps its current image and
        // `weather` stays as it was.
        KeyCloudApiClient.getWeather(this, weatherDTO, new CallBack<WeatherResult>() {
            @Override
            public void onSuccess(WeatherResult result) {
                if (result.getStatus() == 0 && result != null) {
                    weather = result.getData();
                    // A background image of "" leaves the cloud icon unchanged. Otherwise the
                    // image loads into it, with `btn_cloud_nor` as the default image.
                    if (!"".equals(weather.getBackgroundone())) {
                        ImageLoader.getInstance().displayImage(weather.getBackgroundone(), cloud, ImageOptions.getKeyDefaultOptions(R.drawable.btn_cloud_nor));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Besides the title-bar views, this also receives clicks from the five items of the
        // drop-down menu, because their listeners are set to this activity.
        switch (v.getId()) {
            case R.id.btn_purchase:// 求购
                // Nothing happens if purchase is already active. Otherwise the toggles are
                // restyled at once, and `setTabSelection` repeats that styling through
                // `onTabSelected`.
                if (TRADE_TYPE != 2) {
                    TRADE_TYPE = 2;
                    mBtnPurchase.setEnabled(false);
                    mBtnSupply.setEnabled(true);
                    if (!mBtnPurchase.isEnabled()) {
                        mBtnPurchase.setBackgroundResource(R.drawable.trade_title_bg_right_press);
                        mBtnPurchase.setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));
                        mBtnSupply.setBackgroundResource(R.drawable.trade_title_bg_left_nor);
                        mBtnSupply.setTextColor(getResources().getColor(R.color.common_home_tab_text_normal));
                    }
                    // Example: on the supply tab, tapping purchase sets `TRADE_TYPE` to 2 and,
                    // since 1 != 2, opens the purchase fragment.
                    if (mCurrentPosition != TAB_TRADE_P) {
                        setTabSelection(TAB_TRADE_P);
                    }
                }

                break;
            case R.id.btn_supply:// 供应
                if (TRADE_TYPE != 1) {
                    TRADE_TYPE = 1;
                    mBtnSupply.setEnabled(false);
                    mBtnPurchase.setEnabled(true);
                    if (!mBtnSupply.isEnabled()) {
                        mBtnSupply.setBackgroundResource(R.drawable.trade_title_bg_left_press);
                        mBtnSupply.setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));
                        mBtnPurchase.setBackgroundResource(R.drawable.trade_title_bg_right_nor);
                        mBtnPurchase.setTextColor(getResources().getColor(R.color.common_home_tab_text_normal));
                    }
                    if (mCurrentPosition != TAB_TRADE_S) {
                        setTabSelection(TAB_TRADE_S);
                    }
                }
                break;
            case R.id.btn_market:// 市场
                TradeUiGoto.gotoMarket(this);
                break;
            case R.id.btn_menu:// +号
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.trade_menu_layout, null);
                // The height is five times `ds_144`, and the menu has five items. A new window is
                // built on each click and shown below the menu button.
                pwMyPopWindow = DialogUtils.getPopupWindow(this, layout,
                        (int) getResources().getDimension(R.dimen.ds_420),
                        (int) (getResources().getDimension(R.dimen.ds_144) * 5));
                if (pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                } else {
                    pwMyPopWindow.showAsDropDown(this.mBtnMenu);
                }
                // The listeners are attached after the window is shown; a tap on an item is routed
                // back into this method.
                layout.findViewById(R.id.trade_btn_purchase).setOnClickListener(this);
                layout.findViewById(R.id.trade_btn_supply).setOnClickListener(this);
                layout.findViewById(R.id.trade_btn_quotations).setOnClickListener(this);
                layout.findViewById(R.id.trade_btn_creditfarm).setOnClickListener(this);
                layout.findViewById(R.id.trade_btn_logistics).setOnClickListener(this);
                break;
            case R.id.common_home_station://分站按钮
                CommonUiGoto.station(this);// 地区
                break;
            case R.id.common_home_search://查询按钮
                ShopUiGoto.goodsSort(this);// 搜索
                break;
            case R.id.trade_btn_creditfarm://信用农场
                if (pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                }
                // `APPLY_RESOURCE` is reset to 0 before any credit-farm screen opens.
                Config.APPLY_RESOURCE = 0;
                // Status 0 opens the view screen. Statuses 1 and 3 open the application screen, 3
                // after a failure toast. Status 2 and status 4 only show a toast, and any other
                // value does nothing.
                switch (PrefUtils.getInstance(this).getMember().getKx()) {// 判断信用资质状态
                    case 0:
                        Intent intent = new Intent(this, LookCreditFarmActivity.class);
                        intent.putExtra("ClassName", LookCreditFarmActivity.class.getName());
                        TradeUiGoto.gotoIntent(this, intent, true, true);
                        break;
                    case 1:
                        Intent applyIntent = new Intent(this, ApplyCreditFarmActivity1.class);
                        applyIntent.putExtra("ClassName", ApplyCreditFarmActivity1.class.getName());
                        TradeUiGoto.gotoIntent(this, applyIntent, true, true);
                        break;
                    case 2:// 审核中
                        ToastUtils.showShort(this, "审核中，请耐心等待...");
                        break;
                    case 3:// 审核失败
                        ToastUtils.showShort(this, "审核失败，请重新申请");
                        Intent applyIntent3 = new Intent(this, ApplyCreditFarmActivity1.class);
                        applyIntent3.putExtra("ClassName", ApplyCreditFarmActivity1.class.getName());
                        TradeUiGoto.gotoIntent(this, applyIntent3, true, true);
                        break;
                    case 4:// 资质审核 取消
                        ToastUtils.showShort(this, R.string.user_person_info_check_cancel);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.trade_btn_purchase:// 求购
                if (pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                }
                Intent pIntent = new Intent(this, PurchaseAddActivity.class);
                pIntent.putExtra("ClassName", PurchaseAddActivity.class.getName());
                TradeUiGoto.gotoIntent(this, pIntent, true, true);
                break;
            // Publishing a supply entry first checks the account binding in `checkYnbMember`.
            case R.id.trade_btn_supply:// 供应
                if (pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                }
                // 判断云农宝是否有账户权利
                checkYnbMember();

                break;
            case R.id.trade_btn_quotations:// 行情
                if (pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                }
                TradeUiGoto.gotoIntent(this, new Intent(this, QuotationActiviy.class), false, false);
                break;
            case R.id.trade_btn_logistics:// 物流
                if (pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();
                }
                TradeUiGoto.gotoIntent(this, new Intent(this, LogisticsActiviy.class), false, false);
                break;
        }
    }

    private void checkYnbMember() {
        // The loading dialog is hidden in both callbacks, so it closes whether the check succeeds
        // or fails.
        showDialogLoading();
        UserApiClient.checkUnb(this, new CallBack<YnbCheckResult>() {
            @Override
            public void onSuccess(YnbCheckResult result) {
                // With a status other than 0, nothing opens and only the loading dialog closes.
                // With status 0: when `yncBind` is "1" and `mdgBind` is "0", the bind prompt
                // appears with the phone number; when `mdgBind` is "0" alone, the bind-required
                // prompt appears; any other `mdgBind` value opens the supply form.
                if (result.getStatus() == 0) {
                    if (result.getData().getYncBind().equals("1") &&
                    result.getData().getMdgBind().equals("0")){
                        createDialogBindMdg(result.getData().getYncPhone());
                    }else if(result.getData().getMdgBind().equals("0")){
                        noYnbMember();
                    }else {
                        Intent intent = new Intent(HomeActivity.this, SellAddActivity.class);
                        intent.putExtra("ClassName", SellAddActivity.class.getName());
                        TradeUiGoto.gotoIntent(HomeActivity.this, intent, true, true);
                    }
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    /*
    * 绑定云农宝账号
    * */
    private void createDialogBindMdg( String  ynbPhone) {

        // Reuses the registration-finish layout. `user_reg_g` is hidden and the two buttons are
        // relabelled bind and re-register.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.user_reg_finish_dialog, null);
        ((TextView) customView.findViewById(R.id.user_reg_g)).setVisibility(View.GONE);
        TextView tvMessage = (TextView) customView.findViewById(R.id.user_reg_finish_tv_message);
        tvMessage.setText("您已有云农宝账号" + ynbPhone + "，是否同意绑定？");
        TextView tvOk = (TextView) customView.findViewById(R.id.user_reg_finish_tv_look_over);
        tvOk.setText("去绑定");
        TextView tvNo = (TextView) customView.findViewById(R.id.user_reg_finish_tv_share);
        tvNo.setVisibility(View.VISIBLE);
        tvNo.setText("重新注册");
        LinearLayout llFinish = (LinearLayout) customView.findViewById(R.id.user_reg_finish_clean);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        // Touching outside does not close the dialog. Its own buttons and the
        // `user_reg_finish_clean` view dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both choices pass 3 to the next screen and then close the dialog.
                UserUiGoto.ynbBound(HomeActivity.this, 3);
                dialog.dismiss();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserUiGoto.ynbReg(HomeActivity.this, 3);
                dialog.dismiss();
            }
        });
        llFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /*
    * 云农宝账号未绑定
    * */
    private void noYnbMember() {

        // Same layout as `createDialogBindMdg`, but it sets up only the bind button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.user_reg_finish_dialog, null);
        ((TextView) customView.findViewById(R.id.user_reg_g)).setVisibility(View.GONE);
        TextView tvMessage = (TextView) customView.findViewById(R.id.user_reg_finish_tv_message);
        // The share view is neither shown nor given a listener here.
        tvMessage.setText("请先绑定云农宝账号，再发布供应");
        TextView tvOk = (TextView) customView.findViewById(R.id.user_reg_finish_tv_look_over);
        tvOk.setText("去绑定");
        LinearLayout llFinish = (LinearLayout) customView.findViewById(R.id.user_reg_finish_clean);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserUiGoto.ynbBound(HomeActivity.this, 3);
                dialog.dismiss();
            }
        });
        llFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 是否退出应用
     */
    private long mLastClickTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按返回键退出应用程序
            // `isSingalClick` returns true when more than 2000 ms have passed since the last
            // recorded press. That first press only shows the toast and returns `false`. Example:
            // a press at 10000 ms records the time; a second press at 11500 ms is 1500 ms later,
            // which is under 2000, so the app exits.
            if (isSingalClick(2000)) {
                ToastUtils.showShort(HomeActivity.this, "再按一次退出程序");
                return false;
            }
            // After `AppExit`, the event still passes on to `super.onKeyDown`.
            AppManager.getAppManager().AppExit(this, false);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 防快速点击
     */
    public boolean isSingalClick(int interval) {// 点击短时间内第二次点击
        // The time is recorded only when this returns true, so quick repeats never push the 2000
        // ms window further out.
        if (SystemClock.elapsedRealtime() - mLastClickTime < interval) {
            return false;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    /**
     * 处理分站切换 通过intent 判别地址是否已经改变，改变就更新数据，没改变就不更新
     */
    public void handleIntent() {
        // `onNewIntent` stores the intent this reads. Setting it to null at the end makes later
        // resumes skip all of this.
        Intent intent = getIntent();
        if (intent != null) {
            // The three branches exclude one another, in this order: login return, changed region,
            // forced refresh.
            if ("logined".equals(intent.getStringExtra("logined"))) {// 登录成功返回主页面后跳转我的
                setTabSelection(TAB_MINE);
            } else if (intent.getStringExtra("regionName") != null && !mStationTv.getText().toString().equals(intent.getStringExtra("regionName"))) {
                removeStationFragment();// 移除分站Fragment
                refreshTabData();// 更新数据
            } else if (intent.getBooleanExtra("refresh", false)) {// 刷新数据
                refreshTabData();// 更新数据
            }
            // Applied after the branches above, so a `tabId` extra decides the final tab, even
            // after a `logined` or refresh branch.
            int tabId = intent.getIntExtra("tabId", -1);
            if (tabId != -1) {
                setTabSelection(tabId);
            }
            setIntent(null);
        }
    }

    public void refreshTabData() {
        // The station label is read again from preferences before the forced reload of the home
        // tab.
        mStationTv.setText(PrefUtils.getInstance(this).getRegionName());
        setTabSelection(TAB_HOME, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.i("newintent");
        // Storing the intent before `super` lets `onPostResume` find it through `getIntent`.
        setIntent(intent);
        super.onNewIntent(intent);
    }
}
