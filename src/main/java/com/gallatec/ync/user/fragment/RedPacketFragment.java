/*
 * Lists red packets in one of two modes chosen by the newInstance arguments. When isReg is 1,
 * initData reads the uid and loads the packets shown after registration through regLookRedPacket.
 * Otherwise, including when no arguments were set, it loads the user's own paged list through
 * getRedPacketList. Load-more always goes through getRedPacketList, using mCurrentPage from the
 * base class.
 */
package com.gallatec.ync.user.fragment;

import android.os.Bundle;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.common.dto.PagingDTO;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.adapter.RedPacketAdapter;
import com.gallatec.ync.user.dto.RegFinishUidDTO;
import com.gallatec.ync.user.entity.RedPacket;
import com.gallatec.ync.user.entity.RedPacketResult;

public class RedPacketFragment extends BaseListFragment<RedPacket> {
    public static final String UID="uid";
    public static final String IS_REG="isReg";
    private RedPacketAdapter mAdapter;
    private PagingDTO mPagingDTO;
    /**
     * Stays 0 unless the arguments carry IS_REG; only the value 1 selects the after-registration
     * mode.
     */
    private int isReg=0;
    /**
     * Read from the arguments only in the after-registration mode, then sent as the request's uid.
     */
    private String uid="";

    //判断是我的红包页面调起，还是注册后查看红包页面调起
    public static RedPacketFragment newInstance(int typeId,String uid) {
        RedPacketFragment f = new RedPacketFragment();

        // Stored as fragment arguments so that initData can read both values back.
        Bundle args = new Bundle();
        args.putInt(IS_REG, typeId);
        args.putString(UID,uid);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if(bundle!=null){
            isReg=bundle.getInt(IS_REG);
        }
        mPagingDTO = new PagingDTO();
        mPagingDTO.setPageSize(getPageSize());
        if(isReg==1){
            // bundle is non-null here, because isReg can only become 1 by being read from it.
            uid=bundle.getString(UID);
            regLookRedPacket();
        }else {
            getRedPacketList();
        }
        // Runs right after the request is started; it does not wait for the response.
        getListView().setDivider(null);
    }

    @Override
    public BaseListAdapter<RedPacket> createAdapter() {
        mAdapter = new RedPacketAdapter(getActivity());
        return mAdapter;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public boolean isPullToRefresh() {
        return false;
    }

    @Override
    public void onGetMore() {
        getRedPacketList();
    }

    /**
     * 获取我的红包列表
     */
    private void getRedPacketList() {
        // Only the page number changes between calls; the page size was fixed in initData.
        mPagingDTO.setCurrentPage(mCurrentPage);
        UserApiClient.getRedPacketList(getActivity(), mPagingDTO, new CallBack<RedPacketResult>() {

            @Override
            public void onSuccess(RedPacketResult result) {
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        // An empty list shows a toast and is still passed to setDataResult;
                        // onShowContent runs whatever the status.
                        if (result.getData().size() <= 0) {
                            ToastUtils.showShort(getActivity(), "亲，没有红包喽...");
                        }
                        setDataResult(result.getData());
                    }
                }
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * 注册完成后显示红包页面
     */
    private void regLookRedPacket() {
        RegFinishUidDTO params = new RegFinishUidDTO();
        params.setUid(uid);
        // Sends only the uid, with no page number, and shows no toast when the result is empty.
        UserApiClient.regFinishLookRedPacked(getActivity(), params, new CallBack<RedPacketResult>() {
            @Override
            public void onSuccess(RedPacketResult result) {
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        setDataResult(result.getData());
                    }
                }
                onShowContent();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

}
