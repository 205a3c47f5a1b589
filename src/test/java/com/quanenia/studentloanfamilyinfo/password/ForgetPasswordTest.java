/*
 * Checks the forgotten-password flow end to end and ForgetPwdPresenter's input rules one by one.
 * The first test registers a phone on the server, asks for a new code on the screen, reads it back
 * with lastCode, sets a new password, and then tries to log in with the old and then the new
 * password. The second test calls the presenter directly with rows of phone, password and code and
 * expects exactly one toast per call, holding the message of the first rule that fails.
 */
package com.quanenia.studentloanfamilyinfo.password;

import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.click;
import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.text;
import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A new password through the forgotten-password screen against the stand-in server, and
 * ForgetPwdPresenter's rules.
 */
public class ForgetPasswordTest extends AppTestBase {

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        LoginScreens.registerOnServer(server, "13700000001", "abc123");
        // The registration code is kept so the wait below can tell a newly sent code from it.
        final String registerCode = server.lastCode("13700000001");
        final MainActivity activity = startMain();
        LoginRegistMainFragment screen = LoginScreens.open(activity, true);
        LoginFragment login = screen.findChildFragment(LoginFragment.class);

        click(login, R.id.forget_password_button);
        final ForgetPasswordFragment forget = activity.findFragment(ForgetPasswordFragment.class);
        assertEquals(forget, activity.getTopFragment());
        assertEquals(activity.getString(R.string.forget_password_page_title), text(forget, R.id.header_title_text_view));
        type(forget, R.id.forget_password_username_text_view, "13700000001");
        click(forget, R.id.forget_password_captcha_button);
        // The button is disabled once a code is sent, and lastCode must differ from the
        // registration code, so the code typed next is the new one.
        waitUntil("code sent", () -> !forget.captchaButton.isEnabled()
                && !registerCode.equals(server.lastCode("13700000001")));
        type(forget, R.id.forget_pwd_captcha_text_view, server.lastCode("13700000001"));
        type(forget, R.id.forget_password_password_text_view, "xyz789");
        click(forget, R.id.forget_password_button);
        waitUntil("password set and back on the login screen", () -> activity.getTopFragment() instanceof LoginRegistMainFragment
                && ShadowToast.showedToast(activity.getString(R.string.reset_password_success)));

        // The LoginFragment found before the password change is reused for both login attempts.
        type(login, R.id.login_username_text_view, "13700000001");
        type(login, R.id.login_password_text_view, "abc123");
        click(login, R.id.login_button);
        // The old password is refused with the server's message, and no user is cached.
        waitUntil("old password refused", () -> ShadowToast.showedToast("密码错误"));
        assertNull(CacheManager.getInstance().getUserCache());

        type(login, R.id.login_password_text_view, "xyz789");
        click(login, R.id.login_button);
        waitUntil("logged in with the new password", () -> CacheManager.getInstance().getUserCache() != null);
    }

    @Test
    public void forgetPasswordRulesShowTheFirstFailingRule() throws Exception {
        MainActivity activity = startMain();
        LoginRegistMainFragment screen = LoginScreens.open(activity, true);
        click(screen.findChildFragment(LoginFragment.class), R.id.forget_password_button);
        ForgetPwdPresenter presenter = activity.findFragment(ForgetPasswordFragment.class).mPresenter;
        // The columns are phone, password, code and expected message. The first row breaks every
        // field, but only the phone message is shown. A 10-digit phone fails the format rule and a
        // 5-digit code fails the code rule. Passwords of 3 and 13 characters fail the same
        // password rule, and the rows with 111111, aaaaaa and abc12! each reach a later password
        // rule.
        Object[][] cases = {
                {"", "abc12!", "12", R.string.forget_password_phone_num_is_null},
                {"1370000000", "", "", R.string.forget_password_phone_num_format_is_error},
                {"13700000002", "", "", R.string.forget_password_captcha_is_null},
                {"13700000002", "", "12345", R.string.forget_password_captcha_is_error},
                {"13700000002", "", "123456", R.string.forget_password_password_is_null},
                {"13700000002", "ab!", "123456", R.string.forget_password_password_is_error},
                {"13700000002", "abcdef1234567", "123456", R.string.forget_password_password_is_error},
                {"13700000002", "111111", "123456", R.string.forget_password_password_is_error2},
                {"13700000002", "aaaaaa", "123456", R.string.forget_password_password_is_error3},
                {"13700000002", "abc12!", "123456", R.string.forget_password_password_is_error4},
        };
        for (Object[] c : cases) {
            // Counting toasts before the call shows that each call adds exactly one toast, not
            // just that the latest one matches.
            int shown = ShadowToast.shownToastCount();
            presenter.requestForForgetPassword((String) c[0], (String) c[1], (String) c[2]);
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], shown + 1, ShadowToast.shownToastCount());
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], activity.getString((Integer) c[3]),
                    ShadowToast.getTextOfLatestToast());
        }
        // The code button checks the phone by the same first two rules.
        presenter.requestForCaptcha("1370000000");
        assertEquals(activity.getString(R.string.forget_password_phone_num_format_is_error),
                ShadowToast.getTextOfLatestToast());
        // Past every rule the request goes to the server, which does not know the phone.
        presenter.requestForForgetPassword("13700000002", "abc123", "123456");
        // The reply comes back asynchronously, so the test waits for the toast with the server's
        // message.
        waitUntil("server message shown", () -> ShadowToast.showedToast("该手机号未注册"));
    }
}
