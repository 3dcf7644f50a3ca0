/*
 * Holds the views of a media player screen and one loading flag. The views are a PlayerView inside
 * a frame, a message text, a toolbar, an app bar and an ad container. The constructor stores each
 * view once. The flag is a primitive, so it reads false until setLoading is called.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

/** Base of MediaPlayerBinding: its views and variables. */
public abstract class ViewBindingBase extends ViewDataBinding {

  @NonNull
  public final LinearLayout ad;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final FrameLayout mainMediaFrame;
  @NonNull
  public final TextView playerMessage;
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final Toolbar toolbar;

  protected boolean loading;

  protected ViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout ad, AppBarLayout appBar, FrameLayout mainMediaFrame, TextView playerMessage, PlayerView playerView, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.ad = ad;
    this.appBar = appBar;
    this.mainMediaFrame = mainMediaFrame;
    this.playerMessage = playerMessage;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns false for every id, so loading cannot be set through this generic setter; setLoading
   * is the typed route.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
