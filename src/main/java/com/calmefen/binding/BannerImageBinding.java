/*
 * Binds a single banner image. A full rebind attaches the click listener and loads the banner's
 * image URL into the view as ImageType.BANNER, with a placeholder resource of 0. A click reaches
 * onClick, which passes the current banner to bannerClickHandler when one is set. Updates run
 * under mask 0x5, which covers bit 0x1 and the full-rebind bit 0x4.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmefen.generated.callback.ClickListener;
import com.calmefen.util.ImageType;
import com.calmefen.viewmodel.MainViewModel;

public class BannerImageBinding extends BannerImageBindingBase implements ClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The initial -1 is overwritten by invalidateAll in the constructor, which leaves only 0x4
     * pending.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener clickListener;

    public BannerImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BannerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        bannerImage.setTag(null);

        setRootTag(root);
        // There is only one listener, so onClick ignores its source id.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads the handler and the banner at click time. A null handler makes the click do nothing,
     * and a null banner is passed on unchanged.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        if (bannerClickHandler != null) {
            bannerClickHandler.onBannerClicked(banner);
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock so that a concurrent change is kept for
        // the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String imageUrl = null;
        int imageRes = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (banner != null) {
                imageUrl = banner.getImageUrl();
            }
            // A banner has no placeholder, so the resource is safeUnbox(null), which is 0. With no
            // banner loadImage gets a null URL.
            imageRes = safeUnbox((Integer) null);
        }

        // The listener is attached only on a full rebind, so it is set once after construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            bannerImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            MainViewModel.loadImage(bannerImage, ImageType.BANNER, imageUrl, imageRes);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
