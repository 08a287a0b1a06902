/*
 * Organisation-details step for identity codes 1 to 3. It collects a company name, registration
 * number, picked region, detail address, corporate name and ID card, adds them to the
 * FarmCreateDTO received from step two, and then moves on. Tapping the address view opens an
 * address picker, and onActivityResult shows the joined area names and stores the region ids in
 * four fields. Commit validates the fields in order, shows a toast for the first failure, and
 * otherwise copies the stored ids and the typed text into the DTO.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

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

public class ApplyCreditFarmActivity32 extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.trade_apply_other_baseinfo_companyname)
    EditText mCompanyName;

    @Bind(R.id.trade_apply_other_baseinfo_registenum)
    EditText mCompanyRegisterNum;

    @Bind(R.id.trade_apply_other_baseinfo_address)
    TextView mCompanyAddress;

    @Bind(R.id.trade_apply_other_baseinfo_addressdetail)
    EditText mCompanyDetailAddr;

    @Bind(R.id.trade_apply_other_baseinfo_faren)
    EditText mCompanyCorporate;

    @Bind(R.id.trade_apply_other_baseinfo_personid)
    EditText mCompanyIdCard;

    /**
     * Region ids from the most recent picker result, which remain 0 until a result arrives.
     */
    private int company_province;
    private int company_city;
    private int company_district;
    private int company_townlet;

    /**
     * Replaced in initView by the DTO from the intent, which holds the identity code chosen in
     * step two.
     */
    FarmCreateDTO dto = new FarmCreateDTO();
    private List<Area> addressList;

    @Override
    public void initView() {
        dto = (FarmCreateDTO) getIntent().getExtras().get("FarmCreateDTO");
        mCompanyAddress.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(R.string.trade_credit_farm_title3);
    }

    @Override
    protected int getContentResId() {
        return R.layout.trade_apply_credit_farm_activity_3_2;
    }


    @Override
    public void onClick(View v) {
        // The base-class click handling runs before the address case is checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.trade_apply_other_baseinfo_address:
                CommonUiGoto.address(ApplyCreditFarmActivity32.this, new AddressDTO(3));
                break;
            default:
                break;
        }
    }


    public void commit(View v){
        // The values stored in the DTO are the raw text, while the checks below test the trimmed
        // text, so surrounding spaces pass validation and are kept.
        String company_name = mCompanyName.getText().toString();
        String company_register_no = mCompanyRegisterNum.getText().toString();
        String company_address = mCompanyDetailAddr.getText().toString();
        String company_corporate = mCompanyCorporate.getText().toString();
        String id_card = mCompanyIdCard.getText().toString();

        if(TextUtils.isEmpty(mCompanyName.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(), R.string.trade_credit_check_company);
        }else if(TextUtils.isEmpty(mCompanyRegisterNum.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(), R.string.trade_credit_check_register_no);
        }else if(TextUtils.isEmpty(mCompanyAddress.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(), R.string.trade_credit_check_addr);
        }else if(TextUtils.isEmpty(mCompanyDetailAddr.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(), R.string.trade_credit_check_detail_addr);
        }else if(TextUtils.isEmpty(mCompanyCorporate.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(), R.string.trade_credit_check_corporate);
        }else if(!ValidateUtils.isIdCard(mCompanyIdCard.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(), R.string.trade_credit_check_idcard);
        }else{
            // The region ids come from fields rather than views, so they reflect the most recent
            // picker result.
            dto.setCompany_name(company_name);
            dto.setCompany_register_no(company_register_no);
            dto.setCompany_province(company_province);
            dto.setCompany_city(company_city);
            dto.setCompany_townlet(company_townlet);
            dto.setCompany_district(company_district);
            dto.setCompany_address(company_address);
            dto.setCompany_corporate(company_corporate);
            dto.setId_card(id_card);
            TradeUiGoto.gotoApplyCreditFarm_4_2(this,dto);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, so results from any other launched activity are ignored.
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
            if (data != null) {
                // At least three entries are required, because indices 0 to 2 are read without a
                // size check.
                addressList = (ArrayList<Area>) data
                        .getSerializableExtra("address");
                StringBuffer sb = new StringBuffer();
                // Area names are joined with no separator, so names A, B and C appear as "ABC".
                for (Area mAreadata : addressList) {
                    sb.append(mAreadata.getName());
                }
                mCompanyAddress.setText(sb.toString());
                // Entries 0 to 3 are taken as province, city, district and townlet; the picker
                // stops early at a district without townlets, which leaves the townlet 0.
                company_province = addressList.get(0).getId();
                company_city = addressList.get(1).getId();
                company_district = addressList.get(2).getId();
                company_townlet = addressList.size() > 3 ? addressList.get(3).getId() : 0;

            }
        }
    }

}
