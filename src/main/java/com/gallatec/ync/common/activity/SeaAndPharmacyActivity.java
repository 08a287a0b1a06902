package com.gallatec.ync.common.activity;

/**
 * 海外购、大药房网页：以 "url"、"title" 打开的 BrowserActivity
 */
public class SeaAndPharmacyActivity extends BrowserActivity {

	@Override
	public void initData() {
		strUrl = getIntent().getStringExtra("url");
		strTitle = title;
		super.initData();
	}
}
