/*
 * Shows the goods category screen. It pads the header below the status bar, wires the back button
 * and the keyword field, and puts a GoodsSortFragment in the content frame. The keyword field
 * works as a button that opens the goods search screen. The annotated fields are filled by the
 * matching generated binder.
 */
package com.gallatec.ync.shop.activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.shop.fragment.GoodsSortFragment;
import com.gallatec.ync.shop.utils.ShopUiGoto;

/**
 * 类 名：商品分类
 */
public class GoodsSortActivity extends BaseActivity {
    /**
     * The fields are package-private so that the generated binder in this package can assign them.
     */
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.edit_keyword)
    EditText mEditKeyword;
    @Bind(R.id.lly_title)
    LinearLayout mLlyTitle;
    @Bind(R.id.fly_content)
    FrameLayout mFlyContent;
    @Bind(R.id.lly_sort)
    LinearLayout mLlySort;

    @Override
    public void initView() {
        // Uses mLlySort, so it relies on the bound fields already being set.
        setStatusBarHeight();
    }

    private void setStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= 19) {
            LogUtils.i("tint" + tintManager.getConfig().getStatusBarHeight());
            mLlySort.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void initData() {
        mTvBack.setOnClickListener(this);
        mEditKeyword.setOnClickListener(this);
        UiHelpers.setTextViewIcon(this, mTvBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);

        // replace swaps out any fragment already in the frame, so the frame holds only this new
        // GoodsSortFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fly_content, new GoodsSortFragment()).commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_goods_sort_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.edit_keyword://跳转商品搜索
                // The keyword field is not edited here. A tap opens the search screen instead.
                ShopUiGoto.goodsList(GoodsSortActivity.this);
                break;
        }
        // The base click handling runs after the screen's own cases, including after finish().
        super.onClick(v);
    }
}
