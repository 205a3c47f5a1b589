/*
 * Drives the register tab that the login screen shows in MainActivity, in four cases. One
 * registers with the code the server made, one gets server refusals for a taken phone and for a
 * wrong code, one follows the code button's sixty-second countdown on the main looper, and one
 * checks the order in which RegisterPresenter's input rules report. Each test reads its results
 * back through toasts, the user cache and the server's last code for a phone. It uses waitUntil
 * wherever the result depends on a server reply.
 */
package com.quanenia.studentloanfamilyinfo.register;

import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.click;
import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.text;
import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering with a dynamic code against the stand-in server, the code button's
 * countdown, and RegisterPresenter's rules.
 */
public class RegisterTest extends AppTestBase {

    @Test
    public void registerWithTheDynamicCodeLogsInAndReturnsToTheMainScreen() throws Exception {
        final MainActivity activity = startMain();
        // With false the screen opens on the register tab, which the next line asserts.
        final RegisterFragment register = LoginScreens.open(activity, false).findChildFragment(RegisterFragment.class);
        assertTrue("register tab shown", register.isVisible());

        type(register, R.id.register_username_text_view, "13900000001");
        click(register, R.id.regedit_captcha_button);
        // Waits for both the code and the disabled button, so the countdown has begun before
        // anything else is typed.
        waitUntil("code sent", () -> server.lastCode("13900000001") != null
                && !register.captchaButton.isEnabled());
        type(register, R.id.regedit_password_text_view, "abc123");
        // The code is read back from the server, so the test needs no fixed value.
        type(register, R.id.regedit_captcha_text_view, server.lastCode("13900000001"));
        // The keyboard's done key in the code field registers only when the button would: not while
        // the agreement is unticked.
        click(register, R.id.regedit_agreement_i_read);
        register.captchaTextView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A null username on the presenter's API object shows that the done key built no register
        // request.
        assertNull("no request with the agreement unticked", register.mPresenter.mRegisterApi.getUsername());
        // A second click ticks the agreement again, so the register button below can send the
        // request.
        click(register, R.id.regedit_agreement_i_read);
        click(register, R.id.regedit_button);

        // Passing needs both a cached user and MainFragment on top; a login that left the register
        // screen open would fail.
        waitUntil("logged in and back on the main screen", () -> CacheManager.getInstance().getUserCache() != null
                && activity.getTopFragment() instanceof MainFragment);
        assertEquals("13900000001", CacheManager.getInstance().getUserCache().getTelNo());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.regeidt_success_hint)));
    }

    @Test
    public void aRegisteredPhoneOrAWrongCodeGetsTheServerMessage() throws Exception {
        // The phone is registered before the activity starts. The code made then is kept, to prove
        // that the refused button asks for no second one.
        LoginScreens.registerOnServer(server, "13900000002", "abc123");
        final String madeForIt = server.lastCode("13900000002");
        MainActivity activity = startMain();
        final RegisterFragment register = LoginScreens.open(activity, false).findChildFragment(RegisterFragment.class);

        type(register, R.id.register_username_text_view, "13900000002");
        click(register, R.id.regedit_captcha_button);
        waitUntil("server message shown", () -> ShadowToast.showedToast("该手机号已注册"));
        assertEquals("no new code", madeForIt, server.lastCode("13900000002"));
        // An enabled button shows that a refused request starts no countdown.
        assertTrue("no countdown", register.captchaButton.isEnabled());

        type(register, R.id.register_username_text_view, "13900000003");
        click(register, R.id.regedit_captcha_button);
        waitUntil("code sent", () -> server.lastCode("13900000003") != null);
        String code = server.lastCode("13900000003");
        type(register, R.id.regedit_password_text_view, "abc123");
        // Changes only the first character, 1 to 2 and anything else to 1, so the typed code has
        // the right length but is always wrong; 482913 is typed as 182913.
        type(register, R.id.regedit_captcha_text_view, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(register, R.id.regedit_button);
        waitUntil("server message shown", () -> ShadowToast.showedToast("验证码错误"));
        assertNull(CacheManager.getInstance().getUserCache());
        // After the refused code the user cache stays empty and the login screen remains.
        assertNotNull("screen stays open", activity.findFragment(LoginRegistMainFragment.class));
    }

    @Test
    public void theCodeButtonCountsDownAMinuteThenComesBack() throws Exception {
        final MainActivity activity = startMain();
        final RegisterFragment register = LoginScreens.open(activity, false).findChildFragment(RegisterFragment.class);
        type(register, R.id.register_username_text_view, "13900000004");
        click(register, R.id.regedit_captcha_button);
        waitUntil("countdown started", () -> !register.captchaButton.isEnabled());
        // The title reads 60 straight after the code arrives, before the looper's clock is moved.
        assertEquals(activity.getString(R.string.regedit_captcha_button_title_timer, 60),
                text(register, R.id.regedit_captcha_button));

        // Moving the main looper's clock on one second brings the title to 59 without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.regedit_captcha_button_title_timer, 59),
                text(register, R.id.regedit_captcha_button));
        // Typing does not free the button while the countdown runs.
        type(register, R.id.register_username_text_view, "13900000005");
        assertFalse(register.captchaButton.isEnabled());

        // 59 more seconds make a full minute, so the title returns to its plain text and the
        // button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(activity.getString(R.string.regedit_captcha_button_title),
                text(register, R.id.regedit_captcha_button));
        assertTrue(register.captchaButton.isEnabled());
    }

    @Test
    public void registerRulesShowTheFirstFailingRule() throws Exception {
        MainActivity activity = startMain();
        RegisterPresenter presenter = LoginScreens.open(activity, false).findChildFragment(RegisterFragment.class).mPresenter;
        // Each row is phone, password, code and expected message. Every row also breaks later
        // rules, which proves the order. The first row has a bad password and a two-digit code but
        // reports only the empty phone. 111111 is all digits and all one character, but it gets
        // error2. aaaaaa is all letters and all one character, but it gets error3.
        Object[][] cases = {
                {"", "abc12!", "12", R.string.regeidt_phone_num_is_null},
                {"1390000000", "", "", R.string.regeidt_phone_num_format_is_error},
                {"13900000006", "", "", R.string.regeidt_captcha_is_null},
                {"13900000006", "", "12345", R.string.regeidt_captcha_is_error},
                {"13900000006", "", "123456", R.string.regeidt_password_is_null},
                {"13900000006", "ab!", "123456", R.string.regeidt_password_is_error},
                {"13900000006", "abcdef1234567", "123456", R.string.regeidt_password_is_error},
                {"13900000006", "111111", "123456", R.string.regeidt_password_is_error2},
                {"13900000006", "aaaaaa", "123456", R.string.regeidt_password_is_error3},
                {"13900000006", "abc12!", "123456", R.string.regeidt_password_is_error4},
        };
        for (Object[] c : cases) {
            int shown = ShadowToast.shownToastCount();
            presenter.requestForRegister((String) c[0], (String) c[1], (String) c[2]);
            // Exactly one new toast per call, so a check stops at its first failure instead of
            // showing several messages.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], shown + 1, ShadowToast.shownToastCount());
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], activity.getString((Integer) c[3]),
                    ShadowToast.getTextOfLatestToast());
        }
        // The code button checks the phone by the same first two rules.
        presenter.checkTel("");
        assertEquals(activity.getString(R.string.regeidt_phone_num_is_null), ShadowToast.getTextOfLatestToast());
        presenter.checkTel("1390000000");
        assertEquals(activity.getString(R.string.regeidt_phone_num_format_is_error), ShadowToast.getTextOfLatestToast());
        // The ten-digit phone was refused locally, so no code was made for it.
        assertNull(server.lastCode("1390000000"));
        // Past every rule the request goes to the server, which made no code for this phone.
        presenter.requestForRegister("13900000006", "abc123", "123456");
        // That the local checks passed is seen only through the server's wrong-code reply.
        waitUntil("server message shown", () -> ShadowToast.showedToast("验证码错误"));
    }
}
