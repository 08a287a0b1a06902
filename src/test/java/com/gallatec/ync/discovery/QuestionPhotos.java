package com.gallatec.ync.discovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.DeviceMedia;
import com.gallatec.ync.R;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Pictures for the Q&A and expert screens: the photo chooser's camera and album answer with an image file written
 * here, the device's media provider being DeviceMedia, which knows those files.
 */
final class QuestionPhotos {

    private QuestionPhotos() {
    }

    static void install() {
        DeviceMedia.install();
    }

    /** In the open chooser, takes a photo (width x height) with the camera; answers the screen. */
    static File shoot(Activity screen, int width, int height) throws Exception {
        ShadowActivity.IntentForResult camera = choose(screen, R.id.btn_take_picture);
        File photo = image(DeviceMedia.file(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), width, height);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppDriver.idle();
        return photo;
    }

    /** In the open chooser, picks a picture (width x height) from the album; answers the screen. */
    static File pick(Activity screen, int width, int height) throws Exception {
        ShadowActivity.IntentForResult album = choose(screen, R.id.btn_choose_picture);
        File photo = image(new File(screen.getCacheDir(), "album" + DeviceMedia.files.size() + ".jpg"), width, height);
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(DeviceMedia.add(photo)));
        AppDriver.idle();
        return photo;
    }

    private static ShadowActivity.IntentForResult choose(Activity screen, int button) {
        Dialog chooser = ShadowDialog.getLatestDialog();
        View choice = chooser.findViewById(button);
        choice.performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private static File image(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The width of an uploaded picture the server keeps ("uploads", by its address). */
    static int width(AppDriver driver, String path) throws Exception {
        JsonObject upload = driver.backend.store.find("uploads", "path", path);
        byte[] jpeg = Base64.getMimeDecoder().decode(upload.get("filedata").getAsString());
        return ImageIO.read(new ByteArrayInputStream(jpeg)).getWidth();
    }
}
