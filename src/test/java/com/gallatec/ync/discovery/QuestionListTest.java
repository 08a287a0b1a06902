package com.gallatec.ync.discovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.discovery.activity.BigPictruelistActivity;
import com.gallatec.ync.discovery.activity.FAQsActivity;
import com.gallatec.ync.discovery.activity.FAQsSearchActivity;
import com.gallatec.ync.discovery.entity.NewQuestion;
import com.gallatec.ync.discovery.fragment.FQAsFragment;
import com.gallatec.ync.user.activity.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Q&A list (农技问答): its questions with their pictures, its pages, and the search. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The list row that shows the text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static ListView list(FAQsActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.plv_base_pull)).getRefreshableView();
    }

    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void theListShowsTheQuestionsNewestFirstAndAPictureOpensThePager() {
        FAQsActivity faqs = driver.launch(FAQsActivity.class, new Intent());
        String cucumber = "大棚黄瓜叶片发黄，叶脉还是绿的，是什么原因？";
        AppDriver.waitFor(() -> AppDriver.texts(faqs).contains(cucumber));
        ListView list = list(faqs);
        assertEquals(3, rows(list));
        View row = row(list, cucumber);
        assertEquals("138****0002", AppDriver.texts(row).get(0));
        assertTrue(AppDriver.texts(row).contains("1"));

        GridView pictures = row.findViewById(R.id.gridview);
        pictures.getChildAt(1).findViewById(R.id.imageview_tp).performClick();
        Intent pager = shadowOf(driver.app).peekNextStartedActivity();
        assertArrayEquals(new String[] {"https://shops.example/static/question/3-1.jpg",
                "https://shops.example/static/question/3-2.jpg"}, pager.getStringArrayExtra("imgs"));
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals(BigPictruelistActivity.class, driver.follow().getClass());
    }

    @Test
    public void pullingUpAppendsTheSecondPage() {
        JsonArray questions = driver.backend.store.list("questions");
        for (int i = 0; i < 22; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("question_id", 100 + i);
            q.addProperty("user_id", 1);
            q.addProperty("comment", "问题" + i);
            q.addProperty("pubtime", "2026-12-11 10:00");
            q.add("tp_picture", new JsonArray());
            questions.add(q);
        }
        FAQsActivity faqs = driver.launch(FAQsActivity.class, new Intent());
        ListView list = list(faqs);
        AppDriver.waitFor(() -> rows(list) == 20);
        FQAsFragment fragment = (FQAsFragment) faqs.getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.onPullUpToRefresh(null);
        AppDriver.waitFor(() -> rows(list) == 25);
        assertEquals("问题21", ((NewQuestion) list.getItemAtPosition(list.getHeaderViewsCount())).getComment());
        assertEquals("番茄裂果怎么防治？", ((NewQuestion) list.getItemAtPosition(list.getHeaderViewsCount() + 24)).getComment());
    }

    @Test
    public void askingAndApplyingAsAnExpertAskForLoginFirst() {
        FAQsActivity faqs = driver.launch(FAQsActivity.class, new Intent());
        faqs.findViewById(R.id.textview_wytw).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        faqs.findViewById(R.id.textview_zjrz).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSearchActionOfTheKeyboardFindsTheQuestionsWithTheWord() {
        FAQsActivity faqs = driver.launch(FAQsActivity.class, new Intent());
        faqs.findViewById(R.id.base_titlebar_ensure).performClick();
        FAQsSearchActivity search = (FAQsSearchActivity) driver.follow();
        EditText keyword = search.findViewById(R.id.keyword);
        keyword.setText("黄瓜");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> AppDriver.texts(search).contains("大棚黄瓜叶片发黄，叶脉还是绿的，是什么原因？"));
        assertFalse(AppDriver.texts(search).contains("番茄裂果怎么防治？"));
    }
}
