/*
 * Shows a splash screen of advertisement images fetched from the server and leaves for the main
 * screen when the user taps skip, when a countdown ends, or at once when the fetch fails or
 * returns no images. initData requests the image list; on success it fills imgIdArray, adds one
 * indicator dot per image when there are at least two, and attaches MyPagerAdapter. The adapter
 * loads each page's image and, when it builds the last page, calls preparation, which starts a
 * ReadyHandler counting down ten seconds on the skip label. onPageSelected moves the dot
 * highlight, and onDestroy drops pending ticks.
 */
package com.gallatec.ync.common.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.Config;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.CommonApiClient;
import com.gallatec.ync.common.base.BaseActivity;
import com.gallatec.ync.common.entity.AdsResult;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.ImageOptions;

public class AdActivity extends BaseActivity  implements ViewPager.OnPageChangeListener{

    TextView mText;
    ViewPager mViewPager;
    ViewGroup mViewGroup;
    private GestureDetector gestureDetector;
    /**
     * Image URLs in server order; filled before the adapter is attached, which reads both its
     * length and entries.
     */
    private String[] imgIdArray;
    private int currentItem = 0;
    /**
     * Same length as imgIdArray, but its entries stay null when there is only one image, since
     * dots are made only for two or more.
     */
    private ImageView[] tips;
    /**
     * A third of the screen width in pixels, e.g. 360 on a 1080-pixel-wide display; it is the
     * horizontal distance GuideViewTouch compares a fling against.
     */
    private int flaggingWidth;
    /**
     * Stays null until preparation creates it; both preparation and onDestroy test for null.
     */
    private ReadyHandler handler = null;

    /** 倒计时监听接口  */
    private interface ReadyListener {
        /**
         * Receives the seconds left after each tick; zero means the countdown has finished.
         */
        public void onGoMain(int time);
    }

    @Override
    public void initView() {
        gestureDetector = new GestureDetector(new GuideViewTouch());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        flaggingWidth = dm.widthPixels / 3;
    }

