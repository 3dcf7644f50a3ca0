/*
 * Abstract binding base for a screen with two lists: a menu list and a main list inside a
 * SmartRefreshLayout. It also holds loading and title variables set through subclass setters, and
 * setVariable takes no id.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of MenuBinding: its views and variables. */
public abstract class RecyclerSwipeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout swipeLayout;

    /**
     * loading is nullable; null means never set.
     */
    @Nullable
    protected Boolean loading;
    @Nullable
    protected String title;

    /**
     * menuRecyclerView and recyclerView share a type and are taken by position, so a swapped pair
     * compiles yet wires the wrong list.
     */
    protected RecyclerSwipeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView menuRecyclerView, RecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.menuRecyclerView = menuRecyclerView;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setTitle(@Nullable String title);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
