/*
 * Abstract binding base for a tabbed main screen. It holds an ad container, app bar, category
 * label, tab strip, toolbar and ViewPager as public final fields. It declares no variables and no
 * setVariable, leaving that to the subclass. The constructor stores the views after the base
 * constructor runs.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** Base of MainActivityBinding: its views. */
public abstract class MainActivityBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout ad;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView category;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Each argument has a distinct type, so a wrong order fails to compile rather than miswiring a
     * field.
     */
    protected MainActivityBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout ad, AppBarLayout appBar, TextView category, TabLayout tabLayout, Toolbar toolbar, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.ad = ad;
        this.appBar = appBar;
        this.category = category;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }
}
