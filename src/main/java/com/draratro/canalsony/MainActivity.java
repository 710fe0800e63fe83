package com.draratro.canalsony;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.draratro.canalsony.framework.app.BuildConfigHelper;

/**
 * The app's start: a WebView that opens the web app at the URL BuildConfigHelper works out.
 */
public class MainActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    WebView webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    setContentView(webView);

    webView.loadUrl(BuildConfigHelper.GetWebAppUrlByEnv(this));
  }
}
