package com.veltebex.services;

public final class BuildConfig {
  public static final String VERSION = "2.1.0-SNAPSHOT";
  public static final String GIT_REVISION = "";
}
