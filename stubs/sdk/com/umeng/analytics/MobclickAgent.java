/*
 * Stand-in for Umeng analytics' online parameters (MobclickAgent.getConfigParams), which no served version of the
 * analytics library has and whose server can't be had: no parameter is set, so every one reads as "".
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static String getConfigParams(Context context, String key) {
        return "";
    }
}
