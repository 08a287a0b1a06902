/*
 * Callback contract for paging events: scroll offset updates, a newly selected page, and
 * scroll-state changes.
 */
package com.gallatec.ync.common.listener;

public interface OnExtraPageChangeListener {

	public void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	public void onExtraPageSelected(int position);

	public void onExtraPageScrollStateChanged(int state);
}
