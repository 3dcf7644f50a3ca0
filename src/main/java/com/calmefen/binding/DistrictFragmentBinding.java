/*
 * Abstract binding base for a district list. It exposes a spinner, a list and its refresh layout
 * as public final fields. It declares setters for a message and for whether to show it, which a
 * subclass implements together with setVariable.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import fr.ganfra.materialspinner.MaterialSpinner;

/** Base of DistrictListBinding: its views and variables. */
public abstract class DistrictFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialSpinner districtSpinner;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both start null; showMessage is a nullable Boolean, so not set differs from false.
     */
    @Nullable
    protected Boolean showMessage;
    @Nullable
    protected String message;

    protected DistrictFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MaterialSpinner districtSpinner, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.districtSpinner = districtSpinner;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setShowMessage(@Nullable Boolean showMessage);
    public abstract void setMessage(@Nullable String message);
}
