/*
 * First step of the credit-farm application. It reads an integer "type" from the launching intent
 * and, only when the type is 3, requests the existing farm record so that a later edit form can be
 * prefilled. The commit handler sends type 3 to the edit variant of step two along with that
 * record, and sends every other type to the plain step two.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.user.entity.FarmResult;

public class ApplyCreditFarmActivity1 extends BaseTitleActivity {
    /**
     * Set only when a type-3 lookup succeeds with status 0, and null until then.
     */
    FarmResult.FarmResultData dto;
    private int type = -1 ;

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type",-1);
        if(type == 3){
            getFailedInfo();
        }
    }

    private void getFailedInfo() {
        TradeApiClient.farmLook(ApplyCreditFarmActivity1.this,null,new CallBack<FarmResult>(){
            @Override
            public void onSuccess(FarmResult result) {
                if(result.getStatus() == 0){

                    dto = result.getData();

                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleText(R.string.trade_credit_farm_title1);
    }

    @Override
    protected int getContentResId() {
        return R.layout.trade_apply_credit_farm_activity_1;
    }


    /**
     * 提交，进行下一个步骤
     */
    public void commit(View v){
        // Type 1 and any other value, including the -1 default when the intent has no "type"
        // extra, lead to the same plain step two.
        switch (type){
            case 1:
                TradeUiGoto.gotoApplyCreditFarm_2(this);
                break;
            case 3://申请失败
                TradeUiGoto.gotoEditApplyCreditFarm_2(this,dto);
                break;
            default:
                TradeUiGoto.gotoApplyCreditFarm_2(this);
                break;
        }
    }

}
