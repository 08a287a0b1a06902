package com.gallatec.ync.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallatec.ync.R;
import com.gallatec.ync.common.eventbus.ErrorEvent;
import com.gallatec.ync.common.interf.IBaseFragment;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ToastUtils;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Fragment 基类：内容、加载中、加载失败三种状态；视图建好后 prepared 为 true，
 * 然后调用 initView、initData
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, IBaseFragment {

	protected boolean prepared;

	private View mLoadingView;
	private View mContentView;
	private View mFailedView;
	private Dialog mLoadingDialog;

	protected abstract int getLayoutResId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.base_loading_content, container, false);
		mContentView = inflater.inflate(getLayoutResId(), root, false);
		root.addView(mContentView);
		mLoadingView = inflater.inflate(R.layout.base_loading, root, false);
		root.addView(mLoadingView);
		mFailedView = inflater.inflate(R.layout.base_loading_failed, root, false);
		root.addView(mFailedView);
		mFailedView.findViewById(R.id.base_loading_failed_refresh).setOnClickListener(this);
		onShowContent();
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		EventBus.getDefault().register(this);
		prepared = true;
		initView(view);
		onPrepared();
	}

	/**
	 * 视图准备好后加载数据
	 */
	protected void onPrepared() {
		initData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.base_loading_failed_refresh) {
			onForceRefresh();
		}
	}

	/**
	 * 加载失败后点击刷新
	 */
	protected void onForceRefresh() {
		onShowContent();
	}

	public void onShowLoading() {
		showState(mLoadingView);
	}

	public void onShowContent() {
		showState(mContentView);
	}

	public void onShowFailed() {
		hideDialogLoading();
		showState(mFailedView);
	}

	private void showState(View shown) {
		if (mContentView == null) {
			return;
		}
		mLoadingView.setVisibility(shown == mLoadingView ? View.VISIBLE : View.GONE);
		mFailedView.setVisibility(shown == mFailedView ? View.VISIBLE : View.GONE);
		mContentView.setVisibility(shown == mFailedView ? View.GONE : View.VISIBLE);
	}

	public void showDialogLoading() {
		hideDialogLoading();
		if (getActivity() != null) {
			mLoadingDialog = DialogUtils.showLoading(getActivity());
		}
	}

	public void hideDialogLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	/**
	 * 宿主页面发出的请求出错，且本 Fragment 正在显示
	 */
	public void onEventMainThread(ErrorEvent event) {
		if (event.getContext() == getActivity() && isAdded() && !isHidden()) {
			onErrorMsg(event.getCode(), event.getMsg());
		}
	}

	/**
	 * 请求出错：提示并显示加载失败（点击刷新调用 onForceRefresh）；子类可覆盖为空自行处理
	 */
	protected void onErrorMsg(int code, String msg) {
		ToastUtils.showShort(getActivity(), msg);
		onShowFailed();
	}

	@Override
	public void onDestroyView() {
		hideDialogLoading();
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
		prepared = false;
		mContentView = null;
		super.onDestroyView();
	}
}
