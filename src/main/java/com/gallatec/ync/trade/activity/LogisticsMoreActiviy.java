/*
 * Hosts a single LogisticsMoreFragment under a title taken from the intent. initView reads the id,
 * name, title list and color extras and grabs the fragment manager, and initData builds the
 * fragment from those values and places it in id_fragment_content, so initView must run before
 * initData.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.trade.fragment.LogisticsMoreFragment;

import java.util.ArrayList;

public class LogisticsMoreActiviy extends BaseTitleActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    int mId;
    ArrayList<String> titleList;
    int mColor;

    @Override
    protected int getContentResId() {
        return R.layout.trade_logisticsmore;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing "id" extra defaults to 1 and a missing "color" to 0, while absent "name" or
        // "titleList" extras come through as null.
        mId = intent.getIntExtra("id", 1);
        String type = intent.getStringExtra("name");
        titleList = intent.getStringArrayListExtra("titleList");
        mColor = intent.getIntExtra("color", 0);
        setTitleText(type);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData() {
        LogisticsMoreFragment logisticsMoreFragment = LogisticsMoreFragment.newInstance(LogisticsMoreActiviy.this, mId, titleList, mColor);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.id_fragment_content, logisticsMoreFragment);
        transaction.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
