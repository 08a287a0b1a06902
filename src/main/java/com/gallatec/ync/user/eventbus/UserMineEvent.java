/*
 * Event telling the personal-center screen what to refresh: refreshType picks one of the TYPE_
 * constants, and the payload is either text (avatar URL or name) or an integer flag for a role
 * badge.
 */
package com.gallatec.ync.user.eventbus;

public class UserMineEvent {

    public final static int TYPE_AVATAR = 1;
    public final static int TYPE_USERNAME = 2;
    public final static int TYPE_NZ = 3;
    public final static int TYPE_FS = 4;
    public final static int TYPE_KX = 5;
    public final static int TYPE_NJ = 6;
    public final static int TYPE_DKH = 7;
    public final static int TYPE_ALL = 8;
    private int refreshType;
    private String content;
    private int flag;

    /**
     * Flag form for badge updates; content stays null.
     */
    public UserMineEvent(int refreshType, int flag) {
        this.refreshType = refreshType;
        this.flag = flag;
    }

    /**
     * Text form for avatar or name updates; flag stays 0.
     */
    public UserMineEvent(int refreshType, String content) {
        this.refreshType = refreshType;
        this.content = content;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
