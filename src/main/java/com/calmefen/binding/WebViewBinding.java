/*
 * Binds a url string to a WebView that is itself the root of the layout. setUrl sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings passes the current url to NewsViewModel.loadUrl whenever
 * either bit is set.
 */
package com.calmefen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmefen.viewmodel.NewsViewModel;

public class WebViewBinding extends WebViewBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the WebView root, which the base class keeps in its webView field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (WebView) bindings[0]
        );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 19 sets url, and any other id returns false.
            if (19 == variableId) {
                setUrl((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * There is no equality check, so setting the same url again leads to another loadUrl call.
     */
    @Override
    public void setUrl(@Nullable String url) {
        this.url = url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            mDirtyFlags = 0;
        }

        // On the first pass url may still be null, and that null is passed to loadUrl unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            NewsViewModel.loadUrl(this.webView, url);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
