package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseListFragment;
import com.gallatec.ync.discovery.activity.MyAnswerAndQue2Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My questions and my answers (我的问答), opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionsTest {

    private AppDriver driver;
    private MyAnswerAndQue2Activity mine;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.logIn("13800000001", "123456");
        mine = driver.launch(MyAnswerAndQue2Activity.class, new Intent());
    }

    @After
    public void stop() {
        driver.stop();
    }

    private ListView list() {
        return ((PullToRefreshListView) mine.findViewById(R.id.plv_base_pull)).getRefreshableView();
    }

    @Test
    public void theTabsShowMyQuestionsAndMyAnswers() {
        AppDriver.waitFor(() -> AppDriver.texts(mine).contains("小麦返青期需要追肥吗？追多少合适？"));
        assertEquals(1, QuestionListTest.rows(list()));

        mine.findViewById(R.id.textview_hd).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(mine).contains("多半是缺镁，先控水，再叶面喷施硫酸镁。"));
        List<String> shown = AppDriver.texts(mine);
        assertTrue(shown.contains("大棚黄瓜叶片发黄，叶脉还是绿的，是什么原因？"));
        assertTrue(shown.contains("番茄裂果怎么防治？"));
        assertFalse(shown.contains("小麦返青期需要追肥吗？追多少合适？"));
    }

    @Test
    public void pullingDownReloadsTheFirstPage() {
        AppDriver.waitFor(() -> QuestionListTest.rows(list()) == 1);
        JsonObject asked = new JsonObject();
        asked.addProperty("question_id", 50);
        asked.addProperty("user_id", 1);
        asked.addProperty("comment", "苹果树什么时候修剪？");
        asked.addProperty("pubtime", "2026-12-12 07:40");
        asked.add("tp_picture", new JsonArray());
        driver.backend.store.list("questions").add(asked);

        ((BaseListFragment<?>) mine.getSupportFragmentManager().findFragmentById(R.id.wdwthd_content)).onPullDownToRefresh(null);
        AppDriver.waitFor(() -> QuestionListTest.rows(list()) == 2);
        assertTrue(AppDriver.texts(mine).contains("苹果树什么时候修剪？"));
    }
}
