/*
 * Collects bank account details and both ID card images for a farm credit application, then passes
 * them on with the data from the previous step. Taps open one of three things: a bank drop-down
 * fetched through TradeApiClient, an address picker, or a photo chooser after type is set to 29 or
 * 30. Picker results come back through onActivityResult and onClickOKUnitPop, which fill the bank
 * code and area ids. An image result is encoded to base64 and uploaded, and only a successful
 * upload marks its side done. commit checks every field and both flags before copying the values
 * into dto and opening the next screen.
 */
package com.gallatec.ync.trade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.dto.UploadImgDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.BanksResult;
import com.gallatec.ync.common.entity.UploadImgResult;
import com.gallatec.ync.common.listener.SelectPictureListener;
import com.gallatec.ync.common.listener.TakePictureListener;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.trade.dto.BankDTO;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.trade.widget.BankWindow;
import com.gallatec.ync.user.entity.FarmResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开户信息
 */
public class ApplyCreditFarmActivity41 extends BaseTitleActivity implements View.OnClickListener,BankWindow.OnItemClickListener {


	@Bind(R.id.trade_apply_farm_renzhenginfo_kaihuhang)
	TextView mOpenBank;

	@Bind(R.id.trade_apply_farm_renzhenginfo_address)
	TextView mOpenAddress;

	@Bind(R.id.trade_apply_farm_renzhenginfo_openname)
	EditText mOpenName;

	@Bind(R.id.trade_apply_farm_renzhenginfo_cardnum)
	EditText mCardNum;

	@Bind(R.id.trade_apply_farm_renzhenginfo_idpic)
	ImageView mIdPic;

	@Bind(R.id.trade_apply_farm_renzhenginfo_idbeipic)
	ImageView mIdBeiPic;


    /**
     * Replaced in initView by the FarmCreateDTO extra, then filled with bank fields and forwarded
     * by commit.
     */
    FarmCreateDTO dto = new FarmCreateDTO();
    /**
     * Received as the FarmResultData extra and only passed on to the next screen in commit.
     */
    FarmResult.FarmResultData result = null;
    /**
     * Rebuilt on each successful bank list fetch, with onClickOKUnitPop as its item callback.
     */
    private BankWindow mBankWindow;

    @Bind(R.id.apply_credit_4_1_activity) RelativeLayout mApplyCreditFarmActivity_4_1;

    /**
     * Marks which image the next upload is for: 29 after tapping mIdPic, 30 after tapping
     * mIdBeiPic. uploadImg sends it as the upload type and uses it to pick which flag and view to
     * update.
     */
    private int type = 0;

    // 身份证正面是否上传
    private boolean isUploadIdPicPositive = false;

    // 身份证反面是否上传
    private boolean isUploadIdPicObverse = false;


    /**
     * Areas returned by the address picker, in the order used to read the province, city and
     * district ids.
     */
    private List<Area> addressList;

    /**
     * Encoded image from the latest photo result, set by CameraUtils.bitmapToString. uploadImg
     * handles the values "1" and "2" as errors instead of as image data.
     */
    String base64;

    /**
     * Local file paths that are shown in the image views once their upload succeeds.
     */
    private String mIdPicPath;

    private String mIdBeiPicPath;

    /**
     * Area ids sent in commit. They stay 0 until an address result with at least three areas
     * arrives.
     */
    private int bank_province_id;

    private int bank_city_id;

    private int bank_district_id;

    /**
     * Bank code sent in commit, set either from the bank window or from a bank list result.
     */
    private String bank_code;

