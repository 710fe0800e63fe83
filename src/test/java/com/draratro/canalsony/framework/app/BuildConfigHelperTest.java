/*
 * Checks BuildConfigHelper's URL builders and version array under Robolectric, comparing each
 * result with fixed expected values.
 */
package com.draratro.canalsony.framework.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildConfigHelperTest {

  /**
   * Its version 2, 1, 1 differs from the 2, 0, 1081 BuildConfig array checked below, so these URLs
   * follow the installed package version.
   */
  private static final String PACKAGE_URL =
      "https://start.example?brand=set&platform=android&appver_major=2&appver_minor=1&appver_build=1";

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void webAppUrlIsBuiltFromThePackageVersion() {
    assertEquals(PACKAGE_URL, BuildConfigHelper.GetWebAppUrl(context));
  }

  @Test
  public void webAppUrlByEnvUsesTheTargetEnvironmentAndBrandPrefix() {
    // Expected to match GetWebAppUrl exactly in this test build.
    assertEquals(PACKAGE_URL, BuildConfigHelper.GetWebAppUrlByEnv(context));
  }

  @Test
  public void baseUrlJoinsBrandPrefixServerAndSuffix() {
    assertEquals("https://la-set-v33.webapp-sandbox.example", BuildConfigHelper.makeBaseUrl());
  }

  @Test
  public void appVersionNumberIsReadFromBuildConfig() {
    assertArrayEquals(new int[]{2, 0, 1081}, BuildConfigHelper.GetAppVersionNumberAsArray());
  }
}
