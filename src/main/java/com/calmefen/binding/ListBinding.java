/*
 * Drives the list screen's status line, its message text and the swap between the message view and
 * the main content from four nullable properties. Setters record their value and dirty bit under
 * the object lock, announce the change and request a rebind. executeBindings snapshots and clears
 * the mask, derives visibilities from the two Booleans and writes only the views whose inputs
 * changed. The constructor calls invalidateAll, so the first pass applies all four properties.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmefen.R;

/**
 * Binds networkMessage, showNetworkStatus, showMessage and message onto the list layout. Dirty
 * bits: 0x1 networkMessage, 0x2 showNetworkStatus, 0x4 showMessage, 0x8 message, 0x10 everything.
 */
public class ListBinding extends ActivityNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout ids are resolved into fixed slots of the 9-slot binding array: 8 ad, 4 app bar, 7
        // main, 6 swipe layout and 5 toolbar. These indices must line up with the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipeLayout, 6);
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.ad, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1;
    public ListBinding(@Nullable androidx.databinding.DataBindingComponent boundComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 9-element array. Slots 4 to 8 come from the
        // ids above, and the lower slots come from the layout's bound views.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListBinding(androidx.databinding.DataBindingComponent boundComponent, View root, Object[] bindings) {
        super(boundComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Tags on the views whose text or visibility this class writes are cleared after mapping,
        // and setRootTag then attaches this binding to the root.
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The main layout's tag is cleared because its visibility is bound to showMessage.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Sets the full bit, so the first pass writes both texts and all three visibilities even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 already forces every binding in
                // executeBindings, which makes any pending individual bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass clears the mask, and becomes true again
            // after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNetworkMessage(@Nullable String networkMessage) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // property observers, then request a rebind. The scheduled pass therefore finds both the
        // bit and the new value.
        this.networkMessage = networkMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShowNetworkStatus(@Nullable Boolean showNetworkStatus) {
        // Only the status line's visibility depends on this bit; its text comes from
        // networkMessage under bit 0x1.
        this.showNetworkStatus = showNetworkStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setShowMessage(@Nullable Boolean showMessage) {
        // Drives two views at once: the message view and the main layout are toggled together
        // under mask 0x14.
        this.showMessage = showMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String message) {
        // Writes only the message text; that view's visibility comes from showMessage.
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Reading and zeroing the mask in one locked block means a setter that runs during
            // this pass leaves a fresh bit for the next pass rather than having it wiped
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNetworkStatusValue = false;
        int titleViewVisibility = 0;
        boolean showMessageValue = false;
        int mboundView2Visibility = 0;
        int mainLayoutVisibility = 0;

        // The title view is visible only while showNetworkStatus is true. A null unboxes to false
        // and hides it.
        if ((dirtyFlags & 0x12L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showNetworkStatus)
                showNetworkStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(showNetworkStatus);
                if((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= showNetworkStatusValue ?
                                0x40L :
                                0x20L;
                }


                // Example: setShowNetworkStatus(true) alone leaves the mask at 0x2, and 0x2 & 0x12
                // is nonzero, so the title view becomes VISIBLE. The 0x8 message bit is clear, so
                // the message text is not rewritten.
                titleViewVisibility = showNetworkStatusValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // A null showMessage counts as false, which shows the list content and hides the message.
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showMessage)
                showMessageValue = androidx.databinding.ViewDataBinding.safeUnbox(showMessage);
                if((dirtyFlags & 0x14L) != 0) {
                    if(showMessageValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // The two views swap: showMessage true hides the main layout and shows the message
                // view, and false does the reverse.
                mainLayoutVisibility = showMessageValue ? android.view.View.GONE : android.view.View.VISIBLE;
                mboundView2Visibility = showMessageValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both texts are pushed only when their own bit or the full-invalidation bit
        // is set.
        if ((dirtyFlags & 0x11L) != 0) {

            // networkMessage and showNetworkStatus both target titleView: one sets its text under
            // 0x11 and the other its visibility under 0x12, so either can change without rewriting
            // the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, networkMessage);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleView.setVisibility(titleViewVisibility);
        }
        // Example: after setMessage alone the mask is 0x8. Since 0x8 & 0x18 is nonzero the text is
        // set, while 0x8 & 0x14 is zero, so both visibilities keep their last values.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both visibilities are always set from the same showMessageValue in this one branch,
            // which keeps the message view and the main layout opposite.
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mainLayout.setVisibility(mainLayoutVisibility);
        }
    }
}
