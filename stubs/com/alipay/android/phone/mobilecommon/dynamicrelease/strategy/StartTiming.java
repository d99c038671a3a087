// Stand-in for the mPaaS framework's StartTiming (the host program's hot patching): when a dynamic-release check runs.
package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

public enum StartTiming {
    WHEN_START
}
