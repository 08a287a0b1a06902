package com.gallatec.ync.common.base;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ync.R;

/**
 * 带标题栏的 Activity：返回、标题、右侧按钮；子类内容由 getContentResId 放进标题栏下方
 */
public abstract class BaseTitleActivity extends BaseActivity {

	private View mTitleLayout;
	private TextView mTitleText;
	private TextView mEnsureView;

	protected abstract int getContentResId();

	@Override
	protected int getLayoutResId() {
		return R.layout.base_titlebar_activity;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ViewGroup content = (ViewGroup) findViewById(R.id.base_titlebar_content);
		LayoutInflater.from(this).inflate(getContentResId(), content, true);
		mTitleLayout = findViewById(R.id.base_titlebar_layout);
		mTitleText = (TextView) findViewById(R.id.base_titlebar_text);
		mEnsureView = (TextView) findViewById(R.id.base_titlebar_ensure);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			findViewById(R.id.base_titlebar_status_padding).setPadding(0,
					tintManager.getConfig().getStatusBarHeight(), 0, 0);
		}
		findViewById(R.id.base_titlebar_back).setOnClickListener(mTitleClick);
		mEnsureView.setOnClickListener(mTitleClick);
	}

	/**
	 * 标题栏的返回、右侧按钮先交给页面的 onClick；页面没有转给 super.onClick 时仍由基类处理
	 */
	private final View.OnClickListener mTitleClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mTitleClickHandled = false;
			BaseTitleActivity.this.onClick(v);
			if (!mTitleClickHandled) {
				onTitleClick(v);
			}
		}
	};
	private boolean mTitleClickHandled;

	@Override
	public void onClick(View v) {
		onTitleClick(v);
	}

	private void onTitleClick(View v) {
		mTitleClickHandled = true;
		if (v.getId() == R.id.base_titlebar_back) {
			baseGoBack();
		} else if (v.getId() == R.id.base_titlebar_ensure) {
			baseGoEnsure();
		}
	}

	protected void baseGoBack() {
		finish();
	}

	protected void baseGoEnsure() {
	}

	public View getTitleLayout() {
		return mTitleLayout;
	}

	public void setTitleText(String title) {
		mTitleText.setText(title);
	}

	public void setTitleText(int resId) {
		mTitleText.setText(resId);
	}

	public TextView getEnsureView() {
		return mEnsureView;
	}

	public void setEnsureText(String text) {
		mEnsureView.setText(text);
		mEnsureView.setVisibility(View.VISIBLE);
	}

	public void setEnsureText(int resId) {
		mEnsureView.setText(resId);
		mEnsureView.setVisibility(View.VISIBLE);
	}

	public void setEnsureDrawable(int resId) {
		mEnsureView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		mEnsureView.setVisibility(View.VISIBLE);
	}

	public void setEnsureEnable(boolean enable) {
		mEnsureView.setEnabled(enable);
	}
}
