package com.draratro.canalsony;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draratro.canalsony";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brand1";
  public static final int VERSION_CODE = 201011088;
  public static final String VERSION_NAME = "2.1.1.1088";
  public static final String STUB_WEBAPP_URL = "https://la-set-dpg.webapp-sandbox.example/";
  public static final boolean ENABLE_SET_BASE_URL_FROM_REDIRECT_URL = true;
  public static final boolean ENABLE_SET_BASE_URL_FROM_REDIRECT_URL_BY_ENV = false;
  public static final String TARGET_BUILD_ENVIRONMENT = "prod";
  public static final String WEBAPP_BASE_URL_ENVIRONMENT_SUFFIX = "sandbox";
  public static final String WEBAPP_BASE_URL_CROSS_ENVIRONMENT_SERVER = "v33.webapp";
  public static final String BRAND_PROD_BASE_PATH = "brand.example";
  public static final int APP_VERSION_NUMBER_MAJOR = 2;
  public static final int APP_VERSION_NUMBER_MINOR = 0;
  public static final int APP_VERSION_NUMBER_BUILD = 1081;
  public static final String WEBAPP_BASE_URL_CROSS_ENVIRONMENT_BRAND_PREFIX = "set";
  public static final boolean ENABLE_NETWORK_FAILURE_HARD_EXITS = true;
}
