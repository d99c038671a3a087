/*
 * Lazily creates a FingerPrintUtil on the first getInstance call, keeps it in a per-object field
 * and returns that same object afterwards.
 */
package com.mobile.mbank.launcher.utils.fingerprint;

public class FingerPrintUtil {

    private FingerPrintUtil mInstance;
    private FingerPrintUtil mFingerprintIdentify;


    public FingerPrintUtil getInstance(){
        if (mInstance == null){
            mInstance = new FingerPrintUtil();
        }
        return mInstance;
    }
}
