/*
 * Checks whether the device can use fingerprint authentication and runs it, through either the
 * support-library FingerprintManagerCompat or the framework FingerprintManager. The isCompat flag
 * starts true and is cleared only when supportFingerprint or hasFingerPrint find the compat
 * manager negative but the framework manager positive. Those two methods must therefore run before
 * checkFingerIsChange and authenticationFingerprint, which choose their path from the flag.
 * Authentication stores a CancellationSignal of the matching kind, and cancelAuthenticate cancels
 * whichever one exists. supportFingerprint, isKeyguardSecure and hasFingerPrint return false below
 * API 23.
 */
package com.mobile.mbank.common.api.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import java.io.File;

/**
 * 指纹功能
 */
@TargetApi(23)
public class FingerPrint {
    /**
     * Used to get both fingerprint managers and the keyguard service, and for the USE_FINGERPRINT
     * permission check.
     */
    Context context;


    /**
     * Set by the compat branch of authenticationFingerprint and cleared by cancelAuthenticate.
     */
    private android.support.v4.os.CancellationSignal signal_v4;

    /**
     * Set by the framework branch of authenticationFingerprint and cleared by cancelAuthenticate.
     */
    private CancellationSignal signal;

    /**
     * True selects the compat path. Only lines in supportFingerprint and hasFingerPrint set it to
     * false, and nothing sets it back to true.
     */
    private boolean isCompat = true;

    public FingerPrint(Context context) {
        this.context = context;
    }

