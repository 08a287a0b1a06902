/*
 * Second step of expert certification: it collects a work unit, a job title, a region picked on a
 * separate address screen, a detailed address and one certification photo, then submits them with
 * the expert id passed in from the first step. The photo and the region come back through
 * onActivityResult, which stores the photo as a base64 string and the region id as the tag of the
 * region text view. The next button goes on only when each item is present and the agreement
 * checkbox is ticked. A successful reply marks the cached member's nj as 1, posts an event and
 * closes both certification steps.
 */
package com.gallatec.ync.discovery.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.listener.TakePictureListener;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.dto.GetRzzjDTO;
import com.gallatec.ync.discovery.entity.RzzjResult;
import com.gallatec.ync.discovery.listener.MySelectPictureListener;
import com.gallatec.ync.common.utils.ImageUtils;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.user.entity.Member;
import com.gallatec.ync.user.eventbus.UserMineEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家认证第二步
 */
public class ExpertApproveSecondActivity extends BaseTitleActivity {
    @Bind(R.id.base_titlebar_back)
    TextView mBaseTitlebarBack;
    @Bind(R.id.base_titlebar_text)
    TextView mBaseTitlebarText;

    private TextView btn_xy;
    private ImageView imageview_rz, imageview_rz2;
    private NoScrollGridView gridview;
    private EditText ed_dw, ed_zc, ed_dz;
    private TextView textview_dq;
    private Button btn_next;

    private RadioGroup radiogroup;
    private RadioButton radioBtn1, radioBtn2;

    /**
     * Areas returned by the address picker, in the picker's order; only the third entry supplies
     * the region id that is submitted.
     */
    private List<Area> addressList;

