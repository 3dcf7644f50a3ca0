/*
 * Binds the player screen's message view and progress bar from three properties: messageVisible
 * (bit 0x1), messageText (0x2) and loading (0x4), with 0x8 as the full-rebind bit. Each setter
 * stores its value, sets its bit under the lock and requests a rebind. executeBindings snapshots
 * and clears the bits and updates only the affected views. The app bar, toolbar, player views and
 * ad container are found by resource id and passed to the base class with no bound values.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.calmefen.R;

public class PlayerScreenBinding extends PlayerScreenBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Views found by resource id fill slots 3 to 10. The bound views take slots 0 to 2: the root,
     * the message text and the progress bar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ContentLoadingProgressBar progressBar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.mainContent, 5);
        sViewsWithIds.put(R.id.youtubePlayer, 6);
        sViewsWithIds.put(R.id.main_media_frame, 7);
        sViewsWithIds.put(R.id.player_view, 8);
        sViewsWithIds.put(R.id.playerMessage, 9);
        sViewsWithIds.put(R.id.ad, 10);
    }

    public PlayerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 slots because the highest index used is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlayerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The message view at slot 1 goes to the base class. The root at slot 0 and the progress
        // bar at slot 2 are kept privately here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10], (AppBarLayout) bindings[3], (TextView) bindings[1], (CoordinatorLayout) bindings[5], (FrameLayout) bindings[7], (TextView) bindings[9], (PlayerView) bindings[8], (Toolbar) bindings[4], (YouTubePlayerView) bindings[6]);
        messageView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ContentLoadingProgressBar) bindings[2];
        progressBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * loading is a primitive boolean, so unlike the Boolean properties elsewhere it cannot be
     * null.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setMessageVisible(boolean messageVisible) {
        this.messageVisible = messageVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setMessageText(@Nullable String messageText) {
        this.messageText = messageText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read into a local once, so this pass works on a consistent set of values.
        final boolean messageVisible = this.messageVisible;
        final String messageText = this.messageText;
        final boolean loading = this.loading;
        int messageVisibility = 0;
        int progressVisibility = 0;
        // Mask 0x9 means messageVisible changed or a full rebind is running. A visibility of 8 is
        // View.GONE and 0 is View.VISIBLE, so true shows the message.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (messageVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            messageVisibility = (!messageVisible ? 8 : 0);
        }
        // The progress bar works the same way under mask 0xC: false gives 8 (GONE) and true gives
        // 0 (VISIBLE).
        if ((dirtyFlags & 0xCL) != 0) {
            if ((dirtyFlags & 0xCL) != 0) {
                if (loading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            progressVisibility = (!loading ? 8 : 0);
        }
        // The text is set under mask 0xA. For example, calling only setMessageText leaves flags
        // 0x2, which passes this test but fails 0x9 and 0xC, so only the text changes.
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.messageView.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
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

    /**
     * Because the fields are primitives that default to false, a full rebind before any setter
     * hides both the message and the progress bar.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
