/*
 * Holds the image views of a share sheet layout and declares its one title variable, which a
 * concrete binding implements. The constructor only stores the views it is handed, so every view
 * field stays fixed for the binding's life.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of ShareSheetBinding: its views and variables. */
public abstract class ShareSheetBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView one;
    @NonNull
    public final ImageView spBottom;
    @NonNull
    public final ImageView spTop;
    @NonNull
    public final ImageView three;
    @NonNull
    public final ImageView two;

    @Nullable
    protected String title;

    protected ShareSheetBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView one, ImageView spBottom, ImageView spTop, ImageView three, ImageView two) {
        super(bindingComponent, root, localFieldCount);
        this.one = one;
        this.spBottom = spBottom;
        this.spTop = spTop;
        this.three = three;
        this.two = two;
    }

    /**
     * Abstract and null-accepting, so the concrete binding decides how any title, null included,
     * reaches the views.
     */
    public abstract void setTitle(@Nullable String title);
}
