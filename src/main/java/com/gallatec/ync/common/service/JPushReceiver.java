/*
 * Handles JPush broadcasts and acts only when a notification is opened. It parses the push's
 * custom extras as JSON and logs them. It then reads the type, request id, target user, optional
 * sender name and status fields. Any missing key, malformed JSON or absent extras string raises an
 * exception that the single catch prints, which ends the handling.
 */
package com.gallatec.ync.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.utils.L;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    public final String EXTRA_TYPE = "type";
    public final String EXTRA_REQUESTID = "requestId";
    public final String EXTRA = "extras";
    public final String EXTRA_TOUSERID = "toUserId";
    /**
     * The constant named for the target user name holds the key "fromUserName".
     */
    public final String EXTRA_TOUSERNAME = "fromUserName";
    public final String EXTRA_STATUS = "requestStatus";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Other JPush actions reach this receiver but fall through untouched.
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                JSONObject extras = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                L.i("extras" + extras);
                // getInt and getString throw when the key is absent, so these fields must be
                // present.
                int type = extras.getInt(EXTRA_TYPE);
                extras.getString(EXTRA_REQUESTID);
                extras.getString(EXTRA_TOUSERID);
                String fromUserName = EXTRA_TOUSERNAME;
                // Only the sender name is optional; the isNull check skips it when missing or JSON
                // null.
                if (!extras.isNull(fromUserName)) {
                    extras.getString(fromUserName);
                }
                extras.getInt(EXTRA_STATUS);

                switch (type) {
                    default:
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
