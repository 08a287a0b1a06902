/*
 * Abstract base fragment for a paged pull-to-refresh grid whose data is requested when it becomes
 * visible. initView sets the mode, adapter, column count and empty view, and puts up the loading
 * state. setUserVisibleHint records visibility in isVisible and calls initData each time the
 * fragment is shown. Results return through setDataResult, which resets the adapter on page 1 and
 * moves mCurrentPage forward after each non-empty page.
 */
package com.gallatec.ync.common.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.ToastUtils;

import java.util.List;

public abstract class LazyGridFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<GridView> {
    /**
     * Column count used when getNumColumns is not overridden.
     */
    private static final int DEFAULT_COLUMN_NUM = 2;
    @Bind(R.id.shop_goods_pull_grid)
    PullToRefreshGridView mPlvBasePull;

    @Bind(R.id.shop_goods_pull_empty)
    View mEmptyView;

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
        // If both hooks return true, the later setMode call leaves the grid in BOTH.
        if (isLoadMore()) {
            mPlvBasePull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if (isPullToRefresh()) {
            mPlvBasePull.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // The loading state is shown as soon as the view exists, before any data has been
        // requested.
        onShowLoading();
        mPlvBasePull.setOnRefreshListener(this);
        mAdapter = createAdapter();
        mPlvBasePull.setAdapter(mAdapter);
        mPlvBasePull.setOnItemClickListener(this);
        // The column count is applied to the inner GridView. Subclasses change it through
        // getNumColumns.
        mPlvBasePull.getRefreshableView().setNumColumns(getNumColumns());

        // While the adapter has no rows, the grid shows this view instead. Override getEmptyView
        // to supply a different one.
        mPlvBasePull.setEmptyView(getEmptyView());
    }

    protected View getEmptyView() {
        return mEmptyView;
    }

    protected int getNumColumns(){
        return DEFAULT_COLUMN_NUM;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Holds the latest user-visible hint: true after the fragment is shown, false once it is
     * hidden.
     */
    public boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData runs on every switch to visible, not only the first, so a subclass's load may
        // be triggered more than once.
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
        // The binder nulls this field on unbind, which makes late results a no-op.
        if (mPlvBasePull != null) {
            this.onShowContent();
            hideDialogLoading();
            if (mCurrentPage == 1) {
                mAdapter.clear();
                if (isPullToRefresh()) {
                    mPlvBasePull.onRefreshComplete();
                }
            }
            if (datas != null && datas.size() > 0) {
                mAdapter.addAll(datas);
                mCurrentPage++;
                // Example with a page size of 20: a page of 8 rows is added and also stops the
                // refresh indicator. A full page of 20 is added and moves to the next page.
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

    /**
     * Despite its name, this returns the inner GridView.
     */
    public GridView getListView() {
        return mPlvBasePull.getRefreshableView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_goods_grid_list;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-down and pull-up forward to onRefresh and onGetMore. Both are empty here for
        // subclasses to fill.
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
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
