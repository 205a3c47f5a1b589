/*
 * Drives the Messages tab of the main screen against the StubServer: the system notices list, its
 * pull to refresh and a notice's detail page, the personal messages behind a login, and the tab's
 * fragments after the activity is recreated. The static helpers here are shared with
 * MessageListBranchesTest. openMessagesTab and msgMain reach the MsgMainFragment inside
 * MainFragment, pullDown feeds the refresh layout a drag gesture, refreshing reads its state from
 * the header and the content views, and text reads a TextView in a list row.
 */
package com.quanenia.studentloanfamilyinfo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.message.person.PersonMsgFragment;
import com.quanenia.studentloanfamilyinfo.message.sys.SysMsgFragment;
import com.quanenia.studentloanfamilyinfo.webview.WebViewFragment;

import org.junit.Test;

/**
 * The Messages tab of the main screen, its system notices and personal messages, against
 * the stand-in server.
 */
public class MessagesTabTest extends AppTestBase {

    /** Notices listed, pulled to load again, and a notice's content shown as a web page. */
    @Test
    public void noticesAreListedRefreshedAndOpened() {
        final MainActivity activity = startMain();
        View sys = openMessagesTab(activity).findChildFragment(SysMsgFragment.class).getView();
        final ListView list = sys.findViewById(R.id.can_content_view);
        // The server's notices give two rows; the first row's date must look like yyyy-MM-dd.
        waitUntil("notices listed", () -> list.getChildCount() == 2);
        assertEquals("系统升级通知", text(list.getChildAt(0), R.id.sys_msg_title));
        assertTrue(text(list.getChildAt(0), R.id.sys_msg_date).matches("\\d{4}-\\d{2}-\\d{2}"));

        // A reload installs a new adapter, so comparing adapters by identity tells a finished
        // reload apart from the rows already there.
        final ListAdapter before = list.getAdapter();
        final ViewGroup refreshLayout = sys.findViewById(R.id.refreshLayout);
        pullDown(refreshLayout);
        assertTrue("refresh started", refreshing(refreshLayout));
        waitUntil("notices loaded again and the refresh ended",
                () -> list.getAdapter() != before && list.getChildCount() == 2 && !refreshing(refreshLayout));

        // This taps the second notice's detail link; its content is loaded into the WebView as
        // data with a base URL, not as a URL.
        list.getChildAt(1).findViewById(R.id.sys_msg_see_detail).performClick();
        waitUntil("notice content opened", () -> activity.getTopFragment() instanceof WebViewFragment);
        WebView web = activity.getTopFragment().getView().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新学期资料提交提醒"));
    }

    /** Recreated (a configuration change), the main screen and the Messages tab keep one of each tab. */
    @Test
    public void aRecreatedScreenKeepsOneOfEachTab() {
        MainActivity activity = startMain();
        openMessagesTab(activity);
        // Fragments are looked up on the returned new activity from here on, not on the one
        // started first.
        activity = recreate(activity);
        idle();
        // A count above one would mean a restored fragment and a newly added one side by side.
        assertEquals(1, count(activity.findFragment(MainFragment.class), MsgMainFragment.class));
        assertEquals(1, count(msgMain(activity), SysMsgFragment.class));
        assertEquals(1, count(msgMain(activity), PersonMsgFragment.class));
        assertTrue("messages still shown", msgMain(activity).isVisible());
    }

    /**
     * Counts the direct children of parent that are instances of type; children of other classes,
     * and null entries, add nothing because isInstance returns false for them.
     */
    private static int count(Fragment parent, Class<?> type) {
        int n = 0;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            n += type.isInstance(f) ? 1 : 0;
        }
        return n;
    }

    /** Logged out, the personal tab leads to the login screen; after the login it lists the user's messages. */
    @Test
    public void personalTabAsksForLoginThenListsTheUsersMessages() {
        // The phone is only registered on the server, not cached, so the app starts logged out.
        LoginScreens.registerOnServer(server, "13800000061", "abc123");
        final MainActivity activity = startMain();
        openMessagesTab(activity).getView().findViewById(R.id.user_massage_personal_radio_button).performClick();
        waitUntil("login screen shown", () -> activity.getTopFragment() instanceof LoginRegistMainFragment);

        LoginRegistMainFragment loginScreen = (LoginRegistMainFragment) activity.getTopFragment();
        // Clicking the login radio button makes sure the login child, and not registration, is
        // showing.
        loginScreen.getView().findViewById(R.id.user_login_radio_button).performClick();
        LoginFragment login = loginScreen.findChildFragment(LoginFragment.class);
        LoginScreens.type(login, R.id.login_username_text_view, "13800000061");
        LoginScreens.type(login, R.id.login_password_text_view, "abc123");
        LoginScreens.click(login, R.id.login_button);

        final ListView list = msgMain(activity).findChildFragment(PersonMsgFragment.class).getView()
                .findViewById(R.id.user_personal_massage_list_view);
        // After the login the app returns to the main screen by itself, and the personal list then
        // shows the two messages the server holds for this user.
        waitUntil("back on the messages with the user's messages",
                () -> activity.getTopFragment() instanceof MainFragment && list.getChildCount() == 2);
        assertEquals("欢迎注册", text(list.getChildAt(0), R.id.personal_msg_title));
        assertEquals("您已成功注册，请完善申请资料。", text(list.getChildAt(0), R.id.personal_msg_content));
    }

    /** Chooses the Messages tab in the main screen's bottom bar. */
    static MsgMainFragment openMessagesTab(MainActivity activity) {
        activity.findFragment(MainFragment.class).getView().findViewById(R.id.main_tab_message).performClick();
        // Running the main looper lets the tab switch finish before the fragment is looked up.
        idle();
        return msgMain(activity);
    }

    static MsgMainFragment msgMain(MainActivity activity) {
        return activity.findFragment(MainFragment.class).findChildFragment(MsgMainFragment.class);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drags the list down by 300 pixels and lets go, as a pull to refresh. */
    static void pullDown(View refreshLayout) {
        // Every event shares this down time. The ten moves are 16 ms and 30 px apart, so the last
        // reaches y 320 at 160 ms, and the up event lands at y 320 at 176 ms.
        long down = SystemClock.uptimeMillis();
        // x stays at the middle of the layout, so only the vertical distance changes.
        float x = refreshLayout.getWidth() / 2f;
        float y = 20;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            refreshLayout.dispatchTouchEvent(
                    MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 30, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + 300, 0));
    }

    /** While refreshing, the header spins and holds the content down; both end with the refresh. */
    static boolean refreshing(ViewGroup refreshLayout) {
        // Either sign counts as refreshing: a visible ProgressBar inside a SinaRefreshView header,
        // or any other child moved off its resting place by translationY.
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            View child = refreshLayout.getChildAt(i);
            if (child instanceof SinaRefreshView) {
                ViewGroup header = (ViewGroup) child;
                for (int j = 0; j < header.getChildCount(); j++) {
                    if (header.getChildAt(j) instanceof ProgressBar
                            && header.getChildAt(j).getVisibility() == View.VISIBLE) {
                        return true;
                    }
                }
            } else if (child.getTranslationY() != 0) {
                return true;
            }
        }
        // Returns false only when no header spinner is visible and every other child sits at
        // translation zero.
        return false;
    }
}
