/*
 * Shows a pull-to-refresh, load-more list of purchase entries fetched page by page through
 * TradeApiClient.getPurchaseList. newInstance or setValue fill static area and category filters,
 * and every fetch copies them and the current page into one reused request object before sending
 * it. initData makes the first request, onRefresh restarts at page 1, and onGetMore advances the
 * page before asking again. Successful rows go to setDataResult; errors hide the loading dialog
 * and show the failure state.
 */
package com.gallatec.ync.trade.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.trade.adapter.BusinessPurchaseAdapter;
import com.gallatec.ync.trade.dto.PurchaseListDTO;
import com.gallatec.ync.trade.entity.PurchaseListEntity;
import com.gallatec.ync.trade.entity.PurchaseListResult;

public class BusinessPurchaseListFragment extends BaseListFragment<PurchaseListEntity> {

    private PurchaseListEntity purchaseListEntity;
    private BusinessPurchaseAdapter mBusinessAdapter;
    private PurchaseListDTO arguments = new PurchaseListDTO();
    /**
     * Static, so the filters are shared by every instance of this class; whichever newInstance or
     * setValue call ran last decides what any instance requests next.
     */
    private static int mType;
    private static int mAddressType;
    private static int mClassifyType;

    private int page = 1;

    /**
     * Puts the filters into the static fields, not into the new fragment, so they also change the
     * next request of any instance already on screen.
     */
    public static BusinessPurchaseListFragment newInstance(int type, int addressType, int classify_type) {
        BusinessPurchaseListFragment f = new BusinessPurchaseListFragment();
        mType = type;
        mAddressType = addressType;
        mClassifyType = classify_type;
        return f;
    }

    /**
     * Changes the filters only; nothing is fetched until the next refresh, load-more or forced
     * refresh.
     */
    public void setValue(int type, int addressType, int classify_type) {
        mType = type;
        mAddressType = addressType;
        mClassifyType = classify_type;
    }

    /*--------------------------关于PurchaseList协议-----------------------------*/
    private void getPurchaseList() {
        // The request object lives as long as the fragment, so each setter overwrites the previous
        // call's value; page 3, for example, goes out as p=3 with pageSize 10.
        arguments.setArea( mAddressType );
        arguments.setCate( mClassifyType );
        arguments.setP( page );
        arguments.setPageSize( 10 );
        TradeApiClient.getPurchaseList(getActivity(), arguments, new CallBack<PurchaseListResult>() {
            @Override
            public void onSuccess(PurchaseListResult result) {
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
        getPurchaseList();
        // The divider is set after the request is sent; the dimension is cast to int, so a
        // fractional pixel size is truncated.
        getListView().setDivider(new ColorDrawable(Color.parseColor("#eeeeee")));
        getListView().setDividerHeight((int) getResources().getDimension(R.dimen.ds_35));
    }


    @Override
    public BaseListAdapter createAdapter() {
        mBusinessAdapter = new BusinessPurchaseAdapter(getActivity());
        return mBusinessAdapter;
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // page feeds the request's p value and mCurrentPage is the inherited counter; both go back
        // to 1 so the next fetch asks for the first page.
        page=1;
        mCurrentPage = 1;
        getPurchaseList();
    }

    @Override
    public void onGetMore() {
        page ++;
        mCurrentPage ++;
        // getPurchaseList sets the page size back to 10 before sending, so the request carries p =
        // page and pageSize 10; after a refresh and two load-more calls, p is 3.
        arguments.setPageSize( mCurrentPage );
        getPurchaseList();
        super.onGetMore();
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected void onForceRefresh() {
        getPurchaseList();
        super.onForceRefresh();
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }
}
