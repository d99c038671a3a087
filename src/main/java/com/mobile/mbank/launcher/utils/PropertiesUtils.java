/*
 * Loads a properties file from the classpath on first use and caches it in a static field. The
 * environment checks compare its WorkspaceId against fixed strings, and the production check also
 * compares AppId. Each check catches any exception and returns false, so a missing file or key
 * reads as "not this environment".
 */
package com.mobile.mbank.launcher.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {

    /**
     * Null only until the first getProperties call.
     */
    private static Properties properties = null;

    /**
     * The Properties object is created before load runs. So when the stream is null (load then
     * throws NullPointerException) or reading fails, the cache holds an empty Properties rather
     * than null, and the file is not read again.
     */
    private static void readProperties() {
        try (InputStream is = PropertiesUtils.class.getResourceAsStream("/assets/mpaas.properties")) {
            properties = new Properties();
            properties.load(is);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            LoggerFactory.getTraceLogger().error("PropertiesUtils", "get nothing");
            e.printStackTrace();
        }
    }

    /**
     * Loads the file on the first call; later calls return the cached object.
     */
    public static Properties getProperties() {
        if (properties == null) {
            readProperties();
        }
        return properties;
    }

    /**
     * 判断是否为开发环境
     */
    public static boolean isDevEnvir() {
        boolean result = false;
        try {
            Properties properties = getProperties();
            // Calling equals on the literal means a missing key (null) just gives false.
            String workspaceId = properties.getProperty("WorkspaceId");

            if ("dev".equals(workspaceId)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 判断是否为sit环境
     */
    public static boolean isSitEnvir() {
        boolean result = false;
        try {
            Properties properties = getProperties();
            String workspaceId = properties.getProperty("WorkspaceId");

            if ("sit".equals(workspaceId)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 判断是否为生产前环境
     */
    public static boolean isPrePrdEnvir() {
        boolean result = false;
        try {
            Properties properties = getProperties();
            String workspaceId = properties.getProperty("WorkspaceId");

            // This check matches on "product" alone, so it is also true in production; isPrd adds
            // the AppId condition to tell the two apart.
            if ("product".equals(workspaceId)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 判断是否为生产环境
     */
    public static boolean isPrd() {
        boolean result = false;
        try {
            Properties properties = getProperties();
            String workspaceId = properties.getProperty("WorkspaceId");
            String appId = properties.getProperty("AppId");

            // Both conditions must hold: WorkspaceId "product" and the exact AppId string.
            if ("product".equals(workspaceId) && "YOUR_MPAAS_APP_ID".equals(appId)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
