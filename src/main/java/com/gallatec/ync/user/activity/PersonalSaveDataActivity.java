/*
 * Collects a member's name, phone, ID card number and village, prefilled from the member stored in
 * PrefUtils, and submits them as a profile. Four MyTextWatcher instances copy the inputs into
 * strName, strPhone and strCard and enable the next button only while every field and the address
 * label are non-empty. Tapping the address label or icon opens the address picker;
 * onActivityResult shows the chosen areas and puts the village id into params. The next button
 * validates phone and ID card, posts params, and on status 0 updates the stored member and moves
 * on to liaison choice with that village id.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.user.dto.UserDataDTO;
import com.gallatec.ync.user.utils.UserUiGoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息完善的界面
 */
public class PersonalSaveDataActivity extends BaseTitleActivity {
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtCard;
    private TextView mTvAddress;
    private ImageView mImgAddress;
    private Button mBtNext;

    private String title;
    private UserDataDTO params;
    private List<Area> addressList;
    private String strName, strPhone, strCard;

    @Override
    public void initView() {
        mEtName = (EditText) findViewById(R.id.user_personal_data_name);
        mEtPhone = (EditText) findViewById(R.id.user_personal_data_phone);
        mEtCard = (EditText) findViewById(R.id.user_personal_data_id_card);

        mTvAddress = (TextView) findViewById(R.id.user_personal_data_tv_address);
        mImgAddress = (ImageView) findViewById(R.id.user_personal_data_img);

        mBtNext = (Button) findViewById(R.id.user_personal_next);
        // Stays disabled until the watchers see all four inputs non-empty.
        mBtNext.setEnabled(false);

        // The index picks which string field the watcher writes: 0 name, 1 phone, 2 ID card. Index
        // 3 writes no field, but its changes still run the enable or disable check against the
        // address label's text.
        mEtName.addTextChangedListener(new MyTextWatcher(0));
        mEtPhone.addTextChangedListener(new MyTextWatcher(1));
        mEtCard.addTextChangedListener(new MyTextWatcher(2));
        mTvAddress.addTextChangedListener(new MyTextWatcher(3));
        mTvAddress.setOnClickListener(this);
        mImgAddress.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(UserUiGoto.SAVE_PERSONAL_DATA_TITLE);
            setTitleText(title);
            // params is created only inside this branch, and both onActivityResult and
            // userSaveData write into it.
            params = new UserDataDTO();

            // setText fires the watchers added in initView, so prefilled values also fill strName,
            // strPhone and strCard and can enable the next button.
            mEtName.setText(PrefUtils.getInstance(this).getMember().getUserName());
            mEtPhone.setText(PrefUtils.getInstance(this).getMember().getUserMobile());
            mEtCard.setText(PrefUtils.getInstance(this).getMember().getIdCard());
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_personal_data_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_personal_data_tv_address:
            case R.id.user_personal_data_img:
                // The picker's reply is handled in onActivityResult under
                // AddressActivity.REQUEST_ADDRESS.
                CommonUiGoto.address(this, new AddressDTO(4));
                break;
            case R.id.user_personal_next:
                userSaveData();
                break;
        }
        super.onClick(v);
    }

    private void userSaveData() {
        // Phone is checked before the ID card, and only the first failure is shown. The name gets
        // no check beyond being non-empty, which the enabled button already implies.
        if (!ValidateUtils.isMobile(strPhone)) {
            ToastUtils.showShort(this, R.string.user_login_phone_no);
        } else if (!ValidateUtils.isIdCard(strCard)) {
            ToastUtils.showShort(this, R.string.user_personal_data_no);
        } else {
            params.setMobile(strPhone);
            params.setIdCard(strCard);
            params.setUser_name(strName);
            showDialogLoading();
            UserApiClient.personalSaveData(this, params, new CallBack<Result>() {
                @Override
                public void onSuccess(Result result) {
                    // Any other status leaves the user on this screen with the input unchanged.
                    // Only the loading dialog is hidden.
                    if (result.getStatus() == 0) {
                        // setMember stores the member again after the three setters, with the new
                        // name, village id and ID card.
                        PrefUtils.getInstance(PersonalSaveDataActivity.this).getMember().setUserName(strName);
                        PrefUtils.getInstance(PersonalSaveDataActivity.this).getMember().setVillageId(params.getVillage_id());
                        PrefUtils.getInstance(PersonalSaveDataActivity.this).getMember().setIdCard(strCard);
                        PrefUtils.getInstance(PersonalSaveDataActivity.this).setMember(PrefUtils.getInstance(PersonalSaveDataActivity.this).getMember());
                        // The next screen receives the village id as a string, for example 1024
                        // becomes "1024".
                        UserUiGoto.liaisonChoose(PersonalSaveDataActivity.this, String.valueOf(params.getVillage_id()));
                        finish();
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == AddressActivity.RESULT_ADDRESS) && (requestCode == AddressActivity.REQUEST_ADDRESS) && (data != null)) {
            // Area names are joined with no separator, so areas A, B, C show as "ABC". The label's
            // setText fires watcher 3, which can enable the next button. Integer.valueOf throws on
            // an id that is not numeric.
            addressList = (ArrayList) data.getSerializableExtra("address");
            StringBuffer sb = new StringBuffer();
            for (Area mAreadata : addressList) {
                sb.append(mAreadata.getName());
            }
            mTvAddress.setText(sb.toString());
            // The village id is the last (deepest) area chosen.
            params.setVillage_id(Integer.valueOf(addressList.get(addressList.size() - 1).getId()));
        }
        // Any request that returns RESULT_OK closes this screen too.
        if (resultCode == RESULT_OK) {
            finish();
        }
        // The base class still receives every result, whether or not it matched the address
        // request.
        super.onActivityResult(requestCode, resultCode, data);
    }

    class MyTextWatcher implements TextWatcher {
        private int index;

        public MyTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing any one field disables the button, even if the others are filled. For index
            // 3 no string is reset, but the button is still disabled.
            if (TextUtils.isEmpty(s.toString())) {
                if (index == 0) {
                    strName = "";
                } else if (index == 1) {
                    strPhone = "";
                } else if (index == 2) {
                    strCard = "";
                }
                mBtNext.setEnabled(false);
                mBtNext.setTextColor(getResources().getColor(R.color.user_gray_green));
            } else {
                if (index == 0) {
                    strName = s.toString();
                } else if (index == 1) {
                    strPhone = s.toString();
                } else if (index == 2) {
                    strCard = s.toString();
                }
                // This branch only ever enables the button. Disabling happens only in the empty
                // branch above. Example: name "Li", phone and card filled, address "" leaves it
                // disabled.
                if ((!TextUtils.isEmpty(strName)) && (!TextUtils.isEmpty(strPhone)) && (!TextUtils.isEmpty(strCard)) && (!TextUtils.isEmpty(mTvAddress.getText().toString()))) {
                    mBtNext.setEnabled(true);
                    mBtNext.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
