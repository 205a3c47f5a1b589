/*
 * Opens the More page from the Me tab and checks its page rows, its logout, and the logout button
 * when no user is cached. openPage waits until the resources list is in CacheManager, taps a row
 * and returns the URL the WebView loaded. After logout, the old token is tried on cust/headImg
 * through MeScreens.post to show that the session has ended on the server as well.
 */
package com.quanenia.studentloanfamilyinfo.more;

import static com.quanenia.studentloanfamilyinfo.login.LoginScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.me.MeFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.webview.WebViewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * More's pages and logging out against the stand-in server, and the logout that is
 * refused without a token.
 */
public class MoreTest extends AppTestBase {

    @Test
    public void morePagesOpenAndLogoutEndsTheSessionOnTheServer() {
        User user = MeScreens.loggedIn(server, "13900000021", "abc123");
        final MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        MoreFragment more = openMore(activity, me);

        // The expected page URLs are built on the server's base URL.
        assertEquals(server.baseUrl() + "page/productPresentation", openPage(activity, more, R.id.product_desc_stv));
        assertEquals(server.baseUrl() + "page/serviceAgreement", openPage(activity, more, R.id.serviceagreement_stv));

        click(more, R.id.logout_button);
        waitUntil("logged out and back on the Me tab", () -> CacheManager.getInstance().getUserCache() == null
                && activity.getTopFragment() instanceof MainFragment);
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.login_regist_layout).getVisibility());
        assertEquals(View.GONE, me.getView().findViewById(R.id.me_phone).getVisibility());
        // The token saved before logout is sent again and must now get errorCode 1001.
        assertEquals(1001, MeScreens.post(server, "cust/headImg", user.getToken()).get("errorCode").getAsInt());
    }

    @Test
    public void logoutIsRefusedWithoutAToken() {
        MainActivity activity = startMain();
        MoreFragment more = openMore(activity, MeScreens.openMeTab(activity));
        View logout = more.getView().findViewById(R.id.logout_button);
        // With no user cached the button is disabled, yet performClick still runs its listener,
        // which must show the logout_fail toast and stay on More.
        assertFalse(logout.isEnabled());

        logout.performClick(); // a tap that reaches it all the same
        idle();
        assertEquals(activity.getString(R.string.logout_fail), ShadowToast.getTextOfLatestToast());
        assertSame(more, activity.getTopFragment());
    }

    private static MoreFragment openMore(MainActivity activity, MeFragment me) {
        me.getView().findViewById(R.id.more_stv).performClick();
        idle();
        // Asserted before the cast, so a wrong top fragment fails as an assertion and not as a
        // ClassCastException.
        assertTrue(activity.getTopFragment() instanceof MoreFragment);
        return (MoreFragment) activity.getTopFragment();
    }

    /** Opens a row's page once the resources list is cached; the URL it loads. */
    private static String openPage(final MainActivity activity, MoreFragment more, int row) {
        waitUntil("resources cached", MeScreens::resourcesCached);
        click(more, row);
        assertTrue(activity.getTopFragment() instanceof WebViewFragment);
        WebView web = activity.getTopFragment().getView().findViewById(R.id.web_view);
        // getLastLoadedUrl reports what loadUrl was given, unlike the loadDataWithBaseURL used for
        // notices.
        String url = shadowOf(web).getLastLoadedUrl();
        // Back returns to More, so the next row can be tapped on the same fragment.
        activity.onBackPressed();
        idle();
        return url;
    }
}