    /**
     * Overlay shown while the bank window is open and hidden when its item callback arrives.
     */
    private LinearLayout all_choice_layout = null;

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_4_1;
	}

	@Override
	public void initView() {
        // The extras hold the values passed from the previous step, and the dto made at field init
        // is replaced here.
        all_choice_layout = (LinearLayout) findViewById(R.id.all_choice_layout);
        Bundle bundle = getIntent().getExtras();
        dto = (FarmCreateDTO)bundle.get("FarmCreateDTO");
        result = (FarmResult.FarmResultData)bundle.get("FarmResultData");
		mOpenBank.setOnClickListener(this);
		mIdPic.setOnClickListener(this);
		mIdBeiPic.setOnClickListener(this);
		mOpenAddress.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setTitleText(R.string.trade_credit_farm_title5);
	}


	/**
	 * Runs the checks in order and stops at the first failure with a toast, so the user sees one
	 * message at a time. The card number must be non-empty and must pass
	 * ValidateUtils.checkBankCard, and both failures give the same message. The two flags are set
	 * only by a successful upload in uploadImg, so picking an image alone is not enough.
	 */
	public void commit(View v){

		if (TextUtils.isEmpty(mOpenBank.getText().toString().trim())){
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_name);
			return;
		}

		if (TextUtils.isEmpty(mOpenAddress.getText().toString().trim())){
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_addr);
			return;
		}

		if (TextUtils.isEmpty(mOpenName.getText().toString().trim())){
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_user);
			return;
		}

		if (TextUtils.isEmpty(mCardNum.getText().toString().trim())){
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_num);
			return;
		}

		if (!ValidateUtils.checkBankCard(mCardNum.getText().toString().trim())){
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_num);
			return;
		}

		if (!isUploadIdPicPositive){
			ToastUtils.showShort(this, R.string.trade_credit_check_idcard_positive);
			return;
		}

		if (!isUploadIdPicObverse){
			ToastUtils.showShort(this, R.string.trade_credit_check_idcard_obverse);
			return;
		}

        // The area ids and bank code come from onActivityResult and onClickOKUnitPop rather than
        // from the shown text.
        dto.setBank_code(bank_code);
        dto.setBank_province(bank_province_id);
        dto.setBank_city(bank_city_id);
        dto.setBank_district(bank_district_id);
        // Values are stored trimmed, as in the checks above.
        dto.setBank_name(mOpenName.getText().toString().trim());
        dto.setBank_no(mCardNum.getText().toString().trim());

        // dto carries the data from earlier steps plus these bank fields, while result is passed
        // on as received.
        TradeUiGoto.gotoApplyCreditFarm_6(this,dto,result);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
        // Ids not listed here get only the base class handling.
        switch (v.getId()){
            case R.id.trade_apply_farm_renzhenginfo_kaihuhang:
                getBankList();
                break;
            case R.id.trade_apply_farm_renzhenginfo_address:
                CommonUiGoto.address(this, new AddressDTO(2));
                break;
            case R.id.trade_apply_farm_renzhenginfo_idpic:
                // type must be set before the chooser opens, because the image arrives later in
                // onActivityResult and uploadImg reads type at that point.
                type = 29;
                DialogPhotoChooseView midChooseView = new DialogPhotoChooseView(ApplyCreditFarmActivity41.this)
                    .setCameraListener(new TakePictureListener(ApplyCreditFarmActivity41.this))
                    .setAlbumListener(new SelectPictureListener(ApplyCreditFarmActivity41.this));
                DropDownList.showDialog(ApplyCreditFarmActivity41.this, midChooseView);
                break;
            case R.id.trade_apply_farm_renzhenginfo_idbeipic:
                type = 30;
                DialogPhotoChooseView midbeiChooseView = new DialogPhotoChooseView(ApplyCreditFarmActivity41.this)
                    .setCameraListener(new TakePictureListener(ApplyCreditFarmActivity41.this))
                    .setAlbumListener(new SelectPictureListener(ApplyCreditFarmActivity41.this));
                DropDownList.showDialog(ApplyCreditFarmActivity41.this, midbeiChooseView);
                break;
        }
	}


    private void getBankList(){

        // Passes null as the second argument. Only a status of 0 opens the window, and any other
        // status does nothing visible.
        TradeApiClient.getBankList(this, null, new CallBack<BanksResult>() {

            @Override
            public void onSuccess(BanksResult result) {
                if (result.getStatus() == 0){
                    mBankWindow = new BankWindow(ApplyCreditFarmActivity41.this, result.getData());
                    mBankWindow.setOnItemClickListener(ApplyCreditFarmActivity41.this);
                    // 0 shows the overlay, and onClickOKUnitPop hides it again with 1.
                    setBackgroundBlack(all_choice_layout, 0);
                    mBankWindow.showAsDropDown(mApplyCreditFarmActivity_4_1);
                }
            }
        });

    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three blocks below are separate ifs, each testing its own result and request codes.
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS){
            if (data != null){
                addressList = (ArrayList<Area>) data.getSerializableExtra("address");
                StringBuffer sb = new StringBuffer();
                // Area names are joined with no separator, so areas named A, B and C show as ABC.
                for (Area mAreadata : addressList){
                    sb.append(mAreadata.getName());
                }

                mOpenAddress.setText(sb.toString());
                // Ids are set only when there are three or more areas. A shorter list updates the
                // text but keeps the earlier ids.
                if (addressList.size() >= 3) {
                    bank_province_id = addressList.get(0).getId();
                    bank_city_id = addressList.get(1).getId();
                    bank_district_id = addressList.get(2).getId();
                }
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    // The 2001 branch reads the path held by CameraUtils, and when that path is
                    // null base64 is not updated.
                    String path = CameraUtils.mCurrentPhotoPath;
                    LogUtils.i("--path--", path);
                    if (path != null) {
                        base64 = CameraUtils.bitmapToString(path);
                    }

                    if (type == 29){
                        mIdPicPath = CameraUtils.mCurrentPhotoPath;
                    }

                    if (type == 30){
                        mIdBeiPicPath = CameraUtils.mCurrentPhotoPath;
                    }

                    // The timer runs its task at once and cancels itself on that first run. The
                    // upload is therefore posted exactly once to mHandler and runs on the
                    // handler's thread rather than the timer's.
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 0l, 2000l);
                    break;
                case 2002:
                    if (data != null) {
                        // The 2002 branch resolves the returned content Uri to a file path before
                        // encoding, then uploads directly without the timer.
                        Uri filePathUri = data.getData();
                        String filePath = CameraUtils.getPath(this, filePathUri);
                        base64 = CameraUtils.bitmapToString(filePath);
                        if (type == 29){
                            mIdPicPath = filePath;
                        }
                        if (type == 30){
                            mIdBeiPicPath = filePath;
                        }
                        LogUtils.i(filePath);
                        uploadImg();
                    }
                    break;
                default:
                    break;
            }
        }
        // Also accepts a bank picked through BankListActivity. The local dto here shadows the
        // field, which is left untouched.
        if (resultCode == BankListActivity.RESULT_BANK && requestCode == BankListActivity.REQUEST_BANK){
            if (data != null){
                BankDTO dto = (BankDTO)data.getSerializableExtra("bank");
                mOpenBank.setText(dto.getBank_name());
                bank_code = dto.getBank_code();
            }
        }
    }


    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * activity, and message 1 makes uploadImg run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                uploadImg();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns the smaller of the rounded height and width ratios, or 1 if the image already fits.
     * For a 3000 by 4000 image with 480 by 800 requested, heightRatio is round(5.0) = 5 and
     * widthRatio is round(6.25) = 6, giving 5.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the size into options without building a bitmap, and the
        // second decode uses the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The side is taken from type when the request is sent, not when the response arrives. Only status 0
     * sets the upload flag that commit requires.
     */
    private void uploadImg() {
        UploadImgDTO uploadImgDTO = new UploadImgDTO();
        uploadImgDTO.setType(type);
        final int uploadType = type;
        if (base64 == null) {
            return;
        }

        // The values "1" and "2" from bitmapToString are shown as toasts instead of being
        // uploaded, and both flags stay as they were.
        if (base64.equals("1")) {
            ToastUtils.showShort(this, "无法读取该图片");
        }else if (base64.equals("2")){
            ToastUtils.showShort(this, "图片超过5Mb，无法上传");
        }else {
            uploadImgDTO.setFileBase64(base64);
            CommonApiClient.uploadImg(this, uploadImgDTO , new CallBack<UploadImgResult>() {
                @Override
                public void onSuccess(UploadImgResult result ) {
                    if (result.getStatus() == 0) {
                        switch (uploadType){
                            case 29:
                                isUploadIdPicPositive = true;
                                ImageLoader.getInstance().displayImage("file://" + mIdPicPath, mIdPic, ImageOptions.getDefaultOptions());
                                break;
                            case 30:
                                isUploadIdPicObverse = true;
                                ImageLoader.getInstance().displayImage("file://" + mIdBeiPicPath, mIdBeiPic, ImageOptions.getDefaultOptions());
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 0 makes the view visible and 1 hides it with GONE, while any other value leaves it as it is.
     */
    public void setBackgroundBlack(View view, int what) {
        switch (what) {
            case 0 :
                view.setVisibility(View.VISIBLE);
                break;
            case 1 :
                view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClickOKUnitPop(String name, String id) {
        // The bank is updated only when both name and id are non-null. The field is made clickable
        // again and the overlay hidden in every case.
        if (name != null && id != null){
            mOpenBank.setText(name);
            bank_code = id;
        }
        mOpenBank.setClickable(true);
        setBackgroundBlack(all_choice_layout, 1);
    }

}
