/*
 * Question search screen. onCreate pads the layout below the status bar and attaches the keyword
 * listeners. Typing shows or hides a clear button, and pressing search or Enter checks the
 * keyword, then calls getData, which puts a new result fragment into the content area.
 * initListener dereferences mKeyWord and textview_qc, which only initView assigns, so initView
 * must already have run when onCreate calls initListener. The back button finishes the activity.
 */
package com.gallatec.ync.discovery.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.discovery.fragment.FAQsSearchFragment;

/**
 * 常见问答搜索界面
 */
public class FAQsSearchActivity extends BaseActivity {

    private View statusBar;
    private TextView mBack;
    private EditText mKeyWord;
    private TextView textview_qc;

    private FAQsSearchFragment mFragment;
    private String strKeyWord;

    @Override
    protected int getLayoutResId() {
        return R.layout.discovery_faqs_search_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarHeight();
        initListener();
    }

    private void initListener() {
        mKeyWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear button; any character shows it.
                if (s == null || s.length() == 0 || s.equals("")) {
                    textview_qc.setVisibility(View.GONE);
                } else {
                    textview_qc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Handles both the soft keyboard's search action and a hardware Enter key. The
                // event can be null for editor actions, so it is checked before reading its key
                // code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    strKeyWord = mKeyWord.getText().toString();
                    // A keyword that is blank after trimming only shows a toast. Otherwise the
                    // untrimmed text is passed to getData, so "  tea " is searched with its
                    // spaces.
                    if (TextUtils.isEmpty(strKeyWord.trim())) {
                        ToastUtils.showShort(FAQsSearchActivity.this, getResources().getString(R.string.discovery_search_question_null));
                    } else {
                        getData(strKeyWord);
                    }
                    // Returning true for both outcomes consumes the action, so the editor does not
                    // also run its default behaviour.
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void initView() {
        mBack = (TextView) findViewById(R.id.shop_goods_list_back);
        mBack.setOnClickListener(this);
        mKeyWord = (EditText) findViewById(R.id.keyword);
        textview_qc = (TextView) findViewById(R.id.textview_qc);
        textview_qc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shop_goods_list_back:
                finish();
                break;
            case R.id.textview_qc:
                strKeyWord = mKeyWord.getText().toString();
                if (strKeyWord != null || strKeyWord.length() != 0) {
                    // Clearing the text triggers onTextChanged with an empty value, which hides
                    // the clear button again.
                    mKeyWord.setText("");
                }
                break;
            default:
                break;
        }
    }

    private void setStatusBarHeight() {
        // On KitKat and later, the top padding equals the status bar height reported by
        // tintManager, so the header sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBar = findViewById(R.id.explor);
            statusBar.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void initData() {
        // Gives the back TextView the back icon, sized by the title-bar icon dimensions.
        UiHelpers.setTextViewIcon(this, mBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);
    }

    /**
     * 用关键词新建搜索结果Fragment并替换显示
     *
     * @param keyword 搜索关键词
     */
    public void getData(String keyword) {
        // Both branches build a fresh fragment for the keyword and replace whatever is in the
        // content area, so each search discards the previous results fragment.
        if (mFragment == null) {
            mFragment = FAQsSearchFragment.newInstance(keyword);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
        } else {
            mFragment = FAQsSearchFragment.newInstance(keyword);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
        }
    }
}
