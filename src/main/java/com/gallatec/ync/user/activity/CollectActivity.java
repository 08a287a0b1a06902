/*
 * Shows the user's collected items in two tabs, supply and purchase, inside one container. It
 * switches tabs by showing one fragment and hiding the other instead of replacing them. type holds
 * the selected tab. Each tab click restyles the two buttons, sets type and calls commitFragment,
 * which creates fragments lazily and then applies show and hide in one transaction.
 */
package com.gallatec.ync.user.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.user.fragment.PurchaseCollectFragment;
import com.gallatec.ync.user.fragment.SupplyCollectFragment;

public class CollectActivity extends FragmentActivity implements View.OnClickListener{
    @Bind(R.id.user_collect_back)
    TextView mUserCollectBack;
    @Bind(R.id.user_collect_supply)
    TextView mUserCollectSupply;
    @Bind(R.id.user_collect_purchase)
    TextView mUserCollectPurchase;

    private PurchaseCollectFragment aFragment;
    private SupplyCollectFragment lFragment;

    // 根据请求参数切换当前显示的记录(0:供应;1:采购)
    private int type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_collect_activity);
        ButterKnife.bind(this);
        // clickSupply runs before the first commitFragment, so the supply tab is styled as
        // selected to match the default type 0.
        clickSupply();
        initView();
        initData();
    }

    private void initView() {
        mUserCollectBack.setOnClickListener(this);
        mUserCollectSupply.setOnClickListener(this);
        mUserCollectPurchase.setOnClickListener(this);
    }

    private void initData() {
        commitFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_collect_back:
                finish();
                break;
            case R.id.user_collect_supply://供应
                clickSupply();
                type = 0;
                commitFragment();
                break;
            case R.id.user_collect_purchase://采购

                clickPurchase();
                type = 1;
                commitFragment();
                break;
            default:
        }
    }

    private void commitFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lookups run only while lFragment is still null, normally just on the first call.
        // They let fragments restored by the manager be reused.
        if (lFragment == null) {
            // Fragments restored from saved state are reused instead of adding new ones.
            lFragment = (SupplyCollectFragment) getSupportFragmentManager().findFragmentByTag("supply");
            aFragment = (PurchaseCollectFragment) getSupportFragmentManager().findFragmentByTag("purchase");
        }
        // The first call adds only the supply fragment. The purchase fragment is added on the next
        // call, whichever tab triggered it, so clicking supply again also creates it, hidden.
        if (lFragment == null) {
            lFragment = new SupplyCollectFragment();
            transaction.add(R.id.user_collect_supply_and_purchase, lFragment, "supply");
        } else {
            if (aFragment == null) {
                aFragment = new PurchaseCollectFragment();
                transaction.add(R.id.user_collect_supply_and_purchase, aFragment, "purchase");
            }

        }
        // With type 1, aFragment is not null here, because the else branch above creates it
        // whenever lFragment already exists.
        if (type == 0) {
            transaction.show(lFragment);
            if (aFragment != null) {
                transaction.hide(aFragment);
            }
        } else {
            transaction.hide(lFragment);
            transaction.show(aFragment);

        }
        transaction.commit();
    }
    private void clickSupply(){
        // Disabling the selected tab keeps it from being tapped again and marks it as current,
        // while the other tab is re-enabled. The selected tab gets the pressed background and
        // selected text color, and the other gets the normal ones.
        mUserCollectSupply.setEnabled(false);
        mUserCollectPurchase.setEnabled(true);
        if (!mUserCollectSupply.isEnabled()) {
            mUserCollectSupply.setBackgroundResource(R.drawable.trade_title_bg_left_press);
            mUserCollectSupply.setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));
            mUserCollectPurchase.setBackgroundResource(R.drawable.trade_title_bg_right_nor);
            mUserCollectPurchase.setTextColor(getResources().getColor(R.color.common_home_tab_text_normal));
        }
    }
    private void clickPurchase(){
        // Same as clickSupply with the purchase tab selected, using the right-side pressed and
        // left-side normal drawables.
        mUserCollectPurchase.setEnabled(false);
        mUserCollectSupply.setEnabled(true);
        if (!mUserCollectPurchase.isEnabled()) {
            mUserCollectPurchase.setBackgroundResource(R.drawable.trade_title_bg_right_press);
            mUserCollectPurchase.setTextColor(getResources().getColor(R.color.common_home_tab_text_selected));
            mUserCollectSupply.setBackgroundResource(R.drawable.trade_title_bg_left_nor);
            mUserCollectSupply.setTextColor(getResources().getColor(R.color.common_home_tab_text_normal));
        }
    }
}
