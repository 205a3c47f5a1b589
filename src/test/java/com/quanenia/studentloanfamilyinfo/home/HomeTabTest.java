/*
 * Checks that the Home tab's entries and news, loaded from the StubServer, lead where they should,
 * with the same ContentScreens helpers as the Finance test. Row 1 and the first news item open
 * links. Row 2 shows the login screen until a user is logged in through MeScreens, then opens
 * AssessInfoFragment, and row 0 then opens ApplyInfoFragment.
 */
package com.quanenia.studentloanfamilyinfo.home;

import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.back;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openTab;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openedLink;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.row;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoFragment;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoFragment;
import com.quanenia.studentloanfamilyinfo.finance.ContentScreens;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;

import org.junit.Test;

/**
 * The Home tab against the stand-in server.
 */
public class HomeTabTest extends AppTestBase {

    /** index1's entries: a linked one and the news open their pages; familyInfo and assessInfo open their pages after login. */
    @Test
    public void entriesOpenTheirPages() {
        final MainActivity activity = startMain();
        View page = openTab(activity, R.id.main_tab_home, HomeFragment.class).getView();
        final RecyclerView entries = page.findViewById(R.id.recycle_view);
        final LinearLayout news = page.findViewById(R.id.news_layout);
        // Three entries and two news items must all be present before any tap, since the adapter
        // is filled asynchronously and may still be null.
        waitUntil("entries and news listed", () -> entries.getAdapter() != null
                && entries.getAdapter().getItemCount() == 3 && news.getChildCount() == 2);

        tap(row(entries, 1).findViewById(R.id.item_iv));
        assertEquals(server.baseUrl() + "page/productPresentation", openedLink(activity));
        back(activity);
        tap(news.getChildAt(0));
        assertEquals(server.baseUrl() + "page/news1", openedLink(activity));
        back(activity);

        // Tried once without a login to see the gate, then again after MeScreens.loggedIn.
        tap(row(entries, 2).findViewById(R.id.item_iv));
        assertTrue("login asked first", activity.getTopFragment() instanceof LoginRegistMainFragment);
        back(activity);

        MeScreens.loggedIn(server, "13800000511", "abc123");
        tap(row(entries, 2).findViewById(R.id.item_iv));
        assertTrue("assessment page opened", activity.getTopFragment() instanceof AssessInfoFragment);
        back(activity);
        // Row 0 is only tried after login here; back(activity) above returns to the tab first.
        tap(row(entries, 0).findViewById(R.id.item_iv));
        assertTrue("application info opened", activity.getTopFragment() instanceof ApplyInfoFragment);
    }
}
