/*
 * Collects the bank details and three document photos for a credit-farm application step, then
 * hands the enriched FarmCreateDTO to the next step. Tapping the bank or address field opens a
 * picker whose result returns through onActivityResult and fills the shown text plus bank_code and
 * the area ids. Tapping a photo sets type to 29, 30 or 32 and opens a camera-or-album dialog. The
 * picked image is turned into base64 and sent by uploadImg, whose callback sets that slot's upload
 * flag and shows the file. commit reads all of this shared state and goes on only when every field
 * and flag passes.
 */
package com.gallatec.ync.trade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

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
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.trade.dto.BankDTO;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.entity.FarmResult;

import java.util.ArrayList;
import java.util.List;

public class ApplyCreditFarmActivity52 extends BaseTitleActivity implements View.OnClickListener {

	@Bind(R.id.trade_apply_other_renzhenginfo_kaihuhang)
	TextView mOpenBank;
	@Bind(R.id.trade_apply_other_renzhenginfo_address)
	TextView mOpenAddress;
	@Bind(R.id.trade_apply_other_renzhenginfo_openname)
	EditText mOpenName;
	@Bind(R.id.trade_apply_other_renzhenginfo_cardnum)
	EditText mCardNum;
	@Bind(R.id.trade_apply_other_renzhenginfo_licensepic)
	ImageView mLicensePic;
	@Bind(R.id.trade_apply_other_renzhenginfo_idpic)
	ImageView mIdPic;
	@Bind(R.id.trade_apply_other_renzhenginfo_idbeipic)
	ImageView mIdBeiPic;

	/**
	 * Set only by the bank picker result, together with the bank text that commit checks first.
	 */
	private String bank_code;
	/**
	 * Province, city and district ids from the address picker; they stay 0 unless the picker
	 * returns at least three areas.
	 */
	private int bank_province_id, bank_city_id, bank_district_id;

	private List<Area> addressList;
	/**
	 * Holds the base64 of the latest picked image and is shared by onActivityResult and uploadImg;
	 * each new pick overwrites it.
	 */
	String base64;
	/**
	 * Replaced in initView by the DTO from the launching intent, so the instance created here is
	 * not the one that reaches the next step.
	 */
	FarmCreateDTO dto = new FarmCreateDTO();
	/**
	 * Not assigned anywhere else in this class, so commit forwards it to the next step as it
	 * stands.
	 */
	FarmResult.FarmResultData result = null;

