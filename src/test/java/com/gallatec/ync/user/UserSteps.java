package com.gallatec.ync.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.entity.Area;

import java.util.ArrayList;
import java.util.List;

/** Steps the user-area tests share: the next screen, typing, a screen's result, the cascading area picker. */
final class UserSteps {

    private final AppDriver driver;

    UserSteps(AppDriver driver) {
        this.driver = driver;
    }

    /** Waits until the app starts a screen, then opens it. */
    Activity next() {
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        return driver.follow();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the visible view showing this text (buttons that only have an onClick handler). */
    static void tap(Activity screen, String text) {
        View v = AppDriver.find(screen.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        v.performClick();
    }


    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        AppDriver.waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.idle();
    }

    /** Picks the named areas, one level after another, in the picker the caller opened; the result goes back to it. */
    void pickArea(Activity caller, String... names) {
        List<Activity> chain = new ArrayList<>();
        for (String name : names) {
            Activity level = next();
            ListView list = level.findViewById(R.id.common_address_listview);
            AppDriver.waitFor(() -> position(list, name) >= 0);
            list.performItemClick(null, position(list, name), 0);
            chain.add(level);
        }
        for (int i = chain.size() - 1; i >= 0; i--) {
            returnResult(i == 0 ? caller : chain.get(i - 1), chain.get(i));
        }
    }

    private static int position(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Area) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }
}
