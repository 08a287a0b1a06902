package com.gallatec.ync;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import de.greenrobot.event.EventBus;
import backend.Store;

/**
 * Drives the app under Robolectric for the tests and the start command: the backend replacement, the main looper,
 * and the screens the app starts (a singleTask screen that is open takes the next intent as a new intent).
 */
public final class AppDriver {

    public Backend backend;
    public final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ActivityController<? extends Activity>> open = new HashMap<>();

    public AppDriver() {
        try {
            // The preferences singleton and its member cache outlive a test inside one sandbox.
            for (String name : new String[] {"sInstance", "mMember", "mMemberEntity"}) {
                Field field = PrefUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            // so is EventBus' main-thread poster, which a message dropped by the looper reset would stall
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // and an animation an earlier test left running, which would hold the animation library's frames back
            ValueAnimator.clearAllAnimations();
            // and the image loader's caches, while each new backend numbers its uploads' addresses from the start
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            backend = new Backend(new Store()).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        backend.stop();
    }

    /** A new backend replacement takes over after the old one stopped. */
    public void restartBackend() {
        try {
            backend = new Backend(new Store()).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public <A extends Activity> A launch(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        open.put(screen.getName(), controller);
        idle();
        return controller.get();
    }

    /** Starts the home screen on its find tab; answers the tab's grid of tools. */
    public GridView findTools() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.switchFind(null);
        waitFor(() -> home.findViewById(R.id.gv_discover) != null);
        return home.findViewById(R.id.gv_discover);
    }

    /** Closes a screen the way Android does after it finished. */
    public void destroy(Class<? extends Activity> screen) {
        open.remove(screen.getName()).pause().stop().destroy();
        idle();
    }

    /** Opens the screen the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        String name = intent.getComponent().getClassName();
        ActivityController<? extends Activity> controller = open.get(name);
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            if (controller != null && !controller.get().isDestroyed() && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                controller.pause().newIntent(intent).resume().postResume();
                idle();
                return controller.get();
            }
            return launch((Class<Activity>) Class.forName(name), intent);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the app's login screen, as a user does. */
    public void logIn(String mobile, String password) {
        Activity login = launch(com.gallatec.ync.user.activity.LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.user_Login_phone_num)).setText(mobile);
        ((TextView) login.findViewById(R.id.user_login_pwd)).setText(password);
        login.findViewById(R.id.user_login).performClick();
        waitFor(() -> PrefUtils.getInstance(app).isLogin());
        shadowOf(app).clearNextStartedActivities();
    }

    /** The device is at this place: a location fix and the geocoder's address for it. */
    public void placeDeviceAt(String province, String city, String cityCode) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.65);
        fix.setLongitude(117.12);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setPostalCode(cityCode);
        PlaceGeocoder.address = address;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown view with exactly this text, or null. */
    public static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /**
     * Geocoder answers with the address placeDeviceAt set (use with @Config(shadows = PlaceGeocoder.class)); a test
     * that holds the class's lock holds the answer back.
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            synchronized (PlaceGeocoder.class) {
                return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
            }
        }
    }
}
