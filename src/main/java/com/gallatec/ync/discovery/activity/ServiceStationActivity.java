/*
 * Lets the user pick one of two service-station kinds and an area, then opens the station map for
 * that area. A click on either item records the kind in mServiceStationType (2 for the preparation
 * station, 1 for the village station) and opens the address picker. onActivityResult reads the
 * chosen area list back and passes its last entry's id, together with the recorded kind, to the
 * map screen. The kind must be set before the picker opens, because the result handler reads it
 * from the field rather than from the request.
 */
package com.gallatec.ync.discovery.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.widget.ItemEnterInto;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务网点查询
 */
public class ServiceStationActivity extends BaseTitleActivity {
    @Bind(R.id.preparation_station)
    ItemEnterInto mPreparationStation;
    @Bind(R.id.village_service_station)
    ItemEnterInto mVillageServiceStation;

    /**
     * Values handed to AddressDTO when the picker is opened; onActivityResult does not compare
     * against them.
     */
    private static final int CHOOSE_ADDRESS_PREPARATION = 3;//备货站查询
    private static final int CHOOSE_ADDRESS_VILLAGE = 4;//村服务站查询

    /**
     * 服务站类型
     */
    private int mServiceStationType;

    @Override
    protected int getContentResId() {
        return R.layout.discovery_service_station_activity;
    }

    @Override
    public void initView() {
        setTitleText(R.string.discovery_service_station_query);
    }

    @Override
    public void initData() {
        mServiceStationType = 2;//默认选择备货站
        mPreparationStation.setOnClickListener(this);
        mVillageServiceStation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.preparation_station:
                mServiceStationType=2;
                CommonUiGoto.address(this, new AddressDTO(CHOOSE_ADDRESS_PREPARATION));
                break;
            case R.id.village_service_station:
                mServiceStationType=1;
                CommonUiGoto.address(this, new AddressDTO(CHOOSE_ADDRESS_VILLAGE));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is handled only when it carries both AddressActivity codes and a non-null
        // intent; any other result is ignored.
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS && data != null) {
            List<Area> addressList = (ArrayList<Area>) data.getSerializableExtra("address");
            if (addressList != null && addressList.size() > 0) {
                // The last element is taken as the chosen area, e.g. a three-element list sends
                // the id of element 2; an empty or missing list opens nothing.
                DiscoveryUiGoto.serviceStationMap(this, addressList.get(addressList.size() - 1).getId(),mServiceStationType);
            }
        }
    }
}
