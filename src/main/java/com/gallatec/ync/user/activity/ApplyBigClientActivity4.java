/*
 * Collects a liaison code and an ssid value for the large-client credit application whose
 * ApplyBigClientDTO arrives in the intent. The activity watches the code field, and when the code
 * reaches six characters it asks the server for that liaison and reveals rows with the liaison's
 * name and mobile. commit checks both inputs, writes them into the same dto and passes it on
 * through UserUiGoto.
 */
package com.gallatec.ync.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.user.dto.ApplyBigClientDTO;
import com.gallatec.ync.user.dto.LiaisonChooseDTO;
import com.gallatec.ync.user.entity.Liaison;
import com.gallatec.ync.user.entity.LiaisonOneResult;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 信用额度申请（大客户专属2）
 */
public class ApplyBigClientActivity4 extends BaseTitleActivity implements TextWatcher {
    @Bind(R.id.user_apply_dkh_liaison_no)
    EditText mLiaisonNo;
    @Bind(R.id.user_apply_dkh_liaison_name)
    TextView mLiaisonName;
    @Bind(R.id.user_apply_dkh_liaison_mobile)
    TextView mLiaisonMobile;
    @Bind(R.id.user_apply_dkh_liaison_ssid)
    EditText mLiaisonSSID;

    @Bind(R.id.user_apply_dkh_liaison_name_layout)
    View mLiaisonNameLayout;
    @Bind(R.id.user_apply_dkh_liaison_mobile_layout)
    View mLiaisonMobileLayout;

    /**
     * initView replaces this with the DTO passed under the extra key "ApplyBigClientDTO", so this
     * default instance only lasts until then.
     */
    ApplyBigClientDTO dto = new ApplyBigClientDTO();

    @Override
    public void initView() {
        dto = (ApplyBigClientDTO) getIntent().getExtras().get("ApplyBigClientDTO");
    }

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.user_big_client_title4));
        // The activity is its own watcher, so every edit of the code field runs afterTextChanged.
        mLiaisonNo.addTextChangedListener(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_apply_big_client_activity_4;
    }

    @SuppressWarnings("UnusedParameters")
    public void commit(View v) {
        // Spaces are stripped before the emptiness checks, so a field holding only spaces counts
        // as empty. The first empty field shows its toast and stops the commit. Both values are
        // checked only for being non-empty.
        String liaison_no = mLiaisonNo.getText().toString().replace(" ", "");
        String liaison_ssid = mLiaisonSSID.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(liaison_no)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_liaison_code);
        } else if (TextUtils.isEmpty(liaison_ssid)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_ssid);
        } else {
            dto.setLiaison_no(liaison_no);
            dto.setSs_sn(liaison_ssid);
            UserUiGoto.gotoApplyBigClient4(this,dto);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 6) {
            // This local dto is a LiaisonChooseDTO and hides the activity's ApplyBigClientDTO
            // field inside this block.
            LiaisonChooseDTO dto = new LiaisonChooseDTO();
            final String query = s.toString();
            // The six characters are parsed as an int and sent as the village id, so "000123" is
            // sent as 123.
            int liaison_no = Integer.parseInt(query);
            dto.setVillage_id(liaison_no);
            UserApiClient.checkLiaisonCode(this,dto, new CallBack<LiaisonOneResult>() {
                @Override
                public void onSuccess(LiaisonOneResult result) {
                    // The reply is applied only when the field still holds the queried text. A
                    // late answer for an earlier code therefore can't overwrite the rows after the
                    // user has edited the field.
                    if (result.getStatus() == 0 && query.equals(mLiaisonNo.getText().toString())) {
                        Liaison liaison = result.getData();
                        mLiaisonNameLayout.setVisibility(View.VISIBLE);
                        mLiaisonMobileLayout.setVisibility(View.VISIBLE);
                        mLiaisonName.setText(liaison.getName());
                        mLiaisonMobile.setText(liaison.getMobile());
                    }
                }
            });
        } else {
            // Any length other than six hides both rows and clears their text, so deleting one
            // character from a found code removes the shown liaison.
            mLiaisonNameLayout.setVisibility(View.GONE);
            mLiaisonMobileLayout.setVisibility(View.GONE);
            mLiaisonName.setText("");
            mLiaisonMobile.setText("");
        }
    }
}
