package com.elvavia.dallozactu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvavia.dallozactu";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1704111108;
  public static final String VERSION_NAME = "5.0.3";
}
