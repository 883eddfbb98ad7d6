package com.briteria.cloudloaction;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briteria.cloudloaction";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dawei";
  public static final int VERSION_CODE = 301;
  public static final String VERSION_NAME = "v3.0.1";
  public static final String PAY_FUNCTION = "createOrder";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final Integer APP_ID = 1;
  public static final String CHANNEL = "dawei";
}
