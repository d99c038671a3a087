// Stand-in for the bank's fingerprint library (a FingerprintIdentify fork): the callback types of FingerprintIdentify.
package com.ynet.fingerlib.base;

public abstract class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        /**
         * base64Str is the random key signed with the app's fingerprint key pair.
         */
        void onSucceed(String base64Str);

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    public interface FingerprintIdentifyExceptionListener {
        void onCatchException(Throwable exception);
    }
}
