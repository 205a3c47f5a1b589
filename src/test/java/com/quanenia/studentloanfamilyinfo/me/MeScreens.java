package com.quanenia.studentloanfamilyinfo.me;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.ResourceRes;
import com.quanenia.studentloanfamilyinfo.login.LoginScreens;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.server.StubServer;

/**
 * What the Me tab tests share: the Me tab of the main screen, a logged-in user made on the
 * stand-in server, and plain calls to that server.
 */
public final class MeScreens {

    /** The key BaseFragmentForApp caches the resources list under. */
    private static final String RESOURCES_KEY = new TypeToken<List<ResourceRes>>() {
    }.getType().toString();

    private MeScreens() {
    }

    /** Registers and logs in on the server, and caches the user as the login screen does. */
    public static User loggedIn(StubServer server, String tel, String password) {
        LoginScreens.registerOnServer(server, tel, password);
        return cache(logIn(server, tel, password));
    }

    /**
     * Sets the user's store name first and then writes the user, in the same order the login
     * screen uses.
     */
    public static User cache(User user) {
        CacheManager.setUserSpName(user.getCustId());
        CacheManager.getInstance().setUserCache(user);
        return user;
    }

    /** cust/login on the server, as another device would; the user it returns. */
    public static User logIn(StubServer server, String tel, String password) {
        // Logging in needs no token. The reply's "data" field holds the user.
        JsonObject reply = post(server, "cust/login", null, "telNo", tel, "password", password);
        return new Gson().fromJson(reply.get("data"), User.class);
    }

    /** Shows the Me tab of the main screen, as a tap on its tab button does. */
    public static MeFragment openMeTab(MainActivity activity) {
        activity.findViewById(R.id.main_tab_me).performClick();
        // Runs the queued main-thread work so the tab's fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findFragment(MainFragment.class).findChildFragment(MeFragment.class);
    }

    /** Whether the resources list (the links of the Me and More pages) is cached. */
    public static boolean resourcesCached() {
        // Null until the list has been fetched once, and null again after forgetResources.
        return CacheManager.getInstance().getStringDataFromCache(RESOURCES_KEY) != null;
    }

    /**
     * Drops the cached resources list so the app has to fetch it again.
     */
    public static void forgetResources() {
        CacheManager.getInstance().clearCacheData(RESOURCES_KEY);
    }

    /** A form post to the server with the token header (null: none); the whole reply. */
    public static JsonObject post(StubServer server, String path, String token, String... nameValues) {
        // nameValues are name, value pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // nameValues[i + 1]. For example, ("telNo", "13900000001", "password", "abc123") gives
        // "telNo=13900000001&password=abc123". Only the values are URL-encoded.
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < nameValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The whole reply body must parse as a single JSON object.
            return new Gson().fromJson(new String(read(c), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            // Any I/O failure fails the test, with the path as the message.
            throw new AssertionError(path, e);
        }
    }

    /**
     * The raw body of a GET request. I/O errors go to the caller.
     */
    public static byte[] get(String url) throws IOException {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    /**
     * A 4xx or 5xx status makes getInputStream throw an IOException instead of returning the error
     * body.
     */
    private static byte[] read(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
