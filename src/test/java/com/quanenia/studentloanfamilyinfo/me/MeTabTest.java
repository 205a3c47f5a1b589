/*
 * Drives the Me tab through the real main activity and checks what it shows in each login state
 * and where its items lead. Users are registered and logged in on the StubServer through MeScreens
 * and put in CacheManager before a main screen is started, so the new screen opens logged in. In
 * the dialog test, a second login for the same phone made straight on the server ends the app's
 * session. Each test ends by checking the activity's top fragment or views of the MeFragment it
 * opened.
 */
package com.quanenia.studentloanfamilyinfo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.login.LoginTimeOutDialog;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.more.MoreFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Me tab logged out and logged in, a session ended by the server, and the Me items
 * that need a login leading to the login screen.
 */
public class MeTabTest extends AppTestBase {

    @Test
    public void meTabShowsLoginButtonsLoggedOutAndThePhoneAndHeadImageLoggedIn() throws Exception {
        // The first screen opens with nothing cached, so the test expects the logged-out layout,
        // the default avatar resource and a version line built from the package's versionName.
        MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        assertTrue(me.isVisible());
        assertEquals(View.VISIBLE, me.loginRegistLayout.getVisibility());
        assertEquals(View.GONE, me.mePhone.getVisibility());
        assertEquals(R.drawable.me_avatar, shadowOf(me.userAvatarImageView.getDrawable()).getCreatedFromResId());
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("当前版本：" + versionName, me.meVersionTextView.getText().toString());

        LoginScreens.registerOnServer(server, "13900000001", "abc123");
        User user = MeScreens.logIn(server, "13900000001", "abc123");
        // The head image URL points at the same server, so loading it replaces the resource
        // drawable with a BitmapDrawable; the user is cached only after this change so the cached
        // copy carries the URL.
        user.setHeadImg(server.baseUrl() + "img/person1.png");
        MeScreens.cache(user);
        // A fresh main screen is started after caching; the fragment opened while logged out is
        // not reused for the logged-in checks.
        final MeFragment loggedIn = MeScreens.openMeTab(startMain());
        assertEquals(View.GONE, loggedIn.loginRegistLayout.getVisibility());
        assertEquals(View.VISIBLE, loggedIn.mePhone.getVisibility());
        assertEquals("13900000001", loggedIn.mePhone.getText().toString());
        // The image arrives asynchronously, so the test waits for it instead of asserting at once.
        waitUntil("head image shown", () -> loggedIn.userAvatarImageView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aSessionReplacedOnTheServerEndsWithTheDialogLeadingToLogin() {
        // loggedIn caches the user, so the app holds this login's token until the second login
        // below.
        MeScreens.loggedIn(server, "13900000002", "abc123");
        final MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        // Another device logs in: the token the app holds is replaced (1010 from now on).
        MeScreens.logIn(server, "13900000002", "abc123");

        // More's logout button sends the token the app still holds, so the server's reply to it
        // triggers the session-ended handling.
        me.getView().findViewById(R.id.more_stv).performClick();
        LoginScreens.click((MoreFragment) activity.getTopFragment(), R.id.logout_button);
        waitUntil("session ended dialog shown", () -> ShadowDialog.getLatestDialog() instanceof LoginTimeOutDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling after the dialog appears lets any other pending handlers run, so a second
        // LoginTimeOutDialog would show up in the count below.
        idle();
        assertEquals("one dialog: no screen of an earlier test still listens", 1,
                ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoginTimeOutDialog).count());
        assertEquals(activity.getString(R.string.login_time_out),
                ((TextView) dialog.findViewById(R.id.dialog_hint_content_text_view)).getText().toString());
        // By the time the dialog is up, the cached user is gone and the Me tab already shows its
        // logged-out layout.
        assertNull(CacheManager.getInstance().getUserCache());
        assertEquals(View.VISIBLE, me.loginRegistLayout.getVisibility());

        // On this dialog the cancel button is the one that leads on to the login screen, opened on
        // its login tab.
        dialog.findViewById(R.id.dialog_hint_cancel_button).performClick();
        idle();
        assertTrue(activity.getTopFragment() instanceof LoginRegistMainFragment);
        assertTrue("login tab", ((LoginRegistMainFragment) activity.getTopFragment())
                .findChildFragment(LoginFragment.class).isVisible());
    }

    @Test
    public void loggedOutSafeSettingsAndTheAvatarLeadToLogin() {
        MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        // Logged out, the safe settings row opens the login screen instead of its own page.
        me.getView().findViewById(R.id.safe_setting_stv).performClick();
        idle();
        assertTrue(activity.getTopFragment() instanceof LoginRegistMainFragment);

        // Back returns to the main screen, so the avatar can be tapped on the same MeFragment.
        activity.onBackPressed();
        idle();
        me.userAvatarImageView.performClick();
        idle();
        assertTrue(activity.getTopFragment() instanceof LoginRegistMainFragment);
    }
}
