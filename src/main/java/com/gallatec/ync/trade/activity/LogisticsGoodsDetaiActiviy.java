/*
 * Shows the details of a single logistics goods record, fetched from the server by the id passed
 * in the launching Intent. getContentResId supplies the layout, onCreate binds its TextViews
 * through ButterKnife, and initView sets the title. initData reads the id, shows a loading dialog
 * and sends a request through TradeApiClient with type 2. A response with status 0 is handed to
 * updateDate, which copies the record's values into the bound TextViews. The loading dialog is
 * hidden on both the success and the error path.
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
import com.gallatec.ync.trade.entity.LogisticsGoodsDetailEntity;
import com.gallatec.ync.trade.entity.LogisticsGoodsDetailResult;

/**
 * 物流货源详情页面
 */

public class LogisticsGoodsDetaiActiviy extends BaseTitleActivity {
    /**
     * Each annotated field is filled by the ViewBinder, which is why these fields are
     * package-visible rather than private.
     */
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
    @Bind(R.id.trade_logistics_clearing)
    TextView tradeLogisticsClearing;

    @Override
    protected int getContentResId() {
        return R.layout.trade_logistics_detail_goods;
    }

    /**
     * Holds the raw Intent extra so it can be checked and then converted for the request.
     */
    private String id;

    @Override
    public void initView() {
        setTitleText("货源详情");
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the Intent carries no "id" extra.
        id = getIntent().getStringExtra("id");
        // A missing or empty id shows a toast and closes the page. The return stops any request or
        // loading dialog from starting for a page that is already finishing.
        if (id == null || "".equals(id)) {
            ToastUtils.showShort(this, R.string.trade_purchase_detail_finddetail);
            finish();
            return;
        }
        showDialogLoading();
        LogisticsDetailDTO mGoodsDetailDTO = new LogisticsDetailDTO();
        // The id must be a decimal integer string, because Integer.parseInt throws for anything
        // else, for example "12a".
        mGoodsDetailDTO.setId(Integer.parseInt(id));
        // The value 2 is sent with every request made from this page.
        mGoodsDetailDTO.setType(2);
        TradeApiClient.getLogisticsGoodsDetail(this, mGoodsDetailDTO, new CallBack<LogisticsGoodsDetailResult>() {
            @Override
            public void onSuccess(LogisticsGoodsDetailResult logisticsGoodsDetailResult) {
                // When status is not 0, no view is updated and the page keeps the layout's own
                // text.
                if (logisticsGoodsDetailResult.getStatus() == 0) {
                    updateDate(logisticsGoodsDetailResult.getData());
                }
                // The dialog is hidden after the views are filled, so it covers the whole update.
                hideDialogLoading();
            }

            @Override
            public void onError(int errCode, String msg) {
                hideDialogLoading();
                // The dialog is hidden first, and then the CallBack's default error handling runs
                // with the same code and message.
                super.onError(errCode, msg);
            }
        });
    }

    /**
     * 更新货源信息数据
     *
     * @param logisticsGoodsDetailEntity
     */
    public void updateDate(LogisticsGoodsDetailEntity logisticsGoodsDetailEntity) {
        // Each line copies one getter's value into one bound TextView. This method needs a
        // non-null entity and bound views, and it is only called from the status-0 branch.
        tradeLogisticsStarting.setText(logisticsGoodsDetailEntity.getStart_pname());
        tradeLogisticsEnding.setText(logisticsGoodsDetailEntity.getEnd_pname());
        tradeLogisticsOptionsnumber.setText(logisticsGoodsDetailEntity.getCar_no());
        tradeLogisticsContactperson.setText(logisticsGoodsDetailEntity.getContact_man());
        tradeLogisticsPhonenumber.setText(logisticsGoodsDetailEntity.getContact_phone());
        tradeLogisticsSenddate.setText(logisticsGoodsDetailEntity.getAdd_time());
        tradeLogisticsPlatenumber.setText(logisticsGoodsDetailEntity.getGoods_name());
        tradeLogisticsCarinfo.setText(logisticsGoodsDetailEntity.getGoods_type());
        tradeLogisticsCarlength.setText(logisticsGoodsDetailEntity.getGoods_weight());
        tradeLogisticsCarload.setText(logisticsGoodsDetailEntity.getGoods_size());
        tradeLogisticsCarold.setText(logisticsGoodsDetailEntity.getExcept_price());
        tradeLogisticsDeparttime.setText(logisticsGoodsDetailEntity.getExcept_length());
        tradeLogisticsDepartwhere.setText(logisticsGoodsDetailEntity.getStart_pname());
        tradeLogisticsExpect.setText(logisticsGoodsDetailEntity.getEnd_pname());
        tradeLogisticsIslong.setText(logisticsGoodsDetailEntity.getIs_long());
        tradeLogisticsGoingtype.setText(logisticsGoodsDetailEntity.getExpire_time());
        tradeLogisticsLightcost.setText(logisticsGoodsDetailEntity.getBox_type());
        tradeLogisticsWeightcost.setText(logisticsGoodsDetailEntity.getExcept_length());
        tradeLogisticsClearing.setText(logisticsGoodsDetailEntity.getSettle_type());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @Bind fields from the activity's view hierarchy and throws if a required
        // id is absent there.
        ButterKnife.bind(this);
    }
}
