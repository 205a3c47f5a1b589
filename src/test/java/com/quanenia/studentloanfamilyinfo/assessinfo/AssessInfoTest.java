package com.quanenia.studentloanfamilyinfo.assessinfo;

import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.back;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openTab;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.openedLink;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.row;
import static com.quanenia.studentloanfamilyinfo.finance.ContentScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.finance.ContentScreens;
import com.quanenia.studentloanfamilyinfo.home.HomeFragment;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.me.MeScreens;
import com.quanenia.studentloanfamilyinfo.model.User;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The assessment page against the stand-in server, and the link of an entry.
 */
public class AssessInfoTest extends AppTestBase {

    /** Entries with the done/not-done icon; a tap opens the entry's page with token and applicant id. */
    @Test
    public void entriesAreListedAndOpened() {
        // The user is kept because its token is part of the expected link.
        User user = MeScreens.loggedIn(server, "13800000541", "abc123");
        final MainActivity activity = startMain();
        View home = openTab(activity, R.id.main_tab_home, HomeFragment.class).getView();
        final RecyclerView entries = home.findViewById(R.id.recycle_view);
        // Home lists three entries; the third (index 2) opens the assessment page.
        waitUntil("home entries listed", () -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 3);
        tap(row(entries, 2).findViewById(R.id.item_iv));

        final AssessInfoFragment page = (AssessInfoFragment) activity.getTopFragment();
        final RecyclerView list = page.getView().findViewById(R.id.recycleView);
        // The server lists two entries: the first not done, the second done.
        waitUntil("entries listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(R.drawable.ic_assess_nook, rightIcon(row(list, 0)));
        assertEquals(R.drawable.ic_assess_ok, rightIcon(row(list, 1)));

        // A not-done entry gets status=1 together with the token and the applicant id, here 20001.
        tap(row(list, 0));
        assertEquals(server.baseUrl() + "page/assess?token=" + user.getToken() + "&applyCustId=20001&status=1",
                openedLink(activity));
        back(activity);
    }

    /** An entry's own link wins over the list's; only a not-done entry gets status=1. */
    @Test
    public void entryLinkTakesTokenApplicantAndStatus() {
        User user = MeScreens.loggedIn(server, "13800000542", "abc123");
        // openPage logs in no one, so the login above must come first for the token to be set.
        AssessInfoFragment page = openPage();
        AssessInfoListRes res = new AssessInfoListRes();
        res.setUrl("https://a.example/list");
        // Entry 0 has its own url and is done. Entry 1 has an empty url, so it falls back to the
        // list's url, and being undone it gets status=1.
        res.setPage(Arrays.asList(entry("https://a.example/own", "7", 1), entry("", "8", 0)));

        // A done entry's link has no status parameter.
        assertEquals("https://a.example/own?token=" + user.getToken() + "&applyCustId=7", linkOfEntry(page, res, 0));
        assertEquals("https://a.example/list?token=" + user.getToken() + "&applyCustId=8&status=1",
                linkOfEntry(page, res, 1));
        // Shown again twice, the list still has its one divider
        assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.recycleView)).getItemDecorationCount());
    }

    /** An empty list shows the empty view instead of the list. */
    @Test
    public void emptyListShowsTheEmptyView() {
        MeScreens.loggedIn(server, "13800000543", "abc123");
        AssessInfoFragment page = openPage();
        AssessInfoListRes res = new AssessInfoListRes();
        res.setPage(Collections.<AssessInfoListRes.PageBean>emptyList());
        // A list with no entries at all, rather than a missing list.
        reply(page, res);

        assertTrue("empty view shown", page.getView().findViewById(R.id.empty_view).isShown());
        assertFalse("list hidden", page.getView().findViewById(R.id.recycleView).isShown());
    }

    /** The page opened on the main screen's stack, with the server's entries already shown. */
    private AssessInfoFragment openPage() {
        // Callers log in first; this only opens the page.
        MainActivity activity = startMain();
        activity.findFragment(MainFragment.class).start(BaseFragmentForApp.newInstance(AssessInfoFragment.class));
        final AssessInfoFragment page = activity.findFragment(AssessInfoFragment.class);
        final RecyclerView list = page.getView().findViewById(R.id.recycleView);
        // The server's reply has to be in before a test hands in its own, or it would replace it.
        waitUntil("server's entries listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return page;
    }

    /**
     * The link a tap on the entry at position opens, with the list of res shown; back on the page
     * afterwards, once it has loaded its list again.
     */
    private static String linkOfEntry(AssessInfoFragment page, AssessInfoListRes res, int position) {
        MainActivity activity = (MainActivity) page.getActivity();
        final RecyclerView list = page.getView().findViewById(R.id.recycleView);
        // Shows res in place of the server's list, so the tap below uses res's links.
        reply(page, res);
        tap(row(list, position));
        String link = openedLink(activity);
        final RecyclerView.Adapter<?> shown = list.getAdapter();
        // Returning makes the page load its list again; the wait keeps that reload from landing
        // during the next call's reply.
        back(activity);
        waitUntil("list loaded again on return", () -> list.getAdapter() != shown);
        return link;
    }

    /** Hands the page a reply of GET assessment, as the list request does. */
    @SuppressWarnings("unchecked")
    private static void reply(AssessInfoFragment page, AssessInfoListRes res) {
        ((HttpBaseListener<AssessInfoListRes>) page.mPresenter.mAssessInfoListApi.getListener()).onNext(res);
        idle();
    }

    private static AssessInfoListRes.PageBean entry(String url, String applyCustId, int status) {
        AssessInfoListRes.PageBean entry = new AssessInfoListRes.PageBean();
        entry.setUrl(url);
        entry.setApplyCustId(applyCustId);
        entry.setStatus(status);
        entry.setApplyCustName("学生" + applyCustId);
        return entry;
    }

    /** The right icon of an entry row (a SuperTextView: icon, name, state, icon). */
    private static int rightIcon(View row) {
        // Child 3 is the right icon. The test compares the resource id it was made from, not the
        // pixels.
        ImageView icon = (ImageView) ((ViewGroup) row).getChildAt(3);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
