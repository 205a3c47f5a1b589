/*
 * Walks from the Me tab through the safe settings screen to the change-password screen, with a
 * user set up through MeScreens before the activity starts. One test changes the password, then
 * checks that the app logs out onto the login tab and that the server accepts only the new
 * password. The other test feeds ResetPasswordFragment a table of bad old and new pairs, expecting
 * one toast each, and then an old password the server refuses. openChangePassword is the shared
 * path to the screen and asserts each screen on the way.
 */
package com.quanenia.studentloanfamilyinfo.setting;

import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.click;
import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;
import com.quanenia.studentloanfamilyinfo.password.ResetPasswordFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Me tab, safe settings, change password against the stand-in server, and
 * UpdateLoginPwdPresenter's rules.
 */
public class ChangePasswordTest extends AppTestBase {

    @Test
    public void aChangedPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        MeScreens.loggedIn(server, "13900000011", "abc123");
        final MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        ResetPasswordFragment reset = openChangePassword(activity, me);

        type(reset, R.id.reset_password_old_password_text_view, "abc123");
        type(reset, R.id.reset_password_new_password_text_view, "xyz789");
        click(reset, R.id.reset_password_button);
        // The login screen on top and the success toast are waited for together.
        waitUntil("logged out and on the login screen", () -> activity.getTopFragment() instanceof LoginRegistMainFragment
                && ShadowToast.showedToast(activity.getString(R.string.reset_password_success)));
        assertNull(CacheManager.getInstance().getUserCache());
        assertTrue("opened on the login tab", ((LoginRegistMainFragment) activity.getTopFragment())
                .findChildFragment(LoginFragment.class).isVisible());
        // The Me tab itself also shows its login and register row once the user is gone.
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.login_regist_layout).getVisibility());

        // The old password now gets errorCode 1 from cust/login.
        assertEquals(1, MeScreens.post(server, "cust/login", null, "telNo", "13900000011", "password", "abc123")
                .get("errorCode").getAsInt());
        assertEquals("13900000011", MeScreens.logIn(server, "13900000011", "xyz789").getTelNo());
    }

    @Test
    public void passwordRulesShowTheFirstFailingRuleAndTheServerChecksTheOldOne() {
        MeScreens.loggedIn(server, "13900000012", "abc123");
        MainActivity activity = startMain();
        ResetPasswordFragment reset = openChangePassword(activity, MeScreens.openMeTab(activity));
        // Each row is old password, new password and expected message. The old password is checked
        // first, by the same shape rules: 123456 fails as all digits even with an empty new
        // password, abcdef as all letters, abc12! for its special character. The last row is
        // refused because the new password equals the old.
        Object[][] cases = {
                {"", "xyz789", R.string.reset_password_old_password_is_null},
                {"123456", "", R.string.reset_password_password_is_error2},
                {"abcdef", "xyz789", R.string.reset_password_password_is_error3},
                {"abc12!", "xyz789", R.string.reset_password_password_is_error4},
                {"abc123", "", R.string.reset_password_password_is_null},
                {"abc123", "xyz78", R.string.reset_password_password_is_error},
                {"abc123", "xyz7890123456", R.string.reset_password_password_is_error},
                {"abc123", "7890123", R.string.reset_password_password_is_error2},
                {"abc123", "xyzabc", R.string.reset_password_password_is_error3},
                {"abc123", "xyz78!", R.string.reset_password_password_is_error4},
                {"abc123", "abc123", R.string.reset_password_password_is_error6},
        };
        View button = reset.getView().findViewById(R.id.reset_password_button);
        for (Object[] c : cases) {
            type(reset, R.id.reset_password_old_password_text_view, (String) c[0]);
            // Both fields are typed again on each round, so no row inherits the previous row's
            // text.
            type(reset, R.id.reset_password_new_password_text_view, (String) c[1]);
            int shown = ShadowToast.shownToastCount();
            button.performClick(); // even where the button is still disabled
            // Exactly one toast per click, for the first failing rule only.
            assertEquals(c[0] + "/" + c[1], shown + 1, ShadowToast.shownToastCount());
            assertEquals(c[0] + "/" + c[1], activity.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
        }

        // abd123 passes every local rule and differs from the new password, so only the server can
        // refuse it, and the user stays cached after the refusal.
        type(reset, R.id.reset_password_old_password_text_view, "abd123");
        type(reset, R.id.reset_password_new_password_text_view, "xyz789");
        click(reset, R.id.reset_password_button);
        waitUntil("server refuses the old password", () -> ShadowToast.showedToast("原密码错误"));
        assertNotNull(CacheManager.getInstance().getUserCache());
    }

    private static ResetPasswordFragment openChangePassword(MainActivity activity, MeFragment me) {
        me.getView().findViewById(R.id.safe_setting_stv).performClick();
        // Lets the fragment switch finish before the top fragment is read.
        idle();
        SafeFragment safe = (SafeFragment) activity.getTopFragment();
        // The header title confirms that the safe settings screen opened.
        assertEquals("安全设置", LoginScreens.text(safe, R.id.header_title_text_view));
        click(safe, R.id.modify_psd_stv);
        assertTrue(activity.getTopFragment() instanceof ResetPasswordFragment);
        return (ResetPasswordFragment) activity.getTopFragment();
    }
}
