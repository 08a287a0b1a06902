/*
 * Stand-in for the JPush Android SDK: only the public names of the "notification opened" broadcast
 * and its JSON extra, which JPushReceiver reads. No push service runs here.
 */
package cn.jpush.android.api;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
}
