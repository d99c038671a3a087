package com.mobile.mbank.common.api.fingerprint;

/**
 * 错误码
 *
 */
public class FingerPrintCode {
    /**
     * Codes 4401 to 4405 follow the order in which startVerify runs its checks. 4406 to 4408 come
     * from authentication callbacks, and 5000 from the other-method button.
     */
    public final static int ERROR_ALREADLY_ROOT = 4401;//手机已Root，不能进行指纹验证
    public final static int ERROR_NOT_SUPPORT_FP = 4402;//手机不支持指纹识别
    public final static int ERROR_NON_KEYGUARD_SECURD = 4403;//手机未处于安全保护状态
    public final static int ERROR_NON_FINGER_PRINT = 4404;//手机未录入指纹
    public final static int ERROR_FINGER_PRINT_CHANGED = 4405;//用户指纹已修改，请重新验证开启指纹登录
    public final static int ERROR_AUTHENTICATION_OVERFLOW = 4406;//尝试次数过多，请稍后再试或选择其它验证方式
    public final static int ERROR_AUTHENTICATION_FORBIDDEN = 4407;//太多的尝试。指纹传感器禁用
    public final static int ERROR_AUTHENTICATION_FAIL = 4408;//指纹验证错误
    public final static int ERROR_OTHER_AUTHENTICATION = 5000;//用户选择其他方式验证
}
