package com.gallatec.ync.keycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.gallatec.ync.AppDriver;
import com.gallatec.ync.R;
import com.gallatec.ync.keycloud.activity.NewsDetailActivity;
import com.gallatec.ync.keycloud.activity.SharkActivity;
import com.gallatec.ync.shop.activity.GoodsDetailActivity;
import com.gallatec.ync.user.activity.WalletActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

/** Shake for a prize: the accelerometer's shake asks the server's draw, and the dialog leads to the prize. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    private AppDriver driver;
    private ShadowSensorManager sensors;

    @Before
    public void start() {
        driver = new AppDriver();
        sensors = shadowOf((SensorManager) driver.app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // the device can play the shake's sound
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Shakes the device hard. */
    private void shakeHard() {
        SensorManager manager = (SensorManager) driver.app.getSystemService(Context.SENSOR_SERVICE);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {25f, 0f, 9.8f}).build());
    }

    /** Shakes the device hard and waits for the result dialog. */
    private Dialog shake(Activity screen) throws InterruptedException {
        ShadowDialog.reset();
        shakeHard();
        // the hand rocks, the doors close, and the draw is asked two seconds later (at most a minute of device time)
        for (int i = 0; i < 600 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the prize's button, names the screen it starts, and closes the dialog. */
    private String open(Dialog prize) {
        prize.findViewById(R.id.left_btn).performClick();
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        prize.findViewById(R.id.btn_close).performClick();
        return next.getComponent().getClassName() + " " + next.getExtras();
    }

    @Test
    public void eachDrawnPrizeShowsAndOpensItsScreen() throws InterruptedException {
        driver.logIn("13800000001", "123456");
        Activity shark = driver.launch(SharkActivity.class, new Intent());

        Dialog goods = shake(shark);
        assertTrue(AppDriver.texts(goods.findViewById(R.id.goodslayout)).contains("大白菜种子 500g"));
        assertTrue(open(goods).startsWith(GoodsDetailActivity.class.getName() + " Bundle[{goods_id=1006}]"));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Dialog article = shake(shark);
        assertEquals(View.VISIBLE, article.findViewById(R.id.newslayout).getVisibility());
        assertEquals("寿光蔬菜价格周报", ((TextView) article.findViewById(R.id.iv_news_title)).getText().toString());
        assertTrue(open(article).startsWith(NewsDetailActivity.class.getName() + " Bundle[{article_id=302}]"));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Dialog packet = shake(shark);
        assertTrue(((TextView) packet.findViewById(R.id.hongbaonum)).getText().toString().contains("5"));
        JsonObject bonus = driver.backend.store.find("bonuses", "type", "摇一摇红包");
        assertEquals(1, bonus.get("user_id").getAsInt());
        assertTrue(open(packet).startsWith(WalletActivity.class.getName()));
    }

    @Test
    public void leavingRightAfterAShakeDrawsNothingAndStopsListening() throws InterruptedException {
        Activity shark = driver.launch(SharkActivity.class, new Intent());
        ShadowDialog.reset();
        shakeHard();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        shark.finish();
        driver.destroy(SharkActivity.class);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(sensors.getListeners().isEmpty());
        assertEquals(0, driver.backend.store.list("shakeDraws").size());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aGuestDrawsNoRedPacket() throws InterruptedException {
        driver.backend.store.list("shakeDraws").add(new JsonObject());
        driver.backend.store.list("shakeDraws").add(new JsonObject());
        Activity shark = driver.launch(SharkActivity.class, new Intent());
        Dialog prize = shake(shark);
        assertEquals(View.VISIBLE, prize.findViewById(R.id.goodslayout).getVisibility());
        assertEquals(null, driver.backend.store.find("bonuses", "type", "摇一摇红包"));
    }
}
