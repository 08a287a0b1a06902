/*
 * Hosts a RedPacketFragment under a title and passes it the isReg flag and, when that flag is 1,
 * the uid from the launching intent.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.user.fragment.RedPacketFragment;

public class RedPacketActivity extends BaseTitleActivity{

    private RedPacketFragment lFragment;
    private int isReg = 1;
    private String uid = "";
    @Override
    public void initView() {}

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0 here, replacing the field's initial value of 1.
            isReg = intent.getIntExtra("isReg", 0);
        }
        // uid is read only for isReg 1. Otherwise it stays "" when passed to the fragment.
        if (isReg == 1) {
            uid = intent.getStringExtra("uid");
        }
        setTitleText(R.string.user_red_packet);
        commitFragment();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_red_packet_activity;
    }

    private void commitFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added once, and a fragment restored by the fragment manager is reused.
        // commit() runs even when nothing was added.
        if (lFragment == null) {
            lFragment = (RedPacketFragment) getSupportFragmentManager().findFragmentById(R.id.user_red_packet_fl);
        }
        if (lFragment == null) {
            // The fragment receives the same isReg and uid that were read in initData.
            lFragment = RedPacketFragment.newInstance(isReg, uid);
            transaction.add(R.id.user_red_packet_fl, lFragment);
        }
        transaction.commit();
    }
}
