/*
 * Provides a paged, pull-to-refresh grid screen for subclasses, which supply the adapter and the
 * loading. initView picks the pull mode, sets this fragment as refresh and item-click listener,
 * and sets the column count and empty view. Pulls are forwarded to onRefresh and onGetMore, which
 * are empty here for subclasses to override. Each reply goes to setDataResult, which clears the
 * adapter on page 1, appends the rows and advances mCurrentPage, so the next load-more call asks
 * for the following page.
 */
package com.gallatec.ync.shop.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.ToastUtils;

import java.util.List;

/**
 * base of GridView Fragment
 */
public abstract class BaseGridFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<GridView> {


    @Bind(R.id.shop_goods_pull_grid)
    PullToRefreshGridView mPlvBasePull;
    @Bind(R.id.shop_goods_pull_empty)
    View mEmptyView;

    protected BaseListAdapter<T> mAdapter;
    /**
     * Next page to request. It starts at 1 and only setDataResult advances it, after a non-empty
     * page; a value of 1 is what makes that method clear the old rows.
     */
    protected int mCurrentPage = 1;

    private static final int DEFAULT_COLUMN_NUM = 2;

    @Override
    public void initView(View view) {
        // Order matters. When both hooks return true the second setMode wins and the grid pulls
        // both ways; when both are false the library's default mode is kept.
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
        mPlvBasePull.getRefreshableView().setNumColumns(getNumColumns());
        mPlvBasePull.setEmptyView(getEmptyView());
    }

    protected View getEmptyView() {
        return mEmptyView;
    }

    protected int getNumColumns() {
        return DEFAULT_COLUMN_NUM;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void initData() {
        onShowLoading();
    }

    protected int getPageSize() {
        return Config.PAGE_SIZE;
    }

    protected void setDataResult(List<T> resultData) {
        // The bound view is null once the views are unbound, so a reply that arrives after that is
        // ignored.
        if (mPlvBasePull != null) {
            onShowContent();
            hideDialogLoading();
            if (mCurrentPage == 1) {
                mAdapter.clear();
                if (isPullToRefresh()) {
                    mPlvBasePull.onRefreshComplete();
                }
            }
            if (resultData != null && resultData.size() > 0) {
                mAdapter.addAll(resultData);
                mCurrentPage++;
                // A short page, for example 7 rows when the page size is larger, means nothing
                // more is left, so the pull indicator is stopped at once.
                if (resultData.size() < getPageSize()) {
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

    public GridView getListView() {
        return mPlvBasePull.getRefreshableView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_goods_grid_list;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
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

    public abstract BaseListAdapter<T> createAdapter();

}
