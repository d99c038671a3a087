/*
 * Tests the app cache singleton's storage values, its object cache and its login state in one
 * method, in that order, since all three share the same singletons.
 */
package com.mobile.mbank.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mobile.mbank.base.model.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.mobile.mbank.launcher.StartSupport;

@RunWith(RobolectricTestRunner.class)
public class AppCacheTest {

    @Test
    public void cachesKeepValuesAndTheLoginState() throws Exception {
        // one test: the start opens AppDatabaseManager, a singleton, on this test's application
        StartSupport.awaitStartUp();
        AppCache cache = AppCache.getInstance();

        // The value goes through to the database, so a fresh AppDatabaseManager reads it back.
        cache.putStorageData("mobileNo", "13800138000");
        // a second connection reads what the cache wrote to appDataGreen.db
        assertEquals("13800138000", new AppDatabaseManager().getData("mobileNo"));
        assertEquals("13800138000", cache.getStorageData("mobileNo"));
        // Storing an empty string makes the read return null.
        cache.putStorageData("mobileNo", "");
        assertNull(cache.getStorageData("mobileNo"));

        UserBean user = new UserBean();
        user.realname = "张三";
        cache.putCache("user", user, true);
        cache.putCache("city", "东莞", true);
        // Storing null under the same keys with putObject doesn't affect what getCache returns
        // when its flag is true.
        cache.putObject("user", null);
        cache.putObject("city", null);
        assertEquals("张三", cache.getCache("user", UserBean.class, true).realname);
        assertEquals("东莞", cache.getCache("city", true));
        // A key that was never stored reads as null.
        assertNull(new AppDatabaseManager().getData("nothing"));

        // the login state follows the stored user
        Context context = RuntimeEnvironment.getApplication();
        user.cellphone = "13800138000";

        // A stored user plus a non-empty session ID count as logged in, and setLoginStatus keeps
        // the stored user.
        cache.setUserBean(context, user);
        cache.setSessionID("s1");
        assertTrue(cache.isLogin());
        cache.setLoginStatus(context);
        assertEquals("13800138000", cache.getUserBean().cellphone);

        // Logging out empties the session ID, and the state stays logged out after setLoginStatus
        // runs again.
        cache.logoout(context);
        assertFalse(cache.isLogin());
        assertEquals("", cache.getSessionID());
        cache.setLoginStatus(context);
        assertFalse(cache.isLogin());
    }
}
