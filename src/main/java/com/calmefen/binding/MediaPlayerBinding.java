/*
 * Binds one boolean, loading, to the visibility of a progress bar in a media player layout. The
 * app bar, toolbar, media frame, player view, message text and ad container are mapped by id and
 * handed to the base class, and nothing here changes them. setLoading sets bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and, when loading or
 * invalidate-all is set, shows the bar for true and uses GONE for false.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.calmefen.R;

@SuppressWarnings("all")
public class MediaPlayerBinding extends ViewBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings fills. Slots 0 and 1 are read in the
    // constructor as the root coordinator and the loading bar.
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.main_media_frame, 4);
    sViewsWithIds.put(R.id.player_view, 5);
    sViewsWithIds.put(R.id.playerMessage, 6);
    sViewsWithIds.put(R.id.ad, 7);
  }

  // bit 0x1: loading, bit 0x2: invalidate all
  private long dirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout coordinatorRoot;

  @NonNull
  private final ContentLoadingProgressBar loadingBar;

  public MediaPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 matches slots 0 to 7 used in the constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MediaPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (AppBarLayout) bindings[2]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[6]
        , (PlayerView) bindings[5]
        , (Toolbar) bindings[3]
        );
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.loadingBar = (ContentLoadingProgressBar) bindings[1];
    this.loadingBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside the 0x3 mask, so the first pass writes the bar's visibility from the
      // current loading value.
      dirtyFlags = 2L;
    }
    requestRebind();

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // loading is a primitive, so no null case exists here, unlike the boxed flags in other
    // bindings.
    boolean loading = this.loading;

    int loadingBarVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) { if (loading) { dirtyFlags |= 0x8L;                                     } else { dirtyFlags |= 0x4L;                                      } }
      loadingBarVisibility = (loading) ? View.VISIBLE : View.GONE;

    }
    // The mask matches the one above, so the visibility is written only after it has been computed
    // in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {

      this.loadingBar.setVisibility(loadingBarVisibility);
    }
  }
}
