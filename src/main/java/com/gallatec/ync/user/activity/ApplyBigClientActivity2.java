/*
 * Second step of the big-client application. It collects name, ID card, a chosen region, a
 * detailed address, crop categories and farm area, then passes them in an ApplyBigClientDTO to the
 * next step. Tapping the address opens the address picker, and the last region it returns sets
 * address_id. Tapping the category opens MainBusinessChooseActivity, and its result is read from
 * the shared TradeConstants.supplyfocusData map into supplyList and shown in a grid. commit checks
 * the fields in a fixed order, shows a toast and stops at the first failure.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.trade.activity.MainBusinessChooseActivity;
import com.gallatec.ync.trade.adapter.FocusAdapter;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.utils.TradeConstants;
import com.gallatec.ync.user.dto.ApplyBigClientDTO;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

public class ApplyBigClientActivity2 extends BaseTitleActivity implements View.OnClickListener{

    /**
     * Request code for the category chooser; onActivityResult acts on a category result only when
     * this is paired with the SUPPLY_BUSINESS result code.
     */
    private static final int REQUEST_SUPPLY        = 2014;
    private static final int SUPPLY_BUSINESS       = 2015;
    /**
     * Sent to the chooser as its "type" extra.
     */
    private final int TYPE_SUPPLY_FOCUS = 2022;

    @Bind(R.id.user_apply_dkh_user_name)
    EditText mUserName;
    @Bind(R.id.user_apply_dkh_id_card)
    EditText mIdCard;
    @Bind(R.id.user_apply_dkh_address)
    TextView mAddr;
    @Bind(R.id.user_apply_dkh_addressdetail)
    EditText mAddrDetail;
    @Bind(R.id.user_apply_dkh_area)
    EditText mArea;
    @Bind(R.id.user_apply_dkh_crop_cate)
    TextView mCropCate;
    @Bind(R.id.user_apply_dkh_crop_cate_line)
    View mLine;
    @Bind(R.id.user_apply_dkh_crop_cate_gridview)
    NoScrollGridView mCropCateView;

    ApplyBigClientDTO dto = new ApplyBigClientDTO();
    private List<Area> addressList;
    /**
     * 0 means no region has been picked yet, and commit rejects it.
     */
    private int address_id = 0;
    private FocusAdapter mFarmCateAdapter;
    private StringBuffer supplycate;
    /**
     * Holds every category from supplyfocusData, copied when the chooser returns, and backs the
     * grid adapter.
     */
    private ArrayList<CategoryMember> supplyList = new ArrayList<CategoryMember>();

    @Override
    public void initView() {
        mAddr.setOnClickListener(this);
        mCropCate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.user_big_client_title2));
        mFarmCateAdapter = new FocusAdapter(this);
        mCropCateView.setAdapter(mFarmCateAdapter);
        // A transparent selector means tapping a grid item shows no highlight.
        mCropCateView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_apply_big_client_activity_2;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_apply_dkh_address:
                // The chosen regions come back through onActivityResult under AddressActivity's
                // request and result codes.
                CommonUiGoto.address(this, new AddressDTO(4));
                break;
            case R.id.user_apply_dkh_crop_cate:
                Intent intent7 = new Intent(this, MainBusinessChooseActivity.class);
                intent7.putExtra("title", getResources().getString(R.string.common_select));
                intent7.putExtra("ensuretext", getResources().getString(R.string.common_ensure));
                intent7.putExtra("type_count", 1);
                intent7.putExtra("type", TYPE_SUPPLY_FOCUS);
                startActivityForResult(intent7, REQUEST_SUPPLY);
                break;
            default:
                break;
        }
    }

    public void commit(View view) {
        // Spaces are removed before the emptiness checks, so a field holding only spaces counts as
        // empty, and " 12 3 " becomes "123".
        String user_name = mUserName.getText().toString().replace(" ", "");
        String id_card = mIdCard.getText().toString().replace(" ", "");
        String address_detail = mAddrDetail.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(user_name)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_username);
            return;
        } else if (TextUtils.isEmpty(id_card)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_idcard);
            return;
        } else if (address_id == 0) {
            ToastUtils.showShort(this, R.string.trade_credit_check_addr);
            return;
        } else if (TextUtils.isEmpty(address_detail)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_detail_addr);
            return;
        }

        // Joins category names from every key of supplyfocusData with commas. For example, A and B
        // under one key and C under another give "A,B,C", in the map's key iteration order.
        // supplysize counts the same entries.
        int supplysize = 0;
        supplycate = new StringBuffer();
        for (Integer key : TradeConstants.supplyfocusData.keySet()) {
            supplysize += TradeConstants.supplyfocusData.get(key).size();
            for (int i = 0; i < TradeConstants.supplyfocusData.get(key).size(); i++) {
                if (supplycate.length() > 0) {
                    supplycate.append(",");
                }
                supplycate.append(TradeConstants.supplyfocusData.get(key).get(i).getName());
            }
        }
        // The category check passes if either the shared map or the copied list has any entry.
        if (supplysize <= 0 && supplyList.size() <= 0) {
            ToastUtils.showShort(this, R.string.trade_credit_check_category);
            return;
        } else if (TextUtils.isEmpty(mArea.getText().toString())) {
            ToastUtils.showShort(this, R.string.trade_credit_check_farm_area);
            return;
        }
        int area;
        // The area must parse as an int and be above zero. "abc", "1.5", "0" and a value too large
        // for an int all show the same farm-area toast.
        try {
            area = Integer.parseInt(mArea.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort(this, R.string.trade_credit_check_farm_area);
            return;
        }
        if (area <= 0) {
            ToastUtils.showShort(this, R.string.trade_credit_check_farm_area);
            return;
        }

        dto.setUser_name(user_name);
        dto.setId_card(id_card);
        dto.setAddress_id(address_id);
        dto.setAddress_detail(address_detail);
        dto.setArea(area);
        dto.setCrop_cate(supplycate.toString());
        // The DTO carries this step's fields on to the next step.
        UserUiGoto.gotoApplyBigClient2(this, dto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS && data != null) {
            addressList = (ArrayList<Area>) data.getSerializableExtra("address");
            StringBuffer sb = new StringBuffer();
            // Region names are joined with no separator for display, and the id of the last entry
            // in the list becomes address_id.
            for (Area mAreadata : addressList) {
                sb.append(mAreadata.getName());
            }
            mAddr.setText(sb.toString());
            address_id = addressList.get(addressList.size() - 1).getId();
        }
        if(resultCode == SUPPLY_BUSINESS && requestCode == REQUEST_SUPPLY) {
            // Clearing first makes each new pick replace the earlier categories instead of adding
            // to them.
            supplyList.clear();
            for (Integer key : TradeConstants.supplyfocusData.keySet()) {
                supplyList.addAll(TradeConstants.supplyfocusData.get(key));
            }
            getSupplyData();
        }
    }

    private void getSupplyData() {
        // Rebuilds the grid from supplyList. The divider line and 30-ds vertical padding appear
        // only when there is at least one category; otherwise they are removed so an empty grid
        // takes no space.
        mFarmCateAdapter.clear();
        mFarmCateAdapter.addAll(supplyList);
        if(supplyList.size() > 0) {
            mLine.setVisibility(View.VISIBLE);
            mCropCateView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.ds_30), 0, getResources().getDimensionPixelSize(R.dimen.ds_30));
        } else {
            mLine.setVisibility(View.GONE);
            mCropCateView.setPadding(0, 0, 0, 0);
        }
    }
}
