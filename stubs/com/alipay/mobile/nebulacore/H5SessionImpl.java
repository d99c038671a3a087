// Stand-in for the Nebula H5 container's session (part of the mPaaS host): the pages opened from one startPage, the first at the bottom.
package com.alipay.mobile.nebulacore;

import com.alipay.mobile.h5container.api.H5Data;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;

import java.util.Stack;

public class H5SessionImpl implements H5Session {

    private final H5ServiceImpl service;
    private final String id;
    private final Stack<H5Page> pages = new Stack<>();
    private final H5Data data = new H5Data();

    H5SessionImpl(H5ServiceImpl service, String id) {
        this.service = service;
        this.id = id;
    }

    /**
     * This container holds no package content: null.
     */
    @Override
    public H5ContentProvider getWebProvider() {
        return null;
    }

    @Override
    public H5Data getData() {
        return data;
    }

    @Override
    public synchronized H5Page getTopPage() {
        return pages.isEmpty() ? null : pages.peek();
    }

    /**
     * A copy: closing pages while going through it is safe.
     */
    @Override
    public synchronized Stack<H5Page> getPages() {
        Stack<H5Page> copy = new Stack<>();
        copy.addAll(pages);
        return copy;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean exitSession() {
        for (H5Page page : getPages()) {
            page.exitPage();
        }
        return true;
    }

    synchronized void add(H5Page page) {
        pages.push(page);
    }

    /**
     * The session ends with its last page.
     */
    void remove(H5Page page) {
        boolean empty;
        synchronized (this) {
            pages.remove(page);
            empty = pages.isEmpty();
        }
        if (empty) {
            service.removeSession(this);
        }
    }
}
