/*
 * Binds a layout whose only mapped view is the root LinearLayout and which has no bound
 * expressions. setLabel therefore ignores its argument, and executeBindings only clears the dirty
 * bits.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearItemBinding extends LinearItemBindingBase {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public LinearItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LinearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, which is the single view mapBindings was asked for.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The label is neither stored nor marked dirty, so calling this changes nothing on screen.
     */
    @Override
    public void setLabel(@Nullable String label) {
    }

    /**
     * Clearing the bits is the whole pass. After it, hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is set only so that hasPendingBindings reports true until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