    @Override
    public void initData() {

        mViewGroup = (ViewGroup) findViewById(R.id.ad_viewgroup);
        mViewPager = (ViewPager) findViewById(R.id.ad_viewpager);
        mText = (TextView) findViewById(R.id.ad_tv);
        // The skip label stays hidden until images arrive, so an empty or failed fetch never shows
        // it.
        mText.setVisibility(View.GONE);
            CommonApiClient.getImgs(this,null,new CallBack<AdsResult>() {
                @Override
                public void onSuccess(AdsResult result) {
                    // A status that isn't OK is handled like a failed request.
                    if(result.getStatus() != Config.OK){
                        onError(result.getStatus(), result.getMsg());
                        return;
                    }
                    if(result.getStatus() == Config.OK){
                        // With no images the screen leaves at once, the same way as on error.
                        if(result.getData().size()>0){
                            imgIdArray =new String[result.getData().size()];
                            for(int i=0; i< result.getData().size();i++){
                            	imgIdArray[i] = result.getData().get(i).getImgUrl();
                            }
                            tips = new ImageView[imgIdArray.length];
                            // A single image gets no dots; otherwise each image gets one, with the
                            // first drawn selected to match page 0.
                            if(tips.length > 1){
                                //导航圆点
                                for (int i = 0; i < tips.length; i++) {
                                    ImageView imageView = new ImageView(AdActivity.this);
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    lp.setMargins(10, 10, 10, 10);
                                    imageView.setLayoutParams(lp);
                                    tips[i] = imageView;
                                    // The size is forced to 16 by 16 pixels after the params are
                                    // set, inside a 10-pixel margin on every side.
                                    tips[i].getLayoutParams().height = 16;
                                    tips[i].getLayoutParams().width = 16;
                                    if (i == 0) {
                                        tips[i].setBackgroundResource(R.drawable.widget_dot_selected);
                                    } else {
                                        tips[i].setBackgroundResource(R.drawable.widget_dot_normal);
                                    }
                                    mViewGroup.addView(imageView);
                                }
                            }

                            // Attached only after imgIdArray is filled, because getCount reads its
                            // length.
                            mViewPager.setAdapter(new MyPagerAdapter());
                            mViewPager.setOnPageChangeListener(AdActivity.this);
                            Animation animation = AnimationUtils.loadAnimation(AdActivity.this, R.anim.splash_fade);
                            mText.setVisibility(View.VISIBLE);
                            mText.setAnimation(animation);
                            mText.startAnimation(animation);
                            mText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Every exit here runs the same three steps: open the main
                                    // screen, turn off the switch animation by passing 0 for both,
                                    // then finish.
                                    CommonUiGoto.gotoMain(AdActivity.this);
                                    overridePendingTransition(0,0);
                                    finish();
                                }
                            });
                        }else{
                            CommonUiGoto.gotoMain(AdActivity.this);
                            overridePendingTransition(0,0);
                            finish();
                        }
                    }
                }
                @Override
                public void onError(int errorCode, String msg) {
                    // The base CallBack's onError runs before the screen leaves.
                    super.onError(errorCode, msg);
                    CommonUiGoto.gotoMain(AdActivity.this);
                    overridePendingTransition(0,0);
                    finish();
                }
            });
    }

    /**
     * Creates one page per URL when the pager asks and removes it when the pager discards it; the
     * page view itself is the key object, hence the identity test in isViewFromObject.
     */
    private class MyPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return imgIdArray.length;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(AdActivity.this, R.layout.common_splash_pager, null);
            final ImageView iv = (ImageView)view.findViewById(R.id.common_ad_img);
            final Button button = (Button) view.findViewById(R.id.common_splash_btn);
            Animation animation = AnimationUtils.loadAnimation(AdActivity.this, R.anim.splash_fade);
            button.setAnimation(animation);
            button.startAnimation(animation);
            // Universal Image Loader fills the view asynchronously with the ad display options, so
            // the page is added before the image arrives.
            ImageLoader.getInstance().displayImage(imgIdArray[position], iv, ImageOptions.getAdOptions());
            // The countdown starts when the last page is built. ViewPager builds one page beyond
            // the visible one, so with two images this happens at once. Other pages send what 2,
            // which is neither counted down nor schedules a tick.
            if(position == imgIdArray.length -1){
                preparation();
            }else{
                if(handler != null)
                    handler.sendEmptyMessage(2);
            }
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    CommonUiGoto.gotoMain(AdActivity.this);
                    overridePendingTransition(0,0);
                    finish();
                }
            });
            container.addView(view);
            return view;

        }
    }




    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Marks the selected dot and resets all others; selecting page 2 of 4 leaves dot 2 selected
     * and dots 0, 1 and 3 normal.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tips.length; i++) {
            tips[position].setBackgroundResource(R.drawable.widget_dot_selected);
            if (position != i) {
                tips[i].setBackgroundResource(R.drawable.widget_dot_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * Returns true only when currentItem is 3, the fling is more horizontal than vertical, and the
     * finger moved left by at least flaggingWidth.
     */
    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            if (currentItem == 3 && Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {

                if (e1.getX() - e2.getX() <= -flaggingWidth
                        || e1.getX() - e2.getX() >= flaggingWidth) {

                    if (e1.getX() - e2.getX() >= flaggingWidth) {
                        return true;
                    }

                }

            }
            return false;
        };
    }
    /**
     * Counts outTime down by one per what-1 message and reports each new value to the listener.
     * With outTime 10, the first tick is sent at once and reports 9; the tenth comes about nine
     * seconds later, reports 0 and schedules nothing more.
     */
    private class ReadyHandler extends Handler {
        private ReadyListener listener;
        private int outTime;

        public ReadyHandler(int outTime, ReadyListener listener) {
            this.outTime = outTime;
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only a tick schedules the next one, so a single chain counts down.
            if (msg.what == 1) {
                // The pre-decrement makes the first reported value one less than the starting
                // time.
                listener.onGoMain(--outTime);
                if (outTime > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
            super.handleMessage(msg);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_ad_activity;
    }

    @Override
    protected void onDestroy() {
        // No tick may open the main screen again once this screen is gone.
        if (handler != null) {
            // A null token removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Starts the ten-second countdown. The handler binds to the looper of the thread that creates
     * it, here the thread running instantiateItem.
     */
    private void preparation() {
        // The last page can be built again; the countdown starts only once.
        if (handler != null) {
            return;
        }
        handler = new ReadyHandler(10, new ReadyListener() {
            public void onGoMain(int time) {
                if (time > 0) {
                    // The label shows its skip text followed by the seconds left.
                    mText.setText("跳过" + time);
                } else {
                    CommonUiGoto.gotoMain(AdActivity.this);
                    overridePendingTransition(0,0);
                    finish();
                }
            }
        });
        // The first tick is sent without delay, so the label shows 9 right away.
        handler.sendEmptyMessage(1);
    }
}
