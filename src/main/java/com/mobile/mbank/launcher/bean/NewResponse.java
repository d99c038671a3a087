/*
 * Holds the parsed news-list reply: getData().getList() gives the articles, each with its title,
 * link, published time and related entries. No class here has setters or value-taking
 * constructors, so the fields are filled only by reflective parsing. Any getter returns null where
 * the reply lacked that field.
 */
package com.mobile.mbank.launcher.bean;

import java.util.List;

/**
 * The portal's news list reply: data.list holds the articles; an article's first related entry
 * gives its thumbnail path.
 */
public class NewResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NewBean> list;

        public List<NewBean> getList() {
            return list;
        }

        public static class NewBean {

            private String title;
            private String url;
            private String published_time;
            private List<RelatedBean> relatedList;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getPublished_time() {
                return published_time;
            }

            /**
             * May be null or empty, so check for a first entry before reading its url.
             */
            public List<RelatedBean> getRelatedList() {
                return relatedList;
            }
        }

        public static class RelatedBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
