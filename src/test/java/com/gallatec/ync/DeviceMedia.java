package com.gallatec.ync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media provider (MediaStore), which Robolectric lacks: it scans files into content Uris (Android asks
 * it for one of a camera's file:// output), answers their DATA path and opens them.
 */
public class DeviceMedia extends ContentProvider {

    public static final List<File> files = new ArrayList<>();

    /** A new, empty media provider for this test. */
    public static void install() {
        files.clear();
        Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY);
    }

    public static Uri add(File file) {
        files.add(file);
        return Uri.parse("content://media/external/images/media/" + (files.size() - 1));
    }

    public static File file(Uri uri) {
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
