// Stand-in for the bank's fingerprint library (a FingerprintIdentify fork): reads the sensor through the support library's FingerprintManagerCompat and signs the server's random key with an app key pair on success.
package com.ynet.fingerlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.util.Base64;

import com.ynet.fingerlib.base.BaseFingerprint;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

public class FingerprintIdentify {

    private static final int ERROR_CANCELED = 5;
    private static final int ERROR_LOCKOUT = 7;
    private static final int ERROR_LOCKOUT_PERMANENT = 9;

    /**
     * The device's key store: one key pair for the app, until deleteKeystore.
     */
    private static KeyPair keyPair;

    private final FingerprintManagerCompat manager;
    private final BaseFingerprint.FingerprintIdentifyExceptionListener exceptionListener;
    private CancellationSignal cancellationSignal;
    private String randomKey;

    /**
     * The last argument picks the vendor's key mode; the stand-in keeps its one key pair either way.
     */
    public FingerprintIdentify(Context context, BaseFingerprint.FingerprintIdentifyExceptionListener exceptionListener,
                               boolean keyMode) {
        this.manager = FingerprintManagerCompat.from(context);
        this.exceptionListener = exceptionListener;
    }

    public boolean isHardwareEnable() {
        return manager.isHardwareDetected();
    }

    public boolean isRegisteredFingerprint() {
        return manager.hasEnrolledFingerprints();
    }

    /**
     * False until a key pair exists: the app was reinstalled, the phone changed or the key was
     * deleted.
     */
    public boolean isFingerValid() {
        return keyPair != null;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public synchronized KeyPair getKeyPair() {
        if (keyPair == null) {
            try {
                keyPair = KeyPairGenerator.getInstance("EC").generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }

    public synchronized void deleteKeystore() {
        keyPair = null;
    }

    /**
     * After maxAvailableTimes unmatched fingers the identification stops with onFailed(false); a
     * sensor lockout gives onStartFailedByDeviceLocked before any finger, onFailed(true) after.
     */
    public void startIdentify(final int maxAvailableTimes, final BaseFingerprint.FingerprintIdentifyListener listener) {
        if (!isHardwareEnable() || !isRegisteredFingerprint()) {
            // The sensor answers later, on the main looper, as the device's callbacks do.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(false);
                }
            });
            return;
        }
        cancelIdentify();
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        manager.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            private int failures;

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                try {
                    Signature signature = Signature.getInstance("SHA256withECDSA");
                    signature.initSign(getKeyPair().getPrivate());
                    signature.update(String.valueOf(randomKey).getBytes(StandardCharsets.UTF_8));
                    listener.onSucceed(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
                } catch (GeneralSecurityException e) {
                    exceptionListener.onCatchException(e);
                    listener.onFailed(false);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                failures++;
                if (failures >= maxAvailableTimes) {
                    signal.cancel();
                    listener.onFailed(false);
                } else {
                    listener.onNotMatch(maxAvailableTimes - failures);
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (errMsgId == ERROR_CANCELED) {
                    return;
                }
                boolean locked = errMsgId == ERROR_LOCKOUT || errMsgId == ERROR_LOCKOUT_PERMANENT;
                if (locked && failures == 0) {
                    listener.onStartFailedByDeviceLocked();
                } else {
                    listener.onFailed(locked);
                }
            }
        }, null);
    }

    public void cancelIdentify() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
