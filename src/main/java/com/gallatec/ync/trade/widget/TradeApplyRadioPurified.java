package com.gallatec.ync.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatec.ync.R;

/**
 * 单选组的一项：图标、标题、说明和单选图，属性 logo / title / desc / radio / checked
 */
public class TradeApplyRadioPurified extends RelativeLayout {
	private ImageView mRadio;

	public TradeApplyRadioPurified(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.trade_apply_credit_farm_item_2, this, true);
		ImageView logo = (ImageView) findViewById(R.id.trade_apply_item_logo);
		TextView title = (TextView) findViewById(R.id.trade_apply_item_title);
		TextView desc = (TextView) findViewById(R.id.trade_apply_item_desc);
		mRadio = (ImageView) findViewById(R.id.trade_apply_item_radio);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayRidioButton);
		title.setText(a.getText(R.styleable.PayRidioButton_title));
		desc.setText(a.getText(R.styleable.PayRidioButton_desc));
		logo.setImageDrawable(a.getDrawable(R.styleable.PayRidioButton_logo));
		mRadio.setImageDrawable(a.getDrawable(R.styleable.PayRidioButton_radio));
		mRadio.setSelected(a.getBoolean(R.styleable.PayRidioButton_checked, false));
		a.recycle();
	}

	/**
	 * 选中的是自己时单选图显示为选中
	 */
	public void setChangeImg(int checkedId) {
		mRadio.setSelected(checkedId == getId());
	}
}
