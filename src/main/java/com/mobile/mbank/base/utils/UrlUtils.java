/*
 * Parses the query part of a URL into a map of lower-cased names to raw values.
 */
package com.mobile.mbank.base.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    /**
     * The query parameters of url, names lower-cased: "a?flowNo=12&ewmType=true" gives
     * {flowno=12, ewmtype=true}. Empty when url has no query.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (url == null) {
            return params;
        }
        // The first '?' starts the query, so a later '?' stays part of a value.
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // Values are not URL-decoded and a repeated name keeps its last value; a pair with no
            // '=' or a leading '=' is stored whole as the key with "", so "=5" gives key "=5", and
            // empty pairs from "&&" are skipped.
            if (eq > 0) {
                params.put(pair.substring(0, eq).toLowerCase(), pair.substring(eq + 1));
            } else if (pair.length() > 0) {
                params.put(pair.toLowerCase(), "");
            }
        }
        return params;
    }
}
