package com.quanenia.studentloanfamilyinfo.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;


import stubs.server.StubServer;

/**
 * What the login, register and forgotten-password tests share: opening the login/register screen
 * as the Me tab does, typing and clicking as a user would, and a user made on the stand-in server.
 */
public final class LoginScreens {

    private LoginScreens() {
    }


    /**
     * Opens the login/register screen from the Me tab: its login button asks for the login tab,
     * its register button leaves the screen on the register tab.
     */
    public static LoginRegistMainFragment open(MainActivity activity, boolean loginTab) {
        MeFragment me = MeScreens.openMeTab(activity);
        // Which button is clicked decides the tab the screen opens on.
        me.getView().findViewById(loginTab ? R.id.login_btn : R.id.regist_btn).performClick();
        // Lets the fragment start finish before findFragment looks for it.
        idle();
        return activity.findFragment(LoginRegistMainFragment.class);
    }

    public static void type(BaseFragmentForApp fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
        // Runs whatever the text change posted before the next step reads or clicks.
        idle();
    }

    public static String text(BaseFragmentForApp fragment, int id) {
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Clicks an enabled view (a disabled one would ignore the user's tap). */
    public static void click(BaseFragmentForApp fragment, int id) {
        View view = fragment.getView().findViewById(id);
        // performClick calls the listener even on a disabled view, so without this check a test
        // could do what a user cannot.
        if (!view.isEnabled()) {
            throw new AssertionError("view is disabled: " + fragment.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** Makes a user on the server the way the app does: a dynamic code (type 1), then cust/register. */
    public static void registerOnServer(StubServer server, String tel, String password) {
        // The register call needs the code this request makes the server issue.
        MeScreens.post(server, "cust/dynamicCode", null, "telNo", tel, "type", "1");
        JsonObject reply = MeScreens.post(server, "cust/register", null, "telNo", tel, "password", password,
                "dynamicCode", server.lastCode(tel));
        // A refused registration fails here, not later as a puzzling login failure.
        if (reply.get("errorCode").getAsInt() != 0) {
            throw new AssertionError("cust/register refused: " + reply);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
