/*
 * Singleton wrapper over one private SharedPreferences file that holds strings, booleans and a
 * saved account list. getInstance builds a new wrapper whenever the application context differs,
 * so a reference held across such a change keeps using the older context. Every write uses commit,
 * which finishes on the calling thread before the method returns. The account list is
 * Java-serialized and Base64-encoded into a string entry, and read back the same way.
 */
package com.mobile.mbank.base.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;

/**
 * App-wide settings in the preferences file "AppPreference", opened with the application context.
 */
public class AppPreference {
    private static final String FILE_NAME = "AppPreference";
    private static AppPreference instance;

    private final Context context;
    private final SharedPreferences mSp;

    private AppPreference(Context context) {
        this.context = context;
        mSp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reopened when the host hands out another application (a new test's application).
     */
    public synchronized static AppPreference getInstance() {
        Context appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        // Contexts are compared by identity, so any different context object leads to a new
        // instance.
        if (instance == null || instance.context != appContext) {
            instance = new AppPreference(appContext);
        }
        return instance;
    }

    /**
     * A null value removes the key, so the default is read back afterwards.
     */
    public void setSharedPreferences(String key, String value) {
        if (value == null) {
            mSp.edit().remove(key).commit();
        } else {
            mSp.edit().putString(key, value).commit();
        }
    }

    public void setSharedPreferences(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    public String getSharePreferences(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    /**
     * A key that is not present reads as false.
     */
    public boolean getSharePreferences(String key) {
        return mSp.getBoolean(key, false);
    }

    /**
     * The list is stored serialized and Base64-encoded under key.
     */
    public void saveHistoryAccounts(String key, LinkedList<String> accounts) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        try {
            oos.writeObject(accounts);
            oos.flush();
        } finally {
            // The bytes are taken only after close, so everything the object stream buffered has
            // reached baos.
            oos.close();
        }
        setSharedPreferences(key, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
    }

    /**
     * Returns null when nothing was saved under key.
     */
    @SuppressWarnings("unchecked")
    public LinkedList<String> getHistoryAccounts(String key) throws IOException {
        String data = mSp.getString(key, null);
        if (data == null) {
            return null;
        }
        // Both sides use Base64.DEFAULT, so the line breaks added when encoding are accepted here;
        // text that is not Base64 makes decode throw IllegalArgumentException, which is not
        // wrapped.
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
        try {
            return (LinkedList<String>) ois.readObject();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded is reported as IOException, so callers handle one
            // checked type; a stored object of another type fails the cast with ClassCastException
            // instead.
            throw new IOException(e);
        } finally {
            ois.close();
        }
    }
}
