package com.mobile.mbank.launcher.widget.refresh;

/**
 * The pull-to-refresh container of the RefreshHeader views. Nothing in the app hosts one; the
 * headers only take its drag state.
 */
public class RefreshLayout {

    /**
     * Where a pull stands: idle, being pulled, refreshing, or done.
     */
    public enum State {
        RESET, PULL, LOADING, COMPLETE
    }
}
