/*
 * Binds an item model, a hidden flag, a presenter and an image type to a card made of five views.
 * Each setter stores its value, sets one dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose inputs changed.
 * Every update block also tests the invalidate-all bit 0x10, so the first pass after construction
 * binds everything, including the card's click listener, which is attached only then. A tap on the
 * card reaches onClick, which hands the current item to the presenter.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calmefen.data.source.model.ItemModel;
import com.calmefen.generated.callback.ClickListener;
import com.calmefen.ui.presenter.ItemPresenter;
import com.calmefen.util.ImageType;
import com.calmefen.viewmodel.MainViewModel;

@SuppressWarnings("all")
public class ItemCardBinding extends ItemBindingBase implements ClickListener.ItemClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // bit 0x1: item, 0x2: hidden, 0x4: presenter, 0x8: image type, 0x10: invalidate all
  private long dirtyFlags = -1L;

  @NonNull
  private final CardView cardView;

  @NonNull
  private final ImageView imageView;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final LinearLayout contentContainer;

  @NonNull
  private final TextView detailView;

  @Nullable
  private final View.OnClickListener clickListener;

  public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array from the root, and the private constructor reads slots 0
    // to 4 by position; both lookup tables are null because no view here needs an id or an
    // include.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.contentContainer = (LinearLayout) bindings[3];
    this.contentContainer.setTag(null);
    this.detailView = (TextView) bindings[4];
    this.detailView.setTag(null);
    setRootTag(root);
    // The id 1 comes back as sourceId in onClick, which ignores it because the card is the only
    // click source.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A plain assignment is enough, since every update block in executeBindings also tests bit
      // 0x10.
      dirtyFlags = 0x10L;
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
  public void setPresenter(@Nullable ItemPresenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to take and clear the bits,
      // so a change made during a pass survives to the next pass. Bit 0x4 is tested by no mask,
      // because onClick reads the presenter field only at tap time.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setImageType(@Nullable ImageType imageType) {
    this.imageType = imageType;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setHidden(@Nullable Boolean hidden) {
    this.hidden = hidden;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable ItemModel item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemModel item = this.item;
    Boolean hidden = this.hidden;
    ImageType imageType = this.imageType;

    int contentVisibility = 0;
    Integer itemIcon = null;
    String itemDetails = null;
    String itemTitle;
    String itemThumbnail;
    int itemIconValue;
    // 0x19 covers item, image type and invalidate all, the inputs of the image; title and detail
    // use the narrower 0x11. For example, setImageType alone gives 0x8: the image is reloaded,
    // while the text locals stay null and are never written.
    if ((dirtyFlags & 0x19L) != 0) {
      if ((dirtyFlags & 0x11L) != 0 && item != null) {
        itemDetails = item.getDetails();
        itemTitle = item.getTitle();
      } else {
        itemDetails = null;
        itemTitle = null;
      }
      if (item != null) {
        itemThumbnail = item.getThumbnail();
        itemIcon = item.getIcon();
      } else {
        itemThumbnail = null;
      }
      // A null item or icon becomes 0 here, so loadImage then gets a null thumbnail and icon 0.
      itemIconValue = ViewDataBinding.safeUnbox(itemIcon);
    } else {
      itemThumbnail = null;
      itemTitle = null;
      itemIconValue = 0;
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // A null hidden unboxes to false, which keeps the content VISIBLE.
      boolean hiddenValue = ViewDataBinding.safeUnbox(hidden);

      if ((dirtyFlags & 0x12L) != 0) { if (hiddenValue) { dirtyFlags |= 0x40L;                                  } else { dirtyFlags |= 0x20L;                                   } }
      contentVisibility = (hiddenValue) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // The listener stays attached after this, so later partial rebinds skip this block.
      this.cardView.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      MainViewModel.loadImage(this.imageView, imageType, itemThumbnail, itemIconValue);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, itemTitle);
      // The title goes through the standard TextView adapter, and the detail text goes through
      // MainViewModel.bindText.
      MainViewModel.bindText(this.detailView, itemDetails);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      this.contentContainer.setVisibility(contentVisibility);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    ItemModel item = this.item;
    ItemPresenter presenter = this.presenter;
    // With no presenter set, the tap does nothing. A null item is passed on unchanged.
    if (presenter != null) {

      presenter.onItemClick(item);
    }
  }
}
