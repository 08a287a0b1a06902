/*
 * Single callback for a request to scroll back to the top.
 */
package com.gallatec.ync.shop.listener;

/**
 * 滚动监听
 */

public interface OnScrollTopListener {
    public void scrollTop();
}
