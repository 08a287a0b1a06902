/*
 * Collects a farm's details for a credit application and submits them with
 * TradeApiClient.farmCreate. initView takes the request DTO from the intent and sets up listeners
 * and the two photo grids, and initData empties the shared category map. Clicks open the address
 * picker, a category chooser, a year-month popup or a photo dialog, and onActivityResult and
 * onClickOKDatePop copy what comes back into fields. Photos are base64-encoded and uploaded one at
 * a time, routed by PIC_TYPE. commit checks the inputs in a fixed order and sends the DTO only
 * when all checks pass. TradeConstants.supplyfocusData is shared with the chooser and is cleared
 * on entry and on finish.
 */
package com.gallatec.ync.trade.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.dto.UploadImgDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.entity.UploadImgResult;
import com.gallatec.ync.common.listener.SelectPictureListener;
import com.gallatec.ync.common.listener.TakePictureListener;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.adapter.FarmPicAdapter;
import com.gallatec.ync.discovery.adapter.TwTpAdapter;
import com.gallatec.ync.discovery.listener.MySelectPictureListener;
import com.gallatec.ync.trade.adapter.FocusAdapter;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.utils.TradeConstants;
import com.gallatec.ync.trade.widget.DateWindowYearMonth;
import com.gallatec.ync.user.activity.PersonInfoActivity;
import com.gallatec.ync.user.entity.FarmResult;
import com.gallatec.ync.user.entity.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the date popup's listener and the radio group's listener, so those callbacks arrive
 * in this class.
 */
