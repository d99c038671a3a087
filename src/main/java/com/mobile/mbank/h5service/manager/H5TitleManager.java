/*
 * Holds one shared title bar view: getInstance creates the single manager lazily on first call,
 * and getH5TitleBar returns null until setH5TitleBar stores a view.
 */
package com.mobile.mbank.h5service.manager;

import com.mobile.mbank.h5service.view.H5TitleViewImpl;

public class H5TitleManager {
    private static H5TitleManager h5TitleManager;

    private H5TitleViewImpl h5TitleBar;

    public static H5TitleManager getInstance() {
        if (h5TitleManager == null) {
            h5TitleManager =new H5TitleManager();
        }
        return h5TitleManager;
    }

    public H5TitleViewImpl getH5TitleBar() {
        return h5TitleBar;
    }

    public void setH5TitleBar(H5TitleViewImpl h5TitleBar) {
        this.h5TitleBar = h5TitleBar;
    }

}
