/*
 * Third step of the big-client application. It takes the ApplyBigClientDTO built by earlier steps
 * from the launching intent, adds bank type, account name, account bank and account number, then
 * forwards it through UserUiGoto.gotoApplyBigClient3. The bank type is picked in BankListActivity,
 * and its result sets both the displayed bank name and the bank_type code that commit checks
 * first.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.trade.activity.BankListActivity;
import com.gallatec.ync.trade.dto.BankDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.dto.ApplyBigClientDTO;
import com.gallatec.ync.user.utils.UserUiGoto;

public class ApplyBigClientActivity3 extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.user_apply_dkh_account_name)
    EditText mAccountName;
    @Bind(R.id.user_apply_dkh_account_bank)
    EditText mAccountBank;
    @Bind(R.id.user_apply_dkh_account_no)
    EditText mAccountNo;
    @Bind(R.id.user_apply_dkh_bank_type)
    TextView mBankType;

    /**
     * Stays empty until a bank is picked, and commit refuses to go on while it is empty.
     */
    private String bank_type = "";
    ApplyBigClientDTO dto = new ApplyBigClientDTO();

    @Override
    public void initView() {
        // Replaces the initial DTO with the one passed under "ApplyBigClientDTO", so earlier
        // steps' values are kept; the launching intent must carry extras.
        dto = (ApplyBigClientDTO) getIntent().getExtras().get("ApplyBigClientDTO");
        mBankType.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.user_big_client_title3));
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_apply_big_client_activity_3;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_apply_dkh_bank_type:
                TradeUiGoto.gotoBankList(this);
                break;
            default:
                break;
        }
    }

    public void commit(View view) {
        // Spaces are removed, so "6222 0000" is checked and stored as "62220000".
        String account_name = mAccountName.getText().toString().replace(" ", "");
        String account_bank = mAccountBank.getText().toString().replace(" ", "");
        String account_no = mAccountNo.getText().toString().replace(" ", "");
        // Checks run in order: bank type, account name, account bank, empty number, then
        // ValidateUtils.checkBankCard. The first failure shows its toast, and an empty number and
        // a failed card check share the same message.
        if (TextUtils.isEmpty(bank_type)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_bank_type);
        } else if (TextUtils.isEmpty(account_name)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_bank_user);
        } else if (TextUtils.isEmpty(account_bank)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_account_bank);
        } else if (TextUtils.isEmpty(account_no)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_bank_num);
        } else if (!ValidateUtils.checkBankCard(account_no)) {
            ToastUtils.showShort(this, R.string.trade_credit_check_bank_num);
        } else {
            // The four bank fields are written onto the DTO only after every check passes.
            dto.setBank_type(bank_type);
            dto.setAccount_bank(account_bank);
            dto.setAccount_name(account_name);
            dto.setAccount_no(account_no);
            UserUiGoto.gotoApplyBigClient3(this, dto);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == BankListActivity.RESULT_BANK && requestCode == BankListActivity.REQUEST_BANK && data != null) {
            // This local BankDTO is separate from the dto field that carries the application.
            BankDTO dto = (BankDTO) data.getSerializableExtra("bank");
            mBankType.setText(dto.getBank_name());
            // The bank code, not the displayed bank name, is what commit stores as the bank type.
            bank_type = dto.getBank_code();
        }
    }
}
