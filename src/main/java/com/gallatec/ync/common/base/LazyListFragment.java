/*
 * Abstract base fragment for a paged pull-to-refresh list that requests data whenever it becomes
 * visible. initView sets the pull mode from isLoadMore and isPullToRefresh and installs the
 * adapter from createAdapter. setUserVisibleHint tracks visibility and calls initData on each
 * show. Subclasses fetch pages in onRefresh or onGetMore and report them to setDataResult, which
 * resets the adapter on page 1 and moves mCurrentPage forward after each page that has rows.
 */
package com.gallatec.ync.common.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.ToastUtils;

import java.util.List;

public abstract class LazyListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.plv_base_pull)
    PullToRefreshListView mPlvBasePull;

    protected BaseListAdapter<T> mAdapter;
    protected int mCurrentPage = 1;

    /**
     * 子类提供是不是后续数据可以请求
     *
     * @return
     */
    protected boolean isLoadMore() {
        return true;
    }

    /**
     * 是否下拉刷新
     *
     * @return
     */
    protected boolean isPullToRefresh() {
        return false;
    }

    @Override
    public void initView(View view) {
        // If both hooks return true, the second setMode call leaves the list in BOTH.
        if (isLoadMore()) {
            mPlvBasePull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if (isPullToRefresh()) {
            mPlvBasePull.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mPlvBasePull.setOnRefreshListener(this);
        mAdapter = createAdapter();
        mPlvBasePull.setAdapter(mAdapter);
        mPlvBasePull.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Mirrors the last user-visible hint: set true on show and false on hide.
     */
    public boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData is called on every show, so a subclass must expect repeated loads.
        if (getUserVisibleHint()) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }

    }

    protected int getPageSize() {
        return Config.PAGE_SIZE;
    }

    protected void setDataResult(List<T> datas) {
        // The binder sets this field to null on unbind, so results that arrive afterwards are
        // ignored.
        if (mPlvBasePull != null) {
            this.onShowContent();
            hideDialogLoading();
            // While on page 1, the old rows are cleared before the new page is added.
            if (mCurrentPage == 1) {
                mAdapter.clear();
                if (isPullToRefresh()) {
                    if (mPlvBasePull == null) {
                        return;
                    }
                    mPlvBasePull.onRefreshComplete();
                }
            }
            if (datas != null && datas.size() > 0) {
                mAdapter.addAll(datas);
                mCurrentPage++;
                // Example with a page size of 20: 12 rows are added, the page advances, and the
                // indicator stops. A null or empty list shows the completed toast and keeps the
                // same page.
                if (datas.size() < getPageSize()) {
                    mPlvBasePull.onRefreshComplete();
                }
            } else {
                mPlvBasePull.onRefreshComplete();
                ToastUtils.showShort(getActivity(), R.string.common_loading_completed);
            }
            if (isLoadMore()) {
                mPlvBasePull.onRefreshComplete();
            }
        }
    }

    public abstract BaseListAdapter<T> createAdapter();

    public ListView getListView() {
        // Returns the plain ListView that the pull-to-refresh wrapper holds.
        return mPlvBasePull.getRefreshableView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_listview;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down and pull-up go to onRefresh and onGetMore, which are empty here, so subclasses
        // must override them.
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        onGetMore();
    }

    public void onGetMore() {
        //上拉加载逻辑

    }

    public void onRefresh() {
        //下拉刷新逻辑
    }

    @Override
    protected void onForceRefresh() {
        // Runs the parent's handling first, then shows the loading state.
        super.onForceRefresh();
        onShowLoading();
    }
}
