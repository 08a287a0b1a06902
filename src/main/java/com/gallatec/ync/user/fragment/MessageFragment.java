/*
 * Paged list of the user's messages built on BaseListFragment. initView creates the paging request
 * sized by getPageSize. initData, a forced refresh and a request for more each call
 * getMessageList, which stamps the base class's current page into that request and hands a
 * successful result to setDataResult. Tapping a row dispatches on the message type.
 */
package com.gallatec.ync.user.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.common.dto.PagingDTO;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.user.adapter.MessageAdapter;
import com.gallatec.ync.user.entity.Message;
import com.gallatec.ync.user.entity.MessageResult;

public class MessageFragment extends BaseListFragment<Message> {

    private static final int PURCHASE = 0;    //收购通知
    private static final int SUPPLY = 1;    //供应通知
    private static final int ANSWER = 2;   //问答通知
    private PagingDTO mPagingDTO;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    protected void onForceRefresh() {
        getMessageList();
        super.onForceRefresh();
    }

    @Override
    public BaseListAdapter<Message> createAdapter() {
        return new MessageAdapter(getActivity());
    }

    @Override
    public void onGetMore() {
        getMessageList();
        super.onGetMore();
    }

    /**
     * 获取消息列表
     */
    private void getMessageList() {
        // mPagingDTO is created in initView, so initView must have run before this call or it
        // throws a NullPointerException.
        mPagingDTO.setCurrentPage(mCurrentPage);
        UserApiClient.getMessageList(getActivity(), mPagingDTO, new CallBack<MessageResult>() {
            @Override
            public void onSuccess(MessageResult result) {
                // Only status 0 feeds the list; any other status leaves the list unchanged.
                if (result.getStatus() == 0) {
                    setDataResult(result.getData());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message mItem = (Message) parent.getItemAtPosition(position);
        // Type codes 0, 1 and 2 match the constants above. An answer message opens the FAQ detail
        // for its id turned into text, and codes outside 0 to 2 match no case.
        switch (mItem.getType()) {
            case ANSWER:
                DiscoveryUiGoto.faqsDetail(getActivity(), "" + mItem.getId());
                break;
            case PURCHASE:

                break;
            case SUPPLY:

                break;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mPagingDTO = new PagingDTO();
        mPagingDTO.setPageSize(getPageSize());
    }

    @Override
    public void initData() {
        super.initData();
        getMessageList();
    }
}
