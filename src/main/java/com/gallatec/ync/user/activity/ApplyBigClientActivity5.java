/*
 * Completes the large-client credit application. It collects a begin and an end date through a
 * DateWindow popup and two pictures, an ID-card image and an area-card image, each taken by camera
 * or picked from the album and uploaded as base64. Clicks set shared state that later callbacks
 * read: clickid records which date field opened the popup, and type (50 or 51) records which image
 * is being chosen for onActivityResult and uploadImg. Each successful upload sets that image's
 * flag. commit refuses to send until both dates and both flags are present, then submits the DTO
 * received from the intent and returns to PersonInfoActivity.
 */
package com.gallatec.ync.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.UploadImgDTO;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.entity.UploadImgResult;
import com.gallatec.ync.common.listener.SelectPictureListener;
import com.gallatec.ync.common.listener.TakePictureListener;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.trade.widget.DateWindow;
import com.gallatec.ync.user.dto.ApplyBigClientDTO;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

/**
 * 信用额度申请（大客户专属3）
 */
public class ApplyBigClientActivity5 extends BaseTitleActivity implements View.OnClickListener,DateWindow.OnItemClickListener {
    @Bind(R.id.user_apply_dkh_begin_tm)
    TextView mBeginTm;
    @Bind(R.id.user_apply_dkh_end_tm)
    TextView mEndTm;
    @Bind(R.id.user_apply_dkh_upload_idcard)
    ImageView mImgIdCard;
    @Bind(R.id.user_apply_dkh_upload_farm)
    ImageView mImgAreaCard;
    @Bind(R.id.user_apply_dkh_layout)
    View mLayout;

    /**
     * The image clicks set this to 50 or 51. It decides which path field a picture result fills
     * and is sent as the upload type.
     */
    private int type = 0;
    // 标识是否已经上传过图片
    private boolean isUploadIdPic = false;
    private boolean isUploadAreaCardPic = false;
    /**
     * Local file paths of the chosen pictures, used only to show a preview once the upload
     * succeeds.
     */
    private String mFarmPicPath;
    private String mIdPicPath;
    /**
     * Base64 text of the most recently chosen picture. onActivityResult fills it and uploadImg
     * sends it.
     */
    String base64;

    ApplyBigClientDTO dto = new ApplyBigClientDTO();
    /**
     * Dates in year-hyphen-month form, set by onClickOKDatePop. They stay null until chosen, and
     * commit treats null as empty.
     */
    private String begin_time;
    private String end_time;


    /**
     * Overlay that is made visible while the date popup is open and hidden again once a date is
     * confirmed.
     */
    private LinearLayout all_choice_layout = null;
    private DateWindow dateWindow;
    /**
     * Id of the date field that opened the current popup, so onClickOKDatePop knows which field to
     * fill.
     */
    int clickid = 0;

