/*
 * Runs a goods search screen that shows either a search-history fragment or a goods list fragment
 * in one container, and builds the list query from the category and region passed in the launching
 * intent, the typed keyword and one active sort choice. Focusing the keyword field shows the
 * history and hides the sort bar. Submitting a keyword, picking a history entry or tapping a sort
 * button shows the list: the first time, the list fragment is created with the current query, and
 * after that the existing one is told to re-search. Each swap goes through switchFragment, which
 * records the visible fragment in mContentFragment. At most one of the three sort strings is
 * non-empty at a time.
 */
package com.gallatec.ync.shop.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.shop.dto.GoodsSearchDTO;
import com.gallatec.ync.shop.fragment.GoodsFragment;
import com.gallatec.ync.shop.fragment.GoodsHistoryFragment;
import com.gallatec.ync.shop.utils.StringUtil;

/**
 * 类 名：商品列表
 */
public class GoodsListActivity extends BaseActivity implements GoodsHistoryFragment.OnGoodsHistorySelectedListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, TextWatcher {

    private TextView mBack;
    private EditText mKeyWord;
    private ImageView mKeyWordDelete;

    private View mFilterLayout;
    private TextView mSales;
    private TextView mPrice;
    private TextView mTime;

    /**
     * Holds the last sort button applied. The price click reads it to decide whether to flip the
     * direction or start again at descending.
     */
    private int filterType;
    /**
     * Used only by the price sort. It flips on each repeated price tap and is reset to true when
     * price is chosen after another sort.
     */
    private boolean isDesc;
    /**
     * The keyword sent with the query. It is set only on an IME search or a history pick, so text
     * that is typed but not submitted is not used.
     */
    private String strKeyWord;
    private String strSales;
    private String strPrice;
    private String strTime;

    /**
     * The fragment currently shown in the content container. commitFragment sets it, and
     * switchFragment hides it before showing the next one.
     */
    private Fragment mContentFragment;
    private GoodsHistoryFragment mGoodsHistoryFragment;
    private GoodsFragment mGoodsFragment;

    private View statusBar;

    /**
     * A category id of 0, also the default when the extra is missing, makes commitFragment open on
     * the history instead of the list.
     */
    private int mCatId;
    private int mRegionId;

    private static final int SORT_TYPE_SALES = 1;
    private static final int SORT_TYPE_PRICE = 2;
    private static final int SORT_TYPE_TIME = 3;

