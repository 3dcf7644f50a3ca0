/*
 * Binds a title, a primitive showNav flag and a nullable loading flag onto the main screen's title
 * view and bottom navigation bar. Setters store their value, set a dirty bit under the object lock
 * and request a rebind. executeBindings takes and clears the mask, then updates only the view
 * properties whose bits are set. The bits are 0x1 showNav, 0x2 loading, 0x4 title and 0x8 for
 * everything; the constructor sets 0x8 via invalidateAll.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmefen.R;

public class MainBinding extends MainBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the container is found by id, in slot 3. Slots 0 to 2 are the root, the title view
        // and the bottom navigation, as cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 3);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1;
    public MainBinding(@Nullable androidx.databinding.DataBindingComponent boundComponent, @NonNull View root) {
        // The array has 4 slots, one for each view passed to the base class.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainBinding(androidx.databinding.DataBindingComponent boundComponent, View root, Object[] bindings) {
        super(boundComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            );
        // Tags are cleared on the mapped views before setRootTag attaches this binding to the
        // root.
        this.titleView.setTag(null);
        this.mainContainer.setTag(null);
        this.bottomNavigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone makes every branch in executeBindings run, since each mask tested
                // there includes it.
                mDirtyFlags = 0x8L;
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
    public void setShowNav(boolean showNav) {
        // showNav is a primitive, so unlike loading it needs no unboxing and cannot be null.
        this.showNav = showNav;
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
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNav = false;
        int titleViewVisibility = 0;
        int bottomNavigationVisibility = 0;
        java.lang.Boolean loading = null;
        boolean loadingValue = false;

        showNav = this.showNav;
        // loading is read here even when its bit is clear, but it only matters inside the 0xa
        // branch.
        loading = this.loading;

        if ((dirtyFlags & 0x9L) != 0) {

                if((dirtyFlags & 0x9L) != 0) {
                    if(showNav) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // The title view is shown only while showNav is true. For example,
                // setShowNav(false) leaves the mask at 0x1, so titleView goes GONE, and its text
                // is left untouched because 0x1 & 0xc is zero.
                titleViewVisibility = showNav ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= loadingValue ?
                                0x20L :
                                0x10L;
                }


                // This is the inverse of the title rule: loading true hides the bottom navigation,
                // while false or null shows it, since safeUnbox gives false for null.
                bottomNavigationVisibility = loadingValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is the title bit or the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomNavigation.setVisibility(bottomNavigationVisibility);
        }
    }
}
