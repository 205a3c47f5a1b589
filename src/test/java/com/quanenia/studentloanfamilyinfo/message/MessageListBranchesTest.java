/*
 * Tests the edge branches of the system notice and personal message lists, serving them from a
 * StubServer whose data files sit in a temporary folder the test can rewrite. Before each test the
 * four JSON files are copied from the classpath into that folder, the server is started on it and
 * AppSession is pointed at its base URL; after each test that server is stopped. Tests change a
 * file with write before or between screens, register users with plain form posts, cache them as a
 * login does, and drive the lists with MessagesTabTest's pull, refresh and text helpers.
 */
package com.quanenia.studentloanfamilyinfo.message;

import static com.quanenia.studentloanfamilyinfo.message.MessagesTabTest.msgMain;
import static com.quanenia.studentloanfamilyinfo.message.MessagesTabTest.openMessagesTab;
import static com.quanenia.studentloanfamilyinfo.message.MessagesTabTest.pullDown;
import static com.quanenia.studentloanfamilyinfo.message.MessagesTabTest.refreshing;
import static com.quanenia.studentloanfamilyinfo.message.MessagesTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quanenia.common.retrofit_rx.utils.AppSession;
import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.login.LoginRegistMainFragment;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.message.person.PersonMsgFragment;
import com.quanenia.studentloanfamilyinfo.message.sys.SysMsgFragment;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.server.StubServer;

/**
 * The branches the message lists rest on: an empty or failed reply, a refresh while logged out, a notice
 * without a date. The app talks to a stand-in server reading its data from a folder of the test.
 */
public class MessageListBranchesTest extends AppTestBase {

    /**
     * JUnit deletes the folder after each test, so every test starts again from freshly copied
     * files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The folder the server reads; write changes files in it between requests, and a refresh then
     * picks up the change.
     */
    private File data;
    /**
     * Kept apart from the server field that other tests use; AppSession is pointed at this one in
     * setup.
     */
    private StubServer folderServer;

