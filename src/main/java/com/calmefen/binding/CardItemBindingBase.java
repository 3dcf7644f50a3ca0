/*
 * Abstract binding base for a card item with no view fields, only four nullable variables. The
 * subclass implements their setters along with setVariable, which this class leaves to it.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmefen.callback.listener.NewsItemListener;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.util.ImageType;

/** Base of CardItemBinding: its variables. */
public abstract class CardItemBindingBase extends ViewDataBinding {

    @Nullable
    protected NewsItemListener viewModel;
    @Nullable
    protected ImageType imageType;
    /**
     * isEmpty is a nullable Boolean, so null is a third state distinct from false.
     */
    @Nullable
    protected Boolean isEmpty;
    @Nullable
    protected NewsItem item;

    /**
     * Only the root and local field count are passed on; no card views are exposed as fields.
     */
    protected CardItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable NewsItemListener viewModel);
    public abstract void setImageType(@Nullable ImageType imageType);
    public abstract void setIsEmpty(@Nullable Boolean isEmpty);
    public abstract void setItem(@Nullable NewsItem item);
}
