/*
 * Abstract base fragment that shows a paged pull-to-refresh grid beneath an image, and moves both
 * as the grid scrolls. initView sets the refresh mode from the loadMore and pulltorefresh flags,
 * installs the adapter from createAdapter, and routes scroll and first-layout events into
 * updateViews. Subclasses fetch pages in onRefresh or onGetMore and pass each result to
 * setDataResult, which fills the adapter and advances mCurrentPage. The two flags are read only in
 * initView, so setLoadMore and setPullToRefresh must be called before it runs.
 */
package com.gallatec.ync.common.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nineoldandroids.view.ViewHelper;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.ToastUtils;

import java.util.List;

public abstract class BaseGridViewFragment<T> extends BaseExtraFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<GridView> {

    @Bind(R.id.pull_refresh_grid)
    PullToRefreshGridView mPullRefreshGridView;

    @Bind(R.id.image)
    View mImage;

    protected BaseListAdapter<T> mAdapter;
    protected int mCurrentPage = 1;


    /**
     * Both flags are read in initView; when both are true, the second setMode call leaves the grid
     * in BOTH.
     */
    boolean loadMore;
    boolean pulltorefresh;

    @Override
    public void initView(View view) {
        if (loadMore) {
            mPullRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if (pulltorefresh) {
            mPullRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mPullRefreshGridView.setOnRefreshListener(this);
        mAdapter = createAdapter();
        mPullRefreshGridView.setAdapter(mAdapter);
        mPullRefreshGridView.setOnItemClickListener(this);
        mPullRefreshGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Each scroll event recomputes the estimated offset, then repositions the image
                // and the grid.
                updateViews(getScrollY(view));
            }
        });
        // The runnable sets mReady on the first layout pass, so that scroll events arriving
        // earlier are ignored by updateViews.
        addOnGlobalLayoutListener(mPullRefreshGridView, new Runnable() {
            @Override
            public void run() {
                mReady = true;
                updateViews(mPullRefreshGridView.getScrollY());
            }
        });
        // This is set synchronously, before any later layout pass can run the listener, so
        // updateViews never sees an unset preHeight.
        preHeight = getResources().getDimensionPixelSize(R.dimen.ds_120);
    }
    /**
     * False until the grid's first global layout. updateViews does nothing while it is false.
     */
    private boolean mReady;
    @SuppressLint("NewApi")
    public void addOnGlobalLayoutListener(final View view, final Runnable runnable){
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                runnable.run();
            }
        });
    }

    /**
     * Takes every row above as tall as the first visible child. Example: row 3, height
     * 200, top -50 gives 50 + 600 = 650. Returns 0 when no child is laid out.
     */
    public int getScrollY(AbsListView mListView) {
        View c = mListView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        // With several columns, the item position becomes a row index: position 7 in a 2-column
        // grid gives row 3.
        if (mListView instanceof GridView && ((GridView) mListView).getNumColumns() > 1) {
            firstVisiblePosition /= ((GridView) mListView).getNumColumns();
        }
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight() ;
    }

    /**
     * Pixel size of ds_120. The grid starts shifted down by this amount and rises as the user
     * scrolls.
     */
    private int preHeight;
    protected void updateViews(int y) {
        if(mReady){
            LogUtils.i("y:"+y);
            // The image moves up at half the scroll distance: y of 300 gives a translation of
            // -150.
            ViewHelper.setTranslationY(mImage,-y/2);
            // The grid follows until it has moved preHeight. Past that it rests at zero.
            if(preHeight>=(y/2)){
                // Example: with preHeight 120 and y 100, the grid sits at 120 - 50 = 70.
                ViewHelper.setTranslationY(mPullRefreshGridView,preHeight-(y/2));
            } else {
                ViewHelper.setTranslationY(mPullRefreshGridView,0);
            }
        }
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

    /**
     * Page 1 replaces the adapter contents, and later pages append to them. mCurrentPage advances
     * only when rows arrive, so a null or empty result shows the completed toast and the next
     * request asks for the same page again. The refresh indicator is stopped in every case.
     */
    protected void setDataResult(List<T> datas) {
        this.onShowContent();
        hideDialogLoading();
        if (mCurrentPage == 1) {
            mAdapter.clear();
        }
        if (datas != null && datas.size() > 0) {
            mAdapter.addAll(datas);
            mCurrentPage++;
        } else {
            ToastUtils.showShort(getActivity(), R.string.common_loading_completed);
        }

        mPullRefreshGridView.onRefreshComplete();
    }
    public abstract BaseListAdapter<T> createAdapter();

    public GridView getGridView() {
        // Returns the plain GridView that the pull-to-refresh wrapper holds.
        return mPullRefreshGridView.getRefreshableView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_gridview;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pulling down goes to onRefresh and pulling up goes to onGetMore. Both are empty here, so
        // subclasses supply the loading.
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
        // Runs the parent's handling first, then puts up the loading state.
        super.onForceRefresh();
        onShowLoading();
    }

    protected void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    protected void setPullToRefresh(boolean pulltorefresh) {
        this.pulltorefresh = pulltorefresh;
    }

}