    /**
     * These tags let commitFragment find existing fragments after the activity is recreated,
     * instead of adding duplicates.
     */
    private static final String TAG_HISTORY = "goods_history";
    private static final String TAG_GOODS = "goods_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mCatId = intent.getIntExtra("goods_cat_id", 0);
            mRegionId = intent.getIntExtra("goods_region_id", 0);
        }
        super.onCreate(savedInstanceState);
        setStatusBarHeight();
    }

    private void setStatusBarHeight() {
        statusBar = findViewById(R.id.shop_goods_list_layout);
        // On API 19 and above, pads the top of the root layout by the status bar height so the
        // title bar sits below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            statusBar.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_goods_list_activity;
    }

    @Override
    public void initView() {
        mBack = ((TextView) findViewById(R.id.shop_goods_list_back));
        mBack.setOnClickListener(this);

        mKeyWord = ((EditText) findViewById(R.id.shop_goods_list_keyword));
        mKeyWord.setOnClickListener(this);
        mKeyWord.setOnEditorActionListener(this);
        mKeyWord.setOnFocusChangeListener(this);
        mKeyWord.addTextChangedListener(this);

        mKeyWordDelete = ((ImageView) findViewById(R.id.shop_goods_list_keyword_delete));
        mKeyWordDelete.setOnClickListener(this);

        mFilterLayout = findViewById(R.id.shop_goods_list_filter_layout);
        mSales = ((TextView) findViewById(R.id.shop_goods_list_sales));
        mSales.setOnClickListener(this);

        mPrice = ((TextView) findViewById(R.id.shop_goods_list_price));
        mPrice.setOnClickListener(this);

        mTime = ((TextView) findViewById(R.id.shop_goods_list_time));
        mTime.setOnClickListener(this);
    }

    @Override
    public void initData() {
        UiHelpers.setTextViewIcon(this, mBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);
        resetViewsAndroidData();
        commitFragment();
    }

    /**
     * Builds a new query on every call, always for page 1, with the category id as the sort id.
     * Empty strings are not copied, so only the active sort is sent. For example, keyword "tea"
     * with price descending gives keyword "tea", price "pricedesc", and sales and time left unset.
     */
    public GoodsSearchDTO getArgs() {
        GoodsSearchDTO arguments = new GoodsSearchDTO();
        arguments.setCurrentPage(1);
        arguments.setSortId(mCatId);
        arguments.setRegionId(mRegionId);

        if (!TextUtils.isEmpty(strKeyWord))
            arguments.setKeyword(strKeyWord);
        if (!TextUtils.isEmpty(strSales))
            arguments.setSales(strSales);
        if (!TextUtils.isEmpty(strPrice))
            arguments.setPrice(strPrice);
        if (!TextUtils.isEmpty(strTime))
            arguments.setTime(strTime);
        return arguments;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shop_goods_list_back://返回
                finish();
                break;
            case R.id.shop_goods_list_keyword_delete://关闭关键词按钮
                // Clearing the text hides the delete icon through onTextChanged. It does not
                // change strKeyWord or start a search.
                mKeyWord.setText("");
                break;
            case R.id.shop_goods_list_sales://销量
                clickSales();
                break;
            case R.id.shop_goods_list_price://价格
                // Repeated price taps alternate: the first tap after sales or time gives
                // descending, the next ascending, then descending again.
                if(filterType == SORT_TYPE_PRICE){
                    isDesc = !isDesc;
                } else {
                    isDesc = true;
                }
                clickPrice(isDesc);
                break;
            case R.id.shop_goods_list_time://时间
                clickTime();
                break;
        }
    }

    /**
     * Saves the keyword to history, clears focus so the history closes, and resets the sort to
     * sales descending before showing results for the new keyword.
     */
    private void search(){
        StringUtil.saveGoodsHistory(this, strKeyWord);
        setKeyWordNoFocusable();
        resetViewsAndroidData();

        LogUtils.i("search_key：" + getArgs().getKeyword());

        // commitGoodsFragment returns true when it has just created the fragment with the current
        // query, so reSearch is needed only for a fragment that already exists.
        if (!commitGoodsFragment()) {
            mGoodsFragment.reSearch(getArgs());
        }
    }

    /**
     * Moves focus onto the root layout so the keyword field loses it. onFocusChange(false) then
     * shows the sort bar again.
     */
    private void setKeyWordNoFocusable() {
        statusBar.setFocusable(true);
        statusBar.setFocusableInTouchMode(true);
        statusBar.requestFocus();
    }

    @Override
    public void onSelected(String keyword) {
        // setText fires onTextChanged, which shows the delete icon for the chosen keyword.
        strKeyWord = keyword;
        mKeyWord.setText(strKeyWord);
        search();
    }

    /**
     * Restores the default sort: sales highlighted, a neutral price arrow and "salesnumdesc".
     * Because filterType becomes sales, the next price tap starts at descending.
     */
    private void resetViewsAndroidData() {
        mSales.setTextColor(getResources().getColor(R.color.green_light));
        mPrice.setTextColor(getResources().getColor(R.color.gray_66));
        mTime.setTextColor(getResources().getColor(R.color.gray_66));
        UiHelpers.setTextViewIcon(this, mPrice, R.drawable.ic_arrows, R.dimen.ds_33, R.dimen.ds_33, 1);

        strSales = "salesnumdesc";
        strPrice = "";
        strTime = "";
        filterType = SORT_TYPE_SALES;
    }

    private void clickSales(){
        resetViewsAndroidData();
        if (!commitGoodsFragment()) {
            mGoodsFragment.reSearch(getArgs());
        }
    }

    /**
     * The parameter hides the field of the same name. filterType is updated only after the query
     * runs, so the next price tap sees price as the current sort and flips.
     */
    private void clickPrice(boolean isDesc) {
        mSales.setTextColor(getResources().getColor(R.color.gray_66));
        mPrice.setTextColor(getResources().getColor(R.color.green_light));
        mTime.setTextColor(getResources().getColor(R.color.gray_66));
        UiHelpers.setTextViewIcon(this, mPrice, isDesc ? R.drawable.ic_arrows_descending : R.drawable.ic_arrows_ascending, R.dimen.ds_33, R.dimen.ds_33, 1);

        strSales = "";
        strPrice = isDesc ? "pricedesc" : "priceasc";
        strTime = "";

        if (!commitGoodsFragment()) {
            mGoodsFragment.reSearch(getArgs());
        }

        filterType = SORT_TYPE_PRICE;
    }

    /**
     * Time sort is always descending. The price arrow goes back to neutral because price no longer
     * applies.
     */
    private void clickTime(){
        mSales.setTextColor(getResources().getColor(R.color.gray_66));
        mPrice.setTextColor(getResources().getColor(R.color.gray_66));
        mTime.setTextColor(getResources().getColor(R.color.green_light));
        UiHelpers.setTextViewIcon(this, mPrice, R.drawable.ic_arrows, R.dimen.ds_33, R.dimen.ds_33, 1);

        strSales = "";
        strPrice = "";
        strTime = "timedesc";

        if (!commitGoodsFragment()) {
            mGoodsFragment.reSearch(getArgs());
        }

        filterType = SORT_TYPE_TIME;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled. A keyword that is blank after trimming shows a
        // toast and keeps the previous results, yet strKeyWord still takes the untrimmed text.
        // Returning false leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索功能
            strKeyWord = mKeyWord.getText().toString();
            if (TextUtils.isEmpty(strKeyWord.trim())) {
                ToastUtils.showShort(this, "关键词不能为空");
            } else {
                search();
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus switches to the history. Losing focus only shows the sort bar and does not
        // switch back to the list; only commitGoodsFragment does that.
        if (hasFocus) {//记录
            commitHistoryFragment();
            mFilterLayout.setVisibility(View.GONE);
        } else {//商品列表
            mFilterLayout.setVisibility(View.VISIBLE);
        }
    }

    private void commitHistoryFragment() {
        // The history fragment is created once and reused, so the fragment shown and the one held
        // in this field stay the same.
        if (mGoodsHistoryFragment == null) {
            mGoodsHistoryFragment = new GoodsHistoryFragment();
        }
        switchFragment(mGoodsHistoryFragment);
    }

    /**
     * 提交商品列表Fragment
     *
     * @return true:首次添加，false:已存在，不需要再添加
     */
    private boolean commitGoodsFragment() {
        boolean isFirstCommit;
        if (mGoodsFragment == null) {
            mGoodsFragment = GoodsFragment.newInstance(getArgs());
            isFirstCommit = true;
        } else {
            isFirstCommit = false;
        }
        // The sort bar is shown whenever the list is shown, even if the keyword field still has
        // focus.
        mFilterLayout.setVisibility(View.VISIBLE);
        switchFragment(mGoodsFragment);
        return isFirstCommit;
    }

    private void switchFragment(Fragment mToFragment) {
        // Does nothing if the target is already shown. Fragments are hidden rather than replaced,
        // so each keeps its state. A fragment is added with its tag on first use and shown on
        // later uses.
        if (mContentFragment != mToFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!mToFragment.isAdded()) { //隐藏当前的fragment，添加下一个fragment
                transaction.hide(mContentFragment).add(R.id.shop_goods_list_content, mToFragment,
                        mToFragment == mGoodsFragment ? TAG_GOODS : TAG_HISTORY).commit();
            } else {//隐藏当前的fragment，显示下一个fragment
                transaction.hide(mContentFragment).show(mToFragment).commit();
            }
            mContentFragment = mToFragment;
        }
    }

    /**
     * 提交Fragment
     */
    private void commitFragment() {
        // Fragments restored from saved state are reused instead of adding new ones.
        Fragment history = getSupportFragmentManager().findFragmentByTag(TAG_HISTORY);
        Fragment goods = getSupportFragmentManager().findFragmentByTag(TAG_GOODS);
        // If only one tag is found, the other field stays null, and the matching commit method
        // creates that fragment later when it is needed.
        if (history != null || goods != null) {
            mGoodsHistoryFragment = (GoodsHistoryFragment) history;
            mGoodsFragment = (GoodsFragment) goods;
            // The list counts as visible only if it exists and is not hidden. Otherwise the
            // history was the one on screen.
            mContentFragment = (goods != null && !goods.isHidden()) ? goods : history;
            if (mContentFragment == mGoodsFragment) {
                mFilterLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On a fresh start, a category id of 0 opens the history. Any other id opens the list
        // filtered by that category.
        if (mCatId == 0) {
            //进入商品记录Fragment
            mContentFragment = mGoodsHistoryFragment = new GoodsHistoryFragment();
        } else {
            //进入商品列表Fragment
            mFilterLayout.setVisibility(View.VISIBLE);
            mContentFragment = mGoodsFragment = GoodsFragment.newInstance(getArgs());
        }
        // The tag follows the chosen fragment so that a later restore can find it.
        transaction.add(R.id.shop_goods_list_content, mContentFragment,
                mContentFragment == mGoodsFragment ? TAG_GOODS : TAG_HISTORY).commit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // The delete icon is shown only while the field contains text.
        if (TextUtils.isEmpty(str)) {
            mKeyWordDelete.setVisibility(View.GONE);
        } else {
            mKeyWordDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
