package com.mobile.mbank.launcher.utils;

import com.mobile.mbank.base.utils.DensityUtil;

/**
 * The base density conversions (dp2px ...).
 */
public class DpTools extends DensityUtil {
}