    /**
     * 判断手机是否root
     */
    public boolean checkRoot() {
        boolean isRooted = false;
        try {
            // The phone counts as rooted when an su binary exists at either path. If File.exists
            // throws, for example a SecurityException, the result is not rooted.
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                isRooted = false;
            } else {
                isRooted = true;
            }
        } catch (Exception e) {
            isRooted = false;
        }
        return isRooted;
    }


    /**
     * 判断是否支持指纹识别
     */

    public boolean supportFingerprint() {

        // The compat manager is asked first, and a positive answer returns true without touching
        // isCompat. Only a negative answer leads to the framework manager. Example: compat false,
        // permission granted, framework true, so isCompat becomes false and later calls use the
        // framework API.
        if (Build.VERSION.SDK_INT < 23) {
            return false;

        } else {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            if (fingerprintManagerCompat != null) {
                boolean hardwareDetected = fingerprintManagerCompat.isHardwareDetected();
                if (hardwareDetected) {
                    return true;
                }
            }
            // Without USE_FINGERPRINT the framework manager is never consulted and the answer is
            // false.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null) {
                    boolean hardwareDetected = fingerprintManager.isHardwareDetected();
                    if (hardwareDetected) {
                        isCompat = false;
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * 判断手机是否处于安全保护状态
     */

    public boolean isKeyguardSecure() {

        if (Build.VERSION.SDK_INT < 23) {
            return false;

        } else {
            // A missing KeyguardManager counts as not secure. Otherwise the result is the
            // platform's answer on whether a PIN, pattern or password protects the lock screen.
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager == null) {
                return false;
            } else if (keyguardManager.isKeyguardSecure()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 查看手机有没有指纹
     */

    public boolean hasFingerPrint() {
        if (Build.VERSION.SDK_INT < 23) {
            return false;

        } else {
            // Uses the same compat-then-framework order as supportFingerprint. A framework-only
            // positive here also clears isCompat, even if supportFingerprint left it true.
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            if (fingerprintManagerCompat != null) {
                boolean hasEnrolledFingerprints = fingerprintManagerCompat.hasEnrolledFingerprints();
                if (hasEnrolledFingerprints) {
                    return true;
                }
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null) {
                    boolean hasEnrolledFingerprints = fingerprintManager.hasEnrolledFingerprints();
                    if (hasEnrolledFingerprints) {
                        isCompat = false;
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * 当用户的指纹发生改变（添加或者删除指纹）已创建的key会失效，构建CryptoObject时会抛出异常
     *
     * @return true---发生改变，false---没有改变
     */
    public boolean checkFingerIsChange() {
        boolean flag = false;
        int build = android.os.Build.VERSION.SDK_INT;
        try {
            // A crypto object is built on the path isCompat selects and then discarded. Any
            // exception while building it is read as a change in enrolled fingerprints. Below API
            // 23 nothing is built and the result is false.
            if (build >= 23) {
                if (isCompat) {
                    CryptoObjectHelper cryptoObjectHelper = new CryptoObjectHelper();
                    cryptoObjectHelper.buildCryptoObject_v4();
                } else {
                    CryptoObjectHelper cryptoObjectHelper = new CryptoObjectHelper();
                    cryptoObjectHelper.buildCryptoObject();
                }
            }

        } catch (Exception e) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断当前android sdk版本是否为6.0及以上
     */
    public boolean checkSDKThanM() {
        int build = android.os.Build.VERSION.SDK_INT;
        if (build >= 23) {
            return true;
        }
        return false;
    }

    /**
     * A path-neutral callback that both authentication branches forward to unchanged. It receives
     * the compat or framework AuthenticationResult as a plain Object.
     */
    public interface MyAuthenticationCallBack {
        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationSucceeded(Object result);

        void onAuthenticationFailed();

    }

    /**
     * Starts one authentication on the path isCompat chooses, storing a new CancellationSignal so
     * that cancelAuthenticate can stop it. Below API 23 it returns without any callback. An
     * exception from building the crypto object or starting authentication is caught here, and the
     * callback is not called for it.
     */
    public void authenticationFingerprint(final MyAuthenticationCallBack callBack) {

        try {
            if (Build.VERSION.SDK_INT < 23) {
                return;
            } else {
                if (isCompat) {
                    FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);

                    signal_v4 = new android.support.v4.os.CancellationSignal();
                    if (fingerprintManagerCompat != null) {

                        // The compat call takes flags 0 before the signal. A null Handler leaves
                        // the choice of looper to the manager.
                        fingerprintManagerCompat.authenticate(new CryptoObjectHelper().buildCryptoObject_v4(), 0, signal_v4, new FingerprintManagerCompat.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                                callBack.onAuthenticationError(errMsgId, errString);
                            }

                            @Override
                            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                                callBack.onAuthenticationHelp(helpMsgId, helpString);
                            }

                            @Override
                            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                                callBack.onAuthenticationSucceeded(result);
                            }

                            @Override
                            public void onAuthenticationFailed() {
                                callBack.onAuthenticationFailed();
                            }
                        }, null);
                    }
                } else {
                    FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                    signal = new CancellationSignal();
                    if (fingerprintManager != null) {
                        // The framework call requires USE_FINGERPRINT. Without it the caller gets
                        // error id -1 instead.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            callBack.onAuthenticationError(-1, "无指纹识别权限");
                        } else {
                            // The framework call takes the signal before flags 0, the reverse of
                            // the compat call.
                            fingerprintManager.authenticate(new CryptoObjectHelper().buildCryptoObject(), signal, 0, new FingerprintManager.AuthenticationCallback() {

                                @Override
                                public void onAuthenticationError(int errMsgId,
                                                                  CharSequence errString) {
                                    callBack.onAuthenticationError(errMsgId, errString);
                                }

                                @Override
                                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                                    callBack.onAuthenticationHelp(helpMsgId, helpString);
                                }

                                @Override
                                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                                    callBack.onAuthenticationSucceeded(result);
                                }

                                @Override
                                public void onAuthenticationFailed() {
                                    callBack.onAuthenticationFailed();
                                }

                            }, null);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Cancels whichever signal is set and nulls it. A repeated call, or a call before any
     * authentication, does nothing.
     */
    public void cancelAuthenticate() {
        if (signal != null) {
            signal.cancel();
            signal = null;
        }
        if (signal_v4 != null) {
            signal_v4.cancel();
            signal_v4 = null;
        }
    }
}
