/*
 * Abstract binding base for a refreshable list with an expanded flag and a title, both applied
 * through setters a subclass implements. The list and its refresh layout are public final fields.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of RefreshListBinding: its views and variables. */
public abstract class RefreshListBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * expanded is a nullable Boolean, so null differs from false.
     */
    @Nullable
    protected Boolean expanded;
    @Nullable
    protected String title;

    protected RefreshListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);
    public abstract void setTitle(@Nullable String title);

    /**
     * Returns false for all ids; use setExpanded and setTitle.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
