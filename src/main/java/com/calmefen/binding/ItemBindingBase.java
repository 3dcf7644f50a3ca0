/*
 * Abstract binding base for an item card with no view fields. It keeps the item, a hidden flag, a
 * presenter and an image type, set through setters the subclass implements.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmefen.data.source.model.ItemModel;
import com.calmefen.ui.presenter.ItemPresenter;
import com.calmefen.util.ImageType;

/** Base of ItemCardBinding: its variables. */
public abstract class ItemBindingBase extends ViewDataBinding {

  @Nullable
  protected ItemModel item;
  /**
   * hidden is a nullable Boolean, so null stays distinct from false.
   */
  @Nullable
  protected Boolean hidden;
  @Nullable
  protected ItemPresenter presenter;
  @Nullable
  protected ImageType imageType;

  protected ItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setPresenter(@Nullable ItemPresenter presenter);
  public abstract void setImageType(@Nullable ImageType imageType);
  public abstract void setHidden(@Nullable Boolean hidden);
  public abstract void setItem(@Nullable ItemModel item);

  /**
   * Any id is refused; use the typed setters.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
