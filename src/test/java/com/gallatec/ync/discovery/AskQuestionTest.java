package com.gallatec.ync.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.discovery.activity.BigPictrueActivity;
import com.gallatec.ync.discovery.activity.FAQsActivity;
import com.gallatec.ync.discovery.activity.ReleaseProblemActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Asking a question (我要提问) with pictures from the camera and the album. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    private AppDriver driver;
    private ActivityController<FAQsActivity> faqs;
    private ReleaseProblemActivity ask;
    private GridView grid;

    @Before
    public void start() {
        driver = new AppDriver();
        QuestionPhotos.install();
        driver.logIn("13800000002", "654321");
        faqs = Robolectric.buildActivity(FAQsActivity.class).setup();
        faqs.get().findViewById(R.id.textview_wytw).performClick();
        ask = (ReleaseProblemActivity) driver.follow();
        grid = ask.findViewById(R.id.gridview);
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Opens the photo chooser from the grid's add cell. */
    private void addCell() {
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imageview_tp).performClick();
    }

    private JsonObject lastQuestion() {
        JsonArray questions = driver.backend.store.list("questions");
        return questions.get(questions.size() - 1).getAsJsonObject();
    }

    /** The width of each picture the server keeps for the question. */
    private int[] widths(JsonObject question) throws Exception {
        JsonArray paths = question.getAsJsonArray("tp_picture");
        int[] widths = new int[paths.size()];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = QuestionPhotos.width(driver, paths.get(i).getAsString());
        }
        return widths;
    }

    private void send(String text) {
        ((TextView) ask.findViewById(R.id.edittext_content)).setText(text);
        ask.findViewById(R.id.base_titlebar_ensure).performClick();
    }

    @Test
    public void aQuestionWithACameraAndAnAlbumPictureIsPostedAndListed() throws Exception {
        addCell();
        QuestionPhotos.shoot(ask, 400, 300);
        addCell();
        QuestionPhotos.pick(ask, 200, 100);
        send("玉米叶子上有褐色条斑，怎么办？");
        AppDriver.waitFor(ask::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        JsonObject question = lastQuestion();
        assertEquals("玉米叶子上有褐色条斑，怎么办？", question.get("comment").getAsString());
        assertEquals(2, question.get("user_id").getAsInt());
        // newest first, as the grid showed them
        assertEquals(200, widths(question)[0]);
        assertEquals(400, widths(question)[1]);

        faqs.pause().resume();
        AppDriver.waitFor(() -> AppDriver.texts(faqs.get()).contains("玉米叶子上有褐色条斑，怎么办？"));
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        send("");
        AppDriver.idle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        assertEquals(3, driver.backend.store.list("questions").size());
    }

    @Test
    public void theRecreatedPictureViewerStillShowsThePicture() throws Exception {
        addCell();
        QuestionPhotos.pick(ask, 200, 100);
        grid.getChildAt(0).findViewById(R.id.imageview_tp).performClick();
        ActivityController<BigPictrueActivity> pager = Robolectric.buildActivity(BigPictrueActivity.class,
                shadowOf(driver.app).getNextStartedActivity()).setup();
        pager.recreate();
        AppDriver.idle();
        ImageView picture = pager.get().findViewById(R.id.scale_pic_item);
        assertNotNull(picture.getDrawable());
        picture.performClick();
        assertTrue(pager.get().isFinishing());
    }

    @Test
    public void aPictureDeletedInThePagerIsNotUploaded() throws Exception {
        addCell();
        File camera = QuestionPhotos.shoot(ask, 400, 300);
        addCell();
        File album = QuestionPhotos.pick(ask, 200, 100);
        // the album picture first; swipe from it to the camera one and delete that
        grid.getChildAt(0).findViewById(R.id.imageview_tp).performClick();
        BigPictrueActivity pager = (BigPictrueActivity) driver.follow();
        assertEquals(2, pager.getIntent().getStringArrayExtra("pimgs").length);
        ((android.support.v4.view.ViewPager) pager.findViewById(R.id.viewPager_show_bigPic)).setCurrentItem(1);
        pager.findViewById(R.id.base_titlebar_ensure).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(pager.isFinishing());
        shadowOf(ask).receiveResult(pager.getIntent(), shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
        AppDriver.idle();

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(album.getPath(), grid.getAdapter().getItem(0));
        send("这两张图看得清吗？");
        AppDriver.waitFor(ask::isFinishing);
        int[] widths = widths(lastQuestion());
        assertEquals(1, widths.length);
        assertEquals(200, widths[0]);
        assertFalse(camera.getPath().equals(grid.getAdapter().getItem(0)));
    }
}
