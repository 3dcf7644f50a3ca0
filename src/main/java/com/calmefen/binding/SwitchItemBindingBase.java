/*
 * Binds a title text and a SwitchButton row for one Category, with variables for its click
 * handler, visibility and checked state. The views are fixed at construction, while the four
 * variables start null and are filled through the abstract setters that a concrete binding
 * implements.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmefen.data.model.Category;
import com.calmefen.ui.listener.SwitchItemViewModel;
import com.suke.widget.SwitchButton;

/** Base of SwitchItemBinding: its views and variables. */
public abstract class SwitchItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwitchButton switchButton;

    @Nullable
    protected SwitchItemViewModel viewModel;
    /**
     * Boxed Booleans, here and below, so null means not set yet, which is distinct from false.
     */
    @Nullable
    protected Boolean isVisible;
    @Nullable
    protected Boolean isChecked;
    @Nullable
    protected Category item;

    protected SwitchItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView, SwitchButton switchButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.switchButton = switchButton;
    }

    /**
     * Takes the handler whose onItemClick receives this row's Category.
     */
    public abstract void setViewModel(@Nullable SwitchItemViewModel viewModel);
    public abstract void setIsVisible(@Nullable Boolean isVisible);
    public abstract void setIsChecked(@Nullable Boolean isChecked);
    public abstract void setItem(@Nullable Category item);
}
