package com.mobile.mbank.launcher.h5nebula.utils;

import com.mobile.mbank.base.utils.WindowUtils;

/**
 * The status bar height of the base window measures (getStatusBarHeight).
 */
public class StatusBarUtil extends WindowUtils {
}
