/*
 * Abstract binding base for a search screen. It exposes the app bar, result list, search field and
 * toolbar as public final fields, and one loading variable set through a subclass setter. The
 * constructor stores the views after the base constructor runs.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/** Base of SearchBinding: its views and variables. */
public abstract class SearchBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Nullable, so null means loading was never set.
     */
    @Nullable
    protected Boolean loading;

    protected SearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * Always false, so loading cannot be set by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
