/*
 * Collects a company's details as one step of a credit application and passes them on inside a
 * FarmCreateDTO received from the previous screen. Tapping the address field opens an address
 * picker. onActivityResult shows the picked area names and keeps four area ids in fields that
 * commit later copies into the dto. commit checks the form top to bottom and stops at the first
 * failing field with a toast; only when every check passes does it fill the dto and move to the
 * next step.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;

import java.util.ArrayList;
import java.util.List;

public class ApplyCreditFarmActivity_3_2 extends BaseTitleActivity implements View.OnClickListener {

    @InjectView(R.id.trade_apply_other_baseinfo_companyname)
    EditText mCompanyName;
    @InjectView(R.id.trade_apply_other_baseinfo_registenum)
    EditText mCompanyRegisterNum;
    @InjectView(R.id.trade_apply_other_baseinfo_address)
    TextView mCompanyAddress;
    @InjectView(R.id.trade_apply_other_baseinfo_addressdetail)
    EditText mCompanyDetailAddr;
    @InjectView(R.id.trade_apply_other_baseinfo_faren)
    EditText mCompanyCorporate;
    @InjectView(R.id.trade_apply_other_baseinfo_personid)
    EditText mCompanyIdCard;

    /**
     * Overwritten in initView with the DTO carried by the launching intent, so commit adds its
     * fields to that incoming object.
     */
    FarmCreateDTO dto = new FarmCreateDTO();

    private List<Area>            addressList;
    /**
     * These ids stay 0 until an address has been picked. commit requires the address text to be
     * non-empty before it copies them.
     */
    private int                   company_province;
    private int                   company_city;
    private int                   company_district;
    private int                   company_townlet;

    @Override
    public void initView() {
        // If the intent carries no extras, getExtras() returns null and this line throws.
        dto = (FarmCreateDTO) getIntent().getExtras().get("FarmCreateDTO");
        mCompanyAddress.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText("基本信息"); // 基本信息
    }

    @Override
    protected int getContentResId() {
        return R.layout.trade_apply_credit_farm_activity_3_2;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.trade_apply_other_baseinfo_address:
            // The chosen areas come back through onActivityResult.
            CommonUiGoto.address(this, new AddressDTO(3));
            break;

        default:
            break;
        }
    }

    // 提交
    public void commit(View v) {
        // The raw, untrimmed texts are what get sent, while the checks below use trimmed copies.
        // Surrounding spaces therefore pass validation and reach the dto.
        String company_name = mCompanyName.getText().toString();
        String company_register_no = mCompanyRegisterNum.getText().toString();
        String company_address = mCompanyDetailAddr.getText().toString();
        String company_corporate = mCompanyCorporate.getText().toString();
        String id_card = mCompanyIdCard.getText().toString();
        if (TextUtils.isEmpty(mCompanyName.getText().toString().trim())) {
            ToastUtils.showShort(getApplicationContext(), "请填写公司名称！");
            return;
        } else if (TextUtils.isEmpty(mCompanyRegisterNum.getText().toString().trim())) {
            ToastUtils.showShort(getApplicationContext(), "请填写注册登记号！");
            return;
        } else if (TextUtils.isEmpty(mCompanyAddress.getText().toString().trim())) {
            ToastUtils.showShort(getApplicationContext(), "请选择地址！");
            return;
        } else if (TextUtils.isEmpty(mCompanyDetailAddr.getText().toString().trim())) {
            ToastUtils.showShort(getApplicationContext(), "请填写详细地址！");
            return;
        } else if (TextUtils.isEmpty(mCompanyCorporate.getText().toString().trim())) {
            ToastUtils.showShort(getApplicationContext(), "请填写企业法人！");
            return;
        } else if (!ValidateUtils.isIdCard(mCompanyIdCard.getText().toString().trim())) {
            ToastUtils.showShort(getApplicationContext(), "请填写正确的身份证号！");
            return;
        } else {
            dto.setCompany_name(company_name);
            dto.setCompany_register_no(company_register_no);
            dto.setCompany_province(company_province);
            dto.setCompany_city(company_city);
            dto.setCompany_townlet(company_townlet);
            dto.setCompany_district(company_district);
            dto.setCompany_address(company_address);
            dto.setCompany_corporate(company_corporate);
            dto.setId_card(id_card);
            TradeUiGoto.gotoApplyCreditFarm_4_2(this, dto);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that answers the address request and is marked as an address result is
        // handled; any other result is ignored.
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
            if (data != null) {
                addressList = (ArrayList<Area>) data.getSerializableExtra("address");
                StringBuffer sb = new StringBuffer();
                for (Area mAreadata : addressList) {
                    sb.append(mAreadata.getName());
                }
                mCompanyAddress.setText(sb.toString());
                // Indices 0 to 3 are read as province, city, district and townlet, so the list
                // must hold at least four areas. For example, a three-area list throws
                // IndexOutOfBoundsException at index 3 after the address text has already been
                // set.
                company_province = addressList.get(0).getId();
                company_city = addressList.get(1).getId();
                company_district = addressList.get(2).getId();
                company_townlet = addressList.get(3).getId();
            }
        }
    }
}
