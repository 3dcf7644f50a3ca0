/*
 * Binding base for a single banner image. It keeps the ImageView and two variables, and unlike its
 * siblings it implements the setters itself.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmefen.callback.listener.BannerClickHandler;
import com.calmefen.data.model.banner.Banner;

/** Base of BannerImageBinding: its views and variables. */
public abstract class BannerImageBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @Nullable
    protected Banner banner;
    @Nullable
    protected BannerClickHandler bannerClickHandler;

    protected BannerImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView bannerImage) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
    }

    /**
     * Stores the banner, then invalidateAll marks every expression dirty, so the next rebind
     * re-reads banner and handler alike. setBannerClickHandler works the same way.
     */
    public void setBanner(@Nullable Banner banner) {
        this.banner = banner;
        invalidateAll();
    }

    public void setBannerClickHandler(@Nullable BannerClickHandler bannerClickHandler) {
        this.bannerClickHandler = bannerClickHandler;
        invalidateAll();
    }

    /**
     * Ignores all ids; set banner and handler through their setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
