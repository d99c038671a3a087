package com.mobile.mbank.launcher.fragment;

/**
 * Implemented by every activity that hosts a NewBasePresenterFragment: the fragment reports itself
 * when it starts, so the host knows which fragment is in front (for Back and events).
 */
public interface BackHandleInterface {

    void onSelectedFragment(NewBasePresenterFragment backHandleFragment);
}
