package com.quanenia.studentloanfamilyinfo.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quanenia.common.tools.TimerManager;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;
import com.quanenia.studentloanfamilyinfo.password.ForgetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.register.RegisterFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

/**
 * What the login, register and forgotten-password tests share: opening the login/register screen
 * as the Me tab does, typing and clicking as a user would, and a user made on the stand-in server.
 */
public final class LoginScreens {

    private LoginScreens() {
    }

    /**
     * Statics outlive a test in Robolectric: the cached user, the sticky login event and the
     * countdowns of the code buttons (whose ticks were dropped with the old looper queue).
     */
    public static void resetAppState() {
        CacheManager.getInstance().clearUserData();
        RxBus.get().removeStickyEvent(Events.LoginAction.class);
        TimerManager.getInstance().createTimer(RegisterFragment.class.getName(), null, false);
        TimerManager.getInstance().createTimer(ForgetPasswordFragment.class.getName(), null, false);
    }

    /**
     * Opens the login/register screen from the Me tab: its login button asks for the login tab,
     * its register button leaves the screen on the register tab.
     */
    public static LoginRegistMainFragment open(MainActivity activity, boolean loginTab) {
        MeFragment me = MeScreens.openMeTab(activity);
        me.getView().findViewById(loginTab ? R.id.login_btn : R.id.regist_btn).performClick();
        idle();
        return activity.findFragment(LoginRegistMainFragment.class);
    }

    public static void type(BaseFragmentForApp fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
        idle();
    }

    public static String text(BaseFragmentForApp fragment, int id) {
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Clicks an enabled view (a disabled one would ignore the user's tap). */
    public static void click(BaseFragmentForApp fragment, int id) {
        View view = fragment.getView().findViewById(id);
        if (!view.isEnabled()) {
            throw new AssertionError("view is disabled: " + fragment.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** Makes a user on the server the way the app does: a dynamic code (type 1), then cust/register. */
    public static void registerOnServer(StubServer server, String tel, String password) {
        post(server, "cust/dynamicCode", "telNo", tel, "type", "1");
        post(server, "cust/register", "telNo", tel, "password", password, "dynamicCode", server.lastCode(tel));
    }

    private static void post(StubServer server, String path, String... nameValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < nameValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            String reply;
            try (InputStream in = c.getInputStream()) {
                java.util.Scanner s = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
                reply = s.hasNext() ? s.next() : "";
            }
            if (!reply.contains("\"errorCode\":0")) {
                throw new AssertionError(path + " refused: " + reply);
            }
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
