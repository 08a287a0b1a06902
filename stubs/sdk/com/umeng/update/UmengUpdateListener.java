/*
 * Stand-in for Umeng's update callback: UmengUpdateAgent calls it on the main thread.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
