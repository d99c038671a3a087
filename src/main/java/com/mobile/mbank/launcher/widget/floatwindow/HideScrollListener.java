/*
 * Callback pair a scroll watcher uses to ask for something to be hidden or shown again.
 */
package com.mobile.mbank.launcher.widget.floatwindow;

public interface HideScrollListener {

    void onHide() ;
    void onShow() ;
}
