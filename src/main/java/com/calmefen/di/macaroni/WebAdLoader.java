/*
 * Renders a stored HTML ad string in a new WebView with JavaScript enabled and appends it to the
 * ad container. The sticky variant also watches load progress and, at completion, gives the
 * content view a bottom margin equal to the container's measured height and centres the
 * container's children.
 */
package com.calmefen.di.macaroni;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class WebAdLoader {

    @SuppressLint("SetJavaScriptEnabled")
    public void loadHtmlBanner(Context context, String html, LinearLayout adContainer) {

        //Now create WebView
        WebView webView = new WebView(context);
        //Set web view layout params
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        //load the html inside webview
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The WebView is added after loading starts; its width fills the container and its height
        // follows the content.
        adContainer.addView(webView);
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void loadStickyHtml(Context context, String html, LinearLayout adContainer, View view) {

        //Now create WebView
        WebView webView = new WebView(context);
        //Set web view layout params
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Once the page is fully loaded, push the content view above the ad container
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView loadingView, int progress) {
                // Only the report of 100 percent acts, so earlier progress values such as 10 or 70
                // leave the layout untouched.
                if (progress == 100) {
                    adContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int margin = adContainer.getMeasuredHeight();
                    // view's layout params must be MarginLayoutParams, or this cast throws
                    // ClassCastException.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.bottomMargin = margin;
                    // Centring happens only on the sticky path; banners keep the container's own
                    // gravity.
                    adContainer.setGravity(Gravity.CENTER);
                    view.setLayoutParams(params);

                }
            }

        });

        //load the html inside webview
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        adContainer.addView(webView);

    }

}
