package com.gallatec.ync.discovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Pictures for the Q&A and expert screens: the photo chooser's camera and album answer with an image file written
 * here, the device's media provider (MediaStore) being a small one that knows those files.
 */
final class QuestionPhotos {

    private QuestionPhotos() {
    }

    static void install() {
        Media.files.clear();
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    /** In the open chooser, takes a photo (width x height) with the camera; answers the screen. */
    static File shoot(Activity screen, int width, int height) throws Exception {
        ShadowActivity.IntentForResult camera = choose(screen, R.id.btn_take_picture);
        File photo = image(Media.file(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), width, height);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppDriver.idle();
        return photo;
    }

    /** In the open chooser, picks a picture (width x height) from the album; answers the screen. */
    static File pick(Activity screen, int width, int height) throws Exception {
        ShadowActivity.IntentForResult album = choose(screen, R.id.btn_choose_picture);
        File photo = image(new File(screen.getCacheDir(), "album" + Media.files.size() + ".jpg"), width, height);
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Media.add(photo)));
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

    /** The media provider: scans files into content Uris, answers their DATA path and opens them. */
    public static class Media extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        static Uri add(File file) {
            files.add(file);
            return Uri.parse("content://media/external/images/media/" + (files.size() - 1));
        }

        static File file(Uri uri) {
            return files.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, add(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            row.addRow(new Object[] {file(uri).getPath()});
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
