package com.quanenia.studentloanfamilyinfo.utils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quanenia.studentloanfamilyinfo.model.User;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cached user across log in and log out, stored as the login and register screens store it
 * and cleared as log out and an ended session clear it.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerUserCacheTest {

    @Before
    public void loggedOut() {
        // The user is also kept in a static field, which outlives a Robolectric test.
        CacheManager.getInstance().clearUserData();
    }

    @Test
    public void theUserIsCachedAtLogInAndGoneAtLogOutUntilTheNextLogIn() {
        CacheManager cache = CacheManager.getInstance();
        assertNull(cache.getUserCache());

        // The cache folder ends in this custId.
        logIn(user("10001", "13800000001", "token-a"));
        assertEquals("13800000001", cache.getUserCache().getTelNo());
        assertEquals("token-a", cache.getUserCache().getToken());
        assertTrue(CacheManager.getUserCacheDic().endsWith(File.separator + "10001" + File.separator));
        // Stored again after a read (a new login), the new record is the one read
        logIn(user("10001", "13800000001", "token-a2"));
        // A second store for the same user replaces the record that is read back.
        assertEquals("token-a2", cache.getUserCache().getToken());

        cache.clearUserData();
        assertNull(cache.getUserCache());

        logIn(user("10002", "13800000002", "token-b"));
        assertEquals("10002", cache.getUserCache().getCustId());
        assertEquals("token-b", cache.getUserCache().getToken());
        // The second user's files go to the second user's folder
        assertTrue(CacheManager.getUserCacheDic().endsWith(File.separator + "10002" + File.separator));

        cache.clearUserData();
        assertNull(cache.getUserCache());
        // The first user's record does not come back either.
        logIn(user("10001", "13800000001", "token-c"));
        assertEquals("token-c", cache.getUserCache().getToken());
    }

    private static void logIn(User user) {
        // Same order as the screens: the storage name first, then the record stored under it.
        CacheManager.setUserSpName(user.getCustId());
        CacheManager.getInstance().setUserCache(user);
    }

    private static User user(String custId, String telNo, String token) {
        User user = new User();
        user.setCustId(custId);
        user.setTelNo(telNo);
        user.setToken(token);
        return user;
    }
}
