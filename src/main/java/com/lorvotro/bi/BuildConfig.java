package com.lorvotro.bi;

import com.lorvotro.common.util.BuildFlavor;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.lorvotro.bi";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "direct";

  public static final int VERSION_CODE = 7000700;

  public static final String VERSION_NAME = "7.0.7";

  public static final String BIANALYTICS_URL = "https://data.analytics.example/uploads/v3/sdk";

  public static final String LIVE_APPLICATION_ID = "YOUR_LIVE_APPLICATION_ID";

  public static final BuildFlavor STORE = BuildFlavor.direct;

  public static final String STAGING_APPLICATION_ID = "YOUR_STAGING_APPLICATION_ID";
}
