package com.quanenia.studentloanfamilyinfo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quanenia.common.tools.TimerManager;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.register.RegisterFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/**
 * Starts the stand-in server on a free 127.0.0.1 port and points the app at it before the app
 * starts; offers starting MainActivity and running the main looper until something holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 picks a free port; baseUrl carries the chosen one.
        server = StubServer.start(0);
        // Set once per class, before Robolectric creates the application for each test.
        System.setProperty(ApplicationController.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Statics outlive a test in Robolectric: the cached user, the sticky login event, the
     * countdowns of the code buttons and ButterKnife's click debounce (whose posts to turn them
     * back went with the old looper queue).
     */
    @Before
    public void resetAppState() throws ReflectiveOperationException {
        CacheManager.getInstance().clearUserData();
        RxBus.get().removeStickyEvent(Events.LoginAction.class);
        TimerManager.getInstance().createTimer(RegisterFragment.class.getName(), null, false);
        TimerManager.getInstance().createTimer(ForgetPasswordFragment.class.getName(), null, false);
        // Reflection on ButterKnife's private static field; if the library renames it, this line
        // fails.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The activities this test started; each is ended after the test, so none outlives it. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void endActivities() {
        // close moves each activity through pause, stop and destroy.
        for (ActivityController<?> controller : started) {
            controller.close();
        }
        started.clear();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible; the controller is
        // kept for closing.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Recreates an activity started here, as a configuration change does; the new activity. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        // The controller stays in started, so the recreated activity is still closed after the
        // test.
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not started by this test");
    }

    protected static MainActivity startMain() {
        MainActivity activity = start(MainActivity.class, null);
        // One idle lets the posts made during start-up run.
        idle();
        return activity;
    }

    /** Runs what is due on the main looper, moving its clock on by a little. */
    protected static void idle() {
        // Each call moves the looper clock 20 ms, so tasks delayed longer need more calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper (while requests answer on other threads) until the condition holds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        // 15 s of wall time; each round moves the looper 20 ms and sleeps 10 ms, so a 5 s
        // countdown needs about 250 rounds.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                // Sleeping gives other threads time to answer before the next round.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test with its description.
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for: " + what);
    }
}
