/*
 * Shows the current user's liaison. It makes one parameterless getLiaisonInfo request when the
 * screen loads. On status 0, setLiaInfoUi fills the number, name and two phone fields. It turns
 * each service area's address detail into a row of a simple ArrayAdapter list. mStr is created in
 * initView and filled only in setLiaInfoUi, so the list shows exactly the areas of the last
 * response.
 */
package com.gallatec.ync.user.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.UserApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.entity.Areas;
import com.gallatec.ync.user.entity.Liaison;
import com.gallatec.ync.user.entity.LiaisonOneResult;

import java.util.ArrayList;
import java.util.List;

public class LiaisonInfoActivity extends BaseTitleActivity {
    private TextView mTvNum;        //编号
    private TextView mTvName;       //名字
    private TextView mTvPhoneNum;    //电话号码
    private TextView mTvTelNum;     //电话（座机）
    private ListView mLv;          //服务小区的列表
    private List<Areas>mAs;       //实体类数组
    /**
     * One string per entry of mAs, in the same order, used directly as the ArrayAdapter's backing
     * list.
     */
    private List<String>mStr;    //地址数组
    private ArrayAdapter<String> mArrayAdapter;

    @Override
    public void initView() {
        mStr=new ArrayList<>();
        mTvNum = (TextView) findViewById(R.id.user_liaison_info_num);
        mTvName = (TextView) findViewById(R.id.user_liaison_info_name);
        mTvPhoneNum = (TextView) findViewById(R.id.user_liaison_info_phone_num);
        mTvTelNum = (TextView) findViewById(R.id.user_liaison_info_tel_num);
        mLv = (ListView) findViewById(R.id.user_liaison_info_nslv);
    }

    @Override
    public void initData() {
        this.setTitleText(R.string.user_liaison_info_title);
        getLiaisonInfo();
    }

    @Override
    protected int getContentResId() {
        return R.layout.user_liaison_info_activity;
    }

    private void getLiaisonInfo() {
        showDialogLoading();
        UserApiClient.getLiaisonInfo(LiaisonInfoActivity.this, new CallBack<LiaisonOneResult>() {
            @Override
            public void onSuccess(LiaisonOneResult result) {
                // Any non-zero status leaves every field at its layout default but still closes
                // the loading dialog.
                if (result.getStatus() == 0) {
                    setLiaInfoUi(result.getData());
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

    private void setLiaInfoUi(Liaison mLInfo) {
        mTvNum.setText(mLInfo.getNum());
        mTvPhoneNum.setText(mLInfo.getMobile());
        mTvName.setText(mLInfo.getName());
        // The landline field is filled from getEncryptPhone, not from a separate landline getter.
        mTvTelNum.setText(mLInfo.getEncryptPhone());
        mAs=mLInfo.getAreas();
        for(Areas area:mAs){
            mStr.add(area.getAddressDetail());
        }
        // Each string is put into the TextView user_liaison_info_item_tv inside the
        // user_liasion_info_areas_item row layout, giving one row per area.
        mArrayAdapter=new ArrayAdapter<String>(this,R.layout.user_liasion_info_areas_item,R.id.user_liaison_info_item_tv,mStr);
        mLv.setAdapter(mArrayAdapter);
        mArrayAdapter.notifyDataSetChanged();
    }
}
