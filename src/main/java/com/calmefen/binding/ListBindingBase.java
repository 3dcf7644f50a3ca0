/*
 * Abstract binding base for a refreshable list. It exposes the RecyclerView and its
 * SmartRefreshLayout, and declares setters for a message and a flag to show it. setVariable
 * accepts no id.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of ListRefreshBinding: its views and variables. */
public abstract class ListBindingBase extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both start null; a null showMessage is a state apart from false.
   */
  @Nullable
  protected Boolean showMessage;
  @Nullable
  protected String message;

  protected ListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setShowMessage(@Nullable Boolean showMessage);
  public abstract void setMessage(@Nullable String message);

  /**
   * Always false, so message changes go through the setters.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
