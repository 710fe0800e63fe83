/*
 * Starts MainActivity under Robolectric and checks that its WebView loads the package-version web
 * app URL.
 */
package com.draratro.canalsony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startLoadsTheWebAppUrlByEnv() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // setContentView placed the WebView as the single child of the android.R.id.content frame, so
    // index 0 finds it.
    WebView webView = (WebView) content.getChildAt(0);
    assertEquals(
        "https://start.example?brand=set&platform=android&appver_major=2&appver_minor=1&appver_build=1",
        shadowOf(webView).getLastLoadedUrl());
  }
}
