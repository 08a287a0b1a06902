/*
 * Shows the questions returned by DiscoveryApiClient.qurryWdwt in a pull-to-refresh, paged list
 * drawn with QuestionWtHdAdapter. initView builds one request object, and getKeyWordData stamps
 * mCurrentPage onto it before each call. The first load, refresh, load more and forced refresh all
 * share this path; onRefresh alone resets the page to 1. Rows are handed to the list only when the
 * status is 0.
 */
package com.gallatec.ync.discovery.fragment;

import android.view.View;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.discovery.adapter.QuestionWtHdAdapter;
import com.gallatec.ync.discovery.dto.GetWdWtDTO;
import com.gallatec.ync.discovery.entity.NewQuestion;
import com.gallatec.ync.discovery.entity.QuestionListResult;

import java.util.List;

public class WdwtAndWdhdFragment extends BaseListFragment<NewQuestion> {
    private GetWdWtDTO dto;
    private List<NewQuestion> adList;


    public static WdwtAndWdhdFragment newInstance() {
        WdwtAndWdhdFragment f = new WdwtAndWdhdFragment();
        return f;
    }

    @Override
    public BaseListAdapter<NewQuestion> createAdapter() {
        return new QuestionWtHdAdapter(getActivity());
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        getKeyWordData();
    }

    @Override
    public void onGetMore() {
        super.onGetMore();
        getKeyWordData();
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page is reset to 1 after the base refresh, so a pull refresh always reloads from the
        // first page.
        mCurrentPage = 1;
        getKeyWordData();
    }

    private void getKeyWordData() {
        dto.setPage(mCurrentPage);
        DiscoveryApiClient.qurryWdwt(getActivity(), dto, new CallBack<QuestionListResult>() {
            @Override
            public void onSuccess(QuestionListResult result) {
                if (result.getStatus() == 0) {
                    setDataResult(result.getData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dto = new GetWdWtDTO();
        // This value is replaced by mCurrentPage in getKeyWordData before any request is sent.
        dto.setPage(getPageSize());
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses the base class's current page without resetting it to 1.
        getKeyWordData();
    }


}
