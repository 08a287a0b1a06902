/*
 * Shows the stored member's profile and a grid of approval entries, and lets the user edit the
 * avatar, name, region and detail address. On start it fetches the profile, copies it into the
 * Member kept by PrefUtils, saves it and repaints the views from that Member; onResume repaints
 * the same way. Edit screens report back through onActivityResult, which fills the shared
 * mEditInfoDTO with a type and content and sends it. Only a server success makes
 * refreshEditPersonInfo write the change into the Member and the views. The avatar goes from
 * camera or album to crop to base64 upload, and grid clicks route by position and the Member's
 * status codes.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.api.UserApiClient;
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
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.utils.camera.DialogPhotoChooseView;
import com.gallatec.ync.common.utils.camera.DropDownList;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.trade.activity.ApplyCreditFarmActivity1;
import com.gallatec.ync.trade.activity.LookCreditFarmActivity;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.adapter.PersonInfoAdapter;
import com.gallatec.ync.user.dto.EditInfoDTO;
import com.gallatec.ync.user.entity.Member;
import com.gallatec.ync.user.entity.PersonInfo;
import com.gallatec.ync.user.entity.PersonInfoResult;
import com.gallatec.ync.user.eventbus.UserMineEvent;
import com.gallatec.ync.user.utils.UserUiGoto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息Activity
 */
