package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calmefen.R;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Shows the message text and swaps between that text and the list according to showMessage.
 */
public class DistrictListBinding extends DistrictFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are found by id. The root (0), the text (1) and the list (2) are
        // located without ids, and the array size of 5 covers all of them.
        sViewsWithIds.put(R.id.districtSpinner, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public DistrictListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DistrictListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not index order.
        super(bindingComponent, root, 0

            , (MaterialSpinner) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is included in both masks, 0x5 and 0x6.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 14 is showMessage and 20 is message. Others return false, and values of the wrong
            // type throw ClassCastException.
            if (14 == variableId) {
                setShowMessage((Boolean) variable);
            }
            else if (20 == variableId) {
                setMessage((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setShowMessage(@Nullable Boolean showMessage) {
        this.showMessage = showMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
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
            mDirtyFlags = 0;
        }
        boolean messageVisible = false;
        boolean listHidden = false;

        if ((dirtyFlags & 0x5L) != 0) {

            // Both booleans unbox the same showMessage value, so they are always equal. A null one
            // counts as false.
            messageVisible = ViewDataBinding.safeUnbox(showMessage);
            if((dirtyFlags & 0x5L) != 0) {
                if(messageVisible) {
                        // The 0x8 to 0x40 bits only record the branch taken; nothing later reads
                        // them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            listHidden = ViewDataBinding.safeUnbox(showMessage);
            if((dirtyFlags & 0x5L) != 0) {
                if(listHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs on a message change or a full rebind. A null message clears the text.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The two views always have opposite visibility. With showMessage true, the text is
            // VISIBLE and the list GONE. With it false or null, the text is GONE and the list
            // VISIBLE.
            this.mboundView1.setVisibility(messageVisible ? android.view.View.VISIBLE : android.view.View.GONE);
            this.recyclerView.setVisibility(listHidden ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMessage
        flag 1 (0x2L): message
        flag 2 (0x4L): null
        flag 3 (0x8L): Boolean(showMessage) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): Boolean(showMessage) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): Boolean(showMessage) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): Boolean(showMessage) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
