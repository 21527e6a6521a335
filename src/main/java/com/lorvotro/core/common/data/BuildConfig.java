package com.lorvotro.core.common.data;

import com.lorvotro.core.common.general.BuildFlavor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.lorvotro.core.common.data";

  public static final String BUILD_TYPE = "release";

  public static final String API_URL = "https://www.classifieds.example/api/";

  public static final BuildFlavor STORE = com.lorvotro.core.common.general.BuildFlavor.direct;

  public static final String API_VERSION = "v7.0.7";

  public static final String FLAVOR = "direct";

  public static final int VERSION_CODE = 7000700;

  public static final String VERSION_NAME = "7.0.7";
}
