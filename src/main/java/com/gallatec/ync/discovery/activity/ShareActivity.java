/*
 * Offers three ways to pass on the app download link: saving a bundled QR-code picture to external
 * storage, copying the link to the clipboard, and sending it through the system share chooser.
 * initView makes this activity the click listener of the three buttons, and onClick routes btn1,
 * btn2 and btn3 to those actions before calling the base handler. copy and paste choose the
 * clipboard class by API level, and saveQrCodePicture writes a JPEG and reports the outcome in a
 * toast.
 */
package com.gallatec.ync.discovery.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.UiHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareActivity extends BaseTitleActivity {

    /**
     * The link text used by both copy and share.
     */
    private static final String SHARE_URL = "http://www.app.example/download/app";
    @Bind(R.id.base_titlebar_back)
    TextView mBaseTitlebarBack;
    @Bind(R.id.base_titlebar_text)
    TextView mBaseTitlebarText;
    @Bind(R.id.btn1)
    LinearLayout btn1;
    @Bind(R.id.btn2)
    LinearLayout btn2;
    @Bind(R.id.btn3)
    LinearLayout btn3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Draws the back icon at the common title-bar icon size and then sets the title, since
        // this screen fills its title-bar views directly.
        UiHelpers.setTextViewIcon(
                this,
                mBaseTitlebarBack,
                R.drawable.ic_back,
                R.dimen.common_titlebar_icon_width,
                R.dimen.common_titlebar_icon_height,
                0);
        mBaseTitlebarText.setText("分享");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                // The bitmap is decoded from resources on every click and written as
                // ync/qrCode.jpg on external storage, replacing any earlier copy.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_code);
                saveQrCodePicture(bitmap, "qrCode.jpg");
                break;
            case R.id.btn2:
                // The toast is shown as soon as copy returns, without reading the clipboard back.
                copy(SHARE_URL, this);
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn3:
                share();
                break;
        }
        // The base handler runs after the local switch for every view, the three buttons included.
        super.onClick(v);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_share;
    }

    /**
     * 实现复制功能
     */
    @TargetApi(11)
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        if (Build.VERSION.SDK_INT > 11) {
            // Above API 11 the android.content ClipboardManager is used, otherwise the older
            // android.text one; both store the trimmed text, so leading and trailing spaces are
            // dropped.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content.trim());
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content.trim());
        }
    }

    /**
     * 实现粘贴功能
     */
    @TargetApi(11)
    public String paste(Context context) {
        // 得到剪贴板管理器
        String s;
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Reads the clipboard through the same API-level split as copy and returns the text
            // trimmed.
            s = cmb.getText().toString().trim();
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            s = cmb.getText().toString().trim();
        }

        return s;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String msg = SHARE_URL;
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        // The chooser lists apps that accept plain text, and the message sent is just the link.
        startActivity(Intent.createChooser(intent, "选择分享"));
    }

    private void saveQrCodePicture(Bitmap qrCodeBitmap, String qrCodeName) {
        // Builds the ync folder path under the external storage root and creates that single
        // folder if it is absent.
        File qrCoderoot = new File(android.os.Environment.getExternalStorageDirectory() + "/ync/");
        if (!qrCoderoot.exists()) {
            qrCoderoot.mkdir();
        }
        File qrImage = new File(qrCoderoot, qrCodeName);
        FileOutputStream fOut = null;
        try {
            try {
                // Any earlier file is deleted and recreated, so the JPEG is always written into an
                // empty file.
                if (qrImage.exists()) {
                    qrImage.delete();
                }
                qrImage.createNewFile();
                fOut = new FileOutputStream(qrImage);
                // A null bitmap stops here after the file was created and opened, leaving it
                // empty; the finally block still closes the stream.
                if (qrCodeBitmap == null) {
                    Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Quality 100 is the highest JPEG setting; the message names a fixed path,
                    // which matches the written file when qrCodeName is qrCode.jpg, as onClick
                    // passes.
                    qrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    Toast.makeText(this, "图片保存成功,图片保存所在路径为 /sdcard/ync/qrCode.jpg", Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Both failure types print the stack trace and end with the same toast.
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        } finally {
            try {
                if (fOut != null) {
                    // The stream is closed on every exit, the early return included, and a failure
                    // while closing is only printed.
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
