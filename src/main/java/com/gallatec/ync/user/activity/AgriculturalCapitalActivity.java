/*
 * Shows the signed-in member's name and ID card number next to liaison details fetched from the
 * server, and lists the liaison's service areas in a ListView. initView finds the views. initData
 * fills the member fields from PrefUtils and starts the request. The success callback then fills
 * the liaison fields and builds the list adapter. The title bar's ensure button opens
 * RevampAgriculturalCapitalActivity with request code 0, and when it returns result code 1 the
 * member fields are read again from PrefUtils.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Areas;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.entity.Liaison;
import com.gallatec.ync.user.entity.LiaisonOneResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 农资供应资本
 */
public class AgriculturalCapitalActivity extends BaseTitleActivity {

    private ListView mLv;

    private ArrayAdapter<String> mArrayAdapter;

    private List<String> mStr;

    private List<Areas> mAs;

    private TextView mTvNum, mTvName, mTvPhoneNum, mTvTelNum, mTvUserName, mTvIdCard;

    @Override
    public void initView() {
        mTvNum = (TextView) findViewById(R.id.user_liaison_info_a_c_num);
        mTvName = (TextView) findViewById(R.id.user_liaison_info_a_c_name);
        mTvPhoneNum = (TextView) findViewById(R.id.user_liaison_info_a_c_phone_num);
        mTvTelNum = (TextView) findViewById(R.id.user_liaison_info_a_c_tel_num);
        mTvUserName = (TextView) findViewById(R.id.user_a_c_name);
        mTvIdCard = (TextView) findViewById(R.id.user_a_c_idcard);
        mLv = (ListView) findViewById(R.id.user_liaison_info_a_c_nslv);
    }

    @Override
    public void initData() {
        // The list must exist before the liaison callback in setLiaInfoUi appends area addresses
        // to it.
        mStr = new ArrayList<String>();
        setEnsureText(R.string.user_agricultural_capital_edit);
        setTitleText(R.string.user_agricultural_capital_title);
        // Name and ID card come from the locally stored member, not from the liaison request.
        mTvUserName.setText(PrefUtils.getInstance(this).getMember().getUserName());
        mTvIdCard.setText(PrefUtils.getInstance(this).getMember().getIdCard());
        getLiaisonInfo();
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        Intent intent = new Intent(this, RevampAgriculturalCapitalActivity.class);
        // Request code 0 is the value onActivityResult checks before refreshing the member fields.
        this.startActivityForResult(intent, 0);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_agricultural_capital_activity;
    }


    private void getLiaisonInfo() {
        // The loading dialog is hidden on both the success and the error path, so it cannot stay
        // on screen after the request ends.
        showDialogLoading();
        UserApiClient.getLiaisonInfo(this, new CallBack<LiaisonOneResult>() {
            @Override
            public void onSuccess(LiaisonOneResult result) {
                // Only status 0 fills the views; any other status just hides the dialog and leaves
                // the views as laid out.
                if (result.getStatus() == 0) {
                    setLiaInfoUi(result.getData());
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    private void setLiaInfoUi(Liaison l) {
        mTvNum.setText(l.getNum());
        mTvPhoneNum.setText(l.getMobile());
        mTvName.setText(l.getName());
        mTvTelNum.setText(l.getEncryptPhone());
        mAs = l.getAreas();
        // Each area adds its addressDetail, so list rows keep the order that getAreas returns.
        for (Areas a : mAs) {
            mStr.add(a.getAddressDetail());
        }
        // For each row the adapter inflates user_liasion_info_areas_item and puts the string into
        // its user_liaison_info_item_tv TextView.
        mArrayAdapter = new ArrayAdapter<String>(this, R.layout.user_liasion_info_areas_item, R.id.user_liaison_info_item_tv, mStr);
        mLv.setAdapter(mArrayAdapter);
        mArrayAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with result 1 refreshes the name and ID card; any other result keeps the
        // values already shown.
        if (requestCode == 0 && resultCode == 1) {
            mTvUserName.setText(PrefUtils.getInstance(this).getMember().getUserName());
            mTvIdCard.setText(PrefUtils.getInstance(this).getMember().getIdCard());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
