/*
 * Base for fragments that show a paged grid of items below a banner pager inside a pull-to-refresh
 * scroll view. initView sets the pull mode, installs the subclass's adapter and makes this class
 * the grid's click and refresh listener. Pulls call onRefresh or onGetMore, which subclasses fill
 * in, and results come back through setDataResult, which uses mCurrentPage to decide between
 * replacing and appending.
 */
package com.gallatec.ync.keycloud.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.HeaderViewPager;
import com.gallatec.ync.common.widget.NoScrollGridView;

import java.util.List;

public abstract class BaseScrollFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    private static final int DEFAULT_COLUMN_NUM = 2;

    /**
     * Adapter
     */
    protected BaseListAdapter<T> mAdapter;
    /**
     * 视图控件
     */
    @Bind(R.id.hvp_header)
    HeaderViewPager mHeaderViewPager;
    @Bind(R.id.prsv_pull)
    PullToRefreshScrollView mPlvBasePull;
    @Bind(R.id.nsgv_list)
    NoScrollGridView        mGridView;


    /**
     * 当前页面，第一页
     */
    protected int mCurrentPage = 1;

    @Override
    public void initView(View view) {
        // isPullToRefresh is checked second, so when both hooks return true the mode ends as BOTH;
        // with the defaults only pulling from the end is on.
        if (isLoadMore()) {
            mPlvBasePull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if(isPullToRefresh()){
            mPlvBasePull.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mPlvBasePull.setOnRefreshListener(this);
        mAdapter = createAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setNumColumns(getNumColumns());
    }

    /**
     * 获取当前GridView显示列数量,默认是2列,子类可以通过覆盖此方法来修改显示列数
     * @return 列数
     */
    protected int getNumColumns(){ return DEFAULT_COLUMN_NUM;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void initData() {
        setBannerHeight();
        onShowLoading();
    }

    /**
     * 设置HeaderViewPager宽高比为3:1
     */
    private void setBannerHeight() {

        int width = DensityUtils.getScreenWidth(getActivity());
        // Integer division keeps the ratio rounded down: a 1080-pixel-wide screen gives a
        // 360-pixel banner, and 1081 also gives 360.
        int height = width / 3;

        ViewGroup.LayoutParams params = mHeaderViewPager.getLayoutParams();
        params.height = height;
        mHeaderViewPager.setLayoutParams(params);
    }

    /**
     * 获取HeaderViewPager
     */
    protected HeaderViewPager getHeaderViewPager() {
        return mHeaderViewPager;
    }

    /**
     * 每页显示个数
     *
     * @return 每页显示个数
     */
    protected int getPageSize() {
        return Config.PAGE_SIZE;
    }


    /**
     * 刷新/加载更多数据
     *
     * @param list 加载的数据
     */
    protected void setDataResult(List<T> list) {

        // Results that arrive while mPlvBasePull is null are ignored; the binder's unbind sets it
        // to null.
        if(mPlvBasePull != null){

            onShowContent();
            hideDialogLoading();
            // Page 1 means a first load or a refresh, so old items are cleared before the new list
            // is added.
            if (mCurrentPage == 1) {
                mAdapter.clear();
                if(isPullToRefresh()){
                    mPlvBasePull.onRefreshComplete();
                }
            }

            // With a page size of 10, a first load of 7 items clears, adds 7, moves mCurrentPage
            // to 2 and, since 7 < 10, stops the indicator; an empty or null list leaves the page
            // unchanged and shows the loading-completed toast.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
                // 判断是否能加载更多
                mCurrentPage++;
                if (list.size() < getPageSize()) {
                    mPlvBasePull.onRefreshComplete();
                }
            } else {
                mPlvBasePull.onRefreshComplete();
                ToastUtils.showShort(getActivity(), R.string.common_loading_completed);
            }

            // With the default isLoadMore the indicator is stopped after every result, whatever
            // the branches above did.
            if (isLoadMore()) {
                mPlvBasePull.onRefreshComplete();
            }

        }
    }

    /**
     * 获取创建Adapter
     * @return Adapter
     */
    public abstract BaseListAdapter<T> createAdapter();


    public ScrollView getRefreshableView(){
        return mPlvBasePull.getRefreshableView();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.keycloud_direct_sales_fragment;
    }


    /**
     * A pull from the start calls onRefresh and a pull from the end calls onGetMore; both do
     * nothing unless a subclass overrides them.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        onGetMore();
    }


    /**
     * 加载更多数据
     */
    public void onGetMore() {
    }

    /**
     * 刷新数据
     */
    public void onRefresh() {
    }

    /**
     * 强制刷新，显示loading对话框
     */
    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        onShowLoading();
    }

    /**
     * 是否能加载更多
     */
    protected boolean isLoadMore(){
        return true;
    }

    /**
     * 是否能下拉刷新
     */
    protected boolean isPullToRefresh(){
        return false;
    }




}