    @Override
    public void initView() {
        all_choice_layout = (LinearLayout) findViewById(R.id.user_apply_dkh_all_choice_layout);
        // The extras must carry the DTO under this key. It replaces the default instance created
        // with the field.
        dto = (ApplyBigClientDTO) getIntent().getExtras().get("ApplyBigClientDTO");
        mBeginTm.setOnClickListener(this);
        mEndTm.setOnClickListener(this);
        mImgIdCard.setOnClickListener(this);
        mImgAreaCard.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(getResources().getString(R.string.user_big_client_title5));
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_apply_big_client_activity_5;
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, then the switch on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_apply_dkh_begin_tm:
                clickid = R.id.user_apply_dkh_begin_tm;
                // Each click creates a new popup, shows the overlay and then anchors the popup
                // below mLayout.
                dateWindow = new DateWindow(this, 0);
                dateWindow.setOnItemClickListener(this);
                setBackgroundBlack(all_choice_layout, 0);
                dateWindow.showAsDropDown(mLayout);
                break;
            case R.id.user_apply_dkh_end_tm:
                clickid = R.id.user_apply_dkh_end_tm;
                dateWindow = new DateWindow(this, 0);
                dateWindow.setOnItemClickListener(this);
                setBackgroundBlack(all_choice_layout, 0);
                dateWindow.showAsDropDown(mLayout);
                break;
            case R.id.user_apply_dkh_upload_idcard:
                // type must be set before the dialog opens, because the camera or album result
                // arrives later in onActivityResult and reads it there.
                type = 50;
                DialogPhotoChooseView mIdCardChooseView = new DialogPhotoChooseView(this).setCameraListener(
                        new TakePictureListener(this)).setAlbumListener(new SelectPictureListener(this));
                DropDownList.showDialog(this, mIdCardChooseView);
                break;
            case R.id.user_apply_dkh_upload_farm:
                type = 51;
                DialogPhotoChooseView mFarmeView = new DialogPhotoChooseView(this).setCameraListener(
                        new TakePictureListener(this)).setAlbumListener(new SelectPictureListener(this));
                DropDownList.showDialog(this,mFarmeView);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: begin date, end date, ID-card upload, area-card upload. The first one
     * missing shows its toast and nothing is sent. Only when all four pass are the dates copied
     * into dto and the request made.
     */
    @SuppressWarnings("UnusedParameters")
    public void commit(View v) {
        //信用额度申请提交
        // 1.验证表单
        if (TextUtils.isEmpty(begin_time)) {
            ToastUtils.showShort(this, R.string.user_big_client_begin_tm);
        } else if (TextUtils.isEmpty(end_time)) {
            ToastUtils.showShort(this, R.string.user_big_client_end_tm);
        } else if (!isUploadIdPic) {
            ToastUtils.showShort(this, R.string.user_upload_id_card_pic);
        } else if (!isUploadAreaCardPic) {
            ToastUtils.showShort(this, R.string.user_upload_area_card_pic);
        } else {
            // 2.填充表单
            dto.setBegin_time(begin_time);
            dto.setEnd_time(end_time);
            // 3.提交申请
            UserApiClient.commitBigClient(this,dto, new CallBack<Result>() {
                @Override
                public void onSuccess(Result result) {
                    // Status 0 sends the user back to PersonInfoActivity. FLAG_ACTIVITY_CLEAR_TOP
                    // removes any activities stacked above an existing instance of it in the task.
                    if (result.getStatus() == 0) {
                        ToastUtils.showShort(ApplyBigClientActivity5.this, R.string.trade_credit_apply_succ);
                        //跳回个人信息页
                        Intent intent = new Intent(ApplyBigClientActivity5.this, PersonInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // After navigating, the stored member gets dkh set to 1 and is written
                        // back through setMember.
                        PrefUtils.getInstance(ApplyBigClientActivity5.this).getMember().setDkh(1);
                        PrefUtils.getInstance(ApplyBigClientActivity5.this).setMember(PrefUtils.getInstance(ApplyBigClientActivity5.this).getMember());
                    }
                }
            });
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera or album, is ignored and
        // leaves the previous image and flag as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 2001:
                    // Code 2001 reads the photo through the static CameraUtils.mCurrentPhotoPath,
                    // not the intent. base64 is refreshed only when that path is set.
                    if (null != CameraUtils.mCurrentPhotoPath) {
                        base64 = CameraUtils.bitmapToString(CameraUtils.mCurrentPhotoPath);
                    }
                    if (type == 50) {
                        mIdPicPath = CameraUtils.mCurrentPhotoPath;
                    }
                    if (type == 51) {
                        mFarmPicPath = CameraUtils.mCurrentPhotoPath;
                    }
                    uploadImg();
                    break;
                // 相册
                case 2002:
                    // The album result carries the picture as a content Uri, which
                    // CameraUtils.getPath turns into a file path before encoding.
                    if (data == null) {
                        break;
                    }
                    try {
                        Uri filePathUri = data.getData();
                        String filepath = CameraUtils.getPath(ApplyBigClientActivity5.this,
                                filePathUri);
                        base64 = CameraUtils.bitmapToString(filepath);
                        if (type == 50) {
                            mIdPicPath = filepath;
                        }
                        if (type == 51) {
                            mFarmPicPath = filepath;
                        }
                        uploadImg();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }

                    break;

                default:
                    break;
            }
        }
    }

    // -- 加载指定大小的图片 --//
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        // Uses bounds read earlier and stays at 1 when the image fits within reqWidth by
        // reqHeight. Otherwise it takes the smaller of the rounded height and width ratios. With
        // the 480 by 800 target, an image 1200 wide and 3000 high gives heightRatio round(3.75)=4
        // and widthRatio round(2.5)=3, so the result is 3.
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
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels, which
        // calculateInSampleSize needs. The second decode then loads the image scaled down by that
        // factor.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    // 保存文件
    public static boolean saveImage(Bitmap photo, String spath) {
        // Writes the bitmap as JPEG at quality 100 and replaces any existing file at spath,
        // because append is false. Any exception prints its stack trace, and the method returns
        // false instead of throwing.
        boolean added = true;
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(spath, false));
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            added = false;
        }
        return added;
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        UploadImgDTO uploadImgDTO = new UploadImgDTO();
        final int uploadType = type;
        // The same captured value goes to the server as the image type, along with whatever base64
        // holds at this moment.
        uploadImgDTO.setType(uploadType);
        uploadImgDTO.setFileBase64(base64);
        CommonApiClient.uploadImg(this,uploadImgDTO, new CallBack<UploadImgResult>() {

            @Override
            public void onSuccess(UploadImgResult result) {
                // A non-zero status leaves the flag false and the preview unchanged, so commit
                // keeps refusing until a later upload succeeds.
                if(result.getStatus()==0){
                    // The type captured when the upload started decides which flag is set.
                    switch (uploadType){
                        case 50:
                            isUploadIdPic=true;
                            ImageLoader.getInstance().displayImage("file://" + mIdPicPath,
                                    mImgIdCard, ImageOptions.getFangOptions());
                            break;
                        case 51:
                            isUploadAreaCardPic=true;
                            ImageLoader.getInstance().displayImage("file://" + mFarmPicPath,
                                    mImgAreaCard, ImageOptions.getFangOptions());

                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClickOKDatePop(String dateText) {
        // A null date changes neither field, but the overlay is still hidden afterwards.
        if(dateText!=null){
            if(clickid==R.id.user_apply_dkh_begin_tm){
                mBeginTm.setText(dateText);
                // The year marker becomes a hyphen and the month marker is dropped, so text of the
                // form YYYY年M月 becomes YYYY-M.
                begin_time = dateText.replace("月", "").replace("年", "-");
            }
            if(clickid==R.id.user_apply_dkh_end_tm){
                mEndTm.setText(dateText);
                end_time = dateText.replace("月", "").replace("年", "-");
            }
        }
        setBackgroundBlack(all_choice_layout, 1);
    }

    /**
     * what 0 shows the view and what 1 hides it with GONE. Any other value leaves it unchanged.
     */
    public void setBackgroundBlack(View view, int what) {
        switch (what) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.GONE);
                break;
        }
    }
}
