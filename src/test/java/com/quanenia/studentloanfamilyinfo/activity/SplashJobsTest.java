/*
 * Drives SplashActivity against the local StubServer and checks where it sends the user. On a
 * first run it goes to the welcome pages. Otherwise it shows an ad with a skip countdown that ends
 * in the main screen, a skip bar that leaves at once, and an ad click that opens its link in the
 * app or in a browser, by its target. It also covers runs with no ad: no network, a broken or
 * empty resource list, and a missing ad image.
 */
package com.quanenia.studentloanfamilyinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.quanenia.common.retrofit_rx.utils.AppSession;
import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.base.ResourceRes;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.webview.WebViewFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** The splash screen's jobs: first run, ad with countdown and skip, ad click, and the ways past it. */
public class SplashJobsTest extends AppTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Names the most recently started activity without removing it: the component's class name, or
     * the action of an implicit intent such as the browser's. It gives null when nothing was
     * started.
     */
    private static String nextActivity(ShadowActivity shadow) {
        Intent intent = shadow.peekNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private static SplashActivity startSplashAfterWelcome() {
        // A cached version code of 1 makes the splash treat this as a later run; the first test
        // shows that the welcome flow writes the same value.
        CacheManager.getInstance().saveDataToCache("version code", "1");
        return start(SplashActivity.class, null);
    }

    /** Points the app at a server whose resources list is the given JSON. */
    private void serveResources(String json) throws Exception {
        // Writes the JSON as resources.json in a fresh folder and serves that folder from a second
        // StubServer. It then re-initialises AppSession on that server's URL so the splash's
        // request goes there.
        File dir = tmp.newFolder();
        Files.write(new File(dir, "resources.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        StubServer other = StubServer.start(0, dir);
        AppSession.getInstance().init(ApplicationController.getContext(), other.baseUrl(), "6");
    }

    private static void waitForAd(final SplashActivity splash) {
        // The skip bar turning visible is the sign that the ad was shown.
        waitUntil("ad shown", () -> splash.findViewById(R.id.to_home_page_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void firstRunShowsWelcomePagesAndTheLastPictureOpensTheMainScreen() {
        // No version code is cached before this start, and the splash asks for the welcome pages.
        SplashActivity splash = start(SplashActivity.class, null);
        waitUntil("welcome pages", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toWelcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());

        WelcomeActivity welcome = start(WelcomeActivity.class, toWelcome);
        ViewPager pager = welcome.findViewById(R.id.welcome_viewpager);
        int pages = pager.getAdapter().getCount();
        assertTrue(pages > 1);
        pager.setCurrentItem(pages - 1, false);
        idle();
        View last = null;
        // The last page child with a click listener is taken as the picture that leads on; if
        // there is none, last stays null and the click throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        last.performClick();

        assertEquals(MainActivity.class.getName(), nextActivity(shadowOf(welcome)));
        // Finishing the welcome pages caches version code 1, which is how later runs are
        // recognised.
        assertEquals("1", CacheManager.getInstance().getStringDataFromCache("version code"));
    }

    @Test
    public void laterRunShowsTheAdCountsDownAndCachesTheResources() {
        SplashActivity splash = startSplashAfterWelcome();
        waitForAd(splash);
        TextView count = splash.findViewById(R.id.to_home_page_tv);
        waitUntil("countdown shown", () -> count.length() > 0);
        assertTrue(count.getText().toString(), count.getText().toString().matches("跳过 [0-5]"));
        // The resource list is cached under the string form of its generic type, so one TypeToken
        // gives both the key and the type to parse into.
        List<ResourceRes> cached = new com.google.gson.Gson().fromJson(CacheManager.getInstance()
                .getStringDataFromCache(new TypeToken<List<ResourceRes>>() {
                }.getType().toString()), new TypeToken<List<ResourceRes>>() {
        }.getType());
        assertEquals("startPageUrl", cached.get(0).getCode());
        // Nothing is started while the countdown runs.
        assertNull(nextActivity(shadowOf(splash)));

        waitUntil("countdown ends", () -> nextActivity(shadowOf(splash)) != null);
        // The countdown reads 0 by the time the main screen has been started.
        assertEquals("跳过 0", count.getText().toString());
        assertEquals(MainActivity.class.getName(), nextActivity(shadowOf(splash)));
    }

    @Test
    public void skipGoesToTheMainScreenAtOnce() {
        SplashActivity splash = startSplashAfterWelcome();
        waitForAd(splash);
        splash.findViewById(R.id.to_home_page_ll).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(shadowOf(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adWithTargetSelfOpensItsLinkInTheAppsWebPage() {
        SplashActivity splash = startSplashAfterWelcome();
        waitForAd(splash);
        // The shared server's ad has target self, so the click passes the link to MainActivity as
        // the ad link extra instead of opening a browser.
        splash.findViewById(R.id.to_ad_page_iv).performClick();
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        String link = toMain.getStringExtra("ad link");
        assertEquals(server.baseUrl() + "img/start_ad.png", link);

        MainActivity main = start(MainActivity.class, toMain);
        idle();
        // MainActivity opens a WebViewFragment whose WEB_URL is that link.
        WebViewFragment web = main.findFragment(WebViewFragment.class);
        assertNotNull(web);
        assertEquals(link, web.getArguments().getString(WebViewFragment.WEB_URL));
    }

    @Test
    public void adWithTargetBlankOpensTheMainScreenThenTheBrowser() throws Exception {
        String image = server.baseUrl() + "img/start_ad.png";
        serveResources("[{\"code\":\"startPageUrl\",\"linkUrl\":\"" + image + "\",\"target\":\"blank\"}]");
        SplashActivity splash = startSplashAfterWelcome();
        waitForAd(splash);
        splash.findViewById(R.id.to_ad_page_iv).performClick();
        // Robolectric hands back the last started first: the browser over the main screen
        Intent browser = shadowOf(splash).getNextStartedActivity();
        // The browser is an implicit ACTION_VIEW intent with the link as its data; once it is
        // taken, the main screen is next.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(image, browser.getDataString());
        assertEquals(MainActivity.class.getName(), nextActivity(shadowOf(splash)));
    }

    @Test
    public void withoutNetworkTheMainScreenOpensAtOnce() {
        // With no active network, the main screen is started during startup, without waiting.
        shadowOf((ConnectivityManager) ApplicationController.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity offline = startSplashAfterWelcome();
        assertEquals(MainActivity.class.getName(), nextActivity(shadowOf(offline)));
    }

    @Test
    public void serverErrorEmptyListOrMissingAdImageGoStraightToTheMainScreen() throws Exception {
        // Three lists that give no ad: unparseable JSON, an empty array, and an entry whose ad
        // image can't be loaded.
        String[] lists = {"{", "[]", "[{\"code\":\"startPageUrl\",\"linkUrl\":\"{base}img/none.png\",\"target\":\"self\"}]"};
        for (String list : lists) {
            serveResources(list);
            SplashActivity splash = startSplashAfterWelcome();
            // The list doubles as the failure message, naming the case that failed.
            waitUntil(list, () -> nextActivity(shadowOf(splash)) != null);
            assertEquals(list, MainActivity.class.getName(), nextActivity(shadowOf(splash)));
            // The skip bar stays hidden, so no ad was shown.
            assertEquals(list, View.GONE, splash.findViewById(R.id.to_home_page_ll).getVisibility());
        }
    }
}
