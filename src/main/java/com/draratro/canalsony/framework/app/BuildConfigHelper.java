/*
 * Exposes the generated build constants through static getters and chooses the web app URL the app
 * should open. GetWebAppUrl and GetWebAppUrlByEnv each pick a source from the two redirect flags:
 * the by-env flag first, then the plain redirect flag, and otherwise the fixed stub URL. The
 * redirect paths hand off to AppSchemeRedirectUrlForWebApp, which appends brand, platform,
 * environment and package-version query args to a base URL. Nothing is cached, so every call reads
 * the constants again, and the redirect paths also read the package manager again.
 */
package com.draratro.canalsony.framework.app;

import android.content.Context;

import com.draratro.canalsony.BuildConfig;
import com.draratro.canalsony.framework.schemes.AppSchemeRedirectUrlForWebApp;

public class BuildConfigHelper
{
  public static String StubWebAppUrl() {
    if(!BuildConfig.STUB_WEBAPP_URL.equals("")){
      return BuildConfig.STUB_WEBAPP_URL;
    } else {
      return BuildConfig.STUB_WEBAPP_URL;
    }
  }

  /**
   * The current redirect flag is true, so this returns the default base URL plus query args for
   * brand set, the production environment and the installed package version. The stub URL is
   * returned unchanged only when that flag is false.
   */
  public static String GetWebAppUrl(Context context) {

    String resultingUrl;

    if(EnableSetBaseUrlFromRedirectUrl()){
      AppSchemeRedirectUrlForWebApp urlFactory;
      urlFactory = new AppSchemeRedirectUrlForWebApp(context);

      resultingUrl = urlFactory.makeUrlUsingPacakgeVersion();
    } else {
      resultingUrl = StubWebAppUrl();
    }

    return resultingUrl;

  }


  public static String GetWebAppBaseUrlEnvSuffix() {
    if(!BuildConfig.WEBAPP_BASE_URL_ENVIRONMENT_SUFFIX.equals("")){
      return BuildConfig.WEBAPP_BASE_URL_ENVIRONMENT_SUFFIX;
    } else {
      return BuildConfig.WEBAPP_BASE_URL_ENVIRONMENT_SUFFIX;
    }
  }

  public static String GetWebAppBaseUrlCrossEnvServer() {
    if(!BuildConfig.WEBAPP_BASE_URL_CROSS_ENVIRONMENT_SERVER.equals("")){
      return BuildConfig.WEBAPP_BASE_URL_CROSS_ENVIRONMENT_SERVER;
    } else {
      return BuildConfig.WEBAPP_BASE_URL_CROSS_ENVIRONMENT_SERVER;
    }
  }

  public static String GetWebAppBaseUrlCrossEnvBrandPrefix() {
    if(!BuildConfig.WEBAPP_BASE_URL_CROSS_ENVIRONMENT_BRAND_PREFIX.equals("")){
      return BuildConfig.WEBAPP_BASE_URL_CROSS_ENVIRONMENT_BRAND_PREFIX;
    } else {
      return BuildConfig.WEBAPP_BASE_URL_CROSS_ENVIRONMENT_BRAND_PREFIX;
    }
  }

  public static String GetWebAppUrlByEnv(Context context)
  {
    String resultingUrl = "";

    if(EnableSetBaseUrlFromRedirectUrlByEnv()){
      AppSchemeRedirectUrlForWebApp urlFactory;
      urlFactory = new AppSchemeRedirectUrlForWebApp(context);

      resultingUrl = urlFactory.makeUrlUsingPacakgeVersion(makeBaseUrl());
    } else if(
      EnableSetBaseUrlFromRedirectUrl()
    ){
      AppSchemeRedirectUrlForWebApp urlFactory;
      urlFactory = new AppSchemeRedirectUrlForWebApp(context);


      resultingUrl = urlFactory.makeUrlUsingPacakgeVersion("https://start.example", TargetBuildEnviroment(), GetWebAppBaseUrlCrossEnvBrandPrefix());
    } else {
      resultingUrl = StubWebAppUrl();
    }

    return resultingUrl;

  }

  public static String makeBaseUrl(){
    StringBuilder url = new StringBuilder();

    url.append("https://");
    url.append("la");
    url.append("-");
    url.append( (GetWebAppBaseUrlCrossEnvBrandPrefix() != null && !GetWebAppBaseUrlCrossEnvBrandPrefix().equals("") )?GetWebAppBaseUrlCrossEnvBrandPrefix():"set" );
    url.append("-");
    url.append( (GetWebAppBaseUrlCrossEnvServer() != null && !GetWebAppBaseUrlCrossEnvServer().equals("") )?GetWebAppBaseUrlCrossEnvServer():"dpg.webapp" );
    url.append("-");
    url.append( (GetWebAppBaseUrlEnvSuffix() != null && !GetWebAppBaseUrlEnvSuffix().equals("") )?GetWebAppBaseUrlEnvSuffix():"sandbox" );
    url.append(".example");

    return url.toString();

  }

  public static String TargetBuildEnviroment() {
    if(!BuildConfig.TARGET_BUILD_ENVIRONMENT.equals("")){
      return BuildConfig.TARGET_BUILD_ENVIRONMENT;
    } else {
      return BuildConfig.TARGET_BUILD_ENVIRONMENT;
    }
  }

  public static int GetAppVersionNumberMajor() {
    return BuildConfig.APP_VERSION_NUMBER_MAJOR;
  }

  public static int GetAppVersionNumberMinor() {
    return BuildConfig.APP_VERSION_NUMBER_MINOR;
  }

  public static int GetAppVersionNumberBuild() {
    return BuildConfig.APP_VERSION_NUMBER_BUILD;
  }

  /**
   * Order major, minor, build matches the VERSION_NUMBER_INDEX_* constants; current values give
   * {2, 0, 1081}.
   */
  public static int[] GetAppVersionNumberAsArray() {
    return new int[]{
      GetAppVersionNumberMajor(),
      GetAppVersionNumberMinor(),
      GetAppVersionNumberBuild()
    };
  }

  public static String GetBrandProdBasePath() {
    if(!BuildConfig.BRAND_PROD_BASE_PATH.equals("")){
      return BuildConfig.BRAND_PROD_BASE_PATH;
    } else {
      return BuildConfig.BRAND_PROD_BASE_PATH;
    }
  }

  public static boolean EnableNetworkFailureHardExits() {
    return BuildConfig.ENABLE_NETWORK_FAILURE_HARD_EXITS;
  }

  public static boolean EnableSetBaseUrlFromRedirectUrl() {
    return BuildConfig.ENABLE_SET_BASE_URL_FROM_REDIRECT_URL;
  }

  public static boolean EnableSetBaseUrlFromRedirectUrlByEnv(){
    return BuildConfig.ENABLE_SET_BASE_URL_FROM_REDIRECT_URL_BY_ENV;
  }
}
