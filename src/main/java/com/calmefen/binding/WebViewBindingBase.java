/*
 * Holds a layout's single WebView and its url variable, which starts null. The constructor stores
 * the view once, and a concrete binding implements setUrl.
 */
package com.calmefen.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of WebViewBinding: its views and variables. */
public abstract class WebViewBindingBase extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @Nullable
    protected String url;

    protected WebViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setUrl(@Nullable String url);
}
