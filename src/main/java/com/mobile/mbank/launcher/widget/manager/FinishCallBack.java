/*
 * Single callback that MyCountDownTimer runs when its countdown ends.
 */
package com.mobile.mbank.launcher.widget.manager;

public interface FinishCallBack {

    void finish() ;
}
