package com.gallatec.ync.common.base;

/**
 * 首页各 tab 的 Fragment：显示（setUserVisibleHint(true)）时才第一次加载；
 * 标记了 setReload 的在再次显示时调用 reloadData
 */
public abstract class BaseExtraFragment extends BaseFragment {

	private boolean mLoaded;
	private boolean mReload;

	public void setReload(boolean reload) {
		this.mReload = reload;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mLoaded = false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			lazyLoad();
		}
	}

	@Override
	protected void onPrepared() {
		lazyLoad();
	}

	private void lazyLoad() {
		if (!prepared || !getUserVisibleHint()) {
			return;
		}
		if (!mLoaded) {
			mLoaded = true;
			mReload = false;
			initData();
		} else if (mReload) {
			mReload = false;
			reloadData();
		}
	}

	public void reloadData() {
	}
}