public class ApplyCreditFarmActivity62 extends BaseTitleActivity implements DateWindowYearMonth.OnItemClickListener,RadioGroup.OnCheckedChangeListener{
	@Bind(R.id.trade_apply_other_farminfo_farmname)	EditText mFarmName;
	@Bind(R.id.trade_apply_other_farminfo_address)TextView mFarmAddress;
	@Bind(R.id.trade_apply_other_farminfo_addressdetail)EditText mDetailAddress;
	@Bind(R.id.trade_apply_other_farminfo_mianji)	EditText mFarmArea;
	@Bind(R.id.trade_apply_other_farminfo_zuowu)TextView mZuowu;
	@Bind(R.id.trade_apply_other_farmsource)RadioGroup mGroup;
	@Bind(R.id.trade_apply_other_farminfo_ziyou)RadioButton mZiyou;
	@Bind(R.id.trade_apply_other_farminfo_liuchuan)RadioButton mLiuzhuan;
	@Bind(R.id.trade_apply_other_farminfo_useyear)TextView mUseYear;
	@Bind(R.id.trade_apply_other_farminfo_startyear)TextView mStartYear;
	@Bind(R.id.trade_apply_line)View mLine;
	@Bind(R.id.trade_apply_other_farminfo_desc)EditText mDesc;
	@Bind(R.id.trade_apply_recommend_phone)EditText mRPhone;	
	@Bind(R.id.trade_apply_other_farminfo_layout)RelativeLayout mApplyCreditFarmActivity_6_2;
	@Bind(R.id.trade_apply_other_farminfo_zuowus)NoScrollGridView mGvSupplys;
	@Bind(R.id.trade_apply_farm_contractpic)NoScrollGridView mContractPicGV;
	@Bind(R.id.trade_apply_other_farminfo_farmpic)NoScrollGridView mFarmPicGV;
	/**
	 * Request code for the category chooser; its result counts only when the result code equals
	 * SUPPLY_BUSINESS.
	 */
	private static final int REQUEST_SUPPLY = 0x07DE; // 更多供应品类别2014
	private static final int SUPPLY_BUSINESS=0x07df;
	/**
	 * Static, so every instance shares them; commit refuses to submit unless both are true.
	 */
	public static boolean isFarmPicOk = false;
	public static boolean isContractPicOk = false;
	private DateWindowYearMonth dateWindow;
	private List<Area>addressList;
	/**
	 * 0 or 2, set by onCheckedChanged; the default of 0 is the same value the first radio button
	 * sets.
	 */
	int farm_source = 0;
	/**
	 * Area ids from the address picker; townlet and village stay 0 when the picker returned fewer
	 * levels.
	 */
	int farm_province, farm_city, farm_district, farm_townlet, farm_village;
	/**
	 * A pair left at 0 and 0 means no month was picked, and commit rejects that.
	 */
	int start_year =0,start_month=0;
	int farm_year = 0,farm_month=0;
	private String filepath;
	TwTpAdapter mTwTpAdapter;
	FarmPicAdapter mFarmAdapter;
	private String mContractPicPath;
	private String mFarmPicPath;
	private boolean isUploadFarmPic = false;
	private boolean isUploadContractPic = false;
	/**
	 * Chooses which year-month pair onClickOKDatePop fills: 0 for the start pair, 1 for the
	 * use-year pair.
	 */
	private int farmyear_type = 0;
	/**
	 * Replaced in initView by the DTO passed in the intent, so fields set by the earlier screen
	 * are kept and extended here.
	 */
	FarmCreateDTO dto = new FarmCreateDTO();
	FarmResult.FarmResultData result = null;
	/**
	 * The most recently encoded image; uploadImg sends whatever this holds when it is called.
	 */
	String base64;
	private StringBuffer supplycate;
	private LinearLayout all_choice_layout = null;
	/**
	 * Mirrors every entry of the shared category map after the chooser returns, and feeds the
	 * category grid.
	 */
	private ArrayList<CategoryMember> supplyList = new ArrayList<>();
	private FocusAdapter mFarmCateAdapter;
	private final int TYPE_SUPPLY_FOCUS = 0x07E6;
	@Override
	public void initView() {
		all_choice_layout = (LinearLayout) findViewById(R.id.apply_all_choice_layout);
		// A new application starts without photos; the grids set the flags again once they hold one.
		isFarmPicOk = false;
		isContractPicOk = false;
		Bundle bundle = getIntent().getExtras();
		// Requires the launching intent to carry extras; with none, bundle is null and this line
		// throws.
		dto = (FarmCreateDTO) bundle.get("FarmCreateDTO");
		result = (FarmResult.FarmResultData) bundle.get("FarmResultData");
		if (result != null) {
		}
		mFarmAddress.setOnClickListener(this);
		mUseYear.setOnClickListener(this);
		mZuowu.setOnClickListener(this);
		mUseYear.setOnClickListener(this);
		mStartYear.setOnClickListener(this);
		mGroup.setOnCheckedChangeListener(this);
		// Each photo adapter starts with one empty-string entry, and uploaded paths are inserted
		// at index 0, so that entry always stays last.
		mTwTpAdapter = new TwTpAdapter(this);
		mTwTpAdapter.add("");
		mFarmAdapter = new FarmPicAdapter(this);
		mFarmAdapter.add("");
		mContractPicGV.setAdapter(mTwTpAdapter);
		mFarmPicGV.setAdapter(mFarmAdapter);	
	}
	@Override
	public void initData() {
		setTitleText(R.string.trade_credit_farm_title6);
		// Drops categories left in the shared map, so the grid and commit start from an empty
		// selection.
		TradeConstants.supplyfocusData.clear();
		mFarmCateAdapter = new FocusAdapter(this);
		mGvSupplys.setAdapter(mFarmCateAdapter);
		// A transparent selector, so grid items show no highlight when touched.
		mGvSupplys.setSelector(new ColorDrawable(0));
	}

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_6_2;
	}

	@Override
	public void onClick(View v) {
		// After the local cases run, the click is still passed to the base class.
		switch (v.getId()) {
		case R.id.trade_apply_other_farminfo_address:
			CommonUiGoto.address(this, new AddressDTO(4));
			break;
		case R.id.trade_apply_other_farminfo_zuowu:
			Intent intent = new Intent( this,  MainBusinessChooseActivity.class);
			intent.putExtra("title",getResources().getString(R.string.common_select));
			intent.putExtra("ensuretext",getResources().getString(R.string.common_ensure));
			intent.putExtra("type_count",1);
			intent.putExtra("type",TYPE_SUPPLY_FOCUS);
			startActivityForResult(intent,REQUEST_SUPPLY);
			break;
		case R.id.trade_apply_other_farminfo_useyear:
			// Set before the popup opens so the chosen month lands in the use-year pair.
			farmyear_type = 1;
			dateWindow = new DateWindowYearMonth(this, 0);
			dateWindow.setOnItemClickListener(this);
			// Shows the dimming layer; onClickOKDatePop hides it again.
			setBackgroundBlack(all_choice_layout, 0);
			dateWindow.showAsDropDown(mApplyCreditFarmActivity_6_2);
			break;
		case R.id.trade_apply_other_farminfo_startyear:
			farmyear_type = 0;
			dateWindow = new DateWindowYearMonth(this, 0);
			dateWindow.setOnItemClickListener(this);
			setBackgroundBlack(all_choice_layout, 0);
			dateWindow.showAsDropDown(mApplyCreditFarmActivity_6_2);
			break;
		case R.id.trade_apply_other_farminfo_farmpic:
			// Set before the dialog so the camera or album result is routed to the farm-photo
			// grid.
			PIC_TYPE = 31;
			DialogPhotoChooseView midChooseView = new DialogPhotoChooseView(
					this).setCameraListener(new TakePictureListener(this))
					.setAlbumListener(new SelectPictureListener(this));
			DropDownList.showDialog(this, midChooseView);
			break;
		default:
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * Checks run top to bottom and only the first failure shows a toast; for example, a name of
	 * only spaces becomes empty after the spaces are removed and stops here.
	 */
	public void commit(View view) {
		if (TextUtils.isEmpty(mFarmName.getText().toString().replace(" ", ""))) {
			ToastUtils.showShort(this, R.string.trade_credit_check_farm_name);
		} else if (TextUtils.isEmpty(mFarmAddress.getText().toString().replace(" ", ""))) {
			ToastUtils.showShort(this, R.string.trade_credit_check_farm_addr);
		} else if (TextUtils.isEmpty(mDetailAddress.getText().toString().replace(" ", ""))) {
			ToastUtils.showShort(this, R.string.trade_credit_check_farm_detail_addr);
		} else if (TextUtils.isEmpty(mFarmArea.getText().toString().replace(" ", ""))
				|| Double.parseDouble(mFarmArea.getText().toString()) <= 0) {
			ToastUtils.showShort(this, R.string.trade_credit_check_farm_area);
		} else {
			// Example: a map {1: [id 5, id 8], 2: [id 9]} gives supplysize 3 and supplycate
			// "5,8,9", in the map's key order.
			int supplysize = 0;
			supplycate = new StringBuffer();
			// Counts the chosen categories and joins their ids, separated by commas.
			for (Integer key : TradeConstants.supplyfocusData.keySet()) {
				supplysize += TradeConstants.supplyfocusData.get(key).size();
				for (int i = 0; i < TradeConstants.supplyfocusData.get(key).size(); i++) {
					if (supplycate.length() > 0) {
						supplycate.append(",");
					}
					supplycate.append(TradeConstants.supplyfocusData.get(key).get(i).getId());
				}
			}
			// Passes when either the map or supplyList holds at least one category.
			if(supplysize<=0 && supplyList.size()<=0){
				ToastUtils.showShort(this, R.string.trade_credit_check_category);
			}else{
				// Both photo flags must be true before the dates are even checked.
				if (!isFarmPicOk || !isContractPicOk) {
					ToastUtils.showShort(this, R.string.trade_credit_check_farm_pics);
				} else if (farm_year == 0 && farm_month == 0) {
					ToastUtils.showShort(this, R.string.trade_credit_check_farm_years);
				}else if (start_year == 0 && start_month == 0) {
					ToastUtils.showShort(this, R.string.trade_credit_check_farm_years);
				}else {										
					dto.setFarm_name(mFarmName.getText().toString());
					dto.setFarm_province(farm_province);
					dto.setFarm_city(farm_city);
					dto.setFarm_district(farm_district);
					dto.setFarm_townlet(farm_townlet);
					dto.setFarm_village(farm_village);
					dto.setFarm_detail_addr(mDetailAddress.getText().toString());
					// Parsed again from the same text that passed the check above.
					dto.setFarm_area(Double.parseDouble(mFarmArea.getText().toString()));
					dto.setFarm_category(supplycate.toString());
					dto.setFarm_source(farm_source);
					dto.setFarm_year(farm_year);
					dto.setFarm_month(farm_month);
					dto.setStart_year(start_year);
					dto.setStart_month(start_month);
					dto.setFarm_desc(mDesc.getText().toString());
					dto.setSe_mobile(mRPhone.getText().toString());
					LogUtils.i("dto传递参数值", dto.toString());
					// Only the success callback is handled, and only status 0 acts; any other
					// status leaves the user on this screen without a message.
					TradeApiClient.farmCreate(this, dto,
							new CallBack<Result>() {
								@Override
								public void onSuccess(
										Result result) {
									if (result.getStatus() == 0) {
										ToastUtils.showShort(ApplyCreditFarmActivity62.this, R.string.trade_credit_apply_succ);
										Member member = PrefUtils.getInstance(ApplyCreditFarmActivity62.this).getMember();
										// Saving the updated member to preferences makes the new
										// kx value visible wherever the stored member is read.
										member.setKx(2);
										PrefUtils.getInstance(ApplyCreditFarmActivity62.this).setMember(member);
										// Config.APPLY_RESOURCE picks the destination; any value
										// other than 0 or 1 shows the toast but does not navigate.
										// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
										// existing instance of the target.
										if (Config.APPLY_RESOURCE == 0) {
											Intent intent = new Intent(ApplyCreditFarmActivity62.this,HomeActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											intent.putExtra("tabId", 1);
											startActivity(intent);
										} else if (Config.APPLY_RESOURCE == 1) {
											Intent intent = new Intent(
													ApplyCreditFarmActivity62.this,PersonInfoActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											startActivity(intent);
										}
									}
								}
							});
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Expects three to five Area entries, ordered province to village (the picker stops at an
		// area without children); their names are joined without a separator for display.
		if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
			if (data != null) {
				addressList = (ArrayList<Area>) data.getSerializableExtra("address");
				StringBuffer sb = new StringBuffer();
				for (Area mAreadata : addressList) {
					sb.append(mAreadata.getName());
				}
				mFarmAddress.setText(sb.toString());
				farm_province = addressList.get(0).getId();
				farm_city = addressList.get(1).getId();
				farm_district = addressList.get(2).getId();
				farm_townlet = addressList.size() > 3 ? addressList.get(3).getId() : 0;
				farm_village = addressList.size() > 4 ? addressList.get(4).getId() : 0;
			}
		}
		// Result 2001 takes the camera's saved path and 2002 turns the gallery Uri into a path;
		// both store the path by PIC_TYPE and upload.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2001:
				if (CameraUtils.mCurrentPhotoPath != null) {
					// uploadImg treats a returned "1" as an unreadable image and shows a toast
					// instead of uploading.
					base64 = CameraUtils.bitmapToString(CameraUtils.mCurrentPhotoPath);
					if (PIC_TYPE == 42) {
						mContractPicPath = CameraUtils.mCurrentPhotoPath;
					} else if (PIC_TYPE == 31) {
						mFarmPicPath = CameraUtils.mCurrentPhotoPath;
					}
					uploadImg();
				}
				break;
			case 2002:
				if (data != null) {
					try {
						Uri filePathUri = data.getData();
						// If resolving the path or encoding the image throws, the message is
						// printed and nothing is uploaded.
						filepath = CameraUtils.getPath(this, filePathUri);
						base64 = CameraUtils.bitmapToString(filepath);
						if (PIC_TYPE == 42) {
							mContractPicPath = filepath;
						} else if (PIC_TYPE == 31) {
							mFarmPicPath = filepath;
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
		// Rebuilds supplyList from every key of the shared map, then redraws the category grid.
		if (resultCode == SUPPLY_BUSINESS && requestCode == REQUEST_SUPPLY) {		
			supplyList.clear();
			for (Integer key : TradeConstants.supplyfocusData.keySet()) {
				supplyList.addAll(TradeConstants.supplyfocusData.get(key));
			}
			getSupplyData();
		}		
				// A 2001 result is handled by the switch above and again here.
				if(resultCode==RESULT_OK){	
				// Picks with pickCode go through getPickPic, which encodes the image and uploads
				// it.
				if(requestCode==pickCode)	{
					LogUtils.i("PIC_TYPE = "+PIC_TYPE);
					getPickPic(data);
				}
				if(requestCode==2001){
					getTakePic();
				}
			}			
			// The "item" extra is the adapter position. Because list is appended while the adapter
			// inserts at 0, position p maps to list index size-1-p: with list [A,B] and adapter
			// [B,A,""], position 0 removes B at index 1.
			if(requestCode==11 && resultCode==100){
				int position = data.getIntExtra("item", -1);
				mTwTpAdapter.remove(position);
				list.remove(list.size() - 1 - position);
			}
			if(requestCode==12 && resultCode==100){
				int position = data.getIntExtra("item", -1);
				mFarmAdapter.remove(position);
				list2.remove(position);
			}
			
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Replaces the grid's contents; the divider and the vertical padding appear only while there
	 * is at least one category.
	 */
	private void getSupplyData() {
		mFarmCateAdapter.clear();
		mFarmCateAdapter.addAll(supplyList);
		if (supplyList.size() > 0) {
			mLine.setVisibility(View.VISIBLE);// title分隔线
			mGvSupplys.setPadding(0,getResources().getDimensionPixelSize(R.dimen.ds_30), 0,getResources().getDimensionPixelSize(R.dimen.ds_30));
		} else {
			mLine.setVisibility(View.GONE);
			mGvSupplys.setPadding(0, 0, 0, 0);
		}
	}

	/**
	 * PIC_TYPE is read when the request is built and read again when the response arrives, so a
	 * change in between sends the result to the other grid.
	 */
	private void uploadImg() {
		UploadImgDTO uploadImgDTO = new UploadImgDTO();
		uploadImgDTO.setType(PIC_TYPE);
		if (base64.equals("1")) {
			ToastUtils.showShort(this, "无法读取该图片");
		} else {
			uploadImgDTO.setFileBase64(base64);
			CommonApiClient.uploadImg(this, uploadImgDTO,
					new CallBack<UploadImgResult>() {

						@Override
						public void onSuccess(UploadImgResult result) {
							if (result.getStatus() == 0) {
								if (PIC_TYPE == 42) {
									isUploadContractPic = true;
									// Inserting at 0 keeps the empty placeholder entry at the end
									// of the grid.
									mTwTpAdapter.add(0, filepath);
								} else if (PIC_TYPE == 31) {
									isUploadFarmPic = true;
									mFarmAdapter.add(0, filepath);
								}
							}
						}
					});
		}
	}

	/**
	 * Picks the smaller of the rounded height and width ratios. For a 4000x3000 image with a
	 * 1000x1000 target, the height ratio is 3 and the width ratio is 4, so the result is 3. An
	 * image already within both bounds gives 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			if (heightRatio < widthRatio) {
				inSampleSize = heightRatio;
			} else {
				inSampleSize = widthRatio;
			}
		}
		return inSampleSize;
	}
	
	@Override
	public void finish() {
		// Clears the shared map so that the next screen using it starts empty.
		TradeConstants.supplyfocusData.clear();
		super.finish();
	}

	@Override
	public void onClickOKDatePop(String dateText) {
		// A null text skips the parsing but still hides the dimming layer.
		if (dateText != null)
		switch (farmyear_type) {//0--合同起期,1--耕作年限
		case 0:
			mStartYear.setText(dateText);
			// Text shaped "<year>年<month>月" becomes "<year>-<month>" and splits into two numbers;
			// any other shape throws when parsed.
			String[] tempStr0 = dateText.replace("月","").replace("年","-").split("-");
			start_year = Integer.valueOf(tempStr0[0]);
			start_month = Integer.valueOf(tempStr0[1]);
			break;
		case 1:
			mUseYear.setText(dateText);
			String[] tempStr = dateText.replace("月","").replace("年","-").split("-");
			farm_year = Integer.valueOf(tempStr[0]);
			farm_month = Integer.valueOf(tempStr[1]);
			break;
		default:
			break;
		}
		setBackgroundBlack(all_choice_layout, 1);
	}

	/**
	 * 0 shows the view, 1 hides it, and any other value leaves it unchanged.
	 */
	public void setBackgroundBlack(View view, int what) {
		switch (what) {
		case 0:
			view.setVisibility(View.VISIBLE);
			break;
		case 1:
			view.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.trade_apply_other_farminfo_ziyou:
			farm_source = 0;
			break;
		case R.id.trade_apply_other_farminfo_liuchuan:
			farm_source = 2;
			break;
		default:
			break;
		}
	}
	/**
	 * Builds the same photo dialog as the farm-photo click, but uses MySelectPictureListener for
	 * the album choice.
	 */
	public void showChooseDialog() {
		DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(this)
				.setCameraListener(new TakePictureListener(this))
				.setAlbumListener(new MySelectPictureListener(this));
		DropDownList.showDialog(this, mChooseView);
	}
	/**
	 * 42 routes images to the contract grid and list, and 31 to the farm grid and list2; any other
	 * value is still uploaded with that type but added to neither.
	 */
	public int PIC_TYPE=0;
	/**
	 * Base64 strings of the contract (list) and farm (list2) images, in the order they were
	 * picked.
	 */
	List<String> list = new ArrayList<String>();
	List<String> list2 = new ArrayList<String>();
	private int pickCode	= 0x03E9;	
	/**
	 * Reads the file path from the MediaStore DATA column of the first cursor row, then encodes
	 * and uploads it; any exception is printed and nothing is uploaded.
	 */
	public void getPickPic(Intent data){		
		
		ContentResolver resolver = getContentResolver();
		try {
			if (data != null) {
				// 获得图片的uri
				Uri originalUri = data.getData();

				MediaStore.Images.Media.getBitmap(resolver,
						originalUri);
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(originalUri, proj, null, null, null);

				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				filepath = cursor.getString(column_index);
				base64 = CameraUtils.bitmapToString(filepath);
				if(PIC_TYPE == 42){
					list.add(base64);
				}else if(PIC_TYPE == 31){
					list2.add(base64);
				}
				uploadImg();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
	/**
	 * Encodes the camera photo and appends it to the list chosen by PIC_TYPE; the upload for a
	 * camera photo happens in the result switch.
	 */
	public void getTakePic(){				
		filepath = CameraUtils.mCurrentPhotoPath;
		if (filepath != null) {
			base64 = CameraUtils.bitmapToString(filepath);
			if(PIC_TYPE == 42){
				list.add(base64);
			}else if(PIC_TYPE == 31){
				list2.add(base64);
			}
		}
									
	}


}
