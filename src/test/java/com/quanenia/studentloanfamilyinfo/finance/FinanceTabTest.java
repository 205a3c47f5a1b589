/*
 * Drives the Finance tab of a started MainActivity against the StubServer that AppTestBase holds,
 * using the ContentScreens helpers to open the tab, tap rows and read the link or fragment each
 * tap leads to. The first test waits for the products list and news layout to fill from the
 * server. It then taps news and product rows and checks either the opened link or the fragment on
 * top, going back after each tap so the tab is in front again. The second test stops the server,
 * checks the error view, restarts the server on the same port and retries.
 */
package com.quanenia.studentloanfamilyinfo.finance;

import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.back;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openTab;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openedLink;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.row;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;

import org.junit.Test;

import stubs.server.StubServer;

/**
 * The Finance tab against the stand-in server.
 */
public class FinanceTabTest extends AppTestBase {

    /** index2 fills products and news; a news row and a linked product open their pages; familyInfo asks for login first. */
    @Test
    public void productsAndNewsAreShownAndOpened() {
        final MainActivity activity = startMain();
        View page = openTab(activity, R.id.main_tab_finance, FinanceFragment.class).getView();
        final RecyclerView products = page.findViewById(R.id.recycle_view);
        final LinearLayout news = page.findViewById(R.id.news_layout);
        // Polled rather than asserted at once because both lists fill from asynchronous server
        // replies. The adapter can still be null before the first reply, so it is checked before
        // getItemCount.
        waitUntil("products and news listed", () -> products.getAdapter() != null
                && products.getAdapter().getItemCount() == 2 && news.getChildCount() == 2);
        // The list can be complete before row 0's picture has reached its ImageView, so the taps
        // below first wait for a drawable.
        waitUntil("product pictures loaded",
                () -> ((ImageView) row(products, 0).findViewById(R.id.item_iv)).getDrawable() != null);
        assertEquals("如何按时还款", ((TextView) news.getChildAt(0).findViewById(R.id.news_title)).getText().toString());

        // Every link tap is followed by back(activity) so the Finance tab is on top again before
        // the next row is tapped.
        tap(news.getChildAt(1));
        assertEquals(server.baseUrl() + "page/news4", openedLink(activity));
        back(activity);

        tap(row(products, 1).findViewById(R.id.item_iv));
        assertEquals(server.baseUrl() + "page/financeKnowledgeRace", openedLink(activity));
        back(activity);

        // With no cached user, row 0 leads to the login screen instead of its page; the same tap
        // is repeated after logging in.
        tap(row(products, 0).findViewById(R.id.item_iv));
        assertTrue("login asked first", activity.getTopFragment() instanceof LoginRegistMainFragment);
        back(activity);

        // Logs in through MeScreens rather than the login form, so only the gate's behaviour is
        // under test here.
        MeScreens.loggedIn(server, "13800000501", "abc123");
        tap(row(products, 0).findViewById(R.id.item_iv));
        assertTrue("application info opened", activity.getTopFragment() instanceof ApplyInfoFragment);
    }

    /** With the server down the tab shows the error view; once it is up again, retry loads the products. */
    @Test
    public void failedLoadShowsErrorAndRetryLoadsAgain() {
        // Takes the port out of the base URL: the greedy match keeps the digits between the last
        // colon and the following slash, so a URL ending in ":8123/" gives 8123. Restarting on
        // that port keeps the URL the app already uses valid.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        // Stopped before startMain so the tab's very first load fails.
        server.stop();
        final View page;
        try {
            page = openTab(startMain(), R.id.main_tab_finance, FinanceFragment.class).getView();
            waitUntil("error view shown", () -> page.findViewById(R.id.error_retry_view) != null
                    && page.findViewById(R.id.error_retry_view).isShown());
        } finally {
            // Done in finally so a failed wait still leaves a running server for the rest of the
            // test and for later tests. The shared server field is replaced because the old
            // instance is stopped.
            server = StubServer.start(port);
        }

        final RecyclerView products = page.findViewById(R.id.recycle_view);
        // The retry goes to the restarted server, so this time the same two products are expected.
        tap(page.findViewById(R.id.error_retry_view));
        waitUntil("products loaded on retry", () -> products.isShown()
                && products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // Once the load succeeds, the error view must be hidden again, not just covered by the
        // list.
        assertFalse("error view hidden", page.findViewById(R.id.error_retry_view).isShown());
    }
}
