/*
 * Fetches a technology expert profile from the server and fills the detail page with it. initData
 * sets the title and starts the request. A reply with status 0 and non-null data is stored in
 * mTeInfo and copied into the views by setUIShow. mTeInfo also gates the photo click, which opens
 * a picture screen only once a profile has loaded.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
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
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.user.adapter.TechnologyExpertAdapter;
import com.gallatec.ync.user.entity.TechnologyExpert;
import com.gallatec.ync.user.entity.TechnologyExpertResult;

public class TechnologyExpertActivity extends BaseTitleActivity {

    @Bind(R.id.user_t_e_name)
    TextView mUserTEName;
    @Bind(R.id.user_t_e_phone)
    TextView mUserTEPhone;
    @Bind(R.id.user_t_e_gridview_type)
    NoScrollGridView mUserTEGridviewType;
    @Bind(R.id.user_t_e_context)
    TextView mUserTEContext;
    @Bind(R.id.user_t_e_company)
    TextView mUserTECompany;
    @Bind(R.id.user_t_e_title)
    TextView mUserTETitle;
    @Bind(R.id.user_t_e_address)
    TextView mUserTEAddress;
    @Bind(R.id.user_t_e_address_detail)
    TextView mUserTEAddressDetail;
    @Bind(R.id.user_t_e_photo)
    ImageView mUserTEPhoto;
    @Bind(R.id.user_t_e_expert)
    TextView mUserTEExpert;

    /**
     * Stays null until a successful reply arrives; onClick checks it, so tapping the photo before
     * loading does nothing.
     */
    private TechnologyExpert mTeInfo; // 技术专家信息
    private TechnologyExpertAdapter mTEAdapter;

    @Override
    public void initView() {
        mUserTEPhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_t_e_photo:
            	if (mTeInfo != null) {
            		Intent intent = new Intent(TechnologyExpertActivity.this, PhotoActivity.class);
            		// Only the picture address string is passed, under the "img" key, for
            		// PhotoActivity to display.
            		intent.putExtra("img", mTeInfo.getPicture());
            		startActivity(intent);
            	}
                break;
        }
        super.onClick(v);
    }

    @Override
    public void initData() {
        setTitleText(R.string.user_technology_expert_title);
        getTEInfo();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_technology_expert_activity;
    }

    // 获取技术专家信息
    private void getTEInfo() {
        // The loading dialog is hidden in both callbacks. That includes a reply with a non-zero
        // status or null data, in which case nothing is shown and mTeInfo keeps its earlier value.
        showDialogLoading();
        UserApiClient.getProfessorInfo(this, new CallBack<TechnologyExpertResult>() {

            @Override
            public void onSuccess(TechnologyExpertResult result) {
                if (result.getStatus() == 0 && result.getData() != null) {
                    mTeInfo = result.getData();
                    setUIShow();
                }
                hideDialogLoading();
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    // 设置ui显示
    private void setUIShow() {
        // 类型为0显示技术专家，否则显示店主
        if (mTeInfo.getType() == 0) {
            // setUIShow dereferences mTeInfo without a check, so it must only run after onSuccess
            // has stored a non-null profile. Any type other than 0, such as 1 or 2, gets the
            // shop-owner label.
            mUserTEExpert.setText(R.string.user_technology_expert_title);
        } else {
            mUserTEExpert.setText(R.string.user_technology_expert_shop_master);
        }
        // 姓名
        mUserTEName.setText(mTeInfo.getRealname());
        // 个人电话
        mUserTEPhone.setText(mTeInfo.getPhone());
        // 擅长作物
        mTEAdapter = new TechnologyExpertAdapter(this, mTeInfo.getCrops());
        // A new adapter is built from the crops list on every call and replaces any earlier one on
        // the grid.
        mUserTEGridviewType.setAdapter(mTEAdapter);
        // 专家简介
        mUserTEContext.setText(mTeInfo.getDecribe());
        // 工作单位
        mUserTECompany.setText(mTeInfo.getWork_company());
        // 职称
        mUserTETitle.setText(mTeInfo.getJob_title());
        // 单位区域
        mUserTEAddress.setText(mTeInfo.getArea());
        // 单位街道地址
        mUserTEAddressDetail.setText(mTeInfo.getAddress());
        // 头像
        ImageLoader.getInstance().displayImage(mTeInfo.getPicture(), mUserTEPhoto, ImageOptions.getDefaultOptions());
    }
}
