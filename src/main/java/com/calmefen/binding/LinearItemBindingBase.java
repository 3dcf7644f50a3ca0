/*
 * Abstract binding base exposing one root LinearLayout and a label setter. No label field is
 * declared here, so the subclass keeps that value.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of LinearItemBinding: its views. */
public abstract class LinearItemBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    protected LinearItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setLabel(@Nullable String label);

    /**
     * Returns false for all ids, so the label is set only through setLabel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
