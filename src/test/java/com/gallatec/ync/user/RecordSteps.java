package com.gallatec.ync.user;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListFragment;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Steps the record tests share: the rows of a screen's list fragment, a row's view, a dialog's confirm button. */
final class RecordSteps {

    private RecordSteps() {
    }

    /** Trade orders between the two seed users (trade-orders.json): sold by 张建国 in states 2, 4, 2, bought in 3, 5, 3. */
    static void addTradeOrders(AppDriver driver) {
        driver.backend.store.list("tradeOrders").addAll(JsonParser.parseReader(new InputStreamReader(
                RecordSteps.class.getResourceAsStream("trade-orders.json"), StandardCharsets.UTF_8)).getAsJsonArray());
    }

    /** The visible list fragment of the screen. */
    static BaseListFragment<?> list(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseListFragment && f.isVisible()) {
                return (BaseListFragment<?>) f;
            }
        }
        throw new AssertionError("no list");
    }

    /** The rows the visible list shows. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(FragmentActivity screen) {
        ListView lv = list(screen).getListView();
        List<T> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getItem(i) != null) {
                out.add((T) a.getItem(i));
            }
        }
        return out;
    }

    /** Waits until the visible list shows this many rows. */
    static void waitForRows(FragmentActivity screen, int n) {
        try {
            AppDriver.waitFor(() -> rows(screen).size() == n);
        } catch (AssertionError e) {
            throw new AssertionError("rows " + rows(screen).size(), e);
        }
    }

    /** The view of the visible list's row that holds this item. */
    static View row(FragmentActivity screen, Object item) {
        ListView lv = list(screen).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i) == item) {
                return lv.getAdapter().getView(i, null, lv);
            }
        }
        throw new AssertionError("no row");
    }

    /** Taps the visible list's row that holds this item. */
    static void tapRow(FragmentActivity screen, Object item) {
        ListView lv = list(screen).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i) == item) {
                lv.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row");
    }

    /** Confirms the question dialog the app shows last ("确定"). */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.button2).performClick();
        AppDriver.idle();
    }
}
