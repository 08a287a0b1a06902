/*
 * Shows one image full screen and closes on the first touch. The image URL comes from the "img"
 * extra and is loaded by Universal Image Loader with the app's default options.
 */
package com.gallatec.ync.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.ImageOptions;

public class PhotoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_technology_expert_dialog);
        Intent intent = getIntent();
        if (intent != null) {
            String pic = intent.getStringExtra("img");
            ImageView img = (ImageView) findViewById(R.id.user_t_e_dialog_img);
            ImageLoader.getInstance().displayImage(pic, img, ImageOptions.getDefaultOptions());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent gets only touches that no view consumed. Any press that reaches it
        // closes the screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
        }
        return super.onTouchEvent(event);
    }
}
