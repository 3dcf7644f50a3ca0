/*
 * Abstract binding base for the main shell. It exposes a title label, a content container, the
 * root CoordinatorLayout and a bottom navigation bar. It keeps a navigation flag, a loading flag
 * and a title. Subclasses implement setShowNav and setTitle; setVariable takes no id.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Base of MainBinding: its views and variables. */
public abstract class MainBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * showNav is a primitive boolean, so it reads false until setShowNav is called; no setter for
     * loading is declared here.
     */
    protected boolean showNav;
    @Nullable
    protected Boolean loading;
    @Nullable
    protected String title;

    protected MainBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView, FrameLayout mainContainer, CoordinatorLayout rootLayout, BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.mainContainer = mainContainer;
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
    }

    public abstract void setShowNav(boolean showNav);
    public abstract void setTitle(@Nullable String title);

    /**
     * Returns false for every id, so the flag and title change only via setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
