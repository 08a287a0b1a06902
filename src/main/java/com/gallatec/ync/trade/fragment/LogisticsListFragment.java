/*
 * Lists logistics entries (car, goods or line, chosen by a numeric type) between a start and an
 * end region, with pull-to-refresh and load-more. newInstance stores the type and the two region
 * id lists in static fields; every fetch maps each list's length onto province, city and district
 * fields of a reused request, then calls TradeApiClient.getLogisticsMoreList. Pages follow the
 * inherited mCurrentPage counter. Tapping a row opens the detail screen that matches the type,
 * passing the row's id.
 */
package com.gallatec.ync.trade.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.trade.activity.LogisticsCarDetaiActiviy;
import com.gallatec.ync.trade.activity.LogisticsGoodsDetaiActiviy;
import com.gallatec.ync.trade.activity.LogisticsLineDetaiActiviy;
import com.gallatec.ync.trade.adapter.LogisticsBaseAdapter;
import com.gallatec.ync.trade.dto.LogisticsListDTO;
import com.gallatec.ync.trade.entity.LinesEntity;
import com.gallatec.ync.trade.entity.LogisticsMoreListResult;

import java.util.ArrayList;

public class LogisticsListFragment extends BaseListFragment<LinesEntity> {

    private LogisticsBaseAdapter mLogisticsAdapter;
    private LogisticsListDTO arguments = new LogisticsListDTO();
    /**
     * Static, so all instances read whichever type and id lists the last newInstance call stored.
     */
    private static int mType;
    private static ArrayList<Integer> mStartIds;
    private static ArrayList<Integer> mEndIds;
    private static int mClassifyType;
    private int page = 1;

    public LogisticsListFragment() {
    }

    /**
     * Keeps the given lists by reference in static fields; the lists must not be null, since every
     * fetch reads their size.
     */
    public static LogisticsListFragment newInstance(int type, ArrayList<Integer> startIds, ArrayList<Integer> endIds) {
        LogisticsListFragment f = new LogisticsListFragment();
        mType = type;
        mStartIds = startIds;
        mEndIds = endIds;
        return f;
    }

    /*--------------------------关于SupplyList协议-----------------------------*/
    private void getSupplyList() {
        // The loading dialog is shown before each request and hidden in both callbacks.
        showDialogLoading();
        arguments.setType(mType);
        // The page comes from mCurrentPage, not from the local page field.
        arguments.setPage(mCurrentPage);
        // One id sets the province, two add the city, three add the district; e.g. [p, c] sets
        // from_province=p and from_city=c. An empty list or more than three ids sets nothing, and
        // fields set earlier on the reused request keep their old values.
        switch (mStartIds.size()){
            case 1:
                arguments.setFrom_province(mStartIds.get(0));
                break;
            case 2:
                arguments.setFrom_province(mStartIds.get(0));
                arguments.setFrom_city(mStartIds.get(1));
                break;
            case 3:
                arguments.setFrom_province(mStartIds.get(0));
                arguments.setFrom_city(mStartIds.get(1));
                arguments.setFrom_district(mStartIds.get(2));
                break;
        }

        // The destination ids follow the same rule: list length 1, 2 or 3 picks how many of
        // province, city and district are set.
        switch (mEndIds.size()){
            case 1:
                arguments.setTo_province(mEndIds.get(0));
                break;
            case 2:
                arguments.setTo_province(mEndIds.get(0));
                arguments.setTo_city(mEndIds.get(1));
                break;
            case 3:
                arguments.setTo_province(mEndIds.get(0));
                arguments.setTo_city(mEndIds.get(1));
                arguments.setTo_district(mEndIds.get(2));
                break;
        }
        TradeApiClient.getLogisticsMoreList(getActivity(), arguments, new CallBack<LogisticsMoreListResult>() {
            @Override
            public void onSuccess(LogisticsMoreListResult result) {
                hideDialogLoading();
                // A nonzero status or a null list skips setDataResult, so the rows
                // already shown stay.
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
        // Uses a thinner divider dimension than the business lists; the cast to int truncates a
        // fractional size.
        getListView().setDividerHeight( (int) getResources().getDimension( R.dimen.ds_1 ));
    }


    @Override
    public BaseListAdapter createAdapter() {
        mLogisticsAdapter = new LogisticsBaseAdapter(getActivity());
        return mLogisticsAdapter;
    }


    @Override
    protected void onForceRefresh() {
        getSupplyList();
        super.onForceRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // Resets the inherited counter that getSupplyList sends as the page, so the next fetch
        // asks for page 1.
        mCurrentPage = 1;
        getSupplyList();
    }

    @Override
    public void onGetMore() {
        page++;
        mCurrentPage++;
        // The same page is set again inside getSupplyList, so the request sends the incremented
        // mCurrentPage; from page 1, one load-more sends page 2.
        arguments.setPage(mCurrentPage);
        getSupplyList();
        super.onGetMore();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        // Type 1 opens car detail, 2 goods detail, 3 line detail; any other type leaves intent
        // null and the click does nothing.
        switch (mType) {
            case 1:
                intent = new Intent(getActivity(), LogisticsCarDetaiActiviy.class);
                break;
            case 2:
                intent = new Intent(getActivity(), LogisticsGoodsDetaiActiviy.class);
                break;
            case 3:
                intent = new Intent(getActivity(), LogisticsLineDetaiActiviy.class);
                break;
        }
        if (intent != null) {
            // The adapter index is position minus 1, clamped at 0: position 3 reads item 2, while
            // positions 0 and 1 both read item 0.
            intent.putExtra("id", mAdapter.getItem(position - 1 < 0 ? 0 : (position - 1)).getId());
            startActivity(intent);
        }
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
