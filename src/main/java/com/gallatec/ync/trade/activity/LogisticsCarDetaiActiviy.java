/*
 * Shows the details of one car logistics record. It reads an id passed in the starting Intent,
 * requests the record from TradeApiClient with a LogisticsDetailDTO, and copies the returned
 * fields into TextViews bound by ButterKnife. onCreate binds the views, initView sets the title,
 * and initData starts the request while a loading dialog is visible; the dialog is hidden on both
 * success and error. When the id is missing or empty, the screen shows a toast and closes without
 * sending any request.
 */
package com.gallatec.ync.trade.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.trade.dto.LogisticsDetailDTO;
import com.gallatec.ync.trade.entity.LogisticsCarDetailEntity;
import com.gallatec.ync.trade.entity.LogisticsCarDetailResult;

public class LogisticsCarDetaiActiviy extends BaseTitleActivity {
    /**
     * Raw id string taken from the Intent extra "id"; initData checks it and parses it as an int
     * for the request.
     */
    private String id;
    @Bind(R.id.trade_logistics_starting)
    TextView tradeLogisticsStarting;
    @Bind(R.id.trade_logistics_ending)
    TextView tradeLogisticsEnding;
    @Bind(R.id.trade_logistics_optionsnumber)
    TextView tradeLogisticsOptionsnumber;
    @Bind(R.id.trade_logistics_contactperson)
    TextView tradeLogisticsContactperson;
    @Bind(R.id.trade_logistics_phonenumber)
    TextView tradeLogisticsPhonenumber;
    @Bind(R.id.trade_logistics_senddate)
    TextView tradeLogisticsSenddate;
    @Bind(R.id.trade_logistics_platenumber)
    TextView tradeLogisticsPlatenumber;
    @Bind(R.id.trade_logistics_carinfo)
    TextView tradeLogisticsCarinfo;
    @Bind(R.id.trade_logistics_carlength)
    TextView tradeLogisticsCarlength;
    @Bind(R.id.trade_logistics_carload)
    TextView tradeLogisticsCarload;
    @Bind(R.id.trade_logistics_carold)
    TextView tradeLogisticsCarold;
    @Bind(R.id.trade_logistics_departtime)
    TextView tradeLogisticsDeparttime;
    @Bind(R.id.trade_logistics_departwhere)
    TextView tradeLogisticsDepartwhere;
    @Bind(R.id.trade_logistics_expect)
    TextView tradeLogisticsExpect;
    @Bind(R.id.trade_logistics_islong)
    TextView tradeLogisticsIslong;
    @Bind(R.id.trade_logistics_goingtype)
    TextView tradeLogisticsGoingtype;
    @Bind(R.id.trade_logistics_lightcost)
    TextView tradeLogisticsLightcost;
    @Bind(R.id.trade_logistics_weightcost)
    TextView tradeLogisticsWeightcost;


    @Override
    protected int getContentResId() {
        return R.layout.trade_logistics_detail_car;
    }

    @Override
    public void initView() {
        setTitleText("车源详情");
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // Both null and the empty string count as absent and take the else branch, which toasts
        // and finishes.
        if (null != id && !"".equals(id)) {
            showDialogLoading();
            LogisticsDetailDTO arguments = new LogisticsDetailDTO();
            // parseInt needs plain decimal text; for example, an extra of "12a" throws
            // NumberFormatException here, after the loading dialog is already shown.
            arguments.setId(Integer.parseInt(id));
            arguments.setType(1);

            TradeApiClient.getLogisticsCarDetail(this, arguments, new CallBack<LogisticsCarDetailResult>() {
                @Override
                public void onSuccess(LogisticsCarDetailResult result) {
                    // Only status 0 fills the views; any other status just hides the dialog, so
                    // the layout's default texts stay and no message appears.
                    if (result.getStatus() == 0) {
                        updateDate(result.getData());
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // The dialog is hidden before delegating, so it is gone whatever the inherited
                    // onError handling then does.
                    hideDialogLoading();
                    super.onError(errorCode, msg);
                }
            });
        } else {
            ToastUtils.showShort(this, R.string.trade_purchase_detail_finddetail);
            finish();
        }
    }

    /**
     * Copies each entity getter into its TextView; result must be non-null and the view fields
     * must already be bound by onCreate, otherwise a NullPointerException follows.
     */
    public void updateDate(LogisticsCarDetailEntity result){
        //起点
        tradeLogisticsStarting.setText(result.getStart_pname());
        tradeLogisticsEnding.setText(result.getEnd_pname());
        tradeLogisticsOptionsnumber.setText(result.getCar_no());
        tradeLogisticsContactperson.setText(result.getContact_man());
        tradeLogisticsPhonenumber.setText(result.getContact_phone());
        tradeLogisticsSenddate.setText(result.getAdd_time());
        tradeLogisticsPlatenumber.setText(result.getCar_licence());
        tradeLogisticsCarinfo.setText(result.getBox_type());
        tradeLogisticsCarlength.setText(result.getLength());
        tradeLogisticsCarload.setText(result.getCarry_weight());
        tradeLogisticsCarold.setText(result.getUse_time());
        tradeLogisticsDeparttime.setText(result.getDepart_time());
        // The departure-place and expect views repeat start_pname and end_pname, the same values
        // shown in the starting and ending views above.
        tradeLogisticsDepartwhere.setText(result.getStart_pname());
        tradeLogisticsExpect.setText(result.getEnd_pname());
        tradeLogisticsIslong.setText(result.getIs_longtime());
        tradeLogisticsGoingtype.setText(result.getTransport_type());
        tradeLogisticsLightcost.setText(result.getLight_goods());
        tradeLogisticsWeightcost.setText(result.getHeavy_goods());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view to be present already; until this line runs, every @Bind
        // field is null, so updateDate must not run before it.
        ButterKnife.bind(this);
    }

}
