/*
 * Shows or hides the search view from a nullable loading flag. setLoading stores the value, sets
 * bit 0x1 under the object lock and requests a rebind. invalidateAll sets 0x2, which forces the
 * visibility to be written, and the constructor calls it so the first pass always applies the
 * binding. executeBindings takes and clears the mask and applies the visibility when either bit is
 * set.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmefen.R;

public class SearchBinding extends SearchBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 come from these ids; slot 0 is the root and slot 1 is the search view,
        // matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1;
    public SearchBinding(@Nullable androidx.databinding.DataBindingComponent boundComponent, @NonNull View root) {
        // The array has 5 slots, indices 0 to 4.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchBinding(androidx.databinding.DataBindingComponent boundComponent, View root, Object[] bindings) {
        super(boundComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags of the root and of the search view, whose visibility is bound, are cleared
        // before setRootTag attaches this binding to the root.
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to the full bit alone, and 0x2 matches the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing the mask under the lock means a setLoading during the pass
            // sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        boolean loadingValue = false;
        int searchViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= loadingValue ?
                                0x8L :
                                0x4L;
                }


                // loading true hides the search view, and false or null keeps it VISIBLE. For
                // example, setLoading(null) sets the mask to 0x1; since 0x1 & 0x3 is nonzero and
                // safeUnbox gives false, the view is made VISIBLE.
                searchViewVisibility = loadingValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.searchView.setVisibility(searchViewVisibility);
        }
    }
}
