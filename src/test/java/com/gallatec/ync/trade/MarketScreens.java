package com.gallatec.ync.trade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.DeviceMedia;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.trade.widget.PickerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the market screens: taps by label, list rows, picker wheels, pictures and address picks. */
final class MarketScreens {

    private final AppDriver driver;
    /** The intent of the screen opened last by next(). */
    Intent opened;

    MarketScreens(AppDriver driver) {
        this.driver = driver;
    }

    /** Opens the screen the app started last (waiting for it). */
    Activity next() {
        AppDriver.waitFor(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        opened = shadowOf(driver.app).peekNextStartedActivity();
        return driver.follow();
    }

    /** The child screen's result goes back to the screen that started it with this intent. */
    static void answer(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.idle();
    }


    /** The first view of this type under the root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(Activity screen, String label) {
        AppDriver.find(screen.getWindow().getDecorView(), label).performClick();
        AppDriver.idle();
    }

    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** The row of the list that shows the text (once the list shows it). */
    static View row(AdapterView<?> list, String text) {
        AppDriver.waitFor(() -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; ; i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
    }

    /** Lays the list out on a tall screen, so that all its rows are made. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(AdapterView<?> list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppDriver.idle();
    }

    /** Turns the wheel to the entry and lets go. */
    static void pick(PickerView wheel, String entry) {
        wheel.setSelected(entry);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The view with this id in the popup the app shows (waiting for one that has it). */
    View popup(int id) {
        AppDriver.waitFor(() -> shadowOf(driver.app).getLatestPopupWindow() != null
                && shadowOf(driver.app).getLatestPopupWindow().isShowing()
                && shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(id) != null);
        return shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Takes a photo with the camera from the picture dialog the tapped view opens. */
    void takePhoto(Activity screen, View add) throws Exception {
        DeviceMedia.install();
        add.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_picture).performClick();
        Intent camera = shadowOf(driver.app).getNextStartedActivity();
        File photo = new File(CameraUtils.mCurrentPhotoPath);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.idle();
    }

    /** Ticks the second-level categories under the first in the category chooser the caller just started. */
    void chooseCategories(Activity caller, String first, String... seconds) {
        String[] group = new String[seconds.length + 1];
        group[0] = first;
        System.arraycopy(seconds, 0, group, 1, seconds.length);
        chooseCategoryGroups(caller, group);
    }

    /** Ticks, group by group, the second-level categories under each group's first name in the chooser just started. */
    void chooseCategoryGroups(Activity caller, String[]... groups) {
        Activity firsts = next();
        Intent firstsRequest = opened;
        for (String[] group : groups) {
            tapRow((AdapterView<?>) firsts.findViewById(R.id.trade_mainbusiness_choose_lv), group[0]);
            Activity under = next();
            Intent underRequest = opened;
            for (int i = 1; i < group.length; i++) {
                tapRow((AdapterView<?>) under.findViewById(R.id.trade_mainbusiness_choose_lv), group[i]);
            }
            under.findViewById(R.id.base_titlebar_ensure).performClick();
            answer(firsts, underRequest, under);
        }
        firsts.findViewById(R.id.base_titlebar_ensure).performClick();
        answer(caller, firstsRequest, firsts);
    }

    /** Picks the named areas, one level after another, in the address picker the caller just started. */
    void pickAddress(Activity caller, String... names) {
        List<Activity> pickers = new ArrayList<>();
        List<Intent> requests = new ArrayList<>();
        for (String name : names) {
            AddressActivity picker = (AddressActivity) next();
            pickers.add(picker);
            requests.add(opened);
            tapRow((AdapterView<?>) picker.findViewById(R.id.common_address_listview), name);
        }
        for (int i = pickers.size() - 1; i >= 0; i--) {
            AppDriver.waitFor(pickers.get(pickers.size() - 1)::isFinishing);
            answer(i == 0 ? caller : pickers.get(i - 1), requests.get(i), pickers.get(i));
        }
    }
}