	@Override
	public void initView() {
		// getExtras() must return a bundle, or this line throws. If the key is missing, dto
		// becomes null and the setters in commit would fail.
		dto = (FarmCreateDTO) getIntent().getExtras().get("FarmCreateDTO");
		mOpenBank.setOnClickListener(this);
		mLicensePic.setOnClickListener(this);
		mIdPic.setOnClickListener(this);
		mIdBeiPic.setOnClickListener(this);
		mOpenAddress.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setTitleText(R.string.trade_credit_farm_title5);

	}

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_5_2;
	}

	/**
	 * Checks run in this order, and only the first failing one shows a toast. The DTO is filled
	 * and the next step opened only when all pass. The name and card number are stored trimmed,
	 * as in the checks.
	 */
	public void commit(View v) {
		if (TextUtils.isEmpty(mOpenBank.getText().toString().trim())) {
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_name);
		} else if (TextUtils.isEmpty(mOpenAddress.getText().toString().trim())) {
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_addr);
		} else if (TextUtils.isEmpty(mOpenName.getText().toString().trim())) {
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_user);
		} else if (!ValidateUtils.checkBankCard(mCardNum.getText().toString().trim())) {
			ToastUtils.showShort(this, R.string.trade_credit_check_bank_num);
		} else if (!isUploadIdPicPositive) {
			ToastUtils.showShort(this, R.string.trade_credit_check_idcard_positive);
		} else if (!isUploadIdPicObverse) {
			ToastUtils.showShort(this, R.string.trade_credit_check_idcard_obverse);
		} else if (!isUploadLicense) {
			ToastUtils.showShort(this, R.string.trade_credit_check_license_pic);
		} else {
			dto.setBank_code(bank_code);
			dto.setBank_province(bank_province_id);
			dto.setBank_city(bank_city_id);
			dto.setBank_district(bank_district_id);
			dto.setBank_name(mOpenName.getText().toString().trim());
			dto.setBank_no(mCardNum.getText().toString().trim());
			TradeUiGoto.gotoApplyCreditFarm_6(ApplyCreditFarmActivity52.this, dto, result);
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.trade_apply_other_renzhenginfo_kaihuhang:
			TradeUiGoto.gotoBankList(ApplyCreditFarmActivity52.this);
			break;
		case R.id.trade_apply_other_renzhenginfo_address:
			AddressDTO data = new AddressDTO(2);
			CommonUiGoto.address(ApplyCreditFarmActivity52.this, data);
			break;
		case R.id.trade_apply_other_renzhenginfo_licensepic:
	        // type must be set before the dialog opens. onActivityResult uses it to pick which
	        // path field stores the file, and uploadImg sends it as the upload type: 32 is the
	        // mLicensePic slot, 29 mIdPic and 30 mIdBeiPic.
	        type=32;
			DialogPhotoChooseView mbusiChooseView = new DialogPhotoChooseView(ApplyCreditFarmActivity52.this)
					.setCameraListener(new TakePictureListener(ApplyCreditFarmActivity52.this))
					.setAlbumListener(new SelectPictureListener(ApplyCreditFarmActivity52.this));
			DropDownList.showDialog(ApplyCreditFarmActivity52.this, mbusiChooseView);
			break;
		case R.id.trade_apply_other_renzhenginfo_idpic:
			type = 29;
			DialogPhotoChooseView midChooseView = new DialogPhotoChooseView(ApplyCreditFarmActivity52.this)
					.setCameraListener(new TakePictureListener(ApplyCreditFarmActivity52.this))
					.setAlbumListener(new SelectPictureListener(ApplyCreditFarmActivity52.this));
			DropDownList.showDialog(ApplyCreditFarmActivity52.this, midChooseView);
			break;
		case R.id.trade_apply_other_renzhenginfo_idbeipic:
			type = 30;
			DialogPhotoChooseView midbeiChooseView = new DialogPhotoChooseView(ApplyCreditFarmActivity52.this)
					.setCameraListener(new TakePictureListener(ApplyCreditFarmActivity52.this))
					.setAlbumListener(new SelectPictureListener(ApplyCreditFarmActivity52.this));
			DropDownList.showDialog(ApplyCreditFarmActivity52.this, midbeiChooseView);
			break;
		default:
			break;
		}
	}

	/** 选择的图片路径的暂存 */
	private String mIdPicPath;
	private String mIdBeiPicPath;
	private String mLicensePicPath;
	private boolean isUploadIdPicPositive = false; // 用来标记是否上传
	private boolean isUploadIdPicObverse = false; // 用来标记是否上传
	private boolean isUploadLicense = false; // 用来标记是否上传
	private int type = 0;
	/**
	 * Three separate checks run on every result, one each for the address picker, the camera and
	 * album pickers, and the bank list, and each check matches its own codes.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The address picker result holds areas ordered province, city and district; with fewer than
		// three the ids stay as they were. The shown text joins every name with no separator.
		if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS
				&& data != null) {
			addressList = (ArrayList<Area>) data.getSerializableExtra("address");
			StringBuffer sb = new StringBuffer();
			for (Area mAreadata : addressList) {
				sb.append(mAreadata.getName());
			}
			mOpenAddress.setText(sb.toString());
			if (addressList.size() >= 3) {
				bank_province_id = addressList.get(0).getId();
				bank_city_id = addressList.get(1).getId();
				bank_district_id = addressList.get(2).getId();
			}
		}
		// 2001 is the camera result, read from CameraUtils.mCurrentPhotoPath, and
		// 2002 is the album result, read from the returned Uri.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2001: {
				if (CameraUtils.mCurrentPhotoPath != null) {
					// If the path is null, nothing is uploaded for this pick.
					base64 = CameraUtils.bitmapToString(CameraUtils.mCurrentPhotoPath);
				} else {
					ToastUtils.showShort(this, "无法读取该图片");
					break;
				}
				// Only one of these ifs can match, because type holds one value. With type still
				// 0, meaning no photo was tapped, no path is stored but the upload still runs, and
				// its callback changes no slot.
				if (type == 29) {
					mIdPicPath = CameraUtils.mCurrentPhotoPath;
				}
				if (type == 30) {
					mIdBeiPicPath = CameraUtils.mCurrentPhotoPath;
				}
				if (type == 32) {
					mLicensePicPath = CameraUtils.mCurrentPhotoPath;
				}
				uploadImg();
				break;
			}
			case 2002:
				if (data != null) {
					try {
						Uri filePathUri = data.getData();
						String filepath = CameraUtils.getPath(ApplyCreditFarmActivity52.this, filePathUri);
						base64 = CameraUtils.bitmapToString(filepath);
						if (type == 29) {
							mIdPicPath = filepath;
						}
						if (type == 30) {
							mIdBeiPicPath = filepath;
						}
						if (type == 32) {
							mLicensePicPath = filepath;
						}
						uploadImg();
					} catch (Exception e) {
						System.out.println(e.getMessage());
					}
				}
				break;
			default:
				break;
			}
		}
		if (resultCode == BankListActivity.RESULT_BANK && requestCode == BankListActivity.REQUEST_BANK
				&& data != null) {
			// This local dto is the picked bank and shadows the FarmCreateDTO field. Its name is
			// shown and its code is kept for commit.
			BankDTO dto = (BankDTO) data.getSerializableExtra(BankListActivity.BANK_LIST);
			mOpenBank.setText(dto.getBank_name());
			bank_code = dto.getBank_code();
		}
	}

	/**
	 * Returns 1 when the image fits within the target, else the smaller of the rounded ratios.
	 * Example: a 2400 by 960 image against 800 by 480 gives heightRatio 3 and widthRatio 2, so the
	 * result is 2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
			// 一定都会大于等于目标的宽和高。
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Decodes twice. The first pass, with inJustDecodeBounds, reads only the size into options.
	 * The second decodes pixels at the sample size worked out for an 800-high, 480-wide target, so
	 * the full-size bitmap is not loaded.
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// 调用上面定义的方法计算inSampleSize值
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		// 使用获取到的inSampleSize值再次解析图片
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		return bitmap;
	}

	/**
	 * 上传图片
	 */
	private void uploadImg() {
		UploadImgDTO uploadImgDTO = new UploadImgDTO();
		// type is copied now because the user may tap another photo before the response arrives.
		// The callback must update the slot this request was sent for.
		final int uploadType = type;
		uploadImgDTO.setType(type);
		// A base64 value equal to the string "1" is treated as an unreadable image, and no request
		// is sent.
		if (base64.equals("1")) {
			ToastUtils.showShort(this, "无法读取该图片");// 无法读取该图片
		} else {
			uploadImgDTO.setFileBase64(base64);
			CommonApiClient.uploadImg(ApplyCreditFarmActivity52.this, uploadImgDTO, new CallBack<UploadImgResult>() {

				@Override
				public void onSuccess(UploadImgResult response) {
					// Only status 0 marks the slot uploaded and shows the local file. Otherwise
					// the flag stays false and commit keeps blocking. The slot is the type
					// captured when the request was sent.
					if (response.getStatus() == 0) {
						switch (uploadType) {
						case 29:
							isUploadIdPicPositive = true;
							// The image shown is the local path stored at pick time, not anything
							// taken from the response.
							ImageLoader.getInstance().displayImage("file://" + mIdPicPath, mIdPic, ImageOptions.getFangOptions());
							break;
						case 30:
							isUploadIdPicObverse = true;
							ImageLoader.getInstance().displayImage("file://" + mIdBeiPicPath, mIdBeiPic, ImageOptions.getFangOptions());
							break;
						case 32:
							isUploadLicense = true;
							ImageLoader.getInstance().displayImage("file://" + mLicensePicPath, mLicensePic, ImageOptions.getFangOptions());
							break;

						default:
							break;
						}
					}
				}

			});
		}

	}
}
