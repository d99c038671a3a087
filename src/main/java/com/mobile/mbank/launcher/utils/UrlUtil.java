package com.mobile.mbank.launcher.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    /**
     * The query parameters of url, names as written, values decoded: "a.html?bookNo=12" gives
     * {bookNo=12}. Empty for null.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (url == null) {
            return params;
        }
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
