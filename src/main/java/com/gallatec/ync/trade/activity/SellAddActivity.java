/*
 * Lets a user post a new supply listing, or edit one passed in as the "data" extra, by filling a
 * form and sending it to the trade API. initView attaches click, long-click and switch listeners
 * and a six-character cap on the two quantity inputs; initData fills the form and the selected ids
 * when editing. Category, address and photo capture and crop answer through onActivityResult,
 * while the unit comes from a drop-down window and market times from a picker callback. Unit,
 * category and time ids stay -1 until chosen. The photo is uploaded as soon as it is cropped, a
 * long press offers to delete it, and releaseSupply checks the fields in a fixed order before
 * posting a SaveSupplyDTO.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.activity.CategoryChooseActivity;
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
import com.gallatec.ync.common.utils.FileUtils;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.common.widget.UISwitchButton;
import com.gallatec.ync.trade.dto.DelImgDTO;
import com.gallatec.ync.trade.dto.SaveSupplyDTO;
import com.gallatec.ync.trade.entity.BaseListResult;
import com.gallatec.ync.trade.listener.TradeCallBack;
import com.gallatec.ync.trade.utils.Util;
import com.gallatec.ync.trade.widget.UnitWindow;
import com.gallatec.ync.user.dto.EditInfoDTO;
import com.gallatec.ync.user.entity.MyTradeInfoSuppResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布供应类
 */
