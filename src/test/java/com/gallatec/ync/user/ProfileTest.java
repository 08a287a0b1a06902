package com.gallatec.ync.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.HomeActivity;
import com.gallatec.ync.common.utils.CameraUtils;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.user.entity.Member;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

/** My profile: name and detail address through the single edit, the area through the picker, the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private AppDriver driver;
    private UserSteps steps;

    @Before
    public void start() {
        driver = new AppDriver();
        steps = new UserSteps(driver);
        PrefUtils.getInstance(driver.app).setRegionId(3707);
        PrefUtils.getInstance(driver.app).setRegionName("潍坊市");
    }

    @After
    public void stop() {
        driver.stop();
    }

    private void edit(Activity info, int row, String text) {
        info.findViewById(row).performClick();
        Activity edit = steps.next();
        UserSteps.type(edit, R.id.edit_text, text);
        edit.findViewById(R.id.base_titlebar_ensure).performClick();
        UserSteps.returnResult(info, edit);
    }

    /** A 40 x 30 photo. */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    @Test
    public void editsReachTheServerTheSavedMemberAndTheMineHeader() throws Exception {
        driver.logIn("13800000001", "123456");
        HomeActivity home = driver.launch(HomeActivity.class, new Intent());
        home.switchMine(null);
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("张建国"));
        home.findViewById(R.id.rly_go_info).performClick();
        Activity info = steps.next();
        AppDriver.waitFor(() -> AppDriver.texts(info).contains("东头村三排十二号"));
        JsonObject user = driver.backend.store.find("users", "user_id", 1);

        edit(info, R.id.lly_name, "张建民");
        edit(info, R.id.lly_detail_address, "北关村五排一号");
        info.findViewById(R.id.lly_address).performClick();
        steps.pickArea(info, "山东省", "潍坊市", "寿光市", "圣城街道", "北关村");
        TextView area = info.findViewById(R.id.tv_user_address);
        AppDriver.waitFor(() -> "山东省潍坊市寿光市圣城街道北关村".equals(area.getText().toString()));
        assertEquals("北关村", user.get("village").getAsString());
        assertEquals(370783011, user.get("village_id").getAsInt());
        assertEquals("张建民", user.get("user_name").getAsString());
        assertEquals("北关村五排一号", user.get("address_detail").getAsString());
        AppDriver.waitFor(() -> AppDriver.texts(home).contains("张建民"));

        info.findViewById(R.id.lly_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_picture).performClick();
        Intent pick = shadowOf(driver.app).getNextStartedActivity();
        File photo = new File(driver.app.getCacheDir(), "photo.jpg");
        write(photo);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(driver.app).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        write(CameraUtils.mCurrentFile);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> driver.backend.store.find("uploads", "type", 27) != null);
        String path = driver.backend.store.find("uploads", "type", 27).get("path").getAsString();
        AppDriver.waitFor(() -> path.equals(PrefUtils.getInstance(driver.app).getMember().getPictruePath()));
        // the avatar shows the picture served back from its address
        ImageView avatar = info.findViewById(R.id.iv_avatar);
        AppDriver.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 40
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getHeight() == 30);

        // the changes were saved, not only made in the memory of this run
        Field cache = PrefUtils.class.getDeclaredField("mMember");
        cache.setAccessible(true);
        cache.set(null, null);
        Member saved = PrefUtils.getInstance(driver.app).getMember();
        assertEquals("张建民", saved.getUserName());
        assertEquals("北关村", saved.getVillage());
        assertEquals(path, saved.getPictruePath());
    }
}
