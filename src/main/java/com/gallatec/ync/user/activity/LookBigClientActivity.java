/*
 * Shows one client's registration details, read-only. Opening the screen sets the title, shows a
 * loading dialog and requests the record from UserApiClient; the callback hides the dialog and,
 * only when the reported status is 0, copies each value into its bound text view, loads the two
 * pictures into their image views, and makes each picture open an enlarged view on tap. The bound
 * fields are filled by the generated binder, so they must be bound before the request's success
 * callback runs.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.trade.utils.AlertImageDialog;
import com.gallatec.ync.user.entity.BigClientResult;

public class LookBigClientActivity extends BaseTitleActivity {
    @Bind(R.id.user_big_client_look_user_name)
    TextView mUserName;
    @Bind(R.id.user_big_client_look_id_card)
    TextView mIdCard;
    @Bind(R.id.user_big_client_look_address)
    TextView mAddr;
    @Bind(R.id.user_big_client_look_address_detail)
    TextView mAddrDetail;
    @Bind(R.id.user_big_client_look_crop_cate)
    TextView mCropCate;
    @Bind(R.id.user_big_client_look_area)
    TextView mArea;
    @Bind(R.id.user_big_client_look_bank_name)
    TextView mBankName;
    @Bind(R.id.user_big_client_look_bank_type)
    TextView mBankType;
    @Bind(R.id.user_big_client_look_bank_account)
    TextView mBankAccount;
    @Bind(R.id.user_big_client_look_bank_no)
    TextView mBankNo;
    @Bind(R.id.user_big_client_look_liaison_name)
    TextView mLiaisonName;
    @Bind(R.id.user_big_client_look_liaison_mobile)
    TextView mLiaisonMobile;
    @Bind(R.id.user_big_client_look_liaison_no)
    TextView mLiaisonNo;
    @Bind(R.id.user_big_client_look_ss_sn)
    TextView mSSSn;
    @Bind(R.id.user_big_client_look_idcard_pic)
    ImageView mIdCardPic;
    @Bind(R.id.user_big_client_look_area_pic)
    ImageView mAreaPic;
    @Bind(R.id.user_big_client_look_approve_tm)
    TextView mApproveTm;

    @Override
    public void initView() {
        // The request starts as soon as the views are initialised, so the screen shows layout
        // defaults until the response arrives.
        lookBigClient();
    }

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.user_big_client_title1));
    }

    @Override
    protected int getContentResId() {
        return R.layout.uesr_look_big_client_activity;
    }

    private void lookBigClient() {
        showDialogLoading("加载中...");
        // Passes null as the second argument, so the request carries no extra parameter from this
        // screen.
        UserApiClient.lookBigClient(this, null, new CallBack<BigClientResult>() {
            @Override
            public void onSuccess(BigClientResult result) {
                hideDialogLoading();
                // Any other status leaves the layout text in place and attaches no picture click
                // listeners, so after a failed response the pictures do nothing on tap.
                if (result.getStatus() == 0) {
                    // Declared final so the two click listeners below can capture it and later
                    // open the same paths that were displayed.
                    final BigClientResult.BigClient bigClient = result.getData();
                    mUserName.setText(bigClient.getUser_name());
                    mIdCard.setText(bigClient.getId_card());
                    mAddr.setText(bigClient.getAddress());
                    mAddrDetail.setText(bigClient.getAddress_detail());
                    mCropCate.setText(bigClient.getCrop_cate());
                    mArea.setText(bigClient.getArea());
                    mBankName.setText(bigClient.getAccount_bank());
                    mBankType.setText(bigClient.getBank_type());
                    mBankAccount.setText(bigClient.getAccount_name());
                    mBankNo.setText(bigClient.getAccount_no());
                    mLiaisonName.setText(bigClient.getLiaison_name());
                    mLiaisonMobile.setText(bigClient.getLiaison_mobile());
                    mLiaisonNo.setText(bigClient.getLiaison_no());
                    mSSSn.setText(bigClient.getSs_sn());
                    // Validity period is built from two values joined by " - ": a begin_time "x"
                    // and end_time "y" give "x - y"; a null value appears as the text "null"
                    // because of string concatenation.
                    mApproveTm.setText(bigClient.getBegin_time() + " - " + bigClient.getEnd_time());
                    // Loads each picture asynchronously from its path using the shared default
                    // display options, so the image may appear after the texts.
                    ImageLoader.getInstance().displayImage(bigClient.getIdentity_card_path(), mIdCardPic, ImageOptions.getDefaultOptions());
                    ImageLoader.getInstance().displayImage(bigClient.getLand_certificate_path(), mAreaPic, ImageOptions.getDefaultOptions());

                    mIdCardPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertImageDialog.show(LookBigClientActivity.this, bigClient.getIdentity_card_path());
                        }
                    });
                    mAreaPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertImageDialog.show(LookBigClientActivity.this, bigClient.getLand_certificate_path());
                        }
                    });
                }
            }

            // Hides the dialog before delegating so an error never leaves the loading indicator on
            // screen; the base callback then handles the error code and message.
            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }
}
