/*
 * Declares one native method mapping an app name and two certificate byte arrays to a string.
 */
package com.tellelio.fingerprint;

public class ECCopsl {
  public native String certDecode(String appname,byte[] rawbycert,byte[] encbycert);
}
