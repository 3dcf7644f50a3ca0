/*
 * Binds a nullable loading flag and a title onto the menu layout, where one TextView both shows
 * the title and is shown in place of the swipe layout while loading. Setters store the value, set
 * a dirty bit under the object lock and request a rebind. executeBindings takes and clears the
 * mask, then rewrites the text or the pair of visibilities as their bits require. The bits are 0x1
 * loading, 0x2 title and 0x4 for everything; the constructor sets 0x4 through invalidateAll.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmefen.R;

public class MenuBinding extends RecyclerSwipeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids resolve into slots 3 and 4 of the 5-slot array. Slots 0 to 2 hold the root,
        // the text view and the second RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuRecyclerView, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1;
    public MenuBinding(@Nullable androidx.databinding.DataBindingComponent boundComponent, @NonNull View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuBinding(androidx.databinding.DataBindingComponent boundComponent, View root, Object[] bindings) {
        // The base class receives the two RecyclerViews from slots 3 and 2 and then the refresh
        // layout from slot 4, in that order.
        super(boundComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // swipeLayout's visibility is written by executeBindings, and its tag is cleared like
        // those of the other views this class writes to.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full bit, which every branch below tests.
                mDirtyFlags = 0x4L;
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
        // The value is stored before its bit is set, so the pass that requestRebind triggers reads
        // this value.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask inside one lock lets a setter that runs mid-pass leave
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = null;
        boolean loadingValue = false;
        int swipeLayoutVisibility = 0;
        int mboundView1Visibility = 0;
        java.lang.String mboundView1Title = null;

        loading = this.loading;
        mboundView1Title = title;

        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x5L) != 0) {
                    if(loadingValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // Example: loading true gives swipeLayout GONE and the text view VISIBLE, while
                // null unboxes to false and gives the reverse. Either way, exactly one of the two
                // is visible after the pass.
                swipeLayoutVisibility = loadingValue ? android.view.View.GONE : android.view.View.VISIBLE;
                mboundView1Visibility = loadingValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs under 0x6, so a title change alone (mask 0x2) rewrites the text without
            // touching either visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both visibilities are set together from the same loadingValue, which keeps them
            // opposite.
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.swipeLayout.setVisibility(swipeLayoutVisibility);
        }
    }
}
