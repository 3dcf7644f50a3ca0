/*
 * Binds one menu entry to a LinearLayout that holds an ImageView. The image is loaded from the
 * item with ImageType.MENU, and a tap on the whole row calls onItemClick on the viewModel with the
 * current item. setItem sets dirty bit 0x1, setViewModel 0x2 and invalidateAll 0x4.
 * executeBindings then acts on the masks built from those bits.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmefen.generated.callback.ClickListener;
import com.calmefen.model.data.menu.MenuItem;
import com.calmefen.ui.listener.MenuItemViewModel;
import com.calmefen.util.ImageType;
import com.calmefen.viewmodel.MainViewModel;

public class MenuItemBinding extends MenuItemBindingBase implements ClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public MenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root row and index 1 the image. No view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Runs after mCallback is created, because the first full pass attaches that listener to
        // the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (3 == variableId) {
                setViewModel((MenuItemViewModel) variable);
            }
            else if (19 == variableId) {
                setItem((MenuItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so a new viewModel changes no view; onClick reads
     * the field when the row is tapped.
     */
    @Override
    public void setViewModel(@Nullable MenuItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is part of mask 0x5, so a new item reloads the image.
     */
    @Override
    public void setItem(@Nullable MenuItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        java.lang.String itemImage = null;
        MenuItem item = null;
        java.lang.Integer itemId = null;
        int itemIdValue = 0;

        // The field is copied once into a local, so both reads below see the same item. With a
        // null item, loadImage gets a null image and id 0, because a null itemId unboxes to 0.
        item = this.item;
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.getImage()
                itemImage = item.getImage();
                // read item.getId()
                itemId = item.getId();
            }
            itemIdValue = ViewDataBinding.safeUnbox(itemId);
        }
        // The listener is attached only on a full rebind and stays on the row after that.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            MainViewModel.loadImage(this.mboundView1, ImageType.MENU, itemImage, itemIdValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // There is a single callback, so sourceId is not checked. The tap is ignored while
        // viewModel is null, and item may be passed as null.
        if (viewModel != null) {
            viewModel.onItemClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
