package com.veltebex.services.commons.utils;

/**
 * String checks for the services code, which runs without Android's TextUtils.
 */
public class TextUtils {

  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }
}
