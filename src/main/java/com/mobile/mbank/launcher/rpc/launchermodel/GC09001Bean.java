package com.mobile.mbank.launcher.rpc.launchermodel;

/**
 * GC09001 (appointment submit) reply; data is HTML-escaped JSON holding "code".
 */
public class GC09001Bean {

    public GC09001BeanBody body;

    public static class GC09001BeanBody {
        public String errorCode;
        public String data;
    }
}
