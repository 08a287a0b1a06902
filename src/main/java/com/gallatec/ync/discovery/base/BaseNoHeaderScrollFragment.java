/*
 * Base for fragments that show paged items in a grid inside a pull-to-refresh scroll view.
 * initView sets the refresh mode from isLoadMore and isPullToRefresh, takes its adapter from
 * createAdapter, and registers itself for pull and item-click events. Pull-down goes to onRefresh
 * and pull-up to onGetMore, which subclasses override to fetch a page. They then pass each page to
 * setDataResult, which fills the adapter and ends the refresh indicator. mCurrentPage is the state
 * shared by those calls: it picks the page to fetch and whether the list is cleared first.
 */
package com.gallatec.ync.discovery.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.NoScrollGridView;

import java.util.List;

public abstract class BaseNoHeaderScrollFragment<T> extends BaseFragment implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {

    private static final int DEFAULT_COLUMN_NUM = 2;

    @Bind(R.id.prsv_pull)
    PullToRefreshScrollView mPlvBasePull;

    @Bind(R.id.nsgv_list)
    NoScrollGridView mGridView;

    protected BaseListAdapter<T> mAdapter;

    /**
     * Page to request next, starting at 1. It is only advanced by setDataResult after a non-empty
     * page, so a refresh must reset it to 1 for the old items to be cleared.
     */
    protected int mCurrentPage = 1;

    @Override
    public void initView(View view) {
        // The order matters here. When both flags are true, the second setMode wins and BOTH
        // replaces PULL_FROM_END. When neither is true, the view keeps its existing mode.
        if (isLoadMore()) {
            mPlvBasePull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if (isPullToRefresh()) {
            mPlvBasePull.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mPlvBasePull.setOnRefreshListener(this);

        // The adapter must exist before setDataResult runs, because that method uses mAdapter
        // without a null check.
        mAdapter = createAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setNumColumns(getNumColumns());
    }

    protected int getNumColumns() {
        return DEFAULT_COLUMN_NUM;
    }

    public abstract BaseListAdapter<T> createAdapter();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void initData() {
        // Only shows the loading state. The actual fetch is left to subclasses.
        onShowLoading();
    }

    protected int getPageSize() {
        return Config.PAGE_SIZE;
    }

    protected void setDataResult(List<T> list) {
        // Skips the update once the views have been unbound and the binder has nulled this field.
        if (mPlvBasePull != null) {
            onShowContent();
            hideDialogLoading();
            // Page 1 means a fresh load, so old items are dropped before the new ones are added.
            if (mCurrentPage == 1) {
                mAdapter.clear();
                if (isPullToRefresh()) {
                    mPlvBasePull.onRefreshComplete();
                }
            }
            // For example, with a page size of 10 and 7 items returned, the items are appended,
            // the page moves to the next one, and the short page ends the indicator. A null or
            // empty list leaves the page unchanged and shows the "loading completed" toast.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
                mCurrentPage++;
                if (list.size() < getPageSize()) {
                    mPlvBasePull.onRefreshComplete();
                }
            } else {
                mPlvBasePull.onRefreshComplete();
                ToastUtils.showShort(getActivity(), R.string.common_loading_completed);
            }
            // In the default load-more mode the indicator is ended after every result, whatever
            // the list held.
            if (isLoadMore()) {
                mPlvBasePull.onRefreshComplete();
            }

        }
    }

    public ScrollView getRefreshableView() {
        return mPlvBasePull.getRefreshableView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.discovery_base_noheaderscroll_fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        onGetMore();
    }

    public void onGetMore() {

    }

    public void onRefresh() {

    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        onShowLoading();
    }

    protected boolean isLoadMore() {
        return true;
    }

    protected boolean isPullToRefresh() {
        return false;
    }

}
