/*
 * Reads and writes small shared-preference values: the stored customer number, and a counter kept
 * under a key for today's date, so each day starts from zero while earlier days' entries stay in
 * the file.
 */
package com.mobile.mbank.launcher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {
    public static final String COUNT = "count";
    public static final String DATE = "date";

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SharedPreference.xml", Context.MODE_PRIVATE);
        String userID = sp.getString("cstNo", "");
        return userID;
    }

    public static SharedPreferences getPref(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp;
    }

    public static void putCount(SharedPreferences sp, int count) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The key is the current date in the device's default time zone, formatted as yyyy-MM-dd;
        // commit writes synchronously before returning.
        String date = simpleDateFormat.format(new Date());
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(date, count);
        edit.commit();

    }

    public static int getCount(SharedPreferences sp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        return sp.getInt(date, 0);
    }
}
