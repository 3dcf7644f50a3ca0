/*
 * Holds the views of a web page screen: an app bar with a toolbar and title text, a
 * SmartRefreshLayout and a WebView. It also keeps the page's title, url, loading, swipe and
 * subtitle variables. The views are stored once by the constructor, and the variables live in
 * protected fields that the abstract setters fill.
 */
package com.calmefen.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of WebPageBinding: its views and variables. */
public abstract class ToolbarSwipeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SmartRefreshLayout swipeLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    @Nullable
    protected String title;
    @Nullable
    protected String url;
    /**
     * A boxed Boolean, so null means not set. swipeEnabled is a primitive instead, so it starts as
     * false.
     */
    @Nullable
    protected Boolean loading;
    protected boolean swipeEnabled;
    @Nullable
    protected String subtitle;

    protected ToolbarSwipeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView titleView, SmartRefreshLayout swipeLayout, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setSwipeEnabled(boolean swipeEnabled);
    public abstract void setUrl(@Nullable String url);

    /**
     * Returns false for every id, so no variable can be set through this generic entry point; the
     * typed setters are the way in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
