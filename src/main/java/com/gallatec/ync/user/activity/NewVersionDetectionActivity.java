/*
 * Shows the installed app version and offers a download button that calls
 * UpdateManager.forceUpdateApp. initData sets the title and fills the version label from
 * getVersion. Button clicks reach this activity's onClick, which forwards every click on to the
 * base activity as well.
 */
package com.gallatec.ync.user.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.UpdateManager;

public class NewVersionDetectionActivity extends BaseTitleActivity {

	@Bind(R.id.user_new_version_detection_version)
	TextView mVersion;
	@Bind(R.id.user_new_version_detection_download)
	Button mDownload;

	@Override
	protected int getContentResId() {
		return R.layout.user_new_version_detection_activity;
	}

	@Override
	public void initView() {
		mDownload.setOnClickListener(this);
	}

	@Override
	public void initData() {
		setTitleText(R.string.discovery_update);
		mVersion.setText(getVersion());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.user_new_version_detection_download) {
			UpdateManager.forceUpdateApp(NewVersionDetectionActivity.this);
		}
		super.onClick(v);
	}

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */

	public String getVersion() {
		// Stays empty if the package lookup throws. Otherwise the version name gets a V prefix, so
		// versionName 2.1.0 gives V2.1.0.
		String version = "";
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
			version = "V" + version;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;

	}
}
