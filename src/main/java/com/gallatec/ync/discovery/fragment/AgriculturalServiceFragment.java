/*
 * Shows a pull-to-refresh, paged list of agricultural service agencies. Every load goes through
 * getDataList, which copies mCurrentPage into the request that initView built. A pull refresh and
 * the first load (initData calls onRefresh) reset the page to 1 first. Load more and forced
 * refresh use whatever page the base class holds. Failed requests get no handling in this class.
 */
package com.gallatec.ync.discovery.fragment;

import android.view.View;
import android.widget.Toast;

import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseListAdapter;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.discovery.adapter.AgriculturalServiceAdapter;
import com.gallatec.ync.discovery.dto.GetAgriculturalServiceListDTO;
import com.gallatec.ync.discovery.entity.AgriculturalServiceAgency;
import com.gallatec.ync.discovery.entity.GetAgriculturalServiceListResult;

public class AgriculturalServiceFragment extends BaseListFragment<AgriculturalServiceAgency> {

    private GetAgriculturalServiceListDTO dto;

    public static AgriculturalServiceFragment newInstance() {
        AgriculturalServiceFragment f = new AgriculturalServiceFragment();
        return f;
    }

    @Override
    public BaseListAdapter<AgriculturalServiceAgency> createAdapter() {
        return new AgriculturalServiceAdapter(getActivity());
    }

    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        getDataList();
    }

    @Override
    public void onGetMore() {
        super.onGetMore();
        getDataList();
    }

    @Override
    protected boolean isPullToRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page is reset to 1 after the base refresh, so this request asks for the first page.
        mCurrentPage = 1;
        getDataList();
    }

    private void getDataList() {
        dto.setCurrentPage(mCurrentPage);
        DiscoveryApiClient.getAgriculturalServiceList(getActivity(), dto, new CallBack<GetAgriculturalServiceListResult>() {
            @Override
            public void onSuccess(GetAgriculturalServiceListResult result) {
                if (result.getStatus() == 0) {
                    // A null or empty page still goes to setDataResult after the short toast is
                    // shown.
                    if (result.getData() == null || result.getData().size() == 0){
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                    setDataResult(result.getData());
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dto = new GetAgriculturalServiceListDTO();
        // The page size is set once here; later requests change only the page number.
        dto.setPageSize(getPageSize());
    }

    @Override
    public void initData() {
        super.initData();
        // The first load runs as a full refresh, so it starts from page 1.
        onRefresh();
    }
}
