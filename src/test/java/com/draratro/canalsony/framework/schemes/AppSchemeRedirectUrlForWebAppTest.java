/*
 * Pins how AppSchemeRedirectUrlForWebApp turns a major, minor, build array, an env and a brand
 * into a query path, and how it joins a base URL to that path. When base or brand is omitted, the
 * start.example base and brand set are used.
 */
package com.draratro.canalsony.framework.schemes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSchemeRedirectUrlForWebAppTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final AppSchemeRedirectUrlForWebApp urlFactory = new AppSchemeRedirectUrlForWebApp(context);

  @Test
  public void makeUrlPrependsTheGivenBaseOrTheDefault() {
    int[] version = {2, 3, 1081};
    String path = "?brand=set&platform=android&appver_major=2&appver_minor=3&appver_build=1081";

    // The base is joined as given, with no separator added, so a trailing slash yields "/?brand=".
    assertEquals("https://b.example/?brand=axn&platform=android&appver_major=2&appver_minor=3&appver_build=1081",
        urlFactory.makeUrl(version, "prod", "https://b.example/", "axn"));
    assertEquals("https://b.example" + path, urlFactory.makeUrl(version, "prod", "https://b.example"));
    assertEquals("https://start.example" + path, urlFactory.makeUrl(version, "prod"));
    // An empty base is treated like an absent one and gets the default base.
    assertEquals("https://start.example" + path, urlFactory.makeUrl(version, "prod", ""));
  }

  @Test
  public void makeUrlPathAddsEnvOutsideProdAndSkipsZeroMinor() {
    // A non-prod env such as stage adds env after platform, and a minor of 0 drops appver_minor
    // rather than writing 0.
    assertEquals("?brand=set&platform=android&env=stage&appver_major=2&appver_build=1081",
        urlFactory.makeUrlPath(new int[]{2, 0, 1081}, "stage"));
    assertEquals("?brand=axn&platform=android&appver_major=2&appver_minor=3&appver_build=1081",
        urlFactory.makeUrlPath(new int[]{2, 3, 1081}, "prod", "axn"));
  }

  @Test
  public void makeUrlPathAddsNoVersionWhenMajorIsZero() {
    // A major of 0 drops every version field, build included, even though minor and build are
    // nonzero.
    assertEquals("?brand=set&platform=android", urlFactory.makeUrlPath(new int[]{0, 3, 1081}, "prod"));
  }

  @Test
  public void packageVersionUrlReadsTheInstalledVersionName() {
    assertEquals("https://b.example?brand=axn&platform=android&env=qa&appver_major=2&appver_minor=1&appver_build=1",
        urlFactory.makeUrlUsingPacakgeVersion("https://b.example", "qa", "axn"));
  }

  @Test
  public void packageVersionUrlHasNoVersionWithoutAVersionName() {
    String[] versionNames = {null, ""};
    for (String versionName : versionNames) {
      // Changes the package info Robolectric holds for this app, so the next call sees the null or
      // empty version name.
      shadowOf(context.getPackageManager())
          .getInternalMutablePackageInfo(context.getPackageName()).versionName = versionName;

      assertEquals("https://start.example?brand=set&platform=android", urlFactory.makeUrlUsingPacakgeVersion());
    }
  }
}
