/*
 * Binds a refreshable list screen from a title and an expanded flag. When expanded is true the
 * list is hidden and the title shown; when it is false or null, the list is shown and the title
 * hidden. setExpanded sets bit 0x1, setTitle sets 0x2 and invalidateAll sets 0x4, and
 * executeBindings applies only the parts whose bits are set.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends RefreshListBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    /**
     * The title view at slot 1 is held here; the list and the refresh layout are fields of the
     * base class.
     */
    @NonNull
    private final TextView titleView;

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 slots: the refresh layout at 0, the title at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[0]);

        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock so that a setter racing this pass is
        // picked up by the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean expanded = this.expanded;
        final String title = this.title;
        int titleVisibility = 0;
        int listVisibility = 0;

        // A null expanded unboxes to false. For example, expanded true gives list visibility 8
        // (GONE) and title visibility 0 (VISIBLE); false swaps the two.
        if ((dirtyFlags & 0x5L) != 0) {
            final boolean isExpanded = safeUnbox(expanded);
            if (isExpanded) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            }
            listVisibility = (isExpanded ? 8 : 0);
            titleVisibility = (!isExpanded ? 8 : 0);
        }

        // The title text is set under mask 0x6, which means the title changed or a full rebind is
        // running.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }

        // Both visibilities are always written together, so the title and the list never show or
        // hide out of step.
        if ((dirtyFlags & 0x5L) != 0) {
            titleView.setVisibility(titleVisibility);
            recyclerView.setVisibility(listVisibility);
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
     * The full-rebind bit 0x4 is in both masks, so the first pass sets the text and both
     * visibilities.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
