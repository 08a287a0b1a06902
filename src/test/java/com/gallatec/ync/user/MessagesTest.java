package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.discovery.activity.FAQsDetailActivity;
import com.gallatec.ync.user.activity.MessageActivity;
import com.gallatec.ync.user.entity.Message;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My messages: paged, newest first; an answer message opens its question. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
        driver.logIn("13800000001", "123456");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void myMessagesComePagedAndAnAnswerOpensItsQuestion() {
        for (int i = 0; i < 20; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 100 + i);
            m.addProperty("user_id", 1);
            m.addProperty("type", 1);
            m.addProperty("name", "供应" + i);
            m.addProperty("desc", "有人购买");
            m.addProperty("addTime", "2016-05-" + (10 + i) + " 08:00");
            driver.backend.store.list("messages").add(m);
        }
        MessageActivity screen = driver.launch(MessageActivity.class, new Intent());
        RecordSteps.waitForRows(screen, 20);
        List<Message> rows = RecordSteps.rows(screen);
        assertEquals("大棚西瓜裂果怎么办", rows.get(0).getName());
        RecordSteps.list(screen).onGetMore();
        RecordSteps.waitForRows(screen, 23);
        rows = RecordSteps.rows(screen);
        assertEquals("供应0", rows.get(22).getName());

        RecordSteps.tapRow(screen, rows.get(0));
        Intent question = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(FAQsDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("901", question.getStringExtra("questionId"));
    }
}
