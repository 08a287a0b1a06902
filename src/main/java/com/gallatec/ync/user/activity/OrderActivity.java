/*
 * Hosts an OrderFragment in the user_order_fl container, under the my-order title.
 */
package com.gallatec.ync.user.activity;

import android.support.v4.app.FragmentTransaction;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.user.fragment.OrderFragment;

public class OrderActivity extends BaseTitleActivity {
	private OrderFragment lFragment;
	
	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		setTitleText(R.string.user_my_order_title);
		commitFragment();

	}

	@Override
	protected int getContentResId() {
		return R.layout.user_order_activity;
	}

	/**
	 * Checks the container for an existing fragment first, so a fragment the manager restored
	 * after recreation is reused rather than added a second time. The transaction is committed
	 * even when it adds nothing.
	 */
	private void commitFragment() {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if(lFragment==null){
			lFragment = (OrderFragment) getSupportFragmentManager().findFragmentById(R.id.user_order_fl);
		}
		if(lFragment==null){
			lFragment = new OrderFragment();
			fragmentTransaction.add(R.id.user_order_fl, lFragment);
		}
		fragmentTransaction.commit();
	}

}
