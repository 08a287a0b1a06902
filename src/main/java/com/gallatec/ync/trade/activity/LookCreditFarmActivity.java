/*
 * Shows a read-only credit profile of a farm: the user's identity, company, bank and farm details,
 * plus three grids of picture paths. getContentResId supplies the layout whose views the binder
 * fills. initData sets the title and creates three ContractpicAdapter instances, each attached to
 * one grid. initView shows a loading dialog, requests the record with TradeApiClient.farmLook, and
 * on success copies the FarmResult's data into the text views and the adapters. The adapters are
 * state shared between initData and the success callback, so they must exist before a successful
 * response is handled.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.trade.adapter.ContractpicAdapter;
import com.gallatec.ync.user.entity.FarmResult;

import java.util.List;

public class LookCreditFarmActivity extends BaseTitleActivity {
    @Bind(R.id.trade_farm_look_user_identity)
    TextView mUserIdentity;
    @Bind(R.id.trade_farm_look_user_name)
    TextView mUserName;
    @Bind(R.id.trade_farm_look_id_card)
    TextView mIdCard;
    @Bind(R.id.trade_farm_look_mobile)
    TextView mMobile;

    @Bind(R.id.trade_farm_look_company_name)
    TextView mCompanyName;
    @Bind(R.id.trade_farm_look_company_no)
    TextView mCompanyNo;
    @Bind(R.id.trade_farm_look_company_addr)
    TextView mCompanyAddr;
    @Bind(R.id.trade_farm_look_company_detail_addr)
    TextView mCompanyDetailAddr;
    @Bind(R.id.trade_farm_look_corporate_name)
    TextView mCompanyCorporateName;
    @Bind(R.id.trade_farm_look_corporate_id_card)
    TextView mCompanyCorporateIdCard;
    @Bind(R.id.trade_farm_look_contact_name)
    TextView mCompanyContactName;
    @Bind(R.id.trade_farm_look_contact_mobile)
    TextView mCompanyContactMobile;
    @Bind(R.id.trade_farm_look_contact_fax)
    TextView mContactFax;


    @Bind(R.id.trade_farm_look_bank_name)
    TextView mBankName;
    @Bind(R.id.trade_farm_look_bank_address)
    TextView mBankAddr;
    @Bind(R.id.trade_farm_look_bank_person)
    TextView mBankPerson;
    @Bind(R.id.trade_farm_look_bank_no)
    TextView mBankNo;

    @Bind(R.id.trade_farm_look_farm_name)
    TextView mFarmName;
    @Bind(R.id.trade_farm_look_farm_address)
    TextView mFarmAddress;
    @Bind(R.id.trade_farm_look_farm_detail_addr)
    TextView mFarmDetailAddr;
    @Bind(R.id.trade_farm_look_farm_area)
    TextView mFarmArea;
    @Bind(R.id.trade_farm_look_farm_category)
    TextView mFarmCategory;
    @Bind(R.id.trade_farm_look_farm_resource)
    TextView mFarmResource;
    @Bind(R.id.trade_farm_look_farm_year)
    TextView mFarmYear;
    @Bind(R.id.trade_farm_look_farm_desc)
    TextView mFarmDesc;

    /**
     * Only one of these two containers is visible at a time; initView picks it from the user
     * identity value in the response.
     */
    @Bind(R.id.trade_farm_look_basic_layout1)
    View mLayout1;
    @Bind(R.id.trade_farm_look_basic_layout2)
    View mLayout2;

    @Bind(R.id.trade_look_farm_idpic)
    NoScrollGridView mIdpicGV;
    @Bind(R.id.trade_look_farm_farmpic)
    NoScrollGridView mFarmpicGV;
    @Bind(R.id.trade_look_farm_contractpic)
    NoScrollGridView mContractpicGV;

    /**
     * mAdapter feeds the id-picture grid, mAdapter1 the farm-picture grid and mAdapter2 the
     * contract-picture grid. All three are created in initData and only appended to in initView.
     */
    ContractpicAdapter mAdapter;
    ContractpicAdapter mAdapter1;
    ContractpicAdapter mAdapter2;

    /**
     * This layout must contain every id the binder looks up, or binding throws.
     */
    @Override
    protected int getContentResId() {
        return R.layout.trade_look_credit_farm_activity;
    }

    @Override
    public void initView() {
        // The dialog opens before the request is sent; the success path and the error path each
        // close it as their first step.
        showDialogLoading("加载中...");
        TradeApiClient.farmLook(this, null, new CallBack<FarmResult>() {
            @Override
            public void onSuccess(FarmResult result) {
                hideDialogLoading();
                // Views are filled only when status is 0; any other status just closes the dialog
                // and leaves the views as they were.
                if (result.getStatus() == 0) {
                    // User identity 0 shows mLayout1 and hides mLayout2; any other value does the
                    // reverse.
                    if (result.getData().getUser_identity() == 0) {
                        mLayout1.setVisibility(View.VISIBLE);
                        mLayout2.setVisibility(View.GONE);
                    } else {
                        mLayout1.setVisibility(View.GONE);
                        mLayout2.setVisibility(View.VISIBLE);
                    }
                    mUserIdentity.setText(result.getData().getUser_identity_name());
                    mUserName.setText(result.getData().getUser_name());
                    mMobile.setText(result.getData().getUser_mobile());
                    mIdCard.setText(result.getData().getUser_id_card());

                    mCompanyName.setText(result.getData().getCompany_name());
                    mCompanyAddr.setText(result.getData().getCompany_addr());
                    mCompanyDetailAddr.setText(result.getData().getCompany_detail_addr());
                    mCompanyContactMobile.setText(result.getData().getContact_mobile());
                    mCompanyContactName.setText(result.getData().getContact_name());
                    mCompanyCorporateIdCard.setText(result.getData().getCorporate_id_card());
                    mCompanyCorporateName.setText(result.getData().getCorporate_name());
                    mCompanyNo.setText(result.getData().getCompany_no());
                    mContactFax.setText(result.getData().getContact_fax());


                    mFarmAddress.setText(result.getData().getFarm_addr());
                    mFarmArea.setText(result.getData().getFarm_area());
                    mFarmCategory.setText(result.getData().getFarm_category());
                    mFarmDesc.setText(result.getData().getFarm_desc());
                    mFarmDetailAddr.setText(result.getData().getFarm_detail_addr());
                    mFarmName.setText(result.getData().getFarm_name());
                    // A farm resource of 0 shows the first label; any other value shows the
                    // second.
                    mFarmResource.setText(result.getData().getFarm_resource() == 0 ? "自有" : "流转");

                    // Concatenates start year and month, a separator of three spaces and a hyphen,
                    // then end year and month. For example, start 5/3 and end 8/12 give "5年3月   -
                    // 8年12月".
                    String farmYear = result.getData().getStart_year()+"年" + result.getData().getStart_month() + "月" + "   - " + result.getData().getFarm_year() + "年" + result.getData().getFarm_month() + "月";
                    mFarmYear.setText(farmYear);

                    mBankName.setText(result.getData().getBank_name());
                    mBankAddr.setText(result.getData().getBank_address());
                    mBankPerson.setText(result.getData().getBank_person());
                    mBankNo.setText(result.getData().getBank_no());

                    // Up to three single paths go to the id-picture grid, in this order: the two
                    // id-card paths, then the license path. Each is added only if it is non-null
                    // and non-empty.
                    String idPicOPath = result.getData().getRenzheng_idcard_o_pic();
                    String idPicPPath = result.getData().getRenzheng_idcard_p_pic();
                    String idPicYPath = result.getData().getRenzheng_license_pic();
                    result.getData().getRenzheng_farm_pic();
                    if (null != idPicOPath && !idPicOPath.equals("")) {
                        mAdapter.add(idPicOPath);
                    }
                    if (null != idPicPPath && !idPicPPath.equals("")) {
                        mAdapter.add(idPicPPath);
                    }
                    if (null != idPicYPath && !idPicYPath.equals("")) {
                        mAdapter.add(idPicYPath);
                    }
                    // Both lists are copied into their adapters one item at a time, in list order;
                    // a null or empty list adds nothing.
                    List<String> farmPicPath = result.getData().getPicture_path_farm_all();
                    List<String> contractPicPath = result.getData().getPicture_path_arr_all();

                    if (null != farmPicPath && farmPicPath.size() > 0) {
                        for (int i = 0; i < farmPicPath.size(); i++) {
                            mAdapter1.add(farmPicPath.get(i));
                        }
                    }

                    if (null != contractPicPath && contractPicPath.size() > 0) {
                        for (int i = 0; i < contractPicPath.size(); i++) {
                            mAdapter2.add(contractPicPath.get(i));
                        }
                    }
                }
            }

            // The dialog is closed before delegating, so the default CallBack error handling runs
            // with no dialog left open.
            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void initData() {
        // Creates one adapter per grid and attaches it. The grid fields must already be bound,
        // since setAdapter is called on them here.
        setTitleText(R.string.trade_credit_look_farm_title);
        mAdapter = new ContractpicAdapter(this);
        mAdapter1 = new ContractpicAdapter(this);
        mAdapter2 = new ContractpicAdapter(this);
        mIdpicGV.setAdapter(mAdapter);
        mFarmpicGV.setAdapter(mAdapter1);
        mContractpicGV.setAdapter(mAdapter2);
    }
}
