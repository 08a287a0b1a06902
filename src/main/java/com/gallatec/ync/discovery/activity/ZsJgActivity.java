/*
 * Shows one trace result passed in through intent extras: the title, sym, scrq, bzq, address and
 * scs values, a min to max range, and a picture. initView looks up the text views and the image
 * view, and initData fills them from the extras. The picture URL is loaded with ImageLoader, or a
 * placeholder is shown when no URL is given. GetLocalOrNetBitmap and copy form a separate static
 * path that reads a whole URL into memory and decodes it into a bitmap.
 */
package com.gallatec.ync.discovery.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ImageOptions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 追溯结果
 */
public class ZsJgActivity extends BaseTitleActivity {
    private TextView textview_pm, textview_sym,textview_jg, textview_scrq, textview_bzq,textview_cd,textview_scs;
    private ImageView imageview;
    private final static int SCANNIN_GREQUEST_CODE = 1;
    private String ewm_result;
    private String zsm;
    /**
     * 384000 bytes (3 × 128 × 1000), used for both stream buffers and for the chunk array in copy.
     */
    private static int IO_BUFFER_SIZE = 3 * 128 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_zsjg;
    }

    @Override
    public void initView() {
        textview_pm = (TextView) findViewById(R.id.textview_pm);
        textview_sym = (TextView) findViewById(R.id.textview_sym);
        textview_jg = (TextView) findViewById(R.id.textview_jg);
        textview_scrq = (TextView) findViewById(R.id.textview_rq);
        textview_bzq = (TextView) findViewById(R.id.textview_bzq);
        textview_cd = (TextView) findViewById(R.id.textview_cd);
        textview_scs = (TextView) findViewById(R.id.textview_scs);
        imageview = (ImageView) findViewById(R.id.imageview);
    }

    @Override
    public void initData() {
        setTitleText("追溯结果");
        textview_pm.setText(getIntent().getStringExtra("title"));
        textview_sym.setText(getIntent().getStringExtra("sym"));
        // A missing extra is joined in as the text null, e.g. only min=5 gives "5 ~ null".
        textview_jg.setText(getIntent().getStringExtra("min")+" ~ "+getIntent().getStringExtra("max"));
        textview_scrq.setText(getIntent().getStringExtra("scrq"));
        // Appends the day unit 天 to the bzq value.
        textview_bzq.setText(getIntent().getStringExtra("bzq")+"天");
        textview_cd.setText(getIntent().getStringExtra("address"));
        textview_scs.setText(getIntent().getStringExtra("scs"));
        String tppath=getIntent().getStringExtra("tppath");
        // A null or empty tppath shows the empty-image drawable; any other value is passed on as
        // the image address.
        if(tppath==null||tppath.equals("")||tppath.length()==0){
            imageview.setImageResource(R.drawable.icon_img_empty);
        }else{
            // ImageLoader fetches the picture and sets it on the view asynchronously, using the
            // shared default options.
            ImageLoader.getInstance().displayImage(tppath,imageview, ImageOptions.getDefaultOptions());
        }
    }

    /**
     * Opens the URL, reads all of its bytes into memory and decodes them; returns null when
     * reading throws IOException, and decodeByteArray itself gives null for data that is not an
     * image.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(),
                    IO_BUFFER_SIZE);

            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, IO_BUFFER_SIZE);
            copy(in, out);
            // flush must come before toByteArray, or bytes still held in the BufferedOutputStream
            // would be missing from dataStream.
            out.flush();

            final byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    // Only the input stream is closed; the output wraps an in-memory array.
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[IO_BUFFER_SIZE];
        int read;
        // Each pass writes only as many bytes as read returned, so a last, partly filled chunk is
        // copied exactly; -1 marks the end of the stream.
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }
}
