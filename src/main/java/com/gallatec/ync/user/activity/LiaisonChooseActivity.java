/*
 * Lets the user pick a liaison for the village whose id arrives in the intent extra "villageId".
 * initData attaches an empty adapter and requests the list. The result sets identifying, which
 * decides what the confirm button does: save the choice, or dial a number when there is no
 * liaison. The adapter reports the picked radio item through getLisaison into villageStationId,
 * which saveVillageStation sends. After a successful save, the cached member is updated and a
 * UserMineEvent is posted before the screen closes.
 */
package com.gallatec.ync.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Result;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.NoScrollListView;
import com.gallatec.ync.user.adapter.LisaisonAdapter;
import com.gallatec.ync.user.dto.LiaisonChooseDTO;
import com.gallatec.ync.user.dto.SavaVillageDTO;
import com.gallatec.ync.user.entity.Liaison;
import com.gallatec.ync.user.entity.LiaisonResult;
import com.gallatec.ync.user.eventbus.UserMineEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 联络员选择
 *
 */
public class LiaisonChooseActivity extends BaseTitleActivity implements LisaisonAdapter.CheckLisaison {

    private NoScrollListView mLiaisonList;    //联络员列表
    private Button mBtConfirm;  //确定或者拨打电话的按钮
    private TextView mTvInfo;  //没有联络员提示语
    /**
     * Empty until the adapter calls getLisaison, and confirm refuses to save while it is empty.
     */
    private String villageStationId;       //联络员id

    private LisaisonAdapter mAdapter;
    private String strVillageId;
    private List<Liaison> mLiaisons;
    /**
     * 1 means the list has entries and confirm saves the selection; 2 means the list came back
     * empty and confirm places a call. It starts at 1, so a failed or pending load leaves confirm
     * on the save path.
     */
    private int identifying=1;  //没有联络员或者异常时的幼县标识

    @Override
    public void initView() {
        //获取传过来的村庄id
        Intent intent = getIntent();
        // The extra is read only when the intent carries no data URI; otherwise strVillageId stays
        // null when passed to getLiaisonList.
        if (intent.getData() == null) {
            strVillageId = intent.getStringExtra("villageId");
        }
        mLiaisonList = (NoScrollListView) findViewById(R.id.user_l_choose_lv);
        mBtConfirm = (Button) findViewById(R.id.user_l_choose_confirm);
        mTvInfo = (TextView) findViewById(R.id.user_l_choose_tv);
        mBtConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        this.setTitleText(R.string.user_liaison_choose_title);
        // An empty list is attached first so the ListView has an adapter before the request
        // returns.
        mLiaisons = new ArrayList<>();
        mAdapter = new LisaisonAdapter(this,this);
        mAdapter.addAll(mLiaisons);
        mLiaisonList.setAdapter(mAdapter);
        getLiaisonList(strVillageId);
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_liaison_choose_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_l_choose_confirm:   //确定点击
                // With no selection yet, mode 1 only shows the "please choose" toast and makes no
                // request.
                if(identifying==1){
                    if (!TextUtils.isEmpty(villageStationId)) {
                        saveVillageStation();
                    } else {
                        ToastUtils.showShort(this, R.string.user_liaison_choose_please);
                    }
                }else{
                    Uri uri = Uri.parse(getResources().getString(R.string.user_liaison_choose_tel));
                    // ACTION_CALL places the call directly rather than opening the dialer, using
                    // the number held in a string resource.
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
        super.onClick(v);
    }


    /**
     * 单选按钮点击回调接口
     */
    @Override
    public void getLisaison(String villageStationId) {
        this.villageStationId = villageStationId;
    }


    private void saveVillageStation() {
        SavaVillageDTO params = new SavaVillageDTO();
        // The id string is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException here.
        params.setContact_id(Integer.valueOf(villageStationId));
        showDialogLoading();
        UserApiClient.setVallageStation(this, params, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.getStatus() == 0) {
                    // Marks the stored member as having completed liaison setup and sets its nz to
                    // 1, then hands the member back to setMember so PrefUtils stores the change.
                    PrefUtils.getInstance(LiaisonChooseActivity.this).getMember().setIsCompleteLiaison(true);
                    PrefUtils.getInstance(LiaisonChooseActivity.this).getMember().setNz(1);
                    PrefUtils.getInstance(LiaisonChooseActivity.this).setMember(PrefUtils.getInstance(LiaisonChooseActivity.this).getMember());
                    // Notifies EventBus subscribers of UserMineEvent with the values 3 and 1
                    // before this screen finishes.
                    EventBus.getDefault().post(new UserMineEvent(3, 1));
                    finish();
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




    /**
     * 得到联络员列表
     */
    private void getLiaisonList(String villageId) {
        LiaisonChooseDTO params = new LiaisonChooseDTO();
        params.setVillage_id(Integer.valueOf(villageId));
        showDialogLoading();
        UserApiClient.getLiaisonList(this, params, new CallBack<LiaisonResult>() {
            @Override
            public void onSuccess(LiaisonResult result) {
                // A non-zero status changes nothing on screen, so identifying keeps its previous
                // value.
                if (result.getStatus() == 0) {
                    //联络员列表有数据
                    if (result.getData() != null && result.getData().size() > 0) {
                        mLiaisons = result.getData();
                        // The response list is added to the adapter's contents and the adapter is
                        // set again so the list redraws.
                        mAdapter.addAll(mLiaisons);
                        mLiaisonList.setAdapter(mAdapter);
                        identifying=1;
                        mLiaisonList.setVisibility(View.VISIBLE);
                        mBtConfirm.setText(R.string.user_liaison_choose_ok);
                    } else {//联络员列表无数据
                        identifying=2;
                        mTvInfo.setVisibility(View.VISIBLE);
                        mBtConfirm.setText(R.string.user_liaison_choose_tel_dial);
                    }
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
}
