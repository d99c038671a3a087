// Stand-in for the mPaaS framework's transport Request (the host program's network layer): one download, from a URL to a file.
package com.alipay.mobile.common.transport;

public class Request {
    private final String url;
    private final String path;

    public Request(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "Request{" + url + " -> " + path + "}";
    }
}