public class PersonInfoActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener{
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.lly_avatar)
    LinearLayout mLlyAvatar;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.lly_name)
    LinearLayout mLlyName;
    @Bind(R.id.tv_user_mobile)
    TextView mTvUserMobile;
    @Bind(R.id.lly_mobile)
    LinearLayout mLlyMobile;
    @Bind(R.id.tv_user_address)
    TextView mTvUserAddress;
    @Bind(R.id.lly_address)
    LinearLayout mLlyAddress;
    @Bind(R.id.tv_user_detail_address)
    TextView mTvUserDetailAddress;
    @Bind(R.id.lly_detail_address)
    LinearLayout mLlyDetailAddress;
    @Bind(R.id.nsgv_approve)
    NoScrollGridView mNsgvApprove;

    private PersonInfoAdapter mAdapter;
    private PersonInfo mPersonInfo;
    /**
     * One request object is reused for every profile edit: type 1 is the name, type 2 the region
     * (content is the deepest area's id) and type 3 the detail address. onActivityResult sets
     * these types, and refreshEditPersonInfo reads them back.
     */
    private EditInfoDTO mEditInfoDTO;
    /**
     * Area chain returned by the address screen, shallowest level first. It is kept so that
     * refreshEditPersonInfo can apply it once the server accepts the region edit.
     */
    private List<Area> addressList;
    /**
     * Request codes for the single-edit screens; onActivityResult maps them to edit types 1 and 3.
     */
    public static final int REQUEST_NAME = 301;
    public static final int REQUEST_DETAIL_ADDRESS = 303;
    /**
     * Grid positions handled in onItemClick. Each constant is compared with the clicked position,
     * so the grid's item order must match them.
     */
    private static final int TRADE_TALENT = 0;//贸易英才
    private static final int AGRICULTURAL_TRADE = 1;//农贸资金
    private static final int AGRICULTURAL_EXPERT = 2;//农技专家
    private static final int CREDIBLE_FARM = 3;//信用农场
    private static final int BIG_CLIENT = 4;//大客户
    /**
     * Stays false until the first successful load. Row and grid clicks are ignored until then.
     */
    private boolean isLoadCompleted;

    @Override
    public void initView() {
        // The mobile row gets no listener, so it is display-only here.
        mLlyAvatar.setOnClickListener(this);
        mLlyName.setOnClickListener(this);
        mLlyAddress.setOnClickListener(this);
        mLlyDetailAddress.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_person_info_title);
        // The DTO and the adapter are created before getPersonInfo because its success path ends
        // in refreshPersonInfo, which calls mAdapter.refreshApprove.
        mEditInfoDTO = new EditInfoDTO();
        mAdapter = new PersonInfoAdapter(this);
        mNsgvApprove.setAdapter(mAdapter);
        mNsgvApprove.setOnItemClickListener(this);
        getPersonInfo();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_person_info_activity;
    }

    /**
     * 获取个人信息
     */
    private void getPersonInfo(){
        // The dialog is hidden on every path of the callback: success with any status, or error.
        showDialogLoading();
        UserApiClient.getPersonInfo(this, new CallBack<PersonInfoResult>() {
            @Override
            public void onSuccess(PersonInfoResult result) {
                // Status 0 means success. Any other status leaves the views as they were and
                // isLoadCompleted false, so row and grid clicks keep being ignored.
                if(result.getStatus() == 0){
                    mPersonInfo = result.getData();
                    getPersonInfoResult(mPersonInfo);
                    isLoadCompleted = true;
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * 将获得到的信息更新member对象
     * @param mPersonInfo
     */
    private void getPersonInfoResult(PersonInfo mPersonInfo) {
        // Overwrites the stored Member's region, avatar path, name, detail address and five
        // approval codes with the server's values. The mobile is not copied and keeps its stored
        // value.
        Member member = PrefUtils.getInstance(this).getMember();
        member.setVillage(mPersonInfo.getVillage());
        member.setTown(mPersonInfo.getTown());
        member.setDistrict(mPersonInfo.getDistrict());
        member.setCity(mPersonInfo.getCity());
        member.setPictruePath(mPersonInfo.getAvatarUrl());
        member.setAddressDetail(mPersonInfo.getAddressDetail());
        member.setProvince(mPersonInfo.getProvince());
        member.setUserName(mPersonInfo.getUserName());
        member.setFs(mPersonInfo.getFs());
        member.setNj(mPersonInfo.getNj());
        member.setNz(mPersonInfo.getNz());
        member.setKx(mPersonInfo.getKx());
        member.setDkh(mPersonInfo.getDkh());
        // Saves the updated Member before repainting, so refreshPersonInfo reads the server data.
        PrefUtils.getInstance(this).setMember(member);
        refreshPersonInfo();
    }

    /**
     * Applies an edit the server has just accepted to the stored Member and the views, chosen by
     * mEditInfoDTO's type; any other type only re-saves the Member. The setters act on the object
     * getMember() returns, and the last line saves what getMember() returns. The change persists
     * only if both calls yield the same Member.
     */
    private void refreshEditPersonInfo(){
        switch (mEditInfoDTO.getType()){
            case 1:
                PrefUtils.getInstance(PersonInfoActivity.this).getMember().setUserName(mEditInfoDTO.getContent());
                // Event code 2 carries the new name to EventBus subscribers; uploadAvatar uses
                // code 1 for the new avatar path.
                EventBus.getDefault().post(new UserMineEvent(2,mEditInfoDTO.getContent()));
                mTvUserName.setText(mEditInfoDTO.getContent());
                break;
            case 2:
                // Example: areas A, B, C, D, E give the text "ABCDE", set province A through
                // village E, and store E's id as the village id. A shorter chain sets only the
                // leading levels and leaves the rest of the Member unchanged. Areas past the fifth
                // are shown but not stored.
                StringBuffer sb = new StringBuffer();
                int len = addressList.size();
                for(int i = 0;i<len;i++ ){
                    String area = addressList.get(i).getName();
                    sb.append(area);
                    // 按层级依次为省、市、区、镇、村
                    switch (i){
                        case 0:
                            PrefUtils.getInstance(PersonInfoActivity.this).getMember().setProvince(area);
                            break;
                        case 1:
                            PrefUtils.getInstance(PersonInfoActivity.this).getMember().setCity(area);
                            break;
                        case 2:
                            PrefUtils.getInstance(PersonInfoActivity.this).getMember().setDistrict(area);
                            break;
                        case 3:
                            PrefUtils.getInstance(PersonInfoActivity.this).getMember().setTown(area);
                            break;
                        case 4:
                            PrefUtils.getInstance(PersonInfoActivity.this).getMember().setVillage(area);
                            break;
                    }
                }
                // The deepest area's id is stored as the village id whatever the chain's length.
                // The list is not empty here because onActivityResult already read its last
                // element.
                PrefUtils.getInstance(PersonInfoActivity.this).getMember().setVillageId(addressList.get(len-1).getId());
                mTvUserAddress.setText(sb.toString());
                break;
            case 3:
                PrefUtils.getInstance(PersonInfoActivity.this).getMember().setAddressDetail(mEditInfoDTO.getContent());
                mTvUserDetailAddress.setText(mEditInfoDTO.getContent());
                break;
        }
        PrefUtils.getInstance(this).setMember(PrefUtils.getInstance(this).getMember());
    }

    /**
     * Sends mEditInfoDTO as it stands at the time of the call. A non-zero status or an error
     * changes nothing locally except hiding the dialog.
     */
    private void editPersonInfo(){
        showDialogLoading();
        UserApiClient.editPersonInfo(this, mEditInfoDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if(result.getStatus() == 0){
                    refreshEditPersonInfo();
                }
                hideDialogLoading();
            }
            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints from the stored Member, so changes saved to it by other screens show on return.
        refreshPersonInfo();
    }

    private void refreshPersonInfo() {
        Member member = PrefUtils.getInstance(this).getMember();
        ImageLoader.getInstance().displayImage(member.getPictruePath(),mIvAvatar, ImageOptions.getAvatarOptions());
        mTvUserName.setText(member.getUserName());
        // The five region levels are joined with no separator, matching the text built in
        // refreshEditPersonInfo.
        mTvUserAddress.setText(member.getProvince() + member.getCity() + member.getDistrict() + member.getTown() + member.getVillage());
        mTvUserDetailAddress.setText(member.getAddressDetail());
        mTvUserMobile.setText(member.getUserMobile());
        // Lets the approval grid redraw with the current codes.
        mAdapter.refreshApprove();
    }

    @Override
    public void onClick(View v) {
        // Until the profile has loaded, row clicks do nothing here, but super.onClick still
        // receives every click.
        if(isLoadCompleted) {
            switch (v.getId()) {
                case R.id.lly_avatar:
                    DialogPhotoChooseView mChooseView = new DialogPhotoChooseView(this)
                            .setCameraListener(new TakePictureListener(this))
                            .setAlbumListener(new SelectPictureListener(this));
                    //添加popwindow布局
                    DropDownList.showDialog(this, mChooseView);
                    break;
                case R.id.lly_name:
                    // The current name is passed as the starting text, and the reply arrives as
                    // REQUEST_NAME.
                    UserUiGoto.singleEdit(this, getString(R.string.user_single_edit_name), PrefUtils.getInstance(this).getMember().getUserName(), REQUEST_NAME);
                    break;
                case R.id.lly_address:
                    //请求省列表
                    CommonUiGoto.address(this, new AddressDTO(4));
                    break;
                case R.id.lly_detail_address:
                    // Opens the same single-edit screen for the detail address, with the reply
                    // arriving as REQUEST_DETAIL_ADDRESS.
                    UserUiGoto.singleEdit(this, getString(R.string.user_single_edit_detail_address), PrefUtils.getInstance(this).getMember().getAddressDetail(), REQUEST_DETAIL_ADDRESS);
                    break;
            }
        }
        super.onClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            if (data != null) {
                // Any OK result with data overwrites the DTO content first, so the type chosen
                // below sends the text just returned. For example, REQUEST_NAME with content "Tom"
                // sends type 1 with content "Tom".
                String content = data.getStringExtra("content");
                mEditInfoDTO.setContent(content);
            }
            if(requestCode == REQUEST_DETAIL_ADDRESS) {
                mEditInfoDTO.setType(3);
                editPersonInfo();
            }
            if(requestCode == REQUEST_NAME) {
                mEditInfoDTO.setType(1);
                editPersonInfo();
            }
            // Picture flow: 2001 crops the camera shot in CameraUtils.mCurrentFile, and 2002 crops
            // the image URI returned in data. Both ask for the crop result as 2003, which triggers
            // the upload.
            switch (requestCode) {
                case 2001:
                    startActivityForResult(CameraUtils.cropPicture(this, Uri.fromFile(CameraUtils.mCurrentFile)), 2003);
                    break;
                case 2002:
                    startActivityForResult(CameraUtils.cropPicture(this, data.getData()), 2003);
                    break;
                case 2003: // 剪切裁剪过的图片
                    uploadAvatar();
                    break;
            }
        }
        // The address screen replies with its own result code rather than RESULT_OK, so it is
        // checked separately.
        if(resultCode == AddressActivity.RESULT_ADDRESS){
            if(requestCode == AddressActivity.REQUEST_ADDRESS){
                if(data != null) {
                    addressList = (ArrayList<Area>) data.getSerializableExtra("address");
                    // The content is the deepest area's id as text; for example, a last area with
                    // id 1024 gives "1024". The full list is kept in addressList for
                    // refreshEditPersonInfo.
                    mEditInfoDTO.setContent(String.valueOf(addressList.get(addressList.size() - 1).getId()));
                    mEditInfoDTO.setType(2);
                    editPersonInfo();
                }
            }
        }
    }

    /**
     * Uploads the file in CameraUtils.mCurrentFile as the new avatar. On status 0 it shows the
     * returned path, stores it in the Member and posts it with event code 1. No loading dialog is
     * shown and onError is not overridden, so failures fall to CallBack's own handling.
     */
    private void uploadAvatar() {
        UploadImgDTO uploadImgDTO = new UploadImgDTO();
        uploadImgDTO.setType(27);
        String content = "";
        try {
            // If reading or encoding fails, content stays an empty string and the upload is still
            // sent.
            content = FileUtils.encodeBase64File(CameraUtils.mCurrentFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadImgDTO.setFileBase64(content);
        CommonApiClient.uploadImg(this, uploadImgDTO, new CallBack<UploadImgResult>() {
            @Override
            public void onSuccess(UploadImgResult result) {
                if(result.getStatus() == 0){
                    ImageLoader.getInstance().displayImage(result.getData().getPath(),mIvAvatar,ImageOptions.getAvatarOptions());
                    PrefUtils.getInstance(PersonInfoActivity.this).getMember().setPictruePath(result.getData().getPath());
                    PrefUtils.getInstance(PersonInfoActivity.this).setMember(PrefUtils.getInstance(PersonInfoActivity.this).getMember());
                    EventBus.getDefault().post(new UserMineEvent(1,result.getData().getPath()));
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(isLoadCompleted){
            switch (position){
                case TRADE_TALENT:
                    UserUiGoto.tradeTalent(this);
                    break;
                case AGRICULTURAL_TRADE:
                    // An nz of 1 opens the capital screen; any other value opens the personal data
                    // screen with the purchase title.
                    if(PrefUtils.getInstance(this).getMember().getNz() == 1){
                        UserUiGoto.agriculturlCapital(this);
                    }else{
                        UserUiGoto.personalSaveData(this, getResources().getString(R.string.user_person_info_purchase));
                    }
                    break;
                case AGRICULTURAL_EXPERT:
                    // getNj() of 2 opens the expert screen, 0 starts approval, 1 shows the
                    // checking toast, and 3 (rejected) starts approval again.
                    if(PrefUtils.getInstance(this).getMember().getNj() == 2){
                        UserUiGoto.technologyExpert(this);
                    }else if(PrefUtils.getInstance(this).getMember().getNj() == 0){
                        DiscoveryUiGoto.expertApproveFirst(this);
                    }else if(PrefUtils.getInstance(this).getMember().getNj() == 1){
                        ToastUtils.showShort(this,R.string.user_person_info_check);
                    }else if(PrefUtils.getInstance(this).getMember().getNj() == 3){
                        ToastUtils.showShort(this,R.string.user_person_info_check_be_defeated);
                        DiscoveryUiGoto.expertApproveFirst(this);
                    }
                    // Nj values outside 0 to 3 fall through with no action.
                    break;
                case CREDIBLE_FARM:
                    // Set for every kx value, including those that only show a toast.
                    Config.APPLY_RESOURCE = 1;
                    // Kx 0 opens the view screen with extra kx 0. Kx 1 and 3 open the apply screen
                    // with extra type 1 or 3. Kx 2 and 4 only show a toast, and other values do
                    // nothing.
                    switch (PrefUtils.getInstance(this).getMember().getKx()){
                        case 0:
                            // Each intent carries its target class name as "ClassName" and is
                            // started through TradeUiGoto.gotoIntent with both flags true.
                            Intent intent = new Intent(this,LookCreditFarmActivity.class);
                            intent.putExtra("ClassName",LookCreditFarmActivity.class.getName());
                            intent.putExtra("kx",0);
                            TradeUiGoto.gotoIntent(this,intent,true,true);
                            break;
                        case 1:
                            Intent intent1 = new Intent(this, ApplyCreditFarmActivity1.class);
                            intent1.putExtra("type",1);
                            intent1.putExtra("ClassName",ApplyCreditFarmActivity1.class.getName());
                            TradeUiGoto.gotoIntent(this,intent1, true, true);
                            break;
                        case 2:
                            ToastUtils.showShort(this,R.string.user_person_info_check);
                            break;
                        //不通过
                        case 3:
                            ToastUtils.showShort(this,R.string.user_person_info_check_be_defeated);
                            Intent intent2 = new Intent(this, ApplyCreditFarmActivity1.class);
                            intent2.putExtra("type",3);
                            intent2.putExtra("ClassName",ApplyCreditFarmActivity1.class.getName());
                            TradeUiGoto.gotoIntent( this,intent2, true, true);
                            break;
                        //已取消
                        case 4:
                            ToastUtils.showShort(this,R.string.user_person_info_check_cancel);
                            break;
                    }
                    break;
                case BIG_CLIENT:
                    // Dkh 0 and 3 open the apply screen, with 3 showing the rejection toast first.
                    // Dkh 1 only shows the checking toast, 2 opens the view screen with extra
                    // "bkh" 0, and other values do nothing.
                    switch (PrefUtils.getInstance(this).getMember().getDkh()){
                        //未申请
                        case 0:
                            Intent intent = new Intent(this, ApplyBigClientActivity1.class);
                            intent.putExtra("ClassName",ApplyBigClientActivity1.class.getName());
                            TradeUiGoto.gotoIntent(this,intent, true, true);
                            break;
                        //审核中
                        case 1:
                            ToastUtils.showShort(this,R.string.user_person_info_check);
                            break;
                        //已通过
                        case 2:
                            Intent intent1 = new Intent(this, LookBigClientActivity.class);
                            intent1.putExtra("ClassName",LookBigClientActivity.class.getName());
                            intent1.putExtra("bkh",0);
                            TradeUiGoto.gotoIntent(this,intent1, true, true);
                            break;
                        //不通过
                        case 3:
                            ToastUtils.showShort(this,R.string.user_person_info_check_be_defeated);
                            Intent intent2 = new Intent(this, ApplyBigClientActivity1.class);
                            intent2.putExtra("ClassName",ApplyBigClientActivity1.class.getName());
                            TradeUiGoto.gotoIntent(this,intent2, true, true);
                            break;
                    }
                    break;
            }
        }
    }
}
