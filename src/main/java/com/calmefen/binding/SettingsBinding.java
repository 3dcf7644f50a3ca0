/*
 * Binds a subtitle string into a settings layout that embeds a community layout through an
 * include. The app bar, toolbar, option rows and the nested CommunityBinding go to the base class.
 * setSubtitle sets bit 0x2. executeBindings writes the subtitle when that bit or the
 * invalidate-all bit is set, then always runs the nested binding's pending work. The nested
 * binding is registered as a contained binding, and its changes arrive through onFieldChange.
 * invalidateAll and hasPendingBindings both reach into the nested binding, so parent and child
 * rebind together.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.calmefen.R;

@SuppressWarnings("all")
public class SettingsBinding extends SettingsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits in the view at slot 1, the invite container; the community layout's binding
    // is placed in slot 3, where the constructor reads it.
    sIncludes.setIncludes(1, new String[] {"community"}, new int[] {3}, new int[] {R.layout.community});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.invite, 6);
    sViewsWithIds.put(R.id.about, 7);
    sViewsWithIds.put(R.id.contact, 8);
    sViewsWithIds.put(R.id.terms, 9);
    sViewsWithIds.put(R.id.privacy, 10);
    sViewsWithIds.put(R.id.exit, 11);
  }

  // bit 0x1: community include, 0x2: subtitle, 0x4: invalidate all
  private long dirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout coordinatorRoot;

  @NonNull
  private final LinearLayout inviteContainer;

  @NonNull
  private final TextView titleView;

  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; the community binding is local field 0, as
    // onFieldChange expects.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[7]
        , (AppBarLayout) bindings[4]
        , (CommunityBinding) bindings[3]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (Toolbar) bindings[5]
        );
    // This links the child to this binding, so the child's rebind requests are handled through
    // this parent.
    setContainedBinding(this.community);
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.inviteContainer = (LinearLayout) bindings[1];
    this.inviteContainer.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The child owns its own views, so it has to be invalidated separately for a full rebind.
    this.community.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here too, because executeBindings runs the
    // child's bindings.
    if (community.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommunity((CommunityBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Returning true asks the framework for a rebind. No mask in executeBindings tests bit 0x1,
   * since the child's bindings run on every pass anyway.
   */
  private boolean onChangeCommunity(CommunityBinding community, int fieldId) {
    switch (fieldId) {
      // any property of the included layout
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String subtitle = this.subtitle;
    // 0x6 covers subtitle and invalidate all, so a change coming only from the community layout
    // leaves the title alone.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, subtitle);
    }
    // This call is not masked, so it runs on every pass, after this layout's own views are
    // updated.
    ViewDataBinding.executeBindingsOn(community);
  }
}
