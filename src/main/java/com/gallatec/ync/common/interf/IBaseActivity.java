/*
 * Declares the two setup hooks an activity implements: initView and initData.
 */
package com.gallatec.ync.common.interf;

public interface IBaseActivity {

	void initView();

	void initData();
}