    @Before
    public void serveFromAFolder() throws IOException {
        data = tmp.newFolder();
        for (String name : new String[]{"resources.json", "notices.json", "notice_content.json", "messages.json"}) {
            // If a resource is missing, getResourceAsStream returns null and Files.copy throws, so
            // setup fails before any test runs.
            try (InputStream in = StubServer.class.getResourceAsStream("/server/" + name)) {
                Files.copy(in, new File(data, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        folderServer = StubServer.start(0, data);
        // Re-initialising AppSession with this server's base URL, keeping the current channel id,
        // sends the app's requests here and not to the other server.
        AppSession.getInstance().init(ApplicationController.getContext(), folderServer.baseUrl(),
                AppSession.getInstance().getChannelId());
    }

    @After
    public void stopFolderServer() {
        folderServer.stop();
    }

    @Test
    public void emptyOrFailedNoticesEndTheRefresh() throws IOException {
        MainActivity activity = startMain();
        View sys = openMessagesTab(activity).findChildFragment(SysMsgFragment.class).getView();
        final ListView list = sys.findViewById(R.id.can_content_view);
        // Before any rewrite, the copied notices.json yields two rows.
        waitUntil("notices listed", () -> list.getChildCount() == 2);

        // From now on every notices request gets an empty list.
        write("notices.json", "[]");
        final ViewGroup refreshLayout = sys.findViewById(R.id.refreshLayout);
        pullDown(refreshLayout);
        assertTrue("refresh started", refreshing(refreshLayout));
        // The empty view is null-checked first because it may not exist until the empty reply has
        // been handled.
        waitUntil("empty view shown and the refresh ended", () -> sys.findViewById(R.id.empty_view) != null
                && sys.findViewById(R.id.empty_view).isShown() && !refreshing(refreshLayout));
        // An empty reply hides the list view itself, not only its rows.
        assertEquals(View.GONE, list.getVisibility());
        // This stops the server, so it has to be the last step of the test.
        refreshEndsWithTheServerDown(refreshLayout);
    }

    @Test
    public void noOrFailedPersonalMessagesEndTheRefresh() throws IOException {
        // The file is emptied before the login, so even the first personal list request gets no
        // messages.
        write("messages.json", "[]");
        // register returns the user from cust/register, and logIn caches it so startMain opens
        // logged in.
        logIn(register("13800000071", "abc123"));
        MainActivity activity = startMain();
        openMessagesTab(activity).getView().findViewById(R.id.user_massage_personal_radio_button).performClick();
        final View person = msgMain(activity).findChildFragment(PersonMsgFragment.class).getView();
        waitUntil("empty view shown", () -> person.findViewById(R.id.empty_view) != null
                && person.findViewById(R.id.empty_view).isShown());

        final ViewGroup refreshLayout = person.findViewById(R.id.refreshLayout);
        pullDown(refreshLayout);
        assertTrue("refresh started", refreshing(refreshLayout));
        waitUntil("refresh ended", () -> !refreshing(refreshLayout));
        // With still no messages, the refresh ends and the empty view stays shown.
        assertTrue(person.findViewById(R.id.empty_view).isShown());
        refreshEndsWithTheServerDown(refreshLayout);
    }

    /** A pull whose request fails ends too, so a later pull can start. */
    private void refreshEndsWithTheServerDown(final ViewGroup refreshLayout) {
        // After this nothing answers on the server's URL, so the pull's request fails.
        folderServer.stop();
        pullDown(refreshLayout);
        assertTrue("refresh started", refreshing(refreshLayout));
        waitUntil("refresh ended after a failed request", () -> !refreshing(refreshLayout));
    }

    /** Pulling the personal list while logged out asks nothing and ends the refresh. */
    @Test
    public void refreshWhileLoggedOutEnds() {
        final MainActivity activity = startMain();
        openMessagesTab(activity).getView().findViewById(R.id.user_massage_personal_radio_button).performClick();
        // Logged out, choosing the personal tab opens the login screen first; back then returns to
        // the main screen with the personal fragment still in place.
        waitUntil("login screen shown", () -> activity.getTopFragment() instanceof LoginRegistMainFragment);
        activity.onBackPressed();
        waitUntil("back on the messages", () -> activity.getTopFragment() instanceof MainFragment);

        final ViewGroup refreshLayout = msgMain(activity).findChildFragment(PersonMsgFragment.class).getView()
                .findViewById(R.id.refreshLayout);
        pullDown(refreshLayout);
        assertTrue("refresh started", refreshing(refreshLayout));
        waitUntil("refresh ended", () -> !refreshing(refreshLayout));
    }

    /** The personal tab was showing, the user logged out elsewhere: the Messages tab comes back on the system tab. */
    @Test
    public void messagesTabShownAgainWhileLoggedOutGoesBackToTheSystemTab() throws IOException {
        logIn(register("13800000072", "abc123"));
        MainActivity activity = startMain();
        MsgMainFragment messages = openMessagesTab(activity);
        messages.getView().findViewById(R.id.user_massage_personal_radio_button).performClick();
        idle();
        assertTrue(messages.findChildFragment(PersonMsgFragment.class).isVisible());

        // The bottom bar belongs to MainFragment, not to the Messages fragment, so the tab buttons
        // are looked up there.
        View tabs = activity.findFragment(MainFragment.class).getView();
        tabs.findViewById(R.id.main_tab_me).performClick();
        idle();
        // Clearing the user data while another tab is showing acts as a logout made elsewhere,
        // before the Messages tab is shown again.
        CacheManager.getInstance().clearUserData();
        tabs.findViewById(R.id.main_tab_message).performClick();
        idle();

        // The test checks both the radio button and the visible child fragment, and the personal
        // fragment must be hidden.
        assertTrue(((RadioButton) messages.getView().findViewById(R.id.user_massage_sys_radio_button)).isChecked());
        assertTrue(messages.findChildFragment(SysMsgFragment.class).isVisible());
        assertFalse(messages.findChildFragment(PersonMsgFragment.class).isVisible());
    }

    @Test
    public void aNoticeWithoutADateShowsNoDate() throws IOException {
        // The only notice has an id, type, title and image URL but no date field.
        write("notices.json", "[{\"id\": \"1\", \"type\": \"1\", \"title\": \"系统升级通知\","
                + " \"imgUrl\": \"{base}img/notice1.png\"}]");
        MainActivity activity = startMain();
        final ListView list = openMessagesTab(activity).findChildFragment(SysMsgFragment.class).getView()
                .findViewById(R.id.can_content_view);
        waitUntil("notice listed", () -> list.getChildCount() == 1);
        assertEquals("系统升级通知", text(list.getChildAt(0), R.id.sys_msg_title));
        // Without a date, the row's date view holds an empty string instead of a formatted date.
        assertEquals("", text(list.getChildAt(0), R.id.sys_msg_date));
    }

    /**
     * Replaces the whole file, so the server sees the new content on its next request.
     */
    private void write(String name, String json) throws IOException {
        Files.write(new File(data, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Registers on the server as the app does (a dynamic code, then cust/register) and returns the logged-in user. */
    private User register(String tel, String password) throws IOException {
        // The dynamic code is not taken from this reply but read from the server with lastCode and
        // then sent with cust/register.
        post("cust/dynamicCode", "telNo=" + tel + "&type=1");
        // Only the password is URL-encoded; the phone and the code go into the form as they are.
        String reply = post("cust/register", "telNo=" + tel + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&dynamicCode=" + folderServer.lastCode(tel));
        // The user is the data member of the JSON reply.
        return new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), User.class);
    }

    /** Keeps the user as LoginFragment does after a login. */
    private static void logIn(User user) {
        CacheManager.setUserSpName(user.getCustId());
        CacheManager.getInstance().setUserCache(user);
    }

    /**
     * Unlike MeScreens.post, this sends the form string as given and fails the test unless the
     * reply carries errorCode 0.
     */
    private String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(folderServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes next() return the whole stream as one token; an empty body
            // gives an empty string, which then fails the errorCode check.
            java.util.Scanner s = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
            String reply = s.hasNext() ? s.next() : "";
            // This is a contains check on the raw text, so it matches errorCode:0 only when there
            // is no space after the colon.
            assertTrue(path + " refused: " + reply, reply.contains("\"errorCode\":0"));
            return reply;
        }
    }
}
