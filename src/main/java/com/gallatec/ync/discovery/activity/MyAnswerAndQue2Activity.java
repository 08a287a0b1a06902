/*
 * Shows one of two fragments in R.id.wdwthd_content and switches between them with two tab labels.
 * initData places WdwtAndWdhdFragment and initData2 places WdwtAndWdhd2Fragment, each with a
 * replace transaction that drops whatever was there. A tab click recolours both labels so the
 * clicked one looks pressed and the other normal, then runs the matching method. The back label
 * finishes the activity.
 */
package com.gallatec.ync.discovery.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.discovery.adapter.QuestionWtHdAdapter;
import com.gallatec.ync.discovery.fragment.WdwtAndWdhd2Fragment;
import com.gallatec.ync.discovery.fragment.WdwtAndWdhdFragment;

public class MyAnswerAndQue2Activity extends BaseActivity {
	private TextView mBack;
	private WdwtAndWdhdFragment mFragment;
	private WdwtAndWdhd2Fragment mFragment2;
	private TextView textview_wt;
	private TextView textview_hd;
	private Boolean wt = false;
	private Boolean hd = false;
	private QuestionWtHdAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarSpace();
		// initListener and the back icon use mBack, textview_wt and textview_hd, so initView must
		// have assigned them by this point.
		initListener();
		UiHelpers.setTextViewIcon(this, mBack, R.drawable.ic_back,
				R.dimen.common_titlebar_icon_width,
				R.dimen.common_titlebar_icon_height, 0);
	}

	private void setStatusBarSpace() {
		// Translucent status bars start at API 19, and below that the layout keeps its own
		// padding.
		if (Build.VERSION.SDK_INT >= 19) {
			// leave room for the translucent status bar
			View v = findViewById(R.id.RelativeLayout01);
			LogUtils.i("tint"+ tintManager.getConfig().getStatusBarHeight());
			// Replaces all padding: left, right and bottom become 0 and top becomes the status bar
			// height from tintManager.
			v.setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
		}
	}

	@Override
	public void initView() {
		mBack = (TextView) findViewById(R.id.shop_goods_list_back);
		textview_wt = (TextView) findViewById(R.id.textview_wt);
		textview_hd = (TextView) findViewById(R.id.textview_hd);

	}

	@Override
	public void initData() {
		mFragment = WdwtAndWdhdFragment.newInstance();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.wdwthd_content, mFragment).commit();
	}

	public void initData2() {
		mFragment2 = WdwtAndWdhd2Fragment.newInstance();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.wdwthd_content, mFragment2).commit();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_wdwthd;
	}

	public void initListener() {
		mBack.setOnClickListener(OnClicker);
		textview_wt.setOnClickListener(OnClicker);
		textview_hd.setOnClickListener(OnClicker);
	}

	View.OnClickListener OnClicker = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == mBack.getId()) {
				finish();
			} else if (v.getId() == textview_wt.getId()) {
				// wt starts false and nothing in this class sets it, so every click on this tab
				// runs initData and replaces the fragment with a fresh one.
				if (!wt) {
					textview_wt
							.setTextColor(getResources().getColor(R.color.green_light));
					textview_wt
							.setBackgroundResource(R.drawable.trade_title_bg_left_press);
					textview_hd.setTextColor(getResources().getColor(R.color.white));
					textview_hd
							.setBackgroundResource(R.drawable.trade_title_bg_right_nor);
					initData();

				}

			} else if (v.getId() == textview_hd.getId()) {
				// hd works the same way as wt, so every click here runs initData2 and replaces the
				// fragment.
				if (!hd) {
					textview_hd
							.setTextColor(getResources().getColor(R.color.green_light));
					textview_hd
							.setBackgroundResource(R.drawable.trade_title_bg_right_press);
					textview_wt.setTextColor(getResources().getColor(R.color.white));
					textview_wt
							.setBackgroundResource(R.drawable.trade_title_bg_left_nor);
					initData2();
				}

			}

		}
	};

}
