/*
 * Abstract binding base for a settings screen. It exposes six LinearLayout rows, an app bar, a
 * toolbar and a nested CommunityBinding as public final fields. It also holds a subtitle variable
 * applied through a subclass setter, and setVariable takes no id.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/** Base of SettingsBinding: its views and variables. */
public abstract class SettingsBindingBase extends ViewDataBinding {

  @NonNull
  public final LinearLayout about;
  @NonNull
  public final AppBarLayout appBar;
  /**
   * A nested binding rather than a view, so its social rows are reached as community.<field>
   * through this binding.
   */
  @NonNull
  public final CommunityBinding community;
  @NonNull
  public final LinearLayout contact;
  @NonNull
  public final LinearLayout exit;
  @NonNull
  public final LinearLayout invite;
  @NonNull
  public final LinearLayout privacy;
  @NonNull
  public final LinearLayout terms;
  @NonNull
  public final Toolbar toolbar;

  @Nullable
  protected String subtitle;

  /**
   * Six LinearLayout arguments are assigned by position, so swapping, say, privacy and terms
   * compiles but points each field at the other row.
   */
  protected SettingsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout about, AppBarLayout appBar, CommunityBinding community, LinearLayout contact, LinearLayout exit, LinearLayout invite, LinearLayout privacy, LinearLayout terms, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.about = about;
    this.appBar = appBar;
    this.community = community;
    this.contact = contact;
    this.exit = exit;
    this.invite = invite;
    this.privacy = privacy;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
