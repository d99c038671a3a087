/*
 * Runs one fingerprint verification for a caller. startVerify makes root, hardware, lock-screen,
 * enrolment and change checks through FingerPrint and reports the first that fails via
 * VerifyCallBack.failed. If all pass, it opens FingerPrintDialog and starts authentication. The
 * dialog's cancel action routes to stopVerify, which dismisses the dialog, cancels authentication
 * and calls close. otherVerify has an effect only after startVerify has created the dialog.
 */
package com.mobile.mbank.common.api.fingerprint;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 对外提供指纹功能
 */
public class FingerPrintControl {
    Context context;
    FingerPrint fingerPrint;
    /**
     * Created only when all checks pass and never reset to null, so stopVerify and otherVerify act
     * on the most recent dialog.
     */
    FingerPrintDialog dialog;
    VerifyCallBack callBack;

    private FingerPrintControl() {
    }
    /**
     * 构造方法
     *
     */
    public FingerPrintControl(@NonNull Context thisActivity) {
        this.context = thisActivity;
        fingerPrint = new FingerPrint(context);

    }

    /**
     * 开始指纹验证
     *
     */

    public void startVerify(@NonNull VerifyCallBack callBack) {
        this.callBack = callBack;
        // Keep this order: hasFingerPrint may clear the path flag that checkFingerIsChange reads,
        // so the change check must come after it.
        if (fingerPrint.checkRoot()) {
            callBack.failed(FingerPrintCode.ERROR_ALREADLY_ROOT, "手机已Root，不能进行指纹验证。");
        } else if (!fingerPrint.supportFingerprint()) {
            callBack.failed(FingerPrintCode.ERROR_NOT_SUPPORT_FP, "手机不支持指纹识别");
        } else if (!fingerPrint.isKeyguardSecure()) {
            callBack.failed(FingerPrintCode.ERROR_NON_KEYGUARD_SECURD, "手机未处于安全保护状态");
        } else if (!fingerPrint.hasFingerPrint()) {
            callBack.failed(FingerPrintCode.ERROR_NON_FINGER_PRINT, "手机未录入指纹");
        } else if (fingerPrint.checkFingerIsChange()) {
            callBack.failed(FingerPrintCode.ERROR_FINGER_PRINT_CHANGED, "用户指纹已修改，请重新验证开启指纹登录");
        } else {
            dialog = new FingerPrintDialog(context);
            dialog.setOnCancleClickListener(new FingerPrintDialog.onCancleClickListener() {
                @Override
                public void onClick() {
                    stopVerify();
                }
            });
            fingerPrint.authenticationFingerprint(new FingerPrint.MyAuthenticationCallBack() {

                @Override
                public void onAuthenticationSucceeded(Object result) {
                    callBack.success();
                    dialog.dismiss();
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    // Only error ids 7 and 9 are reported to the caller. For every error id the
                    // dialog closes and authentication is cancelled, so other errors end without a
                    // failed call.
                    if (errMsgId == 7) {
                        callBack.failed(FingerPrintCode.ERROR_AUTHENTICATION_OVERFLOW, "尝试次数过多，请稍后再试或选择其它验证方式");
                    }
                    if (errMsgId == 9) {
                        callBack.failed(FingerPrintCode.ERROR_AUTHENTICATION_FORBIDDEN, "太多的尝试。指纹传感器禁用");
                    }
                    dialog.dismiss();
                    fingerPrint.cancelAuthenticate();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A rejected finger leaves the dialog open with a retry prompt and still
                    // reports 4408, so one session may produce several failed calls.
                    dialog.setmessage("再试一次", false);
                    callBack.failed(FingerPrintCode.ERROR_AUTHENTICATION_FAIL, "指纹验证错误");
                }
            });
            // show runs the dialog's onCreate, which builds the views that setmessage and the
            // other-button setup depend on.
            dialog.show();
        }
    }

    /**
     * 停止指纹验证
     *
     */
    public void stopVerify() {
        // Dismiss and cancel run only if a dialog was ever created. close is called whenever a
        // callback is stored, even if startVerify stopped at a pre-check.
        if (dialog != null) {
            dialog.dismiss();
            fingerPrint.cancelAuthenticate();
        }
        if (callBack != null) {
            callBack.close();
        }
    }

    /**
     * 选择其它方式验证
     */
    public void otherVerify() {
        if (dialog != null) {
            // Installing this listener also makes the other-method button visible. Pressing it
            // closes verification and reports 5000.
            dialog.setOnOtherClickListener(new FingerPrintDialog.onOtherClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    fingerPrint.cancelAuthenticate();
                    callBack.failed(FingerPrintCode.ERROR_OTHER_AUTHENTICATION, "用户选择其他方式验证");
                }
            });
        }
    }


    /**
     * 指纹验证结果返回
     */
    public interface VerifyCallBack {
        /**
         * 验证成功
         */
        public void success();

        /**
         * 验证失败
         */
        public void failed(int errCode, String errMsg);

        /**
         * 关闭指纹验证页面
         */
        public void close();
    }


}
