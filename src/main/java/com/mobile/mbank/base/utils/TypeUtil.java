/*
 * Converts loosely typed values, such as parsed server data, into specific types, returning a
 * default when the value is null or of another type. Each one-argument form forwards to its
 * two-argument form with a fixed default: null for String, Integer, Long, Map and List; false for
 * boolean; 0 for float and double.
 */
package com.mobile.mbank.base.utils;

import java.util.List;
import java.util.Map;

/**
 * 类型转换工具类：统一将服务器返回的Object对象转换为指定类型，带默认值
 */
public class TypeUtil {

    public static String getString(Object o){
        return getString(o, null);
    }

    /**
     * Numbers become text by concatenation, so 12 gives "12" and 1.5 gives "1.5"; any other type
     * gives the default.
     */
    public static String getString(Object o, String defValue){
        if (o != null && o instanceof String) {
            return (String)o;
        } else if (o != null && o instanceof Number) {
            return "" + o;
        }
        return defValue;
    }

    public static boolean getBoolean(Object o){
        return getBoolean(o, false);
    }

    public static boolean getBoolean(Object o, boolean defValue){
        return o != null && o instanceof Boolean ? (Boolean)o : defValue;
    }

    public static Integer getInteger(Object o){
        return getInteger(o, null);
    }

    public static Integer getInteger(Object o, Integer defValue){
        // Only Integer counts; a Long or Double value returns the default.
        return o != null && o instanceof Integer ? (Integer)o : defValue;
    }

    public static Float getFloat(Object o){
        return getFloat(o, 0f);
    }

    public static Float getFloat(Object o, float defValue){
        // Any Number is accepted and converted, and instanceof is false for null, so null returns
        // the default.
        return o instanceof Number ? ((Number)o).floatValue() : defValue;
    }

    public static Double getDouble(Object o){
        return getDouble(o, 0);
    }

    public static Double getDouble(Object o, double defValue){
        return o instanceof Number ? ((Number)o).doubleValue() : defValue;
    }

    public static Long getLong(Object o){
        return getLong(o, null);
    }

    /**
     * Integer values are widened to Long; other numeric types return the default.
     */
    public static Long getLong(Object o, Long defValue){
        if(o != null){
            if(o instanceof Long ) {
                return (Long) o;
            } else if (o instanceof Integer) {
                return Long.parseLong(((Integer) o).toString());
            }
        }

        return defValue;
    }

    public static Map<String, Object> getMap(Object o){
        return getMap(o, null);
    }

    public static Map<String, Object> getMap(Object o, Map<String, Object> defValue){
        // An unchecked cast, so key and value types are not checked.
        return o != null && o instanceof Map ? (Map)o : defValue;
    }

    public static List<Map<String, Object>> getList(Object o){
        return getList(o, null);
    }

    public static List<Map<String, Object>> getList(Object o, List<Map<String, Object>> defValue){
        return o != null && o instanceof List ? (List)o : defValue;
    }

    public static String getId(Object o) {
        // Never returns null: null becomes "", and anything else becomes its toString.
        return o != null ? o.toString() : "";
    }
}
