/*
 * Shows the details of one logistics line fetched by id. The id arrives as a string intent extra;
 * initData closes the screen with a toast when it is missing or empty, otherwise shows a loading
 * dialog and sends a request carrying the parsed id and the fixed type 3. On a status-0 reply
 * updateDate copies the returned entity's fields into the TextViews. Those views are filled by
 * ButterKnife.bind in onCreate through the generated binder, so they are null until that call.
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
import com.gallatec.ync.trade.entity.LogisticsLineDetailEntity;
import com.gallatec.ync.trade.entity.LogisticsLineDetailResult;

public class LogisticsLineDetaiActiviy extends BaseTitleActivity {

    @Bind(R.id.trade_logistics_starting)
    TextView mTradeLogisticsStarting;
    @Bind(R.id.trade_logistics_ending)
    TextView mTradeLogisticsEnding;
    @Bind(R.id.trade_logistics_starting2)
    TextView mTradeLogisticsStarting2;
    @Bind(R.id.trade_logistics_startnetname)
    TextView mTradeLogisticsStartnetname;
    @Bind(R.id.trade_logistics_startcompany)
    TextView mTradeLogisticsStartcompany;
    @Bind(R.id.trade_logistics_startsenddate)
    TextView mTradeLogisticsStartsenddate;
    @Bind(R.id.trade_logistics_startfixphone)
    TextView mTradeLogisticsStartfixphone;
    @Bind(R.id.trade_logistics_startmobilephone)
    TextView mTradeLogisticsStartmobilephone;
    @Bind(R.id.trade_logistics_startqq)
    TextView mTradeLogisticsStartqq;
    @Bind(R.id.trade_logistics_startaddress)
    TextView mTradeLogisticsStartaddress;
    @Bind(R.id.trade_logistics_ending2)
    TextView mTradeLogisticsEnding2;
    @Bind(R.id.trade_logistics_endnetname)
    TextView mTradeLogisticsEndnetname;
    @Bind(R.id.trade_logistics_endcompany)
    TextView mTradeLogisticsEndcompany;
    @Bind(R.id.trade_logistics_endfixphone)
    TextView mTradeLogisticsEndfixphone;
    @Bind(R.id.trade_logistics_endmobilephone)
    TextView mTradeLogisticsEndmobilephone;
    @Bind(R.id.trade_logistics_endqq)
    TextView mTradeLogisticsEndqq;
    @Bind(R.id.trade_logistics_endaddress)
    TextView mTradeLogisticsEndaddress;
    @Bind(R.id.trade_logistics_oneordouble)
    TextView mTradeLogisticsOneordouble;
    @Bind(R.id.trade_logistics_weightprice)
    TextView mTradeLogisticsWeightprice;
    @Bind(R.id.trade_logistics_company)
    TextView mTradeLogisticsCompany;
    @Bind(R.id.trade_logistics_contactman)
    TextView mTradeLogisticsContactman;

    /**
     * Raw id from the intent, kept as a string and parsed to an int only when the request is
     * built.
     */
    private String id;

    @Override
    protected int getContentResId() {
        // This layout must contain every trade_logistics_* id bound above, or binding throws.
        return R.layout.trade_logistics_detail_line;
    }

    @Override
    public void initView() {
        setTitleText("物流专线详情");
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the intent has no "id" extra, which the next check
        // handles together with the empty string.
        id = getIntent().getStringExtra("id");
        if (id == null || "".equals(id)) {
            ToastUtils.showShort(LogisticsLineDetaiActiviy.this, R.string.trade_purchase_detail_finddetail);
            // finish followed by return ends setup here, so no request is sent for a screen that
            // is closing.
            finish();
            return;
        } else {
            // The dialog opens before the request, and both callback paths close it.
            showDialogLoading();
            LogisticsDetailDTO logisticsDetailDTO = new LogisticsDetailDTO();
            // Integer.parseInt throws NumberFormatException for a non-numeric id such as "abc";
            // only null and "" are screened out above.
            logisticsDetailDTO.setId(Integer.parseInt(id));
            // Every detail request made here carries the same type value, 3.
            logisticsDetailDTO.setType(3);
            TradeApiClient.getLogisticsLineDetail(LogisticsLineDetaiActiviy.this, logisticsDetailDTO, new CallBack<LogisticsLineDetailResult>() {
                @Override
                public void onSuccess(LogisticsLineDetailResult logisticsLineDetailResult) {
                    // Only status 0 updates the views; any other status leaves the layout's own
                    // text in place and still closes the dialog on the next line.
                    if (logisticsLineDetailResult.getStatus() == 0) {
                        updateDate(logisticsLineDetailResult.getData());
                    }
                    hideDialogLoading();
                }

                @Override
                public void onError(int errorCode, String errorReason) {
                    hideDialogLoading();
                    // After the dialog is closed, the default CallBack handling of the error code
                    // and reason still runs.
                    super.onError(errorCode, errorReason);
                }
            });
        }
    }

    /**
     * Copies entity fields into the views one to one, with two values shown twice: start_pname
     * goes to both start fields and from_company_name to both the start company and the general
     * company view. Every line dereferences the entity, so it must be non-null; within this class
     * it is called only from a status-0 reply.
     */
    public void updateDate(LogisticsLineDetailEntity logisticsLineDetailEntity) {
        mTradeLogisticsStarting.setText(logisticsLineDetailEntity.getStart_pname());
        mTradeLogisticsEnding.setText(logisticsLineDetailEntity.getEnd_pname());
        mTradeLogisticsStarting2.setText(logisticsLineDetailEntity.getStart_pname());
        mTradeLogisticsStartnetname.setText(logisticsLineDetailEntity.getFrom_net_name());
        mTradeLogisticsStartcompany.setText(logisticsLineDetailEntity.getFrom_company_name());
        // The send date view shows the entity's add_time value as returned, with no formatting.
        mTradeLogisticsStartsenddate.setText(logisticsLineDetailEntity.getAdd_time());
        mTradeLogisticsStartfixphone.setText(logisticsLineDetailEntity.getFrom_fix_phone());
        mTradeLogisticsStartmobilephone.setText(logisticsLineDetailEntity.getFrom_mobile_phone());
        mTradeLogisticsStartqq.setText(logisticsLineDetailEntity.getFrom_qq());
        mTradeLogisticsStartaddress.setText(logisticsLineDetailEntity.getFrom_address());
        // The second end field mirrors the first with end_pname.
        mTradeLogisticsEnding2.setText(logisticsLineDetailEntity.getEnd_pname());
        mTradeLogisticsEndnetname.setText(logisticsLineDetailEntity.getTo_net_name());
        mTradeLogisticsEndcompany.setText(logisticsLineDetailEntity.getTo_company_name());
        mTradeLogisticsEndfixphone.setText(logisticsLineDetailEntity.getTo_fix_phone());
        mTradeLogisticsEndmobilephone.setText(logisticsLineDetailEntity.getTo_mobile_phone());
        mTradeLogisticsEndqq.setText(logisticsLineDetailEntity.getTo_qq());
        mTradeLogisticsEndaddress.setText(logisticsLineDetailEntity.getTo_address());
        mTradeLogisticsOneordouble.setText(logisticsLineDetailEntity.getType());
        mTradeLogisticsWeightprice.setText(logisticsLineDetailEntity.getHeavy_price());
        // The company row reuses from_company_name; no separate company value is read here.
        mTradeLogisticsCompany.setText(logisticsLineDetailEntity.getFrom_company_name());
        mTradeLogisticsContactman.setText(logisticsLineDetailEntity.getContact_man());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches this activity's current content view, so every id bound above must be
        // present in it by this point; until this call runs, every @Bind field is null.
        ButterKnife.bind(this);
    }
}
