/*
 * Holds a row of five social link views, each a LinearLayout found by its id, and passes them to
 * the base class. There are no bound variables, so no values or listeners are set here. The single
 * dirty bit 0x1 is set by invalidateAll and cleared by executeBindings.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmefen.R;

public class SocialLinksBinding extends CommunityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to binding indices 1 to 5; index 0 is the root row.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facebook, 1);
        sViewsWithIds.put(R.id.twitter, 2);
        sViewsWithIds.put(R.id.youtube, 3);
        sViewsWithIds.put(R.id.linkedin, 4);
        sViewsWithIds.put(R.id.instagram, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SocialLinksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SocialLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layouts are passed as bindings 1, 5, 4, 2 and 3, that is facebook, instagram,
        // linkedin, twitter and youtube.
        super(bindingComponent, root, 0

            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
