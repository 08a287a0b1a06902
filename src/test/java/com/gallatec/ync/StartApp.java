package com.gallatec.ync;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.gallatec.ync.common.activity.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): the backend replacement, then the app from its launcher through the splash to the home
 * screen, printing what each screen shows and writing target/home-screen.png. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.PlaceGeocoder.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        driver.placeDeviceAt("山东省", "济南市", "250000");
        Intent launcher = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        Activity splash = driver.launch(AdActivity.class, launcher);
        AppDriver.waitFor(() -> splash.findViewById(R.id.ad_tv).isShown());
        show("启动页", splash);
        // the countdown runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Activity home = driver.follow();
        ExpandableListView stations = home.findViewById(R.id.common_station_listview);
        AppDriver.waitFor(() -> stations.getCount() > 0);
        show("首页：选择分站", home);
        stations.expandGroup(0);
        AppDriver.idle();
        stations.performItemClick(stations.getChildAt(1), 1, stations.getItemIdAtPosition(1));
        driver.follow();
        View grid = home.findViewById(R.id.common_home_grid);
        AppDriver.waitFor(() -> grid != null && grid.isShown() && ((android.widget.AdapterView<?>) grid).getCount() > 0);
        show("首页：商城", home);
        View decor = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("首页截图: " + png.getAbsolutePath());
        driver.stop();
    }

    private static void show(String title, Activity screen) {
        System.out.println("== " + title + " (" + screen.getClass().getSimpleName() + ")");
        for (String text : AppDriver.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
