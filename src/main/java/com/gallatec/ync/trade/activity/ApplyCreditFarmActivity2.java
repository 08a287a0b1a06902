/*
 * Second step, where the user picks an identity from a radio group. On commit it starts a new
 * FarmCreateDTO carrying an identity code from 0 to 3 and routes onward. Code 0 goes to the
 * personal-details step together with any FarmResultData the intent supplied, while codes 1, 2 and
 * 3 go to the organisation-details step without it. The group listener stores the checked id in a
 * field, and commit reads that field.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.trade.widget.TradeApplyRadioGroup;
import com.gallatec.ync.trade.widget.TradeApplyRadioPurified;
import com.gallatec.ync.user.entity.FarmResult;

public class ApplyCreditFarmActivity2 extends BaseTitleActivity {


    /**
     * Defaults to the first button, so commit maps to identity 0 if the user never changes the
     * selection.
     */
    int id = R.id.trade_apply_radio_btn1 ;
    int user_identity = 0 ;
    FarmResult.FarmResultData result = null;

    @Override
    public void initView() {
        // May be null when no record was passed in, and it is forwarded only on the identity-0
        // path.
        result = (FarmResult.FarmResultData) getIntent().getSerializableExtra("FarmResultData");
        TradeApplyRadioGroup group = (TradeApplyRadioGroup) findViewById(R.id.trade_apply_group);
        group.setOnCheckedChangeListener(new TradeApplyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(TradeApplyRadioGroup group, int checkedId) {
                // Each child receives the new checked id so it can update its own image. The cast
                // requires every child of the group to be a TradeApplyRadioPurified.
                for (int i = 0; i < group.getChildCount(); i++) {
                    TradeApplyRadioPurified child = (TradeApplyRadioPurified) group.getChildAt(i);
                    child.setChangeImg(checkedId);
                }
                id = checkedId ;
            }
        });
    }

    @Override
    public void initData() {
        setTitleText(R.string.trade_credit_farm_title2);
    }

    @Override
    protected int getContentResId() {
        return R.layout.trade_apply_credit_farm_activity_2;
    }


    public void commit(View v){
        FarmCreateDTO dto = new FarmCreateDTO();
        if( id == R.id.trade_apply_radio_btn1){
            user_identity = 0 ;
            dto.setUser_identity(user_identity);
            TradeUiGoto.gotoApplyCreditFarm_3_1(this,dto,result);//个人
        }else if(id == R.id.trade_apply_radio_btn2){
            user_identity = 1 ;
            dto.setUser_identity(user_identity);
            TradeUiGoto.gotoApplyCreditFarm_3_2(this,dto);
        }else if(id == R.id.trade_apply_radio_btn3){
            user_identity = 2 ;
            dto.setUser_identity(user_identity);
            TradeUiGoto.gotoApplyCreditFarm_3_2(this,dto);
        }else{
            user_identity = 3 ;
            dto.setUser_identity(user_identity);
            TradeUiGoto.gotoApplyCreditFarm_3_2(this,dto);
        }

    }
}
