/*
 * Builds the web app launch URL: a base URL followed by a query string carrying brand, platform,
 * an optional environment and up to three app-version numbers. The makeUrlUsingPacakgeVersion
 * overloads read the installed package's version name through the stored Context and split it into
 * integers. They then pass it down through the makeUrl overloads, which fill in the default base
 * URL and brand before the four-argument makeUrl joins the base URL with makeUrlPath. The Context
 * must be set, through the constructor or set_context, before any package-version overload is
 * called.
 */
package com.draratro.canalsony.framework.schemes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.draratro.canalsony.framework.model.WebAppRedirectUrl;

public class AppSchemeRedirectUrlForWebApp {

  /**
   * The log tag is the runtime class name, so a subclass logs under its own name.
   */
  private final String TAG = getClass().getName();

  protected WebAppRedirectUrl _redirectUrl;


  public Context get_context() {
    return _context;
  }

  public void set_context(Context _context) {
    this._context = _context;
  }

  private Context _context = null;

  public AppSchemeRedirectUrlForWebApp(Context context){

    set_context(context);

  }

  /**
   * Returns null when the package name is not found or the version name is null or empty, and
   * makeUrlPath then skips all version args. Otherwise every dot-separated part gets a slot, so a
   * version name such as 2.1.1.1088 gives {2, 1, 1, 0}: only the first three indices are parsed,
   * and the fourth keeps its default 0.
   */
  protected int[] pullCurrentAppVersionVersionAsDigits() {

    String appVersionString = null;
    int[] appVersionArray = null;

    try {
      PackageInfo pInfo = get_context().getPackageManager().getPackageInfo(get_context().getPackageName(), 0);
      appVersionString = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    if(appVersionString != null && !appVersionString.equals("")){

      // split takes a regex, so the dot must be escaped; an unescaped dot would match every
      // character.
      String[] versionParts = appVersionString.split("\\.");
      if(versionParts != null && versionParts.length > 0){
        //replace the parts with their digits equivalent
        int[] intArray = new int[versionParts.length];

        if(versionParts[VERSION_NUMBER_INDEX_MAJOR] != null){
          intArray[VERSION_NUMBER_INDEX_MAJOR] = Integer.parseInt(versionParts[VERSION_NUMBER_INDEX_MAJOR]);
          if(versionParts[VERSION_NUMBER_INDEX_MINOR] != null){
            intArray[VERSION_NUMBER_INDEX_MINOR] = Integer.parseInt(versionParts[VERSION_NUMBER_INDEX_MINOR]);
            if(versionParts[VERSION_NUMBER_INDEX_BUILD] != null){
              intArray[VERSION_NUMBER_INDEX_BUILD] = Integer.parseInt(versionParts[VERSION_NUMBER_INDEX_BUILD]);
            }
          }
        }

        appVersionArray = intArray;

      }

    }

    return appVersionArray;

  }

  public static final String CHAR_QUESTION = "?";
  public static final String CHAR_SLASH = "/";
  public static final String CHAR_AMPERSAND = "&";
  public static final String CHAR_EQUALS = "=";

  public static final String DEFAULT_BASE_URL = "https://start.example";

  public static final String PLATFORM_LABEL_ANDROID = "android";
  public static final String BRAND_LABEL_CANALSONY = "set";
  public static final String BRAND_LABEL_AXN = "axn";

  public static final String ENVIRONMENT_LABEL_PRODUCTION = "prod";
  public static final String ENVIRONMENT_LABEL_STAGING = "stage";
  public static final String ENVIRONMENT_LABEL_DEV = "dev";
  public static final String ENVIRONMENT_LABEL_QA = "qa";
  public static final String ENVIRONMENT_LABEL_SANDBOX = "sandbox";

  public static final String DEFAULT_ENVIRONMENT_LABEL = ENVIRONMENT_LABEL_PRODUCTION;

  public static final String QUERY_ARG_LABEL_PLATFORM = "platform";
  public static final String QUERY_ARG_LABEL_BRAND = "brand";
  public static final String QUERY_ARG_LABEL_ENVIRONMENT = "env";

  public static final String QUERY_ARG_LABEL_APP_VERSION_MAJOR = "appver_major";
  public static final String QUERY_ARG_LABEL_APP_VERSION_MINOR = "appver_minor";
  public static final String QUERY_ARG_LABEL_APP_VERSION_BUILD = "appver_build";

  /**
   * Index order matches the VERSION_NUMBER_INDEX_* constants.
   */
  public static final int[] ACTIVE_VERSION_NUMBER = {1, 3, 1020};

  public static final int VERSION_NUMBER_INDEX_MAJOR = 0;
  public static final int VERSION_NUMBER_INDEX_MINOR = 1;
  public static final int VERSION_NUMBER_INDEX_BUILD = 2;


  public static final String DEFAULT_WEB_URL_BRAZIL = "https://br.tv-portal.example";
  public static final String DEFAULT_WEB_URL_SONY_CHANNEL = "https://la.tv-portal.example";
  public static final String DEFAULT_WEB_URL_SPANISH = "https://la.tv-portal.example";

  public static final String ACTIVE_BRAND_LABEL_AXN = "axn";

  public static final String ACTIVE_BASE_URL = DEFAULT_BASE_URL;

  public static final String ACTIVE_PLATFORM_LABEL = PLATFORM_LABEL_ANDROID;
  public static final String ACTIVE_ENVIRONMENT_LABEL = ENVIRONMENT_LABEL_PRODUCTION;

  /**
   *
   * <li>
   *   Makes a url with the default base url and a brand of canalsony applied.
   * </li>
   *
   */
  public String makeUrl(int[] version, String environmentLabel){
    // Passes a null base URL, which the four-argument makeUrl replaces with DEFAULT_BASE_URL.
    return makeUrl(version, environmentLabel, null/*baseUrl*/);
  }

  public String makeUrl(int[] version, String environmentLabel, String baseUrl){
    // Fills in BRAND_LABEL_CANALSONY as the brand.
    return makeUrl(version, environmentLabel, baseUrl, BRAND_LABEL_CANALSONY);
  }

  /**
   *
   * <li>
   *   Unlike makeUrl, this does not prepend the base url; only calculates the parts needed for appending, if you
   *   have a base url.
   * </li>
   *
   */
  public String makeUrlPath(int[] version, String environmentLabel){
    return makeUrlPath(version, environmentLabel, BRAND_LABEL_CANALSONY);
  }

  /**
   * The result always starts with ?brand=<brand>&platform=android. The env pair is added only for
   * a label other than prod, and version args follow only when the array's major is above zero.
   * For version {2, 1, 5} and stage this gives
   * ?brand=set&platform=android&env=stage&appver_major=2&appver_minor=1&appver_build=5; with prod
   * the env pair is left out.
   */
  public String makeUrlPath(int[] version, String environmentLabel, String brandLabel){

    StringBuilder sb = new StringBuilder();

    //for appending program path,query arg, etc.
    //base url is pre-pended elsewhere.
    sb.append(CHAR_QUESTION);

    sb.append(QUERY_ARG_LABEL_BRAND);
    sb.append(CHAR_EQUALS);
    sb.append(brandLabel);
    sb.append(CHAR_AMPERSAND);

    sb.append(QUERY_ARG_LABEL_PLATFORM);
    sb.append(CHAR_EQUALS);
    sb.append(PLATFORM_LABEL_ANDROID);


    // Callers must pass a non-null environment label, because equals is called on it directly.
    if(environmentLabel.equals(ENVIRONMENT_LABEL_PRODUCTION)){
      Log.d(TAG, "<webviewaction> using environment production");
    } else {
      Log.d(TAG, "<webviewaction> using environment > " + environmentLabel);
      sb.append(CHAR_AMPERSAND);//also note, the first pair is 'brand' which is not dependent on the environment label
      sb.append(QUERY_ARG_LABEL_ENVIRONMENT);
      sb.append(CHAR_EQUALS);
      sb.append(environmentLabel);
    }

    if(version != null && version.length > 0/*major*/){

      boolean versionAppended = false;

      // A major of zero or below drops all three version args, even when minor and build are
      // positive.
      if(version[VERSION_NUMBER_INDEX_MAJOR] > 0){

        try{

          sb.append(CHAR_AMPERSAND);
          sb.append(QUERY_ARG_LABEL_APP_VERSION_MAJOR);
          sb.append(CHAR_EQUALS);
          sb.append(version[VERSION_NUMBER_INDEX_MAJOR]);

          versionAppended = true;

        } catch (Exception e){
          Log.d(TAG, "error: version number major failed; ignoring.");
        }

        if(versionAppended){

          // A minor of zero or below is skipped without clearing versionAppended, so build can
          // still follow: {2, 0, 5} gives &appver_major=2&appver_build=5.
          if(version[VERSION_NUMBER_INDEX_MINOR] > 0){

            try{

              sb.append(CHAR_AMPERSAND);
              sb.append(QUERY_ARG_LABEL_APP_VERSION_MINOR);
              sb.append(CHAR_EQUALS);
              sb.append(version[VERSION_NUMBER_INDEX_MINOR]);

            } catch (Exception e){
              Log.d(TAG, "error: version number major failed; ignoring.");
              versionAppended = false;
            }

          }

        }

        // Build is appended only when versionAppended is still true after the minor step.
        if(versionAppended){

          if(version[VERSION_NUMBER_INDEX_BUILD] > 0){

            try{

              sb.append(CHAR_AMPERSAND);
              sb.append(QUERY_ARG_LABEL_APP_VERSION_BUILD);
              sb.append(CHAR_EQUALS);
              sb.append(version[VERSION_NUMBER_INDEX_BUILD]);

            } catch (Exception e){
              Log.d(TAG, "error: version number major failed; ignoring.");
            }

          }

        }

      }

    }

    String url = sb.toString();

    Log.i(TAG, "<webviewaction> final urlpath > " + url);

    return url;

  }

  public String makeUrl(int[] version, String environmentLabel, String baseUrl, String brandLabel){

    Log.i(TAG,"<webviewaction> arg base url > " + baseUrl);
    Log.i(TAG,"<webviewaction> arg env > " + environmentLabel);
    Log.i(TAG,"<webviewaction> arg version > " + version);
    Log.i(TAG,"<webviewaction> arg brand > " + brandLabel);

    Log.i(TAG, "<webviewaction> base url > " + baseUrl);

    if(baseUrl == null || baseUrl.equals("")){
      baseUrl = DEFAULT_BASE_URL;
    }

    Log.i(TAG, "<webviewaction> active base url > " + baseUrl);

    StringBuilder sb = new StringBuilder();

    sb.append(baseUrl);

    sb.append(makeUrlPath(version, environmentLabel, brandLabel));

    String final_url = sb.toString();

    Log.i(TAG, "<webviewaction> final url > " + final_url);

    return final_url;

  }

  /**
   * <li>
   * Makes a url using this app's package version, read from the package manager at runtime, and the production
   * environment label.
   * </li>
   * <li>
   *   Without a readable package version, no version query args are added.
   * </li>
   *
   */
  public String makeUrlUsingPacakgeVersion(){

    // Passing no base URL means the four-argument makeUrl falls back to DEFAULT_BASE_URL, and the
    // prod label adds no env arg.
    return makeUrl(pullCurrentAppVersionVersionAsDigits(), ACTIVE_ENVIRONMENT_LABEL);

  }

  public String makeUrlUsingPacakgeVersion(String baseUrl){
    // Only the base URL is supplied here; the environment stays prod and the brand stays set.
    return makeUrl(pullCurrentAppVersionVersionAsDigits(), ACTIVE_ENVIRONMENT_LABEL, baseUrl);
  }

  public String makeUrlUsingPacakgeVersion(String baseUrl, String environmentLabel){
    // Keeps brand set while letting the caller choose the base URL and environment.
    return makeUrl(pullCurrentAppVersionVersionAsDigits(), environmentLabel, baseUrl, BRAND_LABEL_CANALSONY);
  }

  public String makeUrlUsingPacakgeVersion(String baseUrl, String environmentLabel, String brandLabel){
    // Each overload reads the package version again, so every call queries the package manager
    // anew.
    return makeUrl(pullCurrentAppVersionVersionAsDigits(), environmentLabel, baseUrl, brandLabel);
  }

}
