/*
 * Runs a keyword search over questions and shows the results in a pull-to-refresh, paged list. The
 * keyword comes from the arguments set by newInstance and is read in initView, which also builds
 * the request. On every call getKeyWordData writes the keyword and mCurrentPage into that one
 * request object. Refresh, load more, forced refresh and the first load all reuse it, and only
 * onRefresh resets the page to 1.
 */
package com.gallatec.ync.discovery.fragment;

import android.os.Bundle;
import android.view.View;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.discovery.adapter.ExplorAdapter;
import com.gallatec.ync.discovery.dto.GetQuestionDTO;
import com.gallatec.ync.discovery.entity.NewQuestion;
import com.gallatec.ync.discovery.entity.QuestionListResult;

public class FAQsSearchFragment extends BaseListFragment<NewQuestion> {
    private static final String ARG_KEYWORD = "keyword";
    private String keyword;
    private GetQuestionDTO dto;

    public static FAQsSearchFragment newInstance(String kword) {
        FAQsSearchFragment f = new FAQsSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, kword);
        f.setArguments(args);
        return f;
    }

    @Override
    public BaseListAdapter<NewQuestion> createAdapter() {
        return new ExplorAdapter(getActivity());
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        getKeyWordData(keyword);
    }

    @Override
    public void onGetMore() {
        super.onGetMore();
        getKeyWordData(keyword);
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mCurrentPage = 1;
        getKeyWordData(keyword);
    }

    private void getKeyWordData(String keyword) {
        dto.setKeyword(keyword);
        // This replaces the page-size value that initView put into the same field, so each request
        // carries the page number.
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
        // Without arguments the keyword stays null, and that null is sent with each request.
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
        }
        dto = new GetQuestionDTO();
        dto.setPage(getPageSize());
        dto.setKeyword(keyword);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses the base class's current page without resetting it to 1.
        getKeyWordData(keyword);
    }
}
