/*
 * Stand-in for the Baidu location SDK's client. It reports what Android's own location services
 * give: start() takes the newest last known fix of LocationManager's providers and, when the option
 * asks for the address, Geocoder's first address for it (Locale.CHINA; see BDLocation for the
 * fields), off the main thread, and hands the result once to the listeners on the main thread
 * unless stop() came first. No fix (or no permission) gives type 62 with no place.
 * A test sets the place with ShadowLocationManager.setLastKnownLocation and a Geocoder shadow.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    // The SDK's location types: 61 satellite fix, 161 network fix, 62 no fix.
    private static final int TYPE_GPS = 61;
    private static final int TYPE_NETWORK = 161;
    private static final int TYPE_NO_FIX = 62;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mStarted = true;
        final boolean needAddress = mOption.mNeedAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = locate(needAddress);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; mStarted && i < mListeners.size(); i++) {
                            mListeners.get(i).onReceiveLocation(location);
                        }
                    }
                });
            }
        }).start();
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation locate(boolean needAddress) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            } catch (SecurityException e) {
                // no location permission granted: no fix from this provider
            }
        }
        if (fix == null) {
            return new BDLocation(TYPE_NO_FIX, 0, 0, null);
        }
        Address address = null;
        if (needAddress) {
            try {
                List<Address> found = new Geocoder(mContext, Locale.CHINA)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException e) {
                // no geocoding service: the fix without a place
            }
        }
        int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TYPE_GPS : TYPE_NETWORK;
        return new BDLocation(type, fix.getLatitude(), fix.getLongitude(), address);
    }
}
