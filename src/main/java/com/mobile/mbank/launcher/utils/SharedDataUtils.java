/*
 * Holds a single lazily created instance that wraps the app's private SharedPreferences file,
 * named after the package. Lists are saved as Gson JSON strings under a tag and read back one
 * element at a time into the requested class.
 */
package com.mobile.mbank.launcher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：应用数据共享工具类
 * 1.保存泛型集合数据
 * 2.获取泛型集合数据
 */
public class SharedDataUtils {

    private static SharedDataUtils instance;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private SharedDataUtils(Context ct) {
        sharedPreferences = ct.getSharedPreferences(
                ct.getPackageName(), Context.MODE_PRIVATE);
        // A single editor is kept and reused for every save.
        editor = sharedPreferences.edit();
    }

    public static SharedDataUtils getInstance() {
        if (instance == null) {
            instance = new SharedDataUtils(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * 保存泛型集合
     */
    public <T> void saveDataList(String tag, List<T> datalist) {
        // Null or empty lists are ignored, so any value already stored under the tag stays in
        // place.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        // commit writes synchronously before returning.
        editor.commit();

    }

    /**
     * 获取泛型集合
     */
    public <T> List<T> getDataList(String tag, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        String strJson = sharedPreferences.getString(tag, null);
        // Returns null, not an empty list, when nothing was ever stored under the tag.
        if (!sharedPreferences.contains(tag)) {
            return null;
        }
        if (strJson == null) {
            return null;
        }
        Gson gson = new Gson();
        // The stored string must be a JSON array. Each element is converted separately with the
        // given class, which keeps the element type that a single fromJson into List<T> would lose
        // to type erasure.
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
        for (final JsonElement elem : array) {
            datalist.add(gson.fromJson(elem, clazz));
        }

        return datalist;

    }

}
