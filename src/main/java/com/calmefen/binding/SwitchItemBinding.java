/*
 * Binds one category row: its name goes to titleView, isVisible sets the icon's visibility,
 * isChecked sets the switch's visibility, and a tap on the row calls onItemClick on the viewModel.
 * Each setter stores its value and sets one dirty bit: 0x1 isVisible, 0x2 item, 0x4 isChecked, 0x8
 * viewModel. invalidateAll sets 0x10. executeBindings takes a snapshot of those bits and runs each
 * step whose mask matches; since every mask includes 0x10, a change to one variable touches only
 * the views that depend on it.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calmefen.generated.callback.ClickListener;
import com.calmefen.data.model.Category;
import com.calmefen.ui.listener.SwitchItemViewModel;

import com.suke.widget.SwitchButton;

public class SwitchItemBinding extends SwitchItemBindingBase implements ClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public SwitchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root row, 1 the title, 2 the icon, 3 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleView and switchButton go to the base class and are reached through its fields,
        // while iconView is kept here.
        super(bindingComponent, root, 0

            , (TextView) bindings[1]
            , (SwitchButton) bindings[3]
        );
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Called after mCallback exists, because the first full pass attaches it to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10. Every mask includes that bit, so the next
                // pass rebinds all views.
                mDirtyFlags = 0x10L;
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
            // Ids 3, 5, 16 and 19 set viewModel, isVisible, isChecked and item. Any other id
            // returns false, and a value of the wrong type throws ClassCastException.
            if (3 == variableId) {
                setViewModel((SwitchItemViewModel) variable);
            }
            else if (5 == variableId) {
                setIsVisible((Boolean) variable);
            }
            else if (16 == variableId) {
                setIsChecked((Boolean) variable);
            }
            else if (19 == variableId) {
                setItem((Category) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x8 is in no mask, so a new viewModel updates no view; onClick reads the field when the
     * row is tapped.
     */
    @Override
    public void setViewModel(@Nullable SwitchItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable Boolean isVisible) {
        this.isVisible = isVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean isChecked) {
        this.isChecked = isChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Category item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        boolean isVisibleValue = false;
        java.lang.String itemName = null;
        boolean isChecked2 = false;
        Category item = null;

        // A null item leaves itemName null, so the title text is cleared.
        item = this.item;
        if ((dirtyFlags & 0x11L) != 0) {

            // A null isVisible unboxes to false. For example, setIsVisible(null) sets 0x1, mask
            // 0x11 matches, and the icon goes GONE until true is set.
            isVisibleValue = ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x11L) != 0) {
                if(isVisibleValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if (item != null) {
                // read item.getName()
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // isChecked controls the switch's visibility, not its checked state: true shows it,
            // while false or null hides it.
            isChecked2 = ViewDataBinding.safeUnbox(isChecked);
            if((dirtyFlags & 0x14L) != 0) {
                if(isChecked2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind and kept on the row after that.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.iconView.setVisibility(isVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.switchButton.setVisibility(isChecked2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // sourceId is not checked because there is only one callback. Nothing happens while
        // viewModel is null.
        if (viewModel != null) {
            viewModel.onItemClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): item
        flag 2 (0x4L): isChecked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): isVisible.booleanValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isVisible.booleanValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isChecked.booleanValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isChecked.booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
