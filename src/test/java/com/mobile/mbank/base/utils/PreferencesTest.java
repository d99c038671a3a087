package com.mobile.mbank.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mobile.mbank.base.data.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void preferencesWriteAndReadValues() throws Exception {
        SharedPreferenceUtil util = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        util.putValue(SharedPreferenceUtil.SHARED_PRE_USER_NAME, "张三");
        assertEquals("张三", util.getStringValue(SharedPreferenceUtil.SHARED_PRE_USER_NAME));
        assertEquals("", util.getStringValue("missing"));

        AppPreference preference = AppPreference.getInstance();
        preference.setSharedPreferences("onLoad", "1");
        preference.setSharedPreferences("fingerPrintSetting", true);
        assertEquals("1", preference.getSharePreferences("onLoad", "0"));
        assertTrue(preference.getSharePreferences("fingerPrintSetting"));
        preference.setSharedPreferences("onLoad", null);
        assertEquals("0", preference.getSharePreferences("onLoad", "0"));

        preference.saveHistoryAccounts("accounts", new LinkedList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), preference.getHistoryAccounts("accounts"));
    }
}
