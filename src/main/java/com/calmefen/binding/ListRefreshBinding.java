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

  // bit 0x1: refreshing, 0x2: title, 0x4: invalidate all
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
  public void setShowMessage(@Nullable Boolean Refreshing) {
    this.refreshing = Refreshing;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String Title) {
    this.title = Title;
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
    // A null refreshing unboxes to false, which shows the list and hides the title.
    boolean refreshing = ViewDataBinding.safeUnbox(this.refreshing);
    String title = this.title;

    long aBooleanANDRefreshingJavaLangObjectNull0 = (dirtyFlags) & (0x5L);
    int flagsRefreshingViewVisibleViewGone0 = 0;
    int flagsRefreshingViewGoneViewVisible0 = 0;
    if (aBooleanANDRefreshingJavaLangObjectNull0 != 0) {

      if ((dirtyFlags & 0x5L) != 0) { if (refreshing) { dirtyFlags |= 0x10L; dirtyFlags |= 0x40L;                                                    } else { dirtyFlags |= 0x8L; dirtyFlags |= 0x20L;                                                     } }
      // The two visibilities are always opposite. While refreshing, the title replaces the list;
      // otherwise the list shows and the title is GONE. The refresh layout itself is never
      // touched.
      flagsRefreshingViewGoneViewVisible0 = (refreshing) ? View.GONE : View.VISIBLE;
      flagsRefreshingViewVisibleViewGone0 = (refreshing) ? View.VISIBLE : View.GONE;
    }
    // 0x6 means title or invalidate all, while 0x5 below means refreshing or invalidate all. A
    // title change alone therefore keeps the current visibility.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.titleView.setVisibility(flagsRefreshingViewVisibleViewGone0);
      this.recyclerView.setVisibility(flagsRefreshingViewGoneViewVisible0);
    }
  }
}
