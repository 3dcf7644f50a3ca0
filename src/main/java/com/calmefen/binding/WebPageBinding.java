/*
 * Binds a title, a subtitle, a loading flag, a swipe flag and a url onto a page that shows either
 * a WebView or a subtitle TextView. Setters store their value, set a dirty bit under the object
 * lock, notify observers and request a rebind. executeBindings takes and clears the mask and
 * updates only the views whose bits are set, finishing by handing the url to
 * NewsViewModel.loadUrl. The bits are 0x1 title, 0x2 url, 0x4 loading, 0x8 subtitle, 0x10
 * swipeEnabled and 0x20 for everything; the constructor sets 0x20 via invalidateAll.
 */
package com.calmefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmefen.R;

public class WebPageBinding extends ToolbarSwipeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 come from these ids, while the root, the title view, the subtitle view and
        // the WebView occupy slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipeLayout, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1;
    public WebPageBinding(@Nullable androidx.databinding.DataBindingComponent boundComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 to 6, which covers the highest id slot above.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(androidx.databinding.DataBindingComponent boundComponent, View root, Object[] bindings) {
        // The base class gets the app bar, title view, refresh layout, toolbar and WebView; the
        // root and the subtitle view stay in this class.
        super(boundComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.webkit.WebView) bindings[3]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags are cleared on each view this class writes to, and setRootTag then attaches this
        // binding to the root.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask tested in executeBindings, so this one bit
                // refreshes all five properties.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSwipeEnabled(boolean swipeEnabled) {
        // swipeEnabled is a primitive, so no unboxing is needed when executeBindings reads it.
        this.swipeEnabled = swipeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String url) {
        this.url = url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing the mask under the lock means a setter that runs during
            // the pass marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean loadingValue = false;
        boolean swipeEnabled = false;
        int webViewVisibility = 0;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        java.lang.Boolean loading = null;

        loading = this.loading;
        swipeEnabled = this.swipeEnabled;

        if ((dirtyFlags & 0x24L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= loadingValue ?
                                0x80L : 0x40L;
                }


                // The title view is visible only while loading is true; a null loading unboxes to
                // false and hides it.
                titleVisibility = loadingValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x30L) != 0) {

                if((dirtyFlags & 0x30L) != 0) {
                    if(swipeEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // Swap rule: swipeEnabled true hides the WebView and shows the subtitle, and false
                // shows the WebView and hides the subtitle.
                webViewVisibility = swipeEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
                subtitleVisibility = swipeEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Mask 0x21 is the title bit or the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // subtitle is read straight from the field. Its text is written under 0x28, while its
            // visibility follows swipeEnabled under 0x30.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both visibilities come from the same swipeEnabled value, so exactly one of the
            // subtitle and the WebView is VISIBLE after the pass.
            this.mboundView2.setVisibility(subtitleVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs only under 0x22. For example, setLoading alone (mask 0x4) never calls loadUrl,
            // while setUrl or invalidateAll does.
            com.calmefen.viewmodel.NewsViewModel.loadUrl(this.webView, url);
        }
    }
}
