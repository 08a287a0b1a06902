/*
 * Lists questions without a keyword filter in a pull-to-refresh, paged list. Every load goes
 * through getKeyWordData, which sets mCurrentPage on the request that initView built. initData
 * fetches nothing; instead the list reloads from page 1 each time the fragment resumes.
 */
package com.gallatec.ync.discovery.fragment;

import android.view.View;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.discovery.adapter.FAQsAdapter;
import com.gallatec.ync.discovery.dto.GetQuestionDTO;
import com.gallatec.ync.discovery.entity.NewQuestion;
import com.gallatec.ync.discovery.entity.QuestionListResult;

public class FQAsFragment extends BaseListFragment<NewQuestion> {
    private GetQuestionDTO dto;

    public static FQAsFragment newInstance() {
        FQAsFragment f = new FQAsFragment();
        return f;
    }

    @Override
    public BaseListAdapter<NewQuestion> createAdapter() {
        return new FAQsAdapter(getActivity());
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
        mCurrentPage = 1;
        getKeyWordData();
    }

    private void getKeyWordData() {
        dto.setPage(mCurrentPage);
        DiscoveryApiClient.getQuestionList(getActivity(), dto, new CallBack<QuestionListResult>() {
            @Override
            public void onSuccess(QuestionListResult result) {
                if (result.getStatus() == 0) {
                    setDataResult(result.getData());
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dto = new GetQuestionDTO();
        // This value is replaced by mCurrentPage in getKeyWordData before any request is sent.
        dto.setPage(getPageSize());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        // This runs on every resume, including a return from another screen, and before
        // super.onResume; it needs dto to exist already, so initView must have run.
        onRefresh();
        super.onResume();
    }
}
