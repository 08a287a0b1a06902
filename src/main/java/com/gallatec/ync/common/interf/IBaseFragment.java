/*
 * Declares the two fragment setup hooks: initView with its view, and initData.
 */
package com.gallatec.ync.common.interf;

import android.view.View;

public interface IBaseFragment {

	void initView(View view);

	void initData();

}
