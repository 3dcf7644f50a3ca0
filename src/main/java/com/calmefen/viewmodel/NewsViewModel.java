/*
 * Empty Dagger-built view model carrying a static WebView binding adapter.
 */
package com.calmefen.viewmodel;

import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class NewsViewModel extends ViewModel {

  @Inject public NewsViewModel() {
  }

  /**
   * Binding adapter for a WebView's url; a null url leaves the page as it is.
   */
  public static void loadUrl(WebView webView, String url) {
    if (url != null) {
      // Each non-null url loads again, even when it equals the current page.
      webView.loadUrl(url);
    }
  }
}