public class SellAddActivity extends BaseTitleActivity implements
        View.OnClickListener, View.OnLongClickListener, UnitWindow.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.release_supply_goodsname)
    EditText mGoodsname;// 商品名字
    @Bind(R.id.release_supply_supplymount)
    EditText mAmount;// 供应数量
    @Bind(R.id.release_supply_startmount)
    EditText mMinAmount;//最小起订量
    @Bind(R.id.release_supply_startmount_unfocus)
    TextView mMinAmountUnFocus;//最小起订量文字
    @Bind(R.id.release_supply_maxmount_unfocus)
    TextView mMaxAmountUnFocus;//最大供应量文字
    @Bind(R.id.release_supply_startprice)
    EditText mStartprice;// 最小价格
    @Bind(R.id.release_supply_endprice)
    EditText mEndprice;// 最大价格
    @Bind(R.id.release_supply_breed)
    EditText mBreed; // 商品品种
    @Bind(R.id.release_supply_style)
    EditText mSpec; // 商品规格
    @Bind(R.id.release_supply_detailspec)
    EditText mDetailSpec;// 商品详细描述
    @Bind(R.id.release_supply_detailaddress)
    EditText mDetailAddress;// 详细地址
    @Bind(R.id.release_supply_img)
    ImageView mImgs;// 商品图片
    @Bind(R.id.release_supply_btn)
    Button mToSupply;// 确认按钮
    @Bind(R.id.release_supply_startmount_nolimit)
    UISwitchButton mAnyMinAmount;//不限起订量
    @Bind(R.id.release_supply_maxmount_nolimit)
    UISwitchButton mAnyMaxAmount;//不限供应量
    @Bind(R.id.release_supply_price_unit)
    TextView mPriceUnit;//价格单位
    @Bind(R.id.release_supply_chooseaddress)
    TextView mAddressBtn;//所在地区（选择）
    @Bind(R.id.release_supply_unit)
    TextView mSupplyUnitBtn;//单位（选择）
    @Bind(R.id.release_supply_choosecategory)
    EditText mCategoryBtn;//分类（选择）
    @Bind(R.id.publish_supply_activity_tv_unit)
    TextView mUnitText;//单位（文字）
    @Bind(R.id.publish_supply_activity_tv_unit2)
    TextView mUnitText2;//单位（文字）
    @Bind(R.id.release_supp_fail)
    View mFailLayout;//发布失败布局
    @Bind(R.id.release_supply_fail_reason)
    TextView mFailReason;//发布失败原因
    @Bind(R.id.release_supply_starttm1)
    TextView mStartTmBtn;//上市时间（选择）
    @Bind(R.id.release_supply_endtm1)
    TextView mEndTmBtn;//下市时间（选择）
    @Bind(R.id.trade_sell_activity)
    RelativeLayout mTradeSellActivity;
    /**
     * inflater, popuWindow and view are rebuilt on every long press that shows the delete popup;
     * popuWindow is also dismissed in onDestroy.
     */
    private LayoutInflater inflater;
    private PopupWindow popuWindow;
    private View view;
    /**
     * Set from CameraUtils.mCurrentPhotoPath after a crop, and read only to decode the preview
     * once the upload succeeds.
     */
    private String mSupplyPicPath;// 供应商品照
    /**
     * Created anew each time the unit list loads with status 0; it reports the chosen unit back
     * through onClickOKUnitPop.
     */
    private UnitWindow unitWindow;
    /**
     * onActivityResult acts on this request code only when the result code is also 2021.
     */
    public static final int REQUEST_BUSINESS = 2010;// 选择分类请求码
    private List<Area> addressList; // 区域的列表
    /**
     * goodsUnitId, the two category ids and the two market-time ids use -1 for nothing chosen, and
     * releaseSupply refuses to post while any of them is -1.
     */
    private int goodsUnitId = -1;
    private int mMaxCateId = -1;
    private int mCateId = -1;
    private int mStartTmId = -1;
    private int mEndTmId = -1;
    private String mMaxCateName;
    private String mCateName;
    /**
     * True only between a successful upload and a successful delete; onLongClick shows the delete
     * popup only while it is set.
     */
    private boolean LONG_CLICK_FLAG;
    /**
     * Image id returned by the upload and sent as the id in either delete request; a delete does
     * not reset it.
     */
    private int IMG_ID;
    private Button img_del;
    /**
     * Read by the popup's delete button to choose between delTempImg and delImg.
     */
    private int DEL_TYPE = 0;// 0:临时删除 ； 1：正常删除
    /**
     * Filled from the edited item or from the last Area the address screen returns. It starts at
     * 0, and releaseSupply sends it as it stands.
     */
    private int mAreaCode;//区域代码
    private EditInfoDTO mEditInfoDTO;
    /**
     * Set in initData when an item arrives for editing. It only decides the title text.
     */
    private boolean isReEdit = false;
    /**
     * Parsed from the edited item's id; it keeps the int default when no item is passed.
     */
    private int mEditId;
    /**
     * isAnyLimit and isAnyLimitMax become true when their switch is turned off. releaseSupply then
     * sends 0 for that quantity instead of reading the field.
     */
    private boolean isAnyLimit = false;
    private boolean isAnyLimitMax = false;

    /**
     * Dimming overlay, looked up by id in initView rather than bound. It is shown while the unit
     * window is open and hidden in onClickOKUnitPop.
     */
    private LinearLayout all_choice_layout = null;

    /**
     * Dereferences the bound widget fields, so the views must already be bound when this runs.
     */
    @Override
    public void initView() {
        all_choice_layout = (LinearLayout) findViewById(R.id.all_choice_layout);
        mCategoryBtn.setOnClickListener(this);
        mStartTmBtn.setOnClickListener(this);
        mEndTmBtn.setOnClickListener(this);
        mAddressBtn.setOnClickListener(this);
        mSupplyUnitBtn.setOnClickListener(this);
        mToSupply.setOnClickListener(this);
        mImgs.setOnClickListener(this);
        // 不限数量开关
        mAnyMinAmount.setOnCheckedChangeListener(this);
        mAnyMaxAmount.setOnCheckedChangeListener(this);
        mImgs.setOnLongClickListener(this);
        // Caps the supply amount at six characters. For digit input this keeps the value at most
        // 999999, well within int range for the Integer.parseInt in releaseSupply.
        mAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;// 监听前的文本
            private boolean isEdit = true;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过6位时删除新输入的字符
                selectionStart = mAmount.getSelectionStart();
                selectionEnd = mAmount.getSelectionEnd();
                // Once the text passes six characters, the range from just before the cursor to
                // the selection end is removed. For example, typing a seventh digit at the end
                // with the cursor at 7 deletes range 6 to 7 and leaves six characters. The text is
                // then written back and the cursor placed at the saved start position.
                if (temp.length() > 6) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mAmount.setText(s);
                    mAmount.setSelection(tempSelection);
                }
            }
        });
        // Applies the same six-character cap to the minimum order quantity, which releaseSupply
        // also parses with Integer.parseInt.
        mMinAmount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;// 监听前的文本
            private boolean isEdit = true;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过6位时删除新输入的字符
                selectionStart = mMinAmount.getSelectionStart();
                selectionEnd = mMinAmount.getSelectionEnd();
                if (temp.length() > 6) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mMinAmount.setText(s);
                    mMinAmount.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Edit mode starts only when the extras hold "data" of type MyTradeInfoSuppItem. A missing
        // or different extra leaves the form empty and every id at -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable obj = bundle.getSerializable("data");
            if (obj != null && obj instanceof MyTradeInfoSuppResult.MyTradeInfoSuppItem) {
                isReEdit = true;
                MyTradeInfoSuppResult.MyTradeInfoSuppItem data =
                        (MyTradeInfoSuppResult.MyTradeInfoSuppItem) obj;
                // Integer.parseInt throws NumberFormatException if the item's id text is not a
                // whole number.
                mEditId = Integer.parseInt(data.getId());
                mGoodsname.setText(data.getSell_name());
                mAmount.setText(data.getQuantity());
                mMinAmount.setText(data.getMin_number());
                mAddressBtn.setText(data.getAreas_name());
                mSupplyUnitBtn.setText(data.getGoods_unit());
                mEndTmBtn.setText(data.getEtime());
                mStartTmBtn.setText(data.getStime());
                // Appending "" makes each price a String, so setText receives text whatever
                // numeric type the getter returns.
                mStartprice.setText(data.getMin_price() + "");
                mEndprice.setText(data.getMax_price() + "");
                mFailReason.setText(data.getFailreason());
                mAddressBtn.setText(data.getAreas_name());
                // Joins the two category names with "-", the same format onActivityResult uses
                // after a fresh choice.
                mCategoryBtn.setText(data.getMaxcategoryname() + "-"
                        + data.getCategoryname());
                // Copying the stored ids lets an edit be posted without choosing category, unit,
                // area or times again, as long as none of those ids is -1.
                mAreaCode = data.getAreas();
                goodsUnitId = data.getGoods_unitid();
                mMaxCateId = data.getMaxcategoryid();
                mCateId = data.getCategoryid();
                mStartTmId = data.getStimeid();
                mEndTmId = data.getEtimeid();
            }
        }
        if (isReEdit) {
            setTitleText("修改发布供应");
        } else {
            setTitleText("发布供应");
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.release_supply_activity;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps an open delete popup or unit window from
        // outliving the window it is attached to.
        if (popuWindow != null)
            popuWindow.dismiss();
        if (unitWindow != null)
            unitWindow.dissmiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. After the switch, every click also goes to the base class's
        // onClick.
        switch (v.getId()) {
            case R.id.release_supply_btn:// 确认
                releaseSupply();
                break;
            case R.id.release_supply_choosecategory:
                // The category button stays disabled until onActivityResult runs, which re-enables
                // it for any returning result. This stops repeated taps from opening the chooser
                // again while it is open.
                mCategoryBtn.setClickable(false);
                Intent mainintent = new Intent(this,
                        CategoryChooseActivity.class);
                mainintent.putExtra("title", "选择分类");
                mainintent.putExtra("ensuretext", "");
                mainintent.putExtra("type_count", 1);
                // onActivityResult reads the category only when the result code is 2021, the same
                // number passed here as "type".
                mainintent.putExtra("type", 2021);
                startActivityForResult(mainintent, REQUEST_BUSINESS);
                break;
            case R.id.release_supply_unit:// 单位（选择）
                // Stays disabled while the unit list loads; onClickOKUnitPop, or a failed load,
                // turns it back on.
                mSupplyUnitBtn.setClickable(false);
                showDialogLoading();
                TradeApiClient.getGoodsUnit(this,
                        null, new CallBack<BaseListResult>() {
                            @Override
                            public void onSuccess(BaseListResult result) {
                                hideDialogLoading();
                                // Only status 0 opens the window. The overlay is shown before it
                                // and hidden again in onClickOKUnitPop; any other status just
                                // re-enables the button.
                                if (result.getStatus() == 0) {
                                    unitWindow = new UnitWindow(
                                            SellAddActivity.this, result.getData());
                                    unitWindow
                                            .setOnItemClickListener(SellAddActivity.this);
                                    setBackgroundBlack(
                                            all_choice_layout,
                                            0);
                                    // Anchored to the bound root layout rather than to the unit
                                    // button.
                                    unitWindow.showAsDropDown(mTradeSellActivity);
                                } else {
                                    mSupplyUnitBtn.setClickable(true);
                                }
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                hideDialogLoading();
                                mSupplyUnitBtn.setClickable(true);
                                super.onError(errorCode, msg);
                            }
                        });
                break;
            case R.id.release_supply_chooseaddress:// 选择所在地区
                CommonUiGoto.address(this, new AddressDTO(4));
                break;
            case R.id.release_supply_starttm1:// 选择上市时间
                Util.showFSHdate(SellAddActivity.this, new TradeCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The picker hands back the chosen text. Util.getFSHDATEID derives an id
                        // string from it, and parseInt turns that into mStartTmId. On failure the
                        // id goes back to -1 with the placeholder text, so releaseSupply asks for
                        // the time again.
                        mStartTmId = Integer.parseInt(Util.getFSHDATEID(obj
                                .toString()));
                        mStartTmBtn.setText(obj.toString());
                    }

                    @Override
                    public void onFailure(Object obj) {
                        mStartTmId = -1;
                        mStartTmBtn.setText("请选择上市时间");
                    }
                });
                break;
            case R.id.release_supply_endtm1:// 选择下市时间
                Util.showFSHdate(SellAddActivity.this, new TradeCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Same flow for the end-of-market time, stored in mEndTmId.
                        mEndTmId = Integer.parseInt(Util.getFSHDATEID(obj
                                .toString()));
                        mEndTmBtn.setText(obj.toString());
                    }

                    @Override
                    public void onFailure(Object obj) {
                        mEndTmId = -1;
                        mEndTmBtn.setText("请选择下市时间");
                    }
                });
                break;
            case R.id.release_supply_img:// 商品图片
                // onActivityResult handles the rest of the photo flow: request code 2001 for a
                // camera file and 2002 for a picked image, each leading to a crop under 2003.
                DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(
                        this).setCameraListener(new TakePictureListener(this))
                        .setAlbumListener(new SelectPictureListener(this));
                DropDownList.showDialog(this, mChooseView);
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result, a cancel included, re-enables the address and category buttons
        // before the three separate checks below run.
        mAddressBtn.setClickable(true);
        mCategoryBtn.setClickable(true);
        // 接收分类信息
        if (resultCode == 2021
                && requestCode == REQUEST_BUSINESS && data != null) {
            // Both levels must be present. An empty firstId or an empty secondId clears both ids
            // and both names. For example, firstId "3" with an empty secondId ends with both ids
            // at -1.
            if (!TextUtils.isEmpty(data.getStringExtra("firstId"))) {
                mMaxCateId = Integer.parseInt(data.getStringExtra("firstId"));
                mMaxCateName = data.getStringExtra("firstValue");
            } else {
                mMaxCateName = "";
                mCateName = "";
                mMaxCateId = -1;
                mCateId = -1;
            }
            if (!TextUtils.isEmpty(data.getStringExtra("secondId"))) {
                mCateId = Integer.parseInt(data.getStringExtra("secondId"));
                mCateName = data.getStringExtra("secondValue");
            } else {
                mMaxCateName = "";
                mCateName = "";
                mMaxCateId = -1;
                mCateId = -1;
            }
            LogUtils.i("-----------", data.toString());
            // The joined label and darker text colour appear only when both ids are set. In every
            // other case the lighter "选择分类" placeholder returns, and releaseSupply later rejects
            // the form.
            if (mMaxCateId != -1 && mCateId != -1) {
                mCategoryBtn.setTextColor(getResources().getColor(R.color.gray_25));
                mCategoryBtn.setText(mMaxCateName + "-" + mCateName);
            } else {
                mCategoryBtn.setTextColor(getResources().getColor(R.color.gray_b2));
                mCategoryBtn.setText("选择分类");
            }
        }
        if (resultCode == RESULT_OK) {
            // Photo steps chain through this switch: the camera (2001) and a picked image (2002)
            // each start a crop, and the crop reports back as 2003, which starts the upload.
            switch (requestCode) {
                case 2001:
                    // 拍照
                    Intent cropIntent = CameraUtils.cropPicture(this,
                            Uri.fromFile(CameraUtils.mCurrentFile));
                    startActivityForResult(cropIntent,
                            2003);
                    break;
                case 2002:
                    // 剪切图片
                    cropIntent = CameraUtils.cropPicture(this, data.getData());
                    startActivityForResult(cropIntent,
                            2003);
                    break;
                case 2003:
                    // 上传图片

                    mSupplyPicPath = CameraUtils.mCurrentPhotoPath;
                    uploadImg();
                    break;
            }
        }
        if (resultCode == AddressActivity.RESULT_ADDRESS
                && requestCode == AddressActivity.REQUEST_ADDRESS
                && data != null) {
            // The label joins every Area name with no separator, and the code sent on release is
            // the id of the last entry. The list must hold at least one Area, because an empty one
            // makes get(-1) throw.
            addressList = (ArrayList<Area>) data
                    .getSerializableExtra("address");
            StringBuffer sb = new StringBuffer();
            for (Area mAreadata : addressList) {
                sb.append(mAreadata.getName());
            }
            mAddressBtn.setText(sb.toString());
            mAreaCode = addressList.get(addressList.size() - 1).getId();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传商品图片
     */
    private void uploadImg() {
        // Sends CameraUtils.mCurrentFile as Base64 text. If encoding throws, the stack trace is
        // printed and an empty string is uploaded anyway. Only a status 0 reply changes state, by
        // enabling long-press deletion and storing the returned image id; any other status leaves
        // the previous picture and flags as they were.
        UploadImgDTO uploadImgDTO = new UploadImgDTO();
        uploadImgDTO.setType(1);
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
                        if (result.getStatus() == 0) {
                            LONG_CLICK_FLAG = true;
                            // The preview comes from getSmallBitmap, so it is decoded at a reduced
                            // sample size rather than at full resolution. It takes the place of the
                            // placeholder, which a delete puts back.
                            mImgs.setImageBitmap(getSmallBitmap(mSupplyPicPath));
                            IMG_ID = result.getData().getId();
                        }
                    }
                });
    }

    @Override
    public boolean onLongClick(View v) {
        // Only the image view gets the popup, and only once a picture has been uploaded; anything
        // else reaches the false return below.
        if (v.getId() == R.id.release_supply_img && LONG_CLICK_FLAG) {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            view = inflater.inflate(R.layout.common_popuwindow, null);
            // 创建PopupWindow对象
            popuWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // 设置可以获取集点
            popuWindow.setFocusable(true);
            // 设置点击popupwindow外屏幕其他地方消失
            popuWindow.setOutsideTouchable(true);
            popuWindow.update();// 刷新状态
            // Focus, outside touch and a background drawable are set together so that a tap
            // outside the popup closes it.
            popuWindow.setBackgroundDrawable(new BitmapDrawable());

            // The -240 pixel y offset moves the popup up from below the image so that it overlaps
            // the picture.
            popuWindow.showAsDropDown(mImgs, 0, -240);
            img_del = (Button) view.findViewById(R.id.img_del);
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the request is sent. The placeholder image comes
                    // back only after the server confirms the delete.
                    popuWindow.dismiss();
                    // DEL_TYPE 0 calls the temporary delete and 1 the regular one; any other value
                    // only closes the popup.
                    if (DEL_TYPE == 0) {
                        deltmpfileAction();
                    } else if (DEL_TYPE == 1) {
                        delfileAction();
                    }
                }
            });
            return true;
        }
        // Returning false when no popup was shown reports the long press as not consumed.
        return false;
    }

    /**
     * 删除临时图片
     */
    private void deltmpfileAction() {
        // Asks the server to delete the temporary image IMG_ID. On status 0 it puts back the
        // upload placeholder and clears LONG_CLICK_FLAG, so long presses stop offering deletion
        // until the next upload. Any other status leaves the picture and flag unchanged.
        DelImgDTO params = new DelImgDTO();
        params.setId(IMG_ID);
        CommonApiClient.delTempImg(this, params,
                new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(SellAddActivity.this,
                                    "图片已删除");
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources()
                                    .getDrawable(
                                            R.drawable.release_supply_clickupload);
                            Drawable drawable = bitmapDrawable;
                            mImgs.setImageDrawable(drawable);
                            LONG_CLICK_FLAG = false;
                        }
                    }
                });
    }

    /**
     * 删除正常图片
     */
    private void delfileAction() {
        // Same as deltmpfileAction, except that it calls the regular delImg endpoint.
        DelImgDTO params = new DelImgDTO();
        params.setId(IMG_ID);
        CommonApiClient.delImg(this, params,
                new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 0) {
                            ToastUtils.showShort(SellAddActivity.this,
                                    "图片已删除");
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources()
                                    .getDrawable(
                                            R.drawable.release_supply_clickupload);
                            Drawable drawable = bitmapDrawable;
                            mImgs.setImageDrawable(drawable);
                            LONG_CLICK_FLAG = false;
                        }
                    }
                });
    }

    // 发布供应
    private void releaseSupply() {
        // The checks run in a fixed order, and the first failure shows one toast and stops, so
        // nothing is sent. Every space is removed from the name before the 1 to 10 length check;
        // for example, " a b " becomes "ab", length 2.
        String goodsname = (mGoodsname.getText().toString()).replace(" ", "");// 商品名称
        if (goodsname.length() < 1 || goodsname.length() > 10) {
            ToastUtils.showShort(this, "商品名称长度不符合条件");
        } else if(Util.isIntorDouble(goodsname)){//商品名称为纯数字
            ToastUtils.showShort(this,"商品名称不能为纯数字");
        }else if (mMaxCateId == -1 || mCateId == -1) {
            ToastUtils.showShort(this, "请选择分类");
        } else {
            String amount = (mAmount.getText().toString()).replace(" ", "");// 发布数量
            // With the supply switch off, "0" is used and the field is ignored. Otherwise the text
            // must parse as an int above 0, and Integer.parseInt throws NumberFormatException on
            // text such as "1.5".
            if (isAnyLimitMax) {
                amount = "0";
            } else {
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort(this, "供应量不能为空");
                    return;
                }
                if (Integer.parseInt(amount) <= 0) {
                    ToastUtils.showShort(this, "供应量输入不正确");
                    return;
                }
            }
            if (goodsUnitId == -1) {
                ToastUtils.showShort(this, "请选择单位");
            } else {
                String minAmount = (mMinAmount.getText().toString().replace(" ", ""));
                // The minimum order follows the same rule, using its own switch flag.
                if(isAnyLimit){
                    minAmount = "0";
                }else{
                    if (TextUtils.isEmpty(minAmount)) {
                        ToastUtils.showShort(this, "起定量不能为空");
                        return;
                    }
                    if (Integer.parseInt(minAmount) <= 0) {
                        ToastUtils.showShort(this, "起定量输入不正确");
                        return;
                    }
                }
                String minPrice = (mStartprice.getText().toString()).replace(" ", "");// 最小价格
                // A lone "." counts as empty, because Double.valueOf(".") would throw. Any other
                // text is parsed and must be above 0; the maximum price below follows the same
                // rule.
                if (!TextUtils.isEmpty(minPrice) && !minPrice.equals(".")) {
                    if (Double.valueOf(minPrice) <= 0) {
                        ToastUtils.showShort(this, "最低价格输入不正确");
                    } else {
                        String maxPrice = (mEndprice.getText().toString()).replace(
                                " ", "");// 最大价格
                        if (!TextUtils.isEmpty(maxPrice) && !maxPrice.equals(".")) {
                            if (Double.valueOf(maxPrice) <= 0) {
                                ToastUtils.showShort(this, "最高价格输入不正确");
                            } else {
                                String areas = mAddressBtn.getText()
                                        .toString();// 所在地区
                                // Only the address label's text is checked; mAreaCode is not
                                // compared against -1 or 0.
                                if (TextUtils.isEmpty(areas)) {
                                    ToastUtils.showShort(this, "请输选择所在地区");
                                } else if (mStartTmId == -1) {
                                    ToastUtils.showShort(this, "请选择上市时间");
                                } else if (mEndTmId == -1) {
                                    ToastUtils.showShort(this, "请选择下市时间");
                                } else {
                                    // amount and minAmount parse again here from strings that are
                                    // already checked, or set to "0" by a switch.
                                    SaveSupplyDTO params = new SaveSupplyDTO();
                                    // sellid names the supply an edit changes; 0 posts a new one.
                                    params.setSellid(mEditId);
                                    String addressex = mDetailAddress.getText()
                                            .toString();
                                    params.setAddress(addressex);
                                    params.setQuantity(Integer.parseInt(amount));
                                    params.setMaxcategory(mMaxCateId);
                                    params.setCategory(mCateId);//二级分类
                                    params.setAreas(mAreaCode);//地区
                                    params.setTitle(goodsname);
                                    params.setMax_price(StringUtils.getPriceDouble(Double.parseDouble(maxPrice)));
                                    params.setMin_price(StringUtils.getPriceDouble(Double.parseDouble(minPrice)));
                                    params.setGoods_unit(goodsUnitId);
                                    params.setStime(mStartTmId);
                                    params.setEtime(mEndTmId);
                                    params.setAddress(mDetailAddress
                                            .getText().toString());
                                    params.setMin_number(Integer
                                            .parseInt(minAmount));// 起定量
                                    params.setContent(mDetailSpec.getText().toString());
                                    params.setBreed(mBreed.getText().toString());
                                    params.setSpec(mSpec.getText().toString());// 规格
                                    showDialogLoading();
                                    TradeApiClient.createSupply(this,
                                            params,
                                            new CallBack<Result>() {
                                                @Override
                                                public void onSuccess(
                                                        Result result) {
                                                    hideDialogLoading();
                                                    // Only status 0 shows the toast and closes the
                                                    // screen. Any other status keeps the form open, and
                                                    // on an error the loading dialog is hidden before
                                                    // the base handling runs.
                                                    if (result.getStatus() == 0) {
                                                        ToastUtils.showShort(SellAddActivity.this, "发布成功");
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(int errorCode, String msg) {
                                                    hideDialogLoading();
                                                    super.onError(errorCode, msg);
                                                }
                                            });
                                }
                            }
                        } else {
                            ToastUtils.showShort(this, "最高价格不能为空");
                        }
                    }
                } else {
                    ToastUtils.showShort(this, "最低价格不能为空");
                }
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing the D key re-enables the unit button, and every key, this one included, still
        // goes to the base handler.
        if (keyCode == KeyEvent.KEYCODE_D) {
            mSupplyUnitBtn.setClickable(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    // 0: 显示遮罩 ； 1：隐藏遮罩
    public void setBackgroundBlack(View view, int what) {
        // Values other than 0 and 1 leave the visibility unchanged.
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
    public void onClickOKUnitPop(String name, String id) {
        // A null name or id keeps the previous unit. Either way the button is re-enabled and the
        // overlay hidden, ending the lock that onClick set before loading the list. For example,
        // name "kg" with id "5" sets goodsUnitId to 5 and puts kg into the minimum-amount hint.
        if(name!=null&&id!=null){
            mSupplyUnitBtn.setText(name);
            mMinAmount.setHint("请输入起订量，单位："+name);
            goodsUnitId = Integer.parseInt(id);
        }
        mSupplyUnitBtn.setClickable(true);
        setBackgroundBlack(all_choice_layout, 1);
    }

    /**
     * 图片类型压缩，按比例
     */
    public static Bitmap getSmallBitmap(String filePath) {
        // Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
        // outHeight; the second decodes the pixels at the sample size worked out for a 480 by 800
        // target. If the file cannot be decoded, BitmapFactory returns null.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算图片压缩比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Takes the smaller of the rounded height and width ratios, so the sampled image stays at
        // least about the requested size in one direction. For a 3000 wide, 4000 high photo,
        // heightRatio is round(4000/800) = 5 and widthRatio is round(3000/480) = round(6.25) = 6,
        // giving 5. An image within both limits keeps 1, and BitmapFactory may round the chosen
        // value down to a power of two.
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked switch means a limit is set: the input and its unit text are shown and the
        // flag is false. Unchecked hides the input and shows the placeholder text instead. For
        // example, turning the minimum switch off sets isAnyLimit to true.
        switch (buttonView.getId()){
            case R.id.release_supply_startmount_nolimit:
                isAnyLimit = !isChecked;
                mUnitText.setVisibility(isChecked?View.VISIBLE:View.GONE);
                mMinAmount.setVisibility(isChecked?View.VISIBLE:View.GONE);
                mMinAmountUnFocus.setVisibility(isChecked?View.GONE:View.VISIBLE);
                break;
            case R.id.release_supply_maxmount_nolimit:
                isAnyLimitMax = !isChecked;
                mUnitText2.setVisibility(isChecked?View.VISIBLE:View.GONE);
                mAmount.setVisibility(isChecked?View.VISIBLE:View.GONE);
                mMaxAmountUnFocus.setVisibility(isChecked?View.GONE:View.VISIBLE);
                break;
        }
    }
}
