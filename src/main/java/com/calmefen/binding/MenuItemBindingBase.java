/*
 * Abstract binding base for one menu entry with no view fields, holding a menu item and its view
 * model. The subclass implements both setters and setVariable.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmefen.model.data.menu.MenuItem;
import com.calmefen.ui.listener.MenuItemViewModel;

/** Base of MenuItemBinding: its variables. */
public abstract class MenuItemBindingBase extends ViewDataBinding {

    /**
     * Both are nullable and stay null until their setters run.
     */
    @Nullable
    protected MenuItemViewModel viewModel;
    @Nullable
    protected MenuItem item;

    protected MenuItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);
    public abstract void setItem(@Nullable MenuItem item);
}
