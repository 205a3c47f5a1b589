/*
 * Exercises logging in from the Me tab through the LoginScreens helpers and checks the results in
 * CacheManager's user cache, in the Me tab and in toasts. Each test first makes its own user on
 * the StubServer with registerOnServer, using a phone number no other test here uses. The last
 * test calls the LoginFragment's presenter directly, skipping the form, to walk LoginPresenter's
 * checks one failing input at a time and finally reach the server.
 */
package com.quanenia.studentloanfamilyinfo.login;

import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.click;
import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.text;
import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in from the login tab against the stand-in server, and LoginPresenter's rules.
 */
public class LoginTest extends AppTestBase {

    @Test
    public void loginCachesTheUserAndClosesTheScreen() throws Exception {
        LoginScreens.registerOnServer(server, "13800000001", "abc123");
        final MainActivity activity = startMain();
        LoginRegistMainFragment screen = LoginScreens.open(activity, true);
        LoginFragment login = screen.findChildFragment(LoginFragment.class);
        assertTrue("login tab shown", login.isVisible());
        RadioButton loginTab = (RadioButton) screen.getView().findViewById(R.id.user_login_radio_button);
        RadioButton registerTab = (RadioButton) screen.getView().findViewById(R.id.user_register_radio_button);
        // Index 3 of getCompoundDrawables is the bottom drawable (left, top, right, bottom). A
        // positive bounds height shows the indicator is sized, not merely set.
        assertTrue("indicator under the checked tab only", loginTab.getCompoundDrawables()[3] != null
                && loginTab.getCompoundDrawables()[3].getBounds().height() > 0
                && registerTab.getCompoundDrawables()[3] == null);
        // Going through click means a disabled tab would fail the test, so both tabs are also
        // shown to be enabled.
        click(screen, R.id.user_register_radio_button);
        assertTrue("indicator moves", loginTab.getCompoundDrawables()[3] == null
                && registerTab.getCompoundDrawables()[3] != null);
        click(screen, R.id.user_login_radio_button);

        type(login, R.id.login_username_text_view, "13800000001");
        type(login, R.id.login_password_text_view, "abc123");
        click(login, R.id.login_button);

        // Both conditions are polled because the login reply arrives asynchronously. The user is
        // cached and the screen removed only after that reply.
        waitUntil("logged in and the screen closed", () -> CacheManager.getInstance().getUserCache() != null
                && activity.findFragment(LoginRegistMainFragment.class) == null);
        User user = CacheManager.getInstance().getUserCache();
        assertEquals("13800000001", user.getTelNo());
        assertFalse(user.getToken().isEmpty());
        // Looked up on the activity, so this is the Me tab's view left under the closed screen; it
        // must be shown and hold the phone.
        final TextView mePhone = (TextView) activity.findViewById(R.id.me_phone);
        waitUntil("the Me tab shows the user", () -> mePhone.isShown()
                && "13800000001".equals(mePhone.getText().toString()));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndThePhoneIsPrefilledNextTime() throws Exception {
        LoginScreens.registerOnServer(server, "13800000002", "abc123");
        MainActivity activity = startMain();
        LoginRegistMainFragment screen = LoginScreens.open(activity, true);
        LoginFragment login = screen.findChildFragment(LoginFragment.class);

        type(login, R.id.login_username_text_view, "13800000002");
        type(login, R.id.login_password_text_view, "abc999");
        click(login, R.id.login_button);

        // The failure message comes from the server's reply, so it appears only after an
        // asynchronous wait.
        waitUntil("server message shown", () -> ShadowToast.showedToast("密码错误"));
        assertNull(CacheManager.getInstance().getUserCache());
        assertNotNull("screen stays open", activity.findFragment(LoginRegistMainFragment.class));

        // Back closes the login screen. Reopening it must show the phone from the failed attempt,
        // so the number is kept even when login fails.
        activity.onBackPressed();
        login = LoginScreens.open(activity, true).findChildFragment(LoginFragment.class);
        assertEquals("13800000002", text(login, R.id.login_username_text_view));
    }

    @Test
    public void loginRulesShowTheFirstFailingRule() throws Exception {
        MainActivity activity = startMain();
        // mPresenter is read directly, which works because the test is in the same package as
        // LoginFragment.
        LoginPresenter presenter = LoginScreens.open(activity, true).findChildFragment(LoginFragment.class).mPresenter;
        // Each row is phone, password and expected message. Each input is chosen so the expected
        // message is the first check it fails. For example, "1380000000" has ten digits and an
        // empty password, and expects the phone-format message, not the empty-password one.
        Object[][] cases = {
                {"", "abc12!", R.string.login_phone_num_is_null},
                {"1380000000", "", R.string.login_phone_num_format_is_error},
                {"23800000003", "abc123", R.string.login_phone_num_format_is_error},
                {"13800000003", "", R.string.login_password_is_null},
                {"13800000003", "ab!", R.string.login_password_is_error},
                {"13800000003", "abcdef1234567", R.string.login_password_is_error},
                {"13800000003", "111111", R.string.login_password_is_error2},
                {"13800000003", "aaaaaa", R.string.login_password_is_error3},
                {"13800000003", "abc12!", R.string.login_password_is_error4},
        };
        for (Object[] c : cases) {
            // Comparing counts before and after means each case must add exactly one toast, so a
            // stale toast from an earlier case cannot pass.
            int shown = ShadowToast.shownToastCount();
            presenter.requestForLogin((String) c[0], (String) c[1]);
            assertEquals(c[0] + "/" + c[1], shown + 1, ShadowToast.shownToastCount());
            assertEquals(c[0] + "/" + c[1], activity.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
        }
        // Past every rule the request goes to the server, which does not know the phone.
        presenter.requestForLogin("13800000003", "abc123");
        // A valid-looking login for a phone that was never registered reaches the server, and its
        // refusal message is shown.
        waitUntil("server message shown", () -> ShadowToast.showedToast("该手机号未注册"));
    }
}
