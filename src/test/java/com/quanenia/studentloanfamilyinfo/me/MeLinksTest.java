/*
 * Checks that three rows of the Me tab open a WebViewFragment loading the page URL taken from the
 * resource list the app caches. It also checks that after MeScreens.forgetResources a tap opens a
 * page with nothing loaded, and that the app then asks the server for the list again. openPage
 * taps a row, reads the loaded URL and goes back, so every call starts from the Me tab.
 */
package com.quanenia.studentloanfamilyinfo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.webview.WebViewFragment;

import org.junit.Test;

/**
 * About us, about Xingye and the help centre open their resource links, and a
 * resource list not yet cached is asked for again.
 */
public class MeLinksTest extends AppTestBase {

    @Test
    public void aboutAndHelpOpenTheirLinksAndMissingResourcesAreAskedForAgain() {
        MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        // The row links come from this cached list, so no row is tapped until it has arrived.
        waitUntil("resources cached", MeScreens::resourcesCached);
        assertEquals(server.baseUrl() + "page/aboutUs", openPage(activity, me, R.id.about_fund_stv));
        assertEquals(server.baseUrl() + "page/aboutXingYe", openPage(activity, me, R.id.about_xingye_stv));
        assertEquals(server.baseUrl() + "page/helpCenter", openPage(activity, me, R.id.safe_help_stv));

        MeScreens.forgetResources();
        // The web page still opens but has loaded no URL, so getLastLoadedUrl gives null.
        assertNull("nothing to open yet", openPage(activity, me, R.id.safe_help_stv));
        waitUntil("resources asked for again", MeScreens::resourcesCached);
        assertEquals(server.baseUrl() + "page/helpCenter", openPage(activity, me, R.id.safe_help_stv));
    }

    /** Taps a row of the Me tab; the URL the page it opens loads. */
    private static String openPage(MainActivity activity, MeFragment me, int row) {
        me.getView().findViewById(row).performClick();
        idle();
        assertTrue(activity.getTopFragment() instanceof WebViewFragment);
        WebView web = activity.getTopFragment().getView().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // Going back here returns the Me tab to the top for the next row.
        activity.onBackPressed();
        idle();
        return url;
    }
}
