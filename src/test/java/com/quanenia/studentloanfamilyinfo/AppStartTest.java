/*
 * Walks the start-up path and saves a PNG of each screen: the splash screen, the welcome pages
 * when the splash chooses them, then the main screen. Each next activity is launched from the
 * intent the previous one started, using the base class's start.
 */
package com.quanenia.studentloanfamilyinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.activity.SplashActivity;
import com.quanenia.studentloanfamilyinfo.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (left out of the normal test run): the app from SplashActivity to
 * the main screen, as a user starts it, with a screenshot of each screen in target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    /**
     * The decor view must be laid out first, because a zero width or height makes createBitmap
     * throw.
     */
    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(dir, name + ".png").getAbsolutePath());
    }

    @Test
    public void startTheApp() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        screenshot(splash, "1-splash");
        // peek leaves the intent in place for the next line to take.
        waitUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(WelcomeActivity.class.getName())) {
            // First run: the welcome pages; the last picture leads on
            WelcomeActivity welcome = start(WelcomeActivity.class, next);
            screenshot(welcome, "2-welcome");
            android.support.v4.view.ViewPager pager = welcome.findViewById(R.id.welcome_viewpager);
            // Jumps to the last page without animation; idle lets the pager build it.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            idle();
            // Clicks every page child that has a listener, so the one that leads on is reached
            // without knowing its index.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).hasOnClickListeners()) {
                    pager.getChildAt(i).performClick();
                }
            }
            next = shadowOf(welcome).getNextStartedActivity();
        }
        MainActivity main = start(MainActivity.class, next);
        // Waits for layout, since the screenshot needs a non-zero decor size.
        waitUntil("the main screen", () -> main.getWindow().getDecorView().getWidth() > 0);
        // About one second of looper clock and wall time (50 × 20 ms each) lets content loaded
        // from the server appear before the shot.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        screenshot(main, "3-main");
    }
}
