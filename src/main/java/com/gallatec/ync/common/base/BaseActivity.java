package com.gallatec.ync.common.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import com.gallatec.ync.AppManager;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.BaseApiClient;
import com.gallatec.ync.common.eventbus.ErrorEvent;
import com.gallatec.ync.common.interf.IBaseActivity;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Activity 基类：设置布局、绑定视图后依次调用 onAfterSetContentLayout、initView、initData；
 * 沉浸式状态栏、加载对话框、请求错误提示、Activity 栈管理
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, IBaseActivity {

	protected SystemBarTintManager tintManager;

	private Dialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		tintManager = new SystemBarTintManager(this);
		setStatusBarColor();
		setContentView(getLayoutResId());
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		onAfterSetContentLayout();
		initView();
		initData();
	}

	protected abstract int getLayoutResId();

	protected void onAfterSetContentLayout() {
	}

	/**
	 * 状态栏着色，子类可覆盖为空以不着色
	 */
	protected void setStatusBarColor() {
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.common_titlebar_bg);
	}

	@Override
	public void onClick(View v) {
	}

	public void showDialogLoading() {
		showDialogLoading(null);
	}

	public void showDialogLoading(String msg) {
		hideDialogLoading();
		mLoadingDialog = DialogUtils.showLoading(this, msg);
	}

	public void hideDialogLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	/**
	 * 本页发出的请求出错时提示；页面上有显示中的 BaseFragment 时由它处理
	 */
	public void onEventMainThread(ErrorEvent event) {
		if (event.getContext() != this || isFinishing()) {
			return;
		}
		if (getSupportFragmentManager().getFragments() != null) {
			for (Fragment fragment : getSupportFragmentManager().getFragments()) {
				if (fragment instanceof BaseFragment && fragment.isAdded() && !fragment.isHidden()) {
					return;
				}
			}
		}
		ToastUtils.showShort(this, event.getMsg());
	}

	@Override
	protected void onDestroy() {
		hideDialogLoading();
		BaseApiClient.cancelCall(this);
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
		AppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}
}
