/*
 * Web product market page that, when the category picker returns, tells the page to list the
 * chosen category and shows its name as the title.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;

import com.gallatec.ync.common.activity.BrowserActivity;

/**
 * 产品超市
 */
public class MarketBrowserActivity extends BrowserActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1 is MarketCategoryActivity.CATEGORY_RESULT; the id goes into the JavaScript call
		// unquoted, the name as a quoted string.
		if (resultCode == 1) {
			mWebView.loadUrl("javascript:listEnter(" + data.getStringExtra(MarketCategoryActivity.CATEGORY) + "," + 
					"'" + data.getStringExtra(MarketCategoryActivity.CATEGORY_NAME)+ "')");
			setTitleText(data.getStringExtra(MarketCategoryActivity.CATEGORY_NAME));
		}
	}
}
