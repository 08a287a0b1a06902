/*
 * Shows a pull-to-refresh, load-more list of supply entries fetched through
 * TradeApiClient.getSupplyList, ten rows per page. Area and category filters sit in static fields
 * set by newInstance and are copied, with the page counter, into a reused request object on every
 * fetch. initData, onRefresh, onGetMore and onForceRefresh each end in getSupplyList. Successful
 * pages go to setDataResult; on error the loading dialog is hidden and the failure state shown.
 */
package com.gallatec.ync.trade.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.trade.adapter.BusinessSupplyAdapter;
import com.gallatec.ync.trade.dto.SupplyListDTO;
import com.gallatec.ync.trade.entity.SupplyListEntity;
import com.gallatec.ync.trade.entity.SupplyListResult;

public class BusinessSupplyListFragment extends BaseListFragment<SupplyListEntity> {
    private SupplyListEntity supplyListEntity;
    private BusinessSupplyAdapter mBusinessAdapter;
    private SupplyListDTO arguments = new SupplyListDTO();
    /**
     * Static fields are shared by all instances, so the last newInstance call sets the filters
     * every instance uses on its next request.
     */
    private static int mType;
    private static int mAddressType;
    private static int mClassifyType;

    private int page = 1;

    public BusinessSupplyListFragment() {
    }

    /**
     * The filters go into static fields rather than the instance, so creating a new fragment also
     * changes what existing ones request.
     */
    public static BusinessSupplyListFragment newInstance(int type, int addressType, int classify_type) {
        BusinessSupplyListFragment f = new BusinessSupplyListFragment();
        mType = type;
        mAddressType = addressType;
        mClassifyType = classify_type;
        return f;
    }

    /*--------------------------关于SupplyList协议-----------------------------*/
    private void getSupplyList() {
        // Every call rewrites area, category, page and page size on the same request object; with
        // page 2 it sends p=2 and pageSize 10.
        arguments.setArea(mAddressType);
        arguments.setCate(mClassifyType);
        arguments.setP(page);
        arguments.setPageSize(10);
        TradeApiClient.getSupplyList(getActivity(), arguments, new CallBack<SupplyListResult>() {
            @Override
            public void onSuccess(SupplyListResult result) {
                // A nonzero status or a null list skips setDataResult, so the rows already shown
                // stay; an empty page ends the loading with the "all loaded" note.
                if (result.getStatus() == 0 && result.getData() != null) {
                    setDataResult(result.getData());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                onShowFailed();
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    protected void onErrorMsg(int code, String msg) {
    }

    @Override
    public void initData() {
        super.initData();
        getSupplyList();
        getListView().setDivider(new ColorDrawable(Color.parseColor("#eeeeee")));
        getListView().setDividerHeight((int) getResources().getDimension(R.dimen.ds_35));
    }


    @Override
    public BaseListAdapter createAdapter() {
        mBusinessAdapter = new BusinessSupplyAdapter(getActivity());
        return mBusinessAdapter;
    }

    @Override
    protected void onForceRefresh() {
        // The request is started before the superclass handling runs.
        getSupplyList();
        super.onForceRefresh();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        page=1;
        // page sets the request's p and mCurrentPage is the inherited counter; resetting both
        // makes the next fetch ask for the first page.
        mCurrentPage=1;
        getSupplyList();
    }

    @Override
    public void onGetMore() {
        page++;
        mCurrentPage++;
        // getSupplyList sets the page size back to 10 before sending, so only the incremented page
        // changes; starting from 1, one load-more sends p=2.
        arguments.setPageSize(mCurrentPage);
        getSupplyList();
        super.onGetMore();
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }
}
