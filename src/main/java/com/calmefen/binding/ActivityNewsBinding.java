/*
 * Abstract binding base that holds the seven views of a news list layout as public final fields.
 * It also declares four nullable variables whose setters a subclass must implement. The
 * constructor stores exactly the views it is given, after handing the root and local field count
 * to ViewDataBinding. setVariable accepts no id, so values reach the binding only through the
 * typed setters.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of ListBinding: its views and variables. */
public abstract class ActivityNewsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final RecyclerView newsRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Variable backing fields; each stays null until its setter runs, so a null Boolean flag means
     * never set rather than false.
     */
    @Nullable
    protected String networkMessage;
    @Nullable
    protected Boolean showNetworkStatus;
    @Nullable
    protected Boolean showMessage;
    @Nullable
    protected String message;

    /**
     * Views are stored by position, so swapping adContainer and mainLayout, both LinearLayout,
     * still compiles but wires the wrong fields.
     */
    protected ActivityNewsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout adContainer, AppBarLayout appBar, TextView titleView, LinearLayout mainLayout, RecyclerView newsRecyclerView, SmartRefreshLayout refreshLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.appBar = appBar;
        this.titleView = titleView;
        this.mainLayout = mainLayout;
        this.newsRecyclerView = newsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setNetworkMessage(@Nullable String networkMessage);
    public abstract void setShowNetworkStatus(@Nullable Boolean showNetworkStatus);
    public abstract void setShowMessage(@Nullable Boolean showMessage);
    public abstract void setMessage(@Nullable String message);

    /**
     * Always false, so any variable set by id is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
