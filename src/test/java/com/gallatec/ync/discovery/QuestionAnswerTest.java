package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.discovery.activity.FAQsActivity;
import com.gallatec.ync.discovery.activity.FAQsAnswerActivity;
import com.gallatec.ync.discovery.activity.FAQsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A question with its answers (问题详情), and answering it (我要回答). */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    private static final String CUCUMBER = "大棚黄瓜叶片发黄，叶脉还是绿的，是什么原因？";

    private AppDriver driver;
    private ActivityController<FAQsDetailActivity> detail;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.logIn("13800000002", "654321");
        FAQsActivity faqs = driver.launch(FAQsActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(faqs).contains(CUCUMBER));
        QuestionListTest.row(QuestionListTest.list(faqs), CUCUMBER).findViewById(R.id.layout_item).performClick();
        detail = Robolectric.buildActivity(FAQsDetailActivity.class, shadowOf(driver.app).getNextStartedActivity()).setup();
        AppDriver.waitFor(() -> AppDriver.texts(detail.get()).contains(CUCUMBER));
    }

    @After
    public void stop() {
        driver.stop();
    }

    private FAQsAnswerActivity answer(String text) {
        detail.get().findViewById(R.id.ed_zsm).performClick();
        FAQsAnswerActivity answer = (FAQsAnswerActivity) driver.follow();
        ((TextView) answer.findViewById(R.id.edittext_content)).setText(text);
        answer.findViewById(R.id.base_titlebar_ensure).performClick();
        return answer;
    }

    @Test
    public void theDetailShowsTheAskerAndTheAnswers() {
        List<String> shown = AppDriver.texts(detail.get());
        assertTrue(shown.contains("138****0002的提问"));
        assertTrue(shown.contains("多半是缺镁，先控水，再叶面喷施硫酸镁。"));
        assertTrue(shown.contains("138****0001"));
    }

    @Test
    public void aLongNameIsMaskedAtItsFourthToSeventhCharactersOnly() {
        // the masked slice "1234" stands again at the name's end
        driver.backend.store.find("users", "user_id", 2).addProperty("user_mobile", "13912341234");
        FAQsActivity faqs = driver.launch(FAQsActivity.class, new Intent());
        AppDriver.waitFor(() -> AppDriver.texts(faqs).contains(CUCUMBER));
        assertEquals("139****1234", AppDriver.texts(QuestionListTest.row(QuestionListTest.list(faqs), CUCUMBER)).get(0));
        detail.pause().resume();
        TextView title = detail.get().findViewById(R.id.base_titlebar_text);
        AppDriver.waitFor(() -> title.getText().toString().startsWith("139"));
        assertEquals("139****1234的提问", title.getText().toString());
    }

    @Test
    public void anAnswerIsSentAndThenShownInTheDetail() {
        FAQsAnswerActivity answer = answer("叶面喷施后一周再看新叶颜色。");
        AppDriver.waitFor(answer::isFinishing);
        detail.pause().resume();
        AppDriver.waitFor(() -> AppDriver.texts(detail.get()).contains("叶面喷施后一周再看新叶颜色。"));
        assertTrue(AppDriver.texts(detail.get()).contains("2"));
        assertEquals(2, driver.backend.store.find("answers", "comment", "叶面喷施后一周再看新叶颜色。").get("user_id").getAsInt());
    }

    @Test
    public void anAnswerOfMoreThan250CharactersIsRefused() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 251; i++) {
            text.append('肥');
        }
        FAQsAnswerActivity answer = answer(text.toString());
        AppDriver.idle();
        assertEquals("内容不能超过250字", ShadowToast.getTextOfLatestToast());
        assertFalse(answer.isFinishing());
        assertEquals(2, driver.backend.store.list("answers").size());
    }
}
