package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

/**
 * GC13002 body: one page of policy articles. categories and isRefresh are set by the presenter,
 * not by the server.
 */
public class GC13002BodyResultBean {

    public String errorCode;
    public String errorMsg;
    public String categories;
    public boolean isRefresh;
    public List<GC13002Body> docs;

    public static class GC13002Body {
        public String id;
        public String title;
        public String source;
        public String visit;
        public String cover_url;

        public String getId() {
            return id;
        }
    }
}
