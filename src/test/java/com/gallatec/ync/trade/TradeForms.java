package com.gallatec.ync.trade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.entity.Area;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** What the supply/purchase and posting tests share: rows of the trade lists and the answers of picker screens. */
final class TradeForms {

    private TradeForms() {
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        View v = AppDriver.find(root, text);
        while (v != null && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }


    /** Answers the screen's last request for a result as the picker screen would. */
    static void answer(Activity screen, int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen.getApplication()).clearNextStartedActivities();
        shadowOf(screen).callOnActivityResult(asked.requestCode, resultCode, data);
        AppDriver.idle();
    }

    /** Opens the picker screen the screen asked a result of. */
    @SuppressWarnings("unchecked")
    static Activity openPicker(AppDriver driver, Activity screen) throws ClassNotFoundException {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen.getApplication()).clearNextStartedActivities();
        Activity picker = driver.launch((Class<Activity>) Class.forName(asked.intent.getComponent().getClassName()), asked.intent);
        askers.put(picker, new Object[] {screen, asked.requestCode});
        return picker;
    }

    /** Hands the result a finished picker set to the screen that started it. */
    static void relay(Activity picker) {
        Object[] asker = askers.remove(picker);
        shadowOf((Activity) asker[0]).callOnActivityResult((Integer) asker[1], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.idle();
    }

    private static final Map<Activity, Object[]> askers = new HashMap<>();

    /** The address picker's answer: the chosen areas from the province down, as "id:name". */
    static void pickAddress(Activity screen, View field, String... areas) {
        field.performClick();
        ArrayList<Area> chosen = new ArrayList<>();
        for (String a : areas) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(a.split(":")[0]));
            o.addProperty("name", a.split(":")[1]);
            chosen.add(new Gson().fromJson(o, Area.class));
        }
        answer(screen, AddressActivity.RESULT_ADDRESS, new Intent().putExtra("address", chosen));
    }
}
