/*
 * Abstract binding base for the home screen. It keeps six views as public final fields, including
 * the list inside a SmartRefreshLayout and a subscription label. It also keeps two variables,
 * loading and title, set through subclass setters. The constructor stores the views after handing
 * the root and local field count to ViewDataBinding, and setVariable accepts no id.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of HomeBinding: its views and variables. */
public abstract class HomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ad;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subscription;
    @NonNull
    public final SmartRefreshLayout swipeLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * loading is a nullable Boolean; null means it was never set, not false.
     */
    @Nullable
    protected Boolean loading;
    @Nullable
    protected String title;

    protected HomeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout ad, AppBarLayout appBar, RecyclerView recyclerView, TextView subscription, SmartRefreshLayout swipeLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.ad = ad;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.subscription = subscription;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setTitle(@Nullable String title);

    /**
     * Returns false for every id, so loading and title only change through their setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
