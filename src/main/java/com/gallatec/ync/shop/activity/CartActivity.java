/*
 * Shows the shopping cart by placing a CartFragment into the shop_cart_content container and
 * drives an edit/commit toggle from the title bar. The fragment reports its state through
 * onCartCompleted, which records it and relabels the ensure button. Pressing that button asks the
 * fragment for the opposite state.
 */
package com.gallatec.ync.shop.activity;

import android.support.v4.app.Fragment;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.shop.fragment.CartFragment;

/**
 * 购物车
 */
public class CartActivity extends BaseTitleActivity implements CartFragment.OnCartStatusListener {

	private CartFragment mCartFragment;
	
	private boolean isCartComplete;
	
	@Override
	public void initView() {

	}
	
	@Override
	protected void baseGoEnsure() {
		super.baseGoEnsure();
		if (mCartFragment != null) {
			// Requests the inverse of the last reported state; isCartComplete only changes when
			// the fragment calls back.
			mCartFragment.setComplete(!isCartComplete);
		}
	}

	@Override
	public void initData() {
		setTitleText(R.string.common_home_cart_title);
		if (mCartFragment == null) {
			mCartFragment = new CartFragment();
		}
		commitFragment(mCartFragment);
	}

	private void commitFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.shop_cart_content, fragment).commit();
	}

	@Override
	public void onCartCompleted(boolean isComplete) {
		this.isCartComplete = isComplete;
		setEnsureText(isCartComplete? R.string.common_commit : R.string.common_edit);
	}

	@Override
	protected int getContentResId() {
		return R.layout.shop_cart_activity;
	}

}
