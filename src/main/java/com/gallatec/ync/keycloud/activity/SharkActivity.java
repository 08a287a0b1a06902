/*
 * Runs a shake-to-win page. A shake sensor callback starts an animation chain: the hand image
 * swings, two door images slide shut, and then a loading image spins. Two seconds after the spin
 * starts, the page asks the server for a prize. A successful result opens the doors again and
 * shows a dialog with a goods, news or red-packet layout, chosen by type. The int `step` serves as
 * a lock: 3 means idle and 2 means a round is running. Each outcome sets it back to 3. `prepard`
 * puts the doors and views back to their open rest state on every resume and before each round.
 */
package com.gallatec.ync.keycloud.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareSDKUtil;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.StringUtils;
import com.gallatec.ync.keycloud.entity.News;
import com.gallatec.ync.keycloud.entity.SharkRs;
import com.gallatec.ync.keycloud.listener.ShakeListener;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.shop.utils.ShopUiGoto;
import com.gallatec.ync.user.activity.WalletActivity;
import com.gallatec.ync.user.entity.Member;
import com.gallatec.ync.user.entity.RedPacket;

/**
 * Screen for the shake draw. All delayed work goes through `mHandler`, so `onDestroy` can drop it
 * in one call.
 */
public class SharkActivity extends BaseTitleActivity {
    private ShakeListener mShakeListener = null;
    private ImageView shakeHand, leftdoor, rightdoor, pic_loading;
    private Vibrator mVibrator;
    private Dialog dialog;
    private ImageView newsImage;
    private TextView newsTitle, hongbaonum;
    private ImageView mImage;
    private TextView mTitle, mShopPrice, mMarketPrice;
    /**
     * Infinite spin on `pic_loading`. It is kept as a field so that the server callbacks can end
     * it, which hides the image through its end listener.
     */
    private ObjectAnimator anima5;
    private View newslayout, goodslayout, hongbaolayout;
    /**
     * Door-closing set that starts when the hand swing ends. `prepard` ends it if it is still
     * running.
     */
    private AnimatorSet animSet;
    /**
     * Hand swing of the current round. `prepard` cancels it and sets it to null.
     */
    private RotateAnimation animation;
    private LayoutInflater layoutInflater = null;
    private Button left_btn, right_btn;
    //按钮锁标识
    private int step = 3;
    private ImageButton btn_close;
    // 延时任务（恢复摇一摇监听、请求摇奖结果）都经它发出，离开本页时一并取消
    private final Handler mHandler = new Handler();

    @Override
    protected int getContentResId() {
        return R.layout.keycloud_shark;
    }

