/*
 * Stand-in for ShareSDK's entry point: there is no sign-in/social service here, so initSDK does
 * nothing and getPlatform gives a platform whose settings do nothing. Sharing itself goes through
 * OnekeyShare to Android's share chooser.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform();
    }
}
