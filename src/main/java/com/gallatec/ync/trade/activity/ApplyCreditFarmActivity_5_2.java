/*
 * Collects bank account details and four document photos for one step of a farm credit
 * application, then passes the accumulated FarmCreateDTO to the next step. Clicks open a bank
 * list, an address picker or a camera/album chooser. onActivityResult receives their results:
 * joined address names and province/city/district ids, the bank name and code, and photos that go
 * through cropping and then upload. The field type records which photo slot a pick belongs to; it
 * is set on click and read when the crop returns. commit checks inputs and upload flags in a fixed
 * order and stops at the first failure.
 */
package com.gallatec.ync.trade.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.dto.UploadImgDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.UploadImgResult;
import com.gallatec.ync.common.listener.SelectPictureListener;
import com.gallatec.ync.common.listener.TakePictureListener;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.FileUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.trade.dto.BankDTO;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;

import java.util.ArrayList;
import java.util.List;

public class ApplyCreditFarmActivity_5_2 extends BaseTitleActivity implements
		View.OnClickListener {

	// 申请渔场信用，第5步2（其他的认证信息）
	@InjectView(R.id.trade_apply_other_renzhenginfo_kaihuhang)
	TextView mOpenBank;

	@InjectView(R.id.trade_apply_other_renzhenginfo_address)
	TextView mOpenAddress;

	@InjectView(R.id.trade_apply_other_renzhenginfo_openname)
	EditText mOpenName;

	@InjectView(R.id.trade_apply_other_renzhenginfo_cardnum)
	EditText mCardNum;

	@InjectView(R.id.trade_apply_other_renzhenginfo_cardpic)
	ImageView mCardPic;

	@InjectView(R.id.trade_apply_other_renzhenginfo_licensepic)
	ImageView mLicensePic;

	@InjectView(R.id.trade_apply_other_renzhenginfo_idpic)
	ImageView mIdPic;

	@InjectView(R.id.trade_apply_other_renzhenginfo_idbeipic)
	ImageView mIdBeiPic;

	/**
	 * Replaced in initData by the DTO carried from the previous step; commit writes the bank
	 * fields onto that instance before passing it on.
	 */
	FarmCreateDTO dto = new FarmCreateDTO();
	private String mCardPicPath;
	private String mIdPicPath;
	private String mIdBeiPicPath;
	private String mLicensePicPath;
	/**
	 * 0 until a photo slot is clicked, then 28, 29, 30 or 32; with 0, a returning crop matches no
	 * branch and nothing is uploaded.
	 */
	private int type = 0;
	
	/**
	 * Set to true only by the upload callback on status 0; a failed upload leaves them false, so
	 * commit keeps refusing.
	 */
	private boolean isUploadCardPic;
	private boolean isUploadIdPicPositive;
	private boolean isUploadIdPicObverse;
	private boolean isUploadLicense;
	
	/**
	 * Stays null until a bank is picked from the list; the three ids below stay 0 unless an
	 * address result has at least three entries.
	 */
	private String bank_code;		// 开户行CODE
	private List<Area> addressList;	// 地址区域
	private int bank_province_id;		// 开户行所在地省
	private int bank_city_id;			// 开户行所在地市
	private int bank_district_id;	// 开户行所在地区

	/**
	 * mOpenName and mCardNum are not registered here; they are read directly from their text in
	 * commit.
	 */
	@Override
	public void initView() {
		mOpenBank.setOnClickListener(this);
		mCardPic.setOnClickListener(this);
		mLicensePic.setOnClickListener(this);
		mIdPic.setOnClickListener(this);
		mIdBeiPic.setOnClickListener(this);
		mOpenAddress.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setTitleText("认证信息");
		// Requires the launching intent to carry extras with a FarmCreateDTO under this key, since
		// getExtras() is dereferenced directly.
		dto = (FarmCreateDTO) getIntent().getExtras().get("FarmCreateDTO");
	}

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_5_2;
	}

	/**
	 * Checks run top to bottom and return at the first failure with a toast, so the DTO is only
	 * modified once every check has passed.
	 */
	public void commit(View v) {
		if (TextUtils.isEmpty(mOpenBank.getText().toString().trim())) {
			ToastUtils.showShort(this, "请填写银行卡开户行！");
			return;
		}
		if (TextUtils.isEmpty(mOpenAddress.getText().toString().trim())) {
			ToastUtils.showShort(this, "请填写开户行所在地！");
			return;
		}
		if (TextUtils.isEmpty(mOpenName.getText().toString().trim())) {
			ToastUtils.showShort(this, "请填写开户名！");
			return;
		}
		// The card number must pass ValidateUtils.checkBankCard, not just be non-empty.
		if (!ValidateUtils.checkBankCard(mCardNum.getText().toString().trim())) {
			ToastUtils.showShort(this, "请输入银行卡号！");
			return;
		}
		if (!isUploadCardPic) {
			ToastUtils.showShort(this, "请上传银行卡证明照");
			return;
		}
		if (!isUploadIdPicPositive) {
			ToastUtils.showShort(this, "请上传身份证正面照片");
			return;
		}
		if (!isUploadIdPicObverse) {
			ToastUtils.showShort(this, "请上传身份证反面照片");
			return;
		}
		if (!isUploadLicense) {
			ToastUtils.showShort(this, "请上传营业执照照片");
			return;
		}
		dto.setBank_code(bank_code);
		
		dto.setBank_province(bank_province_id);
		dto.setBank_city(bank_city_id);
		dto.setBank_district(bank_district_id);
		dto.setBank_name(mOpenName.getText().toString().trim());  // 开户名
		dto.setBank_no(mCardNum.getText().toString().trim());     // 开户行卡号
		
		TradeUiGoto.gotoApplyCreditFarm_6(this,dto);
	}

	@Override
	public void onClick(View v) {
		// BaseTitleActivity gets the click first; ids it does not match fall through to the switch
		// below.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.trade_apply_other_renzhenginfo_kaihuhang: 	// 开户行
			TradeUiGoto.gotoBankList(this);
			break;
		case R.id.trade_apply_other_renzhenginfo_address:		// 开户行地址
			CommonUiGoto.address(this, new AddressDTO(2));
			break;
		case R.id.trade_apply_other_renzhenginfo_cardpic:		// 银行卡证明照 28
			// Must be set before the chooser opens, because the crop result later uses it to pick
			// the path field and upload type.
			type = 28;
			DialogPhotoChooseView mcardChooseView = new DialogPhotoChooseView(
					this).setCameraListener(new TakePictureListener(this))
					.setAlbumListener(new SelectPictureListener(this));
			DropDownList.showDialog(this, mcardChooseView);
			break;
		case R.id.trade_apply_other_renzhenginfo_licensepic:		// 营业执照登记证 32
			type = 32;
			DialogPhotoChooseView mbusiChooseView = new DialogPhotoChooseView(
					this).setCameraListener(new TakePictureListener(this))
					.setAlbumListener(new SelectPictureListener(this));
			DropDownList.showDialog(this, mbusiChooseView);
			break;
		case R.id.trade_apply_other_renzhenginfo_idpic:		// 身份证正面 29
			type = 29;
			DialogPhotoChooseView midChooseView = new DialogPhotoChooseView(
					this).setCameraListener(new TakePictureListener(this))
					.setAlbumListener(new SelectPictureListener(this));
			DropDownList.showDialog(this, midChooseView);
			break;
		case R.id.trade_apply_other_renzhenginfo_idbeipic:		// 身份证反面 30
			type = 30;
			DialogPhotoChooseView midbeiChooseView = new DialogPhotoChooseView(
					this).setCameraListener(new TakePictureListener(this))
					.setAlbumListener(new SelectPictureListener(this));
			DropDownList.showDialog(this, midbeiChooseView);
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//银行地址返回
		if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS && data != null) {
			addressList = (ArrayList<Area>) data
					.getSerializableExtra("address");
			// Names are joined with no separator, for example areas named A, B and C display as
			// "ABC".
			StringBuffer sb = new StringBuffer();
			for (Area mAreadata : addressList) {
				sb.append(mAreadata.getName());
			}
			mOpenAddress.setText(sb.toString());	
			// With fewer than three areas the text still updates but the ids keep their earlier
			// values.
			if (addressList.size() >= 3) {
				bank_province_id = addressList.get(0).getId();  // 省
				bank_city_id     = addressList.get(1).getId();	// 市
				bank_district_id = addressList.get(2).getId();  // 区
			}
		}
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			// The crop is launched with request code 2003, so its result returns through the case
			// below.
			case 2001:	// 拍照返回
				startActivityForResult(
						CameraUtils.cropPicture(this,
								Uri.fromFile(CameraUtils.mCurrentFile)),
						2003);
				break;
			case 2002:	// 相册返回
				startActivityForResult(
						CameraUtils.cropPicture(this, data.getData()),
						2003);
				break;
			case 2003:	// 裁剪返回
				// The crop output path is saved in the slot's field; the upload callback displays
				// the image from this path.
				if (type == 28) {
					mCardPicPath = CameraUtils.mCurrentPhotoPath;
					uploadImg(28);
				} else if (type == 29) {
					mIdPicPath = CameraUtils.mCurrentPhotoPath;
					uploadImg(29);
				} else if (type == 30) {
					mIdBeiPicPath = CameraUtils.mCurrentPhotoPath;
					uploadImg(30);
				} else if (type == 32) {
					mLicensePicPath = CameraUtils.mCurrentPhotoPath;
					uploadImg(32);
				}
				break;
			}
			break;
		}
		//银行选择返回
		if (resultCode == 1011 && requestCode == 1010 && data != null) {
			BankDTO dto = (BankDTO) data.getSerializableExtra("bank");
			mOpenBank.setText(dto.getBank_name());
			bank_code = dto.getBank_code();
		}
	}

	/**
	 * Returns the smaller of the rounded height and width ratios, or 1 when the image already
	 * fits. Example: 1200 wide by 1600 high with 480 by 800 requested gives heightRatio
	 * round(2.0)=2 and widthRatio round(2.5)=3, so 2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Decodes twice: the first pass with inJustDecodeBounds only fills outWidth and outHeight
	 * without pixels, then the second decodes with the sample size computed against 480 wide by
	 * 800 high.
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * The parameter is captured by the callback, so the response updates the slot that was
	 * uploaded even if the field type changes before it arrives. If Base64 encoding throws,
	 * content stays empty and the request is still sent.
	 */
	private void uploadImg(final int type) {
		UploadImgDTO uploadImgDTO = new UploadImgDTO();
		uploadImgDTO.setType(type);
		String content = "";
		try {
			content = FileUtils.encodeBase64File(CameraUtils.mCurrentFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		uploadImgDTO.setFileBase64(content);
		CommonApiClient.uploadImg(this, uploadImgDTO,
				new CallBack<UploadImgResult>() {
					@Override
					public void onSuccess(UploadImgResult result) {
						// Any other status leaves the flag unset and the preview unchanged, so the
						// user must pick the photo again.
						if (result.getStatus() == 0) {
							switch (type) {
							case 28:
								isUploadCardPic = true;
								ImageLoader.getInstance().displayImage("file://"+mCardPicPath, mCardPic,
										ImageOptions.getFangOptions());
								break;
							case 29:
								isUploadIdPicPositive = true;
								ImageLoader.getInstance().displayImage("file://"+mIdPicPath, mIdPic,
										ImageOptions.getFangOptions());
								break;
							case 30:
								isUploadIdPicObverse = true;
								ImageLoader.getInstance().displayImage("file://"+mIdBeiPicPath, mIdBeiPic,
										ImageOptions.getFangOptions());
								break;
							case 32:
								isUploadLicense = true;
								ImageLoader.getInstance().displayImage("file://"+mLicensePicPath, mLicensePic,
										ImageOptions.getFangOptions());
								break;
							}
						}
					}
				});
	}
}
