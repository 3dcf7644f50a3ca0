/*
 * Holds the views of a tabbed screen: an app bar with a toolbar and TabLayout, a ViewPager and an
 * ad container. It declares no variables, so the layout only exposes views. The constructor stores
 * each view once and never changes it.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** Base of TabBinding: its views. */
public abstract class TabBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ad;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;

    protected TabBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout ad, AppBarLayout appBar, TabLayout tabLayout, Toolbar toolbar, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.ad = ad;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * Returns false for every id, reporting each variable as not handled, because this binding
     * defines none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
