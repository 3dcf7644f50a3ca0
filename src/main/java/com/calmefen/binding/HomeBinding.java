/*
 * Binds a nullable loading flag and a title string onto the home layout, and tracks which of them
 * changed in a dirty-bit mask. Each setter stores its value, sets its bit under the object lock
 * and requests a rebind. executeBindings later takes and clears the mask in one locked step, then
 * touches only the views whose bits are set. Bit 0x1 is loading, 0x2 is title and 0x4 forces both;
 * the constructor sets 0x4 through invalidateAll, so the first pass fills both bound views.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmefen.R;

public class HomeBinding extends HomeBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array that mapBindings builds. These slot numbers must
        // match the casts in the private constructor, and the array has 9 slots, so index 8 is the
        // highest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.subscription, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.ad, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1;
    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent boundComponent, @NonNull View root) {
        // Resolves the root's views into a 9-slot array once, then hands it to the private
        // constructor, which casts each slot to its view type.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent boundComponent, View root, Object[] bindings) {
        // Slots 3 to 8 are the id-mapped views passed to the base class; slots 0 to 2 are the
        // views this class binds itself.
        super(boundComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags on the bound views are cleared after mapping, and setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the title and the loading
        // visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask instead of ORing into it, because 0x4 alone already covers every
        // binding and any earlier individual bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit, including the full-invalidation bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        // The value is stored before its bit is set, so a pass that sees bit 0x1 reads the new
        // loading value.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            // Copying and zeroing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit for the next rebind instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = null;
        java.lang.String mboundView2Title = null;
        boolean loadingValue = false;
        int mboundView1Visibility = 0;

        loading = this.loading;
        mboundView2Title = title;

        // 0x5 is loading's bit or the full bit. safeUnbox turns a null loading into false, so with
        // loading null the container goes GONE, and with true it is VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= loadingValue ?
                                0x10L :
                                0x8L;
                }


                mboundView1Visibility = loadingValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // 0x6 is title's bit or the full bit. For example, after setTitle alone the mask is 0x2,
        // so only this text is written and the visibility stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Title);
        }
    }
}
