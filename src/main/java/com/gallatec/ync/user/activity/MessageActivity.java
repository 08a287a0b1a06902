/*
 * Shows the message screen by setting its title from a string resource and handing the
 * SingleFragmentActivity base a new MessageFragment to host.
 */
package com.gallatec.ync.user.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.SingleFragmentActivity;
import com.gallatec.ync.user.fragment.MessageFragment;

public class MessageActivity extends SingleFragmentActivity {
    @Override
    public void initView() {
        setTitleText(R.string.user_message_title);
    }

    @Override
    public Fragment createFragment() {
        // Each call creates a fresh fragment instance.
        return MessageFragment.newInstance();
    }
}
