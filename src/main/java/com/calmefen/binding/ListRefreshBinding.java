package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public class ListRefreshBinding extends ListBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // bit 0x1: showMessage, 0x2: message, 0x4: invalidate all
  private long dirtyFlags = -1L;

  @NonNull
  private final TextView titleView;

  public ListRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 3 slots: 0 is the refresh layout (the root), 1 is the title and 2 is the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[0]
        );
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    // The super call sets these from slots 2 and 0. Their layout tags are cleared here, like the
    // title's.
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
  public void setShowMessage(@Nullable Boolean showMessage) {
    this.showMessage = showMessage;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String message) {
    this.message = message;
    synchronized(this) {
      dirtyFlags |= 0x2L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // A null showMessage unboxes to false, which shows the list and hides the title.
    boolean showMessageValue = ViewDataBinding.safeUnbox(this.showMessage);

    int titleVisibility = 0;
    int listVisibility = 0;
    if ((dirtyFlags & 0x5L) != 0) {

      if ((dirtyFlags & 0x5L) != 0) { if (showMessageValue) { dirtyFlags |= 0x10L; dirtyFlags |= 0x40L;                                                    } else { dirtyFlags |= 0x8L; dirtyFlags |= 0x20L;                                                     } }
      // The visibilities are always opposite. With showMessage true, the title replaces the list;
      // otherwise the list shows and the title is GONE. The refresh layout itself is never
      // touched.
      listVisibility = (showMessageValue) ? View.GONE : View.VISIBLE;
      titleVisibility = (showMessageValue) ? View.VISIBLE : View.GONE;
    }
    // 0x6 means message or invalidate all, while 0x5 below means showMessage or invalidate all. A
    // message change alone therefore keeps the current visibility.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, message);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.titleView.setVisibility(titleVisibility);
      this.recyclerView.setVisibility(listVisibility);
    }
  }
}
