package com.veltebex.smartmapx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veltebex.smartmapx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String MAP_VERSION_STRING = "Map/5.0.2";
  public static final String MAP_EVENTS_USER_AGENT = "MapEventsAndroid/5.0.2";
  public static final String GIT_REVISION_SHORT = "71dbdc9";
}
