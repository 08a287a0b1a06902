/*
 * Second step of the trusted-farm application, where the applicant picks an identity. A custom
 * radio group tells every child to redraw its image for the newly checked id and records that id.
 * Commit maps the recorded id to a user_identity code, stores it in a new FarmCreateDTO and opens
 * the matching next step.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.trade.dto.FarmCreateDTO;
import com.gallatec.ync.trade.utils.TradeUiGoto;
import com.gallatec.ync.trade.widget.TradeApplyRadioGroup;
import com.gallatec.ync.trade.widget.TradeApplyRadioPurified;

/**
 * 申请可信农场_2_农场主身份选择页
 * 
 */
public class ApplyCreditFarmActivity_2 extends BaseTitleActivity {

	/**
	 * Starting on the first button means commit works even if the user never touches the group.
	 */
	int id = R.id.trade_apply_radio_btn1;// 设置默认选中为第一个
	int user_identity = 0;

	@Override
	public void initView() {
		
		TradeApplyRadioGroup group = (TradeApplyRadioGroup) this.findViewById(R.id.trade_apply_group);
		group.setOnCheckedChangeListener(new TradeApplyRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(TradeApplyRadioGroup group, int checkedId) {
				for (int i = 0; i < group.getChildCount(); i++) {
					// Every child of the group must be a TradeApplyRadioPurified, or this cast
					// throws.
					TradeApplyRadioPurified purified = (TradeApplyRadioPurified)group.getChildAt(i);
					purified.setChangeImg(checkedId);
				}
				id = checkedId;
			}
		});

	}

	@Override
	public void initData() {
		setTitleText("可信农场");
	}

	@Override
	protected int getContentResId() {
		return R.layout.trade_apply_credit_farm_activity_2;
	}

	/**
	 * The mapping is: button 1 gives 0 and opens step 3_1; button 2 gives 1, button 3 gives 2, and
	 * any other id gives 3. Codes 1 to 3 all open step 3_2.
	 */
	public void commit(View v) {
		FarmCreateDTO dto = new FarmCreateDTO();

		if (id == R.id.trade_apply_radio_btn1) {
			user_identity = 0;
			dto.setUser_identity(user_identity);
			TradeUiGoto.gotoApplyCreditFarm_3_1(this, dto);
			
		} else if (id == R.id.trade_apply_radio_btn2) {
			user_identity = 1;
			dto.setUser_identity(user_identity);
			TradeUiGoto.gotoApplyCreditFarm_3_2(this, dto);
			
		} else if (id == R.id.trade_apply_radio_btn3) {
			user_identity = 2;
			dto.setUser_identity(user_identity);
			TradeUiGoto.gotoApplyCreditFarm_3_2(this, dto);
			
		} else {
			user_identity = 3;
			dto.setUser_identity(user_identity);
			TradeUiGoto.gotoApplyCreditFarm_3_2(this, dto);
		}

	}

}
