/*
 * Accepts a token only if it is non-empty and starts with "pk.", "sk." or "tk.".
 */
package com.veltebex.services.commons.utils;

public class MapboxUtils {

  public static boolean isAccessTokenValid(String accessToken) {
    return !TextUtils.isEmpty(accessToken)
      && (accessToken.startsWith("pk.") || accessToken.startsWith("sk.") || accessToken.startsWith("tk."));
  }
}
