package com.evlatec.evergreenhd;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evlatec.evergreenhd";
  public static final String BASE_URL = System.getProperty("evergreenhd.base_url", "https://api.streamapp.example/");
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.1.8";
}