    /**
     * Request code that onActivityResult sends to getPickPic; it is checked only after the address
     * branch has failed to match.
     */
    private int pickCode = 1001;
    /**
     * Base64 text of the chosen photo. It is null until a pick or capture succeeds, and the submit
     * check treats null as "no photo yet".
     */
    private String base64;
    /**
     * Mirrors the agreement checkbox; it starts false, so submission is blocked until the box is
     * ticked.
     */
    private Boolean type = false;
    private CheckBox checkbox;
    private RelativeLayout linear_dq;
    /**
     * Read from the "expertId" extra and sent as the professor id; it stays null when the extra is
     * absent.
     */
    private String mExpertId;
    @Override
    protected int getContentResId() {
        return R.layout.discovery_expert_approve_second_activity;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            mExpertId = getIntent().getStringExtra("expertId");
        }
        btn_xy = (TextView) findViewById(R.id.btn_xy);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        imageview_rz = (ImageView) findViewById(R.id.imageview_rz);
        imageview_rz2 = (ImageView) findViewById(R.id.imageview_rz2);
        gridview = (NoScrollGridView) findViewById(R.id.gridview);
        ed_dw = (EditText) findViewById(R.id.ed_dw);
        ed_zc = (EditText) findViewById(R.id.ed_zc);
        ed_dz = (EditText) findViewById(R.id.ed_dz);
        textview_dq = (TextView) findViewById(R.id.btn_dq);
        btn_next = (Button) findViewById(R.id.btn_next);
        linear_dq = (RelativeLayout)findViewById(R.id.linearlayout_completeinfo_dq);
    }

    @Override
    public void initData() {
        UiHelpers.setTextViewIcon(this, mBaseTitlebarBack, R.drawable.ic_back, R.dimen.common_titlebar_icon_width, R.dimen.common_titlebar_icon_height, 0);
        mBaseTitlebarText.setText("完善信息");
        initListener();
    }

    /**
     * Only imageview_rz opens the photo chooser; imageview_rz2 gets no listener and is hidden once
     * a photo has been set.
     */
    private void initListener() {
        btn_xy.setOnClickListener(this);
        imageview_rz.setOnClickListener(this);
        mBaseTitlebarBack.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        linear_dq.setOnClickListener(this);
        // Keeps the type flag in step with the checkbox, because the submit check reads the flag
        // and not the checkbox itself.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = true;
                } else {
                    type = false;
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // The checks run in a fixed order: unit name, job title, region, detailed address,
                // photo, agreement. The first missing item shows its own toast and stops the rest;
                // sumData runs only when every check passes.
                if (ed_dw.getText().toString()!=null&&ed_dw.getText().toString().length()!=0){
                    if (ed_zc.getText().toString()!=null&&ed_zc.getText().toString().length()!=0){
                        // The region counts as chosen only through the tag set in
                        // onActivityResult, not through the visible text, so only a picker result
                        // satisfies this check.
                        if (textview_dq.getTag()!=null&&textview_dq.getTag().toString().length()!=0){
                            if (ed_dz.getText().toString()!=null&&ed_dz.getText().toString().length()!=0){
                                if (base64==null){
                                    ToastUtils.showShort(this, "请上传一张认证照片");
                                }else {
                                    if (!type){
                                        ToastUtils.showShort(this,"请同意相关协议才可以申请哦");
                                    }else{
                                        // Appending "" turns the region tag object into the id
                                        // string the request expects.
                                        sumData(mExpertId,ed_dw.getText().toString(),ed_zc.getText().toString(),textview_dq.getTag()+"",ed_dz.getText().toString(),base64);
                                    }
                                }

                            }else {
                                ToastUtils.showShort(this, "请输入详细地址");
                            }
                        }else{
                            ToastUtils.showShort(this, "请选择地区");
                        }
                    }else{
                        ToastUtils.showShort(this, "请输入职称");
                    }
                }else {
                    ToastUtils.showShort(this, "请输入单位名称");
                }
                break;
            case R.id.linearlayout_completeinfo_dq:
                // Opens the address picker; its area list comes back through onActivityResult.
                CommonUiGoto.address(this, new AddressDTO(4));
                break;
            case R.id.imageview_rz:
                // The chooser offers a camera listener and an album listener; the results of both
                // flows are handled in onActivityResult.
                DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(this)
                        .setCameraListener(new TakePictureListener(this))
                        .setAlbumListener(new MySelectPictureListener(this));

                DropDownList.showDialog(this, mChooseView);
                break;
            case R.id.btn_xy:
                DiscoveryUiGoto.agreement(this);
                break;
        }
    }
    /**
     * Shows the loading dialog and sends the form; both callbacks hide the dialog again. On status
     * 0 the locally cached member gets nj 1 (the value FAQsActivity treats as "verifying") and is
     * saved back. A UserMineEvent(6, 1) is then posted, and both this screen and the first step,
     * reached through its static ucontext, are finished. Any other status only hides the dialog
     * and leaves the form open for another try.
     */
    public void sumData(String id, String workplace, String job, String dirsId, String address, String picpath) {
        showDialogLoading();

        GetRzzjDTO dto = new GetRzzjDTO();
        dto.setProfessor_id(id);
        dto.setWork_company(workplace);
        dto.setJob_title(job);
        dto.setDistrict_id(dirsId);
        dto.setAddress(address);
        dto.setPicture(picpath);
        DiscoveryApiClient.qurryRzzj2(this,dto,new CallBack<RzzjResult>() {
            @Override
            public void onSuccess(RzzjResult result) {
                hideDialogLoading();
                if(result.getStatus()==0) {
                    Member member = PrefUtils.getInstance(ExpertApproveSecondActivity.this).getMember();
                    member.setNj(1);
                    PrefUtils.getInstance(ExpertApproveSecondActivity.this).setMember(member);
                    EventBus.getDefault().post(new UserMineEvent(6, 1));
                    finish();
                    ExpertApproveFirstActivity.ucontext.finish();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                // Lets the base callback handle the error first, then removes the loading dialog
                // so the form can be used again.
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: address picker request, 1001: its result code
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
            if (data != null) {
                addressList = (ArrayList<Area>)data.getSerializableExtra("address");
                StringBuffer sb = new StringBuffer();
                for (Area mAreadata : addressList) {
                    sb.append(mAreadata.getName());
                }

                textview_dq.setText(sb.toString());
                // The names are joined in list order, so areas named A, B, C show "ABC" and the
                // tag takes C's id; get(2) needs at least three entries in the list.
                textview_dq.setTag(addressList.get(2).getId());
            }

        } else if (requestCode == pickCode) {
            getPickPic(imageview_rz, imageview_rz2, data);
        } else if (requestCode == 2001) {
            // Handles request code 2001 by decoding the photo at CameraUtils.mCurrentPhotoPath.
            getTakePic(imageview_rz, imageview_rz2);
        }
    }
    /**
     * Resolves the returned content URI to a file path through the media store DATA column and
     * encodes that file as base64. It then shows a downscaled bitmap in img and hides img2. A null
     * intent does nothing. Any exception along the way is printed and leaves base64 and both views
     * as they were.
     */
    public void getPickPic(ImageView img, ImageView img2, Intent data) {
        ContentResolver resolver = getContentResolver();
            if (data != null) {
                try {
                    //获取图片的uri
                    Uri originalUri = data.getData();
                    MediaStore.Images.Media.getBitmap(resolver, originalUri);
                    String[] proj = {MediaStore.Images.Media.DATA};
                    //查询多媒体数据库
                    Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                    //获得图片路径所在列的索引值
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    //将光标移至开头 ，这个很重要，不小心很容易引起越界
                    cursor.moveToFirst();
                    //最后根据索引值获取图片路径
                    String filepath = cursor.getString(column_index);

                    base64 = CameraUtils.bitmapToString(filepath);

                    Bitmap bmap = ImageUtils.getSmallBitmap(filepath);
                    img.setImageBitmap(bmap);
                    img2.setVisibility(View.GONE);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }

    }

    /**
     * Reads the path held in the static CameraUtils.mCurrentPhotoPath. base64 and the views change
     * only when a bitmap can be decoded, so a failed decode keeps the earlier photo.
     */
    public void getTakePic(ImageView img, ImageView img2) {
        String filepath = CameraUtils.mCurrentPhotoPath;
        Bitmap bmap = ImageUtils.getSmallBitmap(filepath);
        if (bmap != null) {
            base64 = CameraUtils.bitmapToString(filepath);
            img.setImageBitmap(bmap);
            img2.setVisibility(View.GONE);
        }
    }
}
