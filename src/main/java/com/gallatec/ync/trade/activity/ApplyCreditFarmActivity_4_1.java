/*
 * Collects the bank and certification step of a farm credit application and passes the result on.
 * The FarmCreateDTO received in the intent is carried forward: the bank comes from a list fetched
 * by TradeApiClient, the branch location comes from AddressActivity, and three photos are each
 * taken or chosen, cropped and uploaded in turn. Shared fields tie these steps together: type
 * remembers which photo is being captured until the crop result arrives, and the three upload
 * flags gate commit. commit validates the inputs in order, writes the bank fields into the DTO and
 * opens the next step.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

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
import com.gallatec.ync.common.utils.FileUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.ValidateUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.trade.dto.BankDTO;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.trade.widget.BankWindow;

import java.util.ArrayList;
import java.util.List;

public class ApplyCreditFarmActivity_4_1 extends BaseTitleActivity implements
                                                                   View.OnClickListener, BankWindow.OnItemClickListener{

	@InjectView(R.id.trade_apply_farm_renzhenginfo_kaihuhang)
	TextView mOpenBank;
	@InjectView(R.id.trade_apply_farm_renzhenginfo_address)
	TextView mOpenAddress;
	@InjectView(R.id.trade_apply_farm_renzhenginfo_openname)
	EditText mOpenName;
	@InjectView(R.id.trade_apply_farm_renzhenginfo_cardnum)
	EditText mCardNum;
	@InjectView(R.id.trade_apply_farm_renzhenginfo_cardpic)
	ImageView mCardPic;
	@InjectView(R.id.trade_apply_farm_renzhenginfo_idpic)
	ImageView mIdPic;
	@InjectView(R.id.trade_apply_farm_renzhenginfo_idbeipic)
	ImageView mIdBeiPic;

	@InjectView(R.id.apply_credit_4_1_activity)
	RelativeLayout mApplyCreditFarmActivity_4_1;

	/**
	 * initView replaces this with the DTO passed from the previous step, so this default instance
	 * only lives until then.
	 */
	FarmCreateDTO dto=new FarmCreateDTO();



	/**
	 * Area ids of the branch location, taken from the first three entries that AddressActivity
	 * returns; they stay 0 until such a result arrives.
	 */
	private int bank_province_id;
	private int bank_city_id;
	private int bank_district_id;

	private List<Area> addressList;//返回的地区列表
	/**
	 * Set both by the BankWindow pick and by a 1010/1011 activity result; commit copies it into
	 * the DTO.
	 */
	private String bank_code;
    private BankWindow mBankWindow;


	/**
	 * Paths copied from CameraUtils.mCurrentPhotoPath when a crop finishes, then used to show the
	 * uploaded image.
	 */
	private String mCardPicPath;
	private String mIdPicPath;
	private String mIdBeiPicPath;

	private int type = 0;//28银行卡照片，29身份证正面，30身份证反面
	/**
	 * Each flag turns true only after the server accepts the matching upload, and commit refuses
	 * to proceed while any of them is false.
	 */
	private boolean isUploadCardPic = false;
	private boolean isUploadIdPicPositive = false;
	private boolean isUploadIdPicObverse = false;
	/**
	 * Overlay that is shown while the bank window is open and hidden once a bank is chosen.
	 */
	private LinearLayout all_choice_layout=null;
	@Override
	public void initView() {
		all_choice_layout=(LinearLayout) findViewById(R.id.all_choice_layout);
		// The activity expects an extras bundle that holds the DTO under "FarmCreateDTO".
		dto=(FarmCreateDTO) getIntent().getExtras().get("FarmCreateDTO");
		mCardPic.setOnClickListener(this);
		mOpenBank.setOnClickListener(this);
		mIdPic.setOnClickListener(this);
		mIdBeiPic.setOnClickListener(this);
		mOpenAddress.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setTitleText("认证信息");
	}

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_4_1;
	}

	public void commit(View v) {
		
		
		// Checks run in form order and stop at the first failure with a toast; for example, an
		// empty bank field is reported even when every photo is also missing.
		if(TextUtils.isEmpty(mOpenBank.getText().toString().trim())){
			ToastUtils.showShort(this, "请选择银行");
			return;
		}
		
		if(TextUtils.isEmpty(mOpenAddress.getText().toString().trim())){
			ToastUtils.showShort(this, "请选择开户行所在地");
			return;
		}
		if(TextUtils.isEmpty(mOpenName.getText().toString().trim())){
			ToastUtils.showShort(this, "请填写开户行名称");
			return;
		}
		
		
		// The card number must pass ValidateUtils.checkBankCard, not merely be non-empty.
		if (!ValidateUtils.checkBankCard(mCardNum.getText().toString().trim())) {
			ToastUtils.showShort(this, "请输入银行卡号");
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
		// The bank fields are written into the DTO only after every check passes, so a rejected
		// commit leaves the DTO unchanged.
		dto.setBank_code(bank_code);
		dto.setBank_province(bank_province_id);
		dto.setBank_city(bank_city_id);
		dto.setBank_district(bank_district_id);
		dto.setBank_name(mOpenName.getText().toString().trim());
		dto.setBank_no(mCardNum.getText().toString().trim());

		TradeUiGoto.gotoApplyCreditFarm_6(this,dto);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.trade_apply_farm_renzhenginfo_kaihuhang:
				getBankList();
				break;
			case R.id.trade_apply_farm_renzhenginfo_address:
				CommonUiGoto.address(this, new AddressDTO(2));
				break;
			case R.id.trade_apply_farm_renzhenginfo_cardpic:
				// type must be set before the dialog opens, because the crop result in
				// onActivityResult reads it to decide which photo the new file belongs to.
				type = 28;
				DialogPhotoChooseView mcardChooseView = new DialogPhotoChooseView(
						this).setCameraListener(new TakePictureListener(this))
						.setAlbumListener(new SelectPictureListener(this));
				DropDownList.showDialog(this, mcardChooseView);
				break;
			case R.id.trade_apply_farm_renzhenginfo_idpic:
				type = 29;
				DialogPhotoChooseView midChooseView = new DialogPhotoChooseView(
						this).setCameraListener(new TakePictureListener(this))
						.setAlbumListener(new SelectPictureListener(this));
				DropDownList.showDialog(this, midChooseView);
				break;
			case R.id.trade_apply_farm_renzhenginfo_idbeipic:
				type = 30;
				DialogPhotoChooseView midbeiChooseView = new DialogPhotoChooseView(
						this).setCameraListener(new TakePictureListener(this))
						.setAlbumListener(new SelectPictureListener(this));
				DropDownList.showDialog(this, midbeiChooseView);
				break;
		}
	}

	private void getBankList() {
		// A non-zero status leaves the screen unchanged; on 0 the window is built from the
		// returned banks, this activity receives the pick, the overlay is shown and the window
		// drops down from the root layout.
		TradeApiClient.getBankList(this, null, new CallBack<BanksResult>() {
			@Override
			public void onSuccess(BanksResult result) {
				if (result.getStatus() == 0) {
					 mBankWindow = new BankWindow(ApplyCreditFarmActivity_4_1.this, result.getData());
					 mBankWindow.setOnItemClickListener(ApplyCreditFarmActivity_4_1.this);
					 setBackgroundBlack(all_choice_layout, 0);
					 mBankWindow.showAsDropDown(mApplyCreditFarmActivity_4_1);
				}
			}
		});
	}

	/**
	 * 处理地址选择、拍照/相册裁剪以及银行选择的返回结果
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		// This address branch and the two below are checked independently, with no else between
		// them.
		if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS && data != null) {

			if (data != null) {

				// 从Intent当中根据key取得value
				addressList = (ArrayList<Area>) data.getSerializableExtra("address");


				// Area names are joined with no separator, so areas named "A", "B" and "C" show as
				// "ABC".
				StringBuffer sb = new StringBuffer();
				for (Area mAreadata : addressList) {
					sb.append(mAreadata.getName());
				}
				mOpenAddress.setText(sb.toString());


				// With fewer than three areas the text is still updated, but the ids keep their
				// previous values.
				if (addressList.size() >= 3) {
					bank_province_id  = addressList.get(0).getId();
					bank_city_id      = addressList.get(1).getId();
					bank_district_id  = addressList.get(2).getId();
				}

			}

		}


		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Both capture paths end in a crop request with code 2003: 2001 crops the file at
				// CameraUtils.mCurrentFile, and 2002 crops the Uri returned in data.
				case 2001:
					Intent intent = CameraUtils.cropPicture(this,
							Uri.fromFile(CameraUtils.mCurrentFile));
					startActivityForResult(intent,
							2003);
					break;
				case 2002:
					Intent cropIntent = CameraUtils.cropPicture(this,
							data.getData());
					startActivityForResult(cropIntent,
							2003);
					break;
				case 2003:
					// type tells which photo slot this crop fills, and both the stored path and
					// the upload code follow from it.
					if (type == 28) {
						mCardPicPath = CameraUtils.mCurrentPhotoPath;
						uploadImg(28);
					} else if (type == 29) {
						mIdPicPath = CameraUtils.mCurrentPhotoPath;
						uploadImg(29);
					} else if (type == 30) {
						mIdBeiPicPath = CameraUtils.mCurrentPhotoPath;
						uploadImg(30);
					}
					break;
			}
		}


		if (resultCode == 1011 && requestCode == 1010) {
			if(data!=null){
				// This local dto is the selected BankDTO read from the "bank" extra, and it
				// shadows the DTO field.
				BankDTO dto=(BankDTO) data.getSerializableExtra("bank");
				mOpenBank.setText(dto.getBank_name());
				bank_code=dto.getBank_code();
			}
		}
	
    		
		
	}
	
	
  /**
   * Returns the smaller of the rounded height and width ratios, or 1 when the image already fits
   * in reqWidth by reqHeight. For a 3000-high, 1000-wide image with 480 by 800 requested,
   * heightRatio is round(3.75) = 4 and widthRatio is round(2.08) = 2, so the method returns 2.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) { 
    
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
  
 /**
  * Decodes in two passes: the first, with inJustDecodeBounds set, only fills outWidth and
  * outHeight, and the second decodes the pixels at the sample size computed for a 480 by 800
  * target.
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
	 * Encodes CameraUtils.mCurrentFile, the latest cropped file, as Base64 and sends it with the
	 * photo type. The callback switches on this final parameter, not the field, so a later tap on
	 * another photo does not change where this result lands.
	 */
	private void uploadImg(final int type) {
		UploadImgDTO uploadImgDTO = new UploadImgDTO();
		uploadImgDTO.setType(type);
		String str = "";
		try {
			str = FileUtils.encodeBase64File(CameraUtils.mCurrentFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		uploadImgDTO.setFileBase64(str);
		CommonApiClient.uploadImg(this, uploadImgDTO,
				new CallBack<UploadImgResult>() {
					@Override
					public void onSuccess(UploadImgResult result) {
						if (result.getStatus() == 0) {
							switch (type) {
								case 28:
									isUploadCardPic = true;
									ImageLoader.getInstance().displayImage(
											"file://" + mCardPicPath, mCardPic,
											ImageOptions.getFangOptions());
									break;
								case 29:
									isUploadIdPicPositive = true;
									ImageLoader.getInstance().displayImage(
											"file://" + mIdPicPath, mIdPic,
											ImageOptions.getFangOptions());
									break;
								case 30:
									isUploadIdPicObverse = true;
									ImageLoader.getInstance().displayImage(
											"file://" + mIdBeiPicPath,
											mIdBeiPic, ImageOptions.getFangOptions());

									break;
							}
						}


					}
				});
	}
	
	/**
	 * A what of 0 shows the view and 1 hides it with GONE; any other value leaves visibility
	 * unchanged.
	 */
	public void setBackgroundBlack(View view, int what){
		
		
		switch (what) {
			case 0:
				view.setVisibility(View.VISIBLE);
				break;
			case 1:
				view.setVisibility(View.GONE);
				break;
		}
		
	}
	
	
	
	@Override
	public void onClickOKUnitPop(String name,String id) {
		if(name!=null &&id!=null){
			mOpenBank.setText(name);
			bank_code=id;
		}
		mOpenBank.setClickable(true);
		setBackgroundBlack(all_choice_layout, 1);
	}
	
	
	
	
	


}