    @Override
    public void initView() {
        // Dark title bar. On API 19 and above the status bar tint is set to the same colour so the
        // two match.
        getTitleLayout().setBackgroundColor(Color.parseColor("#333333"));
        setTitleText("摇一摇");
        if (Build.VERSION.SDK_INT >= 19) {
            tintManager.setStatusBarTintColor(Color.parseColor("#333333"));
        }
        // The title bar's right button shows a share icon and leads to `baseGoEnsure`.
        setEnsureDrawable(R.drawable.icon_share_nor);
        layoutInflater = LayoutInflater.from(this);
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        shakeHand = (ImageView) findViewById(R.id.shakeHand);
        leftdoor = (ImageView) findViewById(R.id.leftdoor);
        rightdoor = (ImageView) findViewById(R.id.rightdoor);
        pic_loading = (ImageView) findViewById(R.id.pic_loading);
        // The listener is never started in this code until the first shake's two-second task calls
        // `start()`. That task is also what re-arms it after each shake.
        mShakeListener = new ShakeListener(this);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            public void onShake() {
                // A shake is ignored while a round is running (`step` is 2) or while a result
                // dialog is on screen.
                if (step == 3) {
                    if (dialog == null || !dialog.isShowing()) {
                        startAnim();
                        // The sensor listener is paused during the vibration and sound. The task
                        // below turns it back on two seconds later, which keeps repeated shakes
                        // from piling up.
                        mShakeListener.stop();
                        startVibrato();
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                // 结束震动
                                mVibrator.cancel();
                                mShakeListener.start();
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void baseGoEnsure () {
        // Shares the page with a fixed title, text and link. The dialog's right button uses the
        // same values.
        ShareSDKUtil.invokeShare(this, "示例商城", "88丰收节，好礼天天送，快来示例商城摇一摇，礼物、红包等你来拿。", "http://shop.example/index/shake", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on each resume, so coming back from the goods, news or wallet screen closes the
        // old dialog and reopens the doors.
        prepard();
    }

    /**
     * Resets the page to rest. It closes the dialog, stops the swing and door animations, hides
     * the spinner, and jumps the doors to their open spots: the left door at -125dp and the right
     * at +250dp.
     */
    public void prepard() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // `hasStarted` is checked so that a swing that never ran is left alone. The field is then
        // cleared so a later reset will not cancel it twice.
        if (animation != null && animation.hasStarted()) {
            animation.cancel();
            animation = null;
        }
        if (animSet != null && animSet.isRunning()) {
            animSet.end();
        }
        shakeHand.clearAnimation();
        pic_loading.clearAnimation();
        leftdoor.clearAnimation();
        rightdoor.clearAnimation();

        pic_loading.setVisibility(View.GONE);
        // A 1 ms duration makes the move look instant. These are the same offsets that the opening
        // animation ends at.
        ViewPropertyAnimator.animate(leftdoor).translationX(-dip2px(125)).setDuration(1).start();
        ViewPropertyAnimator.animate(rightdoor).translationX(dip2px(250)).setDuration(1).start();
    }

    public void startAnim() {
        // Second guard on the lock, for calls made from outside the shake callback.
        if (step == 3) {
            prepard();
            // Locks the page. `onSuccess`, `onError` and the spinner's cancel listener set it back
            // to 3.
            step = 2;
            animSet = new AnimatorSet();
            //传感器摇晃时，2-1.1.创建手上下晃动的动画
            animation = new RotateAnimation(-3, 3, dip2px(85), dip2px(186));
            animation.setDuration(300);
            // One run plus three repeats, at 300 ms each, gives 1200 ms of swinging before
            // `animSet` is started.
            animation.setRepeatCount(3);
            shakeHand.startAnimation(animation);

            //2-1.2.创建左右门关闭的动画
            ObjectAnimator anima3 = ObjectAnimator.ofFloat(leftdoor, "translationX", -dip2px(125), 0);
            anima3.setDuration(450);
            ObjectAnimator anima4 = ObjectAnimator.ofFloat(rightdoor, "translationX", dip2px(250), dip2px(125));
            anima4.setDuration(450);

            // A repeat count of -1 makes the spin endless. It stops only when `end()` is called or
            // the set is ended or cancelled.
            anima5 = ObjectAnimator.ofFloat(pic_loading, "rotation", 0f, -360f);
            anima5.setDuration(1000);
            anima5.setRepeatCount(-1);
            anima5.setRepeatMode(ObjectAnimator.RESTART);
            anima5.setInterpolator(new LinearInterpolator());
            anima5.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {
                    pic_loading.setVisibility(View.VISIBLE);
                    // The request is sent two seconds after the spinner appears. For the user, the
                    // spinner covers the doors-shut wait.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            // 已离开本页（门的动画在页面关闭后仍会走完）：不再摇奖
                            if (isFinishing()) {
                                return;
                            }
                            KeyCloudApiClient.getSharkResult(SharkActivity.this, new CallBack<SharkRs>() {
                                @Override
                                public void onSuccess(SharkRs result) {
                                    // Any status other than 0 counts as no prize. The spinner is
                                    // stopped and the lock released, and the doors stay shut until
                                    // the next `prepard`.
                                    if (result.getStatus() != 0) {
                                        if (anima5 != null) {
                                            anima5.end();
                                        }
                                        pic_loading.clearAnimation();
                                        step = 3;
                                        return;
                                    }
                                    //2-2、开门动画
                                    AnimatorSet as = new AnimatorSet();
                                    ObjectAnimator anima3 = ObjectAnimator.ofFloat(leftdoor, "translationX", 0, -dip2px(125));
                                    anima3.setDuration(400);
                                    ObjectAnimator anima4 = ObjectAnimator.ofFloat(rightdoor, "translationX", dip2px(125), dip2px(250));
                                    anima4.setDuration(400);
                                    as.playTogether(anima3, anima4);
                                    as.start();

                                    //3-1.摇中之后弹出一个窗口
                                    View dialogContentView = layoutInflater.inflate(R.layout.keycloud_shark_dialog, null);
                                    // A dialog left over from an earlier round is closed before a
                                    // new one takes its place, so at most one is on screen.
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                    // Tapping outside the dialog closes it. Because `isShowing()`
                                    // is then false, the next shake can start a round.
                                    dialog = new Dialog(SharkActivity.this, R.style.MMTheme_DataSheet);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setContentView(dialogContentView, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                    dialog.show();
                                    Window window = dialog.getWindow();
                                    window.setGravity(Gravity.CENTER);
                                    window.setWindowAnimations(R.style.shark_dialog_style);

                                    //3-2.根据不同的界面触发不同的点击
                                    int type = result.getData().getType();
                                    hongbaolayout = dialogContentView.findViewById(R.id.hongbaolayout);
                                    newslayout = dialogContentView.findViewById(R.id.newslayout);
                                    goodslayout = dialogContentView.findViewById(R.id.goodslayout);
                                    left_btn = (Button) dialogContentView.findViewById(R.id.left_btn);
                                    right_btn = (Button) dialogContentView.findViewById(R.id.right_btn);
                                    btn_close = (ImageButton) dialogContentView.findViewById(R.id.btn_close);

                                    btn_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                                dialog = null;
                                            }
                                        }
                                    });
                                    right_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            ShareSDKUtil.invokeShare(SharkActivity.this, "示例商城", "88丰收节，好礼天天送，快来示例商城摇一摇，礼物、红包等你来拿。", "http://shop.example/index/shake", null);
                                        }
                                    });
                                     // Prices are shown through `StringUtils.getPrice`. The left
                                     // button opens the goods detail screen for this goods id.
                                     if (type == 0 || type == 1 || type == 2 || type == 3) {
                                        goodslayout.setVisibility(View.VISIBLE);
                                        mImage = (ImageView) dialogContentView.findViewById(R.id.iv_goods_img);
                                        mTitle = (TextView) dialogContentView.findViewById(R.id.tv_goods_title);
                                        mShopPrice = (TextView) dialogContentView.findViewById(R.id.tv_goods_shop_price);
                                        mMarketPrice = (TextView) dialogContentView.findViewById(R.id.dtv_goods_market_price);
                                        final Goods goods = result.getData().getGoodslist();
                                        ImageLoader.getInstance().displayImage(goods.getThumbUrl(), mImage, ImageOptions.getDefaultOptions());
                                        mTitle.setText(goods.getName());
                                        mShopPrice.setText(StringUtils.getPrice(goods.getShopPrice()));
                                        mMarketPrice.setText(StringUtils.getPrice(goods.getMarketPrice()));
                                        left_btn.setText("查看商品");
                                        left_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ShopUiGoto.goodsDetail(SharkActivity.this, goods.getGoodsId());
                                            }
                                        });
                                    } else if(type == 4){
                                        // The article id arrives as a string and is passed on as
                                        // an int under `article_id`. If it is not a decimal
                                        // number, `Integer.parseInt` throws when the button is
                                        // tapped.
                                        final News news = result.getData().getArticlelist();
                                        newslayout.setVisibility(View.VISIBLE);
                                        newsImage = (ImageView) dialogContentView.findViewById(R.id.iv_news_img);
                                        newsTitle = (TextView) dialogContentView.findViewById(R.id.iv_news_title);
                                        ImageLoader.getInstance().displayImage(news.getArticleLogo(), newsImage, ImageOptions.getDefaultOptions());
                                        newsTitle.setText(news.getArticleTitle());
                                        left_btn.setText("查看资讯");
                                        left_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(SharkActivity.this, NewsDetailActivity.class);
                                                intent.putExtra("article_id", Integer.parseInt(news.getArticleId()));
                                                startActivity(intent);
                                            }
                                        });
                                    } else if(type == 5 || type == 6 || type == 7){
                                        // Fills the `keycloud_shark_hongbao` format string with
                                        // the packet's price. The left button opens the wallet.
                                        hongbaolayout.setVisibility(View.VISIBLE);
                                        RedPacket rp = result.getData().getBonuslist();
                                        hongbaonum = (TextView) dialogContentView.findViewById(R.id.hongbaonum);
                                        hongbaonum.setText(String.format(getResources().getString(R.string.keycloud_shark_hongbao), rp.getPrice()));
                                        //更新用户
                                        Member m = PrefUtils.getInstance(SharkActivity.this).getMember();
                                        m.setRedPacketCount(m.getRedPacketCount() + 1);
                                        left_btn.setText("查看红包");
                                        left_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(SharkActivity.this, WalletActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    // Ending the endless spin fires `onAnimationEnd`, which hides
                                    // the spinner. The lock is then released so the next shake can
                                    // start a round.
                                    if (anima5 != null) {
                                        anima5.end();
                                    }
                                    pic_loading.clearAnimation();
                                    step = 3;
                                }

                                @Override
                                public void onError(int errorCode, String msg) {
                                    // On a failed request the doors stay shut. Only the spinner is
                                    // stopped and the lock released.
                                    super.onError(errorCode, msg);
                                    if (anima5 != null) {
                                        anima5.end();
                                    }
                                    pic_loading.clearAnimation();
                                    step = 3;
                                }
                            });
                        }
                    }, 2000);
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {

                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    // Runs both when the callbacks call `end()` and when `prepard` ends the set,
                    // so the spinner never stays visible after a round.
                    pic_loading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                    // A cancel releases the lock in the same way as an error, so a round cut short
                    // does not block later shakes.
                    pic_loading.setVisibility(View.GONE);
                    if (anima5 != null) {
                        anima5.end();
                    }
                    pic_loading.clearAnimation();
                    step = 3;
                }
            });

            //2-1.3.3个动画的组合顺序
            animSet.playSequentially(anima3, anima5);
            // Together with the call above, the left and right doors close at the same time, and
            // the spinner starts only once the left door's 450 ms move is done.
            animSet.playTogether(anima3, anima4);

            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {

                }

                // Chains the property animators onto the view animation. The doors begin to close
                // only after the 1200 ms swing ends.
                public void onAnimationEnd(Animation animation) {
                    animSet.start();
                }
            });
        }

    }

    /**
     * Plays the `awe` sound once and vibrates. The pattern alternates wait and buzz times, so the
     * phone waits 500 ms, buzzes 200 ms, waits 500 ms and buzzes 200 ms. The 1400 ms total ends
     * before the two-second cancel in the shake callback.
     */
    public void startVibrato() {
        MediaPlayer player = MediaPlayer.create(this,
                R.raw.awe);
        player.setLooping(false);
        player.start();
        mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1); // 第一个｛｝里面是节奏数组，
        // 第二个参数是重复次数，-1为不重复，0为一直震动
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast. At a density of 2.0, 125dp gives
     * 250.5, which becomes 250px.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of `dip2px`. At a density of 2.0, 250px gives 125.5, which becomes 125dp.
     */
    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending listener restart and any request not yet sent, so neither runs after
        // the screen is gone. The sensor listener is then stopped.
        mHandler.removeCallbacksAndMessages(null);
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
    }
}
