/*
 * Binds one news item to a layout with two card views that show the same title, subtitle, image
 * and media icon, and isEmpty decides which card is visible. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose inputs changed; bit 0x10 means a full rebind that touches
 * every view. Taps on either card come back through onClick, which passes the current item to the
 * listener held in viewModel. The constructor has to end with invalidateAll so that the first pass
 * binds everything.
 */
package com.calmefen.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calmefen.generated.callback.ClickListener;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.callback.listener.NewsItemListener;
import com.calmefen.util.ImageType;
import com.calmefen.util.ui.FontAwesome;
import com.calmefen.viewmodel.MainViewModel;

public class CardItemBinding extends CardItemBindingBase implements ClickListener.ItemClickHandler {

    /**
     * Both tables are null, so each of the 11 views is found by its binding index and none by id
     * alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FontAwesome mFontIconView;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final ImageView mImageView;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final CardView mboundView6;
    /**
     * Views whose names end in 2 belong to the second card, mboundView6, and get the same values
     * as the first card's views.
     */
    @NonNull
    private final FontAwesome mFontIconView2;
    @NonNull
    private final ImageView mImageView2;
    @NonNull
    private final TextView mSubtitleView2;
    @NonNull
    private final TextView mTitleView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the first card and mCallback2 the second; their ids 1 and 2 are what
     * onClick receives as sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the 11 views under root into an array by binding index. Index 1 is the first card, 2 to
     * 5 its image, title, subtitle and icon, index 6 the second card, and 7 to 10 that card's
     * views.
     */
    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0

        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mFontIconView = (FontAwesome) bindings[5];
        this.mFontIconView.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        this.mSubtitleView = (TextView) bindings[4];
        this.mSubtitleView.setTag(null);
        this.mTitleView = (TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mboundView6 = (CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mFontIconView2 = (FontAwesome) bindings[10];
        this.mFontIconView2.setTag(null);
        this.mImageView2 = (ImageView) bindings[7];
        this.mImageView2.setTag(null);
        this.mSubtitleView2 = (TextView) bindings[9];
        this.mSubtitleView2.setTag(null);
        this.mTitleView2 = (TextView) bindings[8];
        this.mTitleView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Must run last, because it schedules a full pass that reads every view field and callback
        // assigned above.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so any pending bits are replaced by 0x10 alone. Every mask in
     * executeBindings includes 0x10, so the next pass still refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after any setter until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 3, 6, 17 and 19 go to setViewModel, setImageType, setIsEmpty and setItem, and any other
     * id returns false. A value of the wrong type throws ClassCastException, while null passes the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setViewModel((NewsItemListener) variable);
            }
            else if (6 == variableId) {
                setImageType((ImageType) variable);
            }
            else if (17 == variableId) {
                setIsEmpty((Boolean) variable);
            }
            else if (19 == variableId) {
                setItem((NewsItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only bit 0x4 is set, and no step in executeBindings tests it, so a new viewModel changes no
     * view; onClick reads the field at tap time instead.
     */
    @Override
    public void setViewModel(@Nullable NewsItemListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x1a, so a new imageType reloads both images without touching
     * text or visibility.
     */
    @Override
    public void setImageType(@Nullable ImageType imageType) {
        this.imageType = imageType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x1 feeds only mask 0x11, so just the two cards' visibility is recomputed.
     */
    @Override
    public void setIsEmpty(@Nullable Boolean isEmpty) {
        this.isEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in masks 0x12 and 0x1a, so a new item refreshes text, icon visibility and both
     * images. Setters called before the pass runs are merged: setItem plus setIsEmpty leaves 0x3,
     * and one pass handles both.
     */
    @Override
    public void setItem(@Nullable NewsItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter called while this runs sets bits
     * for the next pass and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImage = null;
        boolean isEmpty2 = false;
        boolean secondCardShown = false;
        java.lang.String itemTitle = null;
        android.text.Spanned itemTitleSpanned = null;
        java.lang.Integer itemId = null;
        int itemIdValue = 0;
        java.lang.String itemMediaType = null;
        boolean itemMediaTypeEmpty = false;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x11L) != 0) {

            // A null isEmpty unboxes to false. The same value is unboxed again below, so isEmpty2
            // and secondCardShown are always equal.
            isEmpty2 = ViewDataBinding.safeUnbox(isEmpty);
            if((dirtyFlags & 0x11L) != 0) {
                if(isEmpty2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            secondCardShown = ViewDataBinding.safeUnbox(isEmpty);
            if((dirtyFlags & 0x11L) != 0) {
                if(secondCardShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x1a covers item, imageType and a full rebind. With a null item, itemImage stays
        // null and a null itemId unboxes to 0, so loadImage gets imageType, null and 0.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (item != null) {
                // read item.getImageUrl()
                itemImage = item.getImageUrl();
                // read item.getId()
                itemId = item.getId();
            }
            itemIdValue = ViewDataBinding.safeUnbox(itemId);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if (item != null) {
                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.getMediaType()
                itemMediaType = item.getMediaType();
                // read item.getSubtitle()
                itemSubtitle = item.getSubtitle();
            }
            // Html.fromHtml is skipped for a null title, so both title views are given null.
            itemTitleSpanned = itemTitle == null ? null : Html.fromHtml(itemTitle);
            // Only the exact empty string hides the icons. A null media type gives false here, so
            // both icons stay VISIBLE.
            itemMediaTypeEmpty = "".equals(itemMediaType);
            if((dirtyFlags & 0x12L) != 0) {
                if(itemMediaTypeEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The click listeners are attached only on a full rebind and stay on the cards afterwards,
        // so later passes leave them alone.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The cards always have opposite visibility: with isEmpty true only the second card
            // shows, and with false or null only the first.
            this.mboundView1.setVisibility(isEmpty2 ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView6.setVisibility(secondCardShown ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mFontIconView.setVisibility(itemMediaTypeEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            TextViewBindingAdapter.setText(this.mTitleView, itemTitleSpanned);
            MainViewModel.bindText(this.mSubtitleView, itemSubtitle);
            this.mFontIconView2.setVisibility(itemMediaTypeEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            TextViewBindingAdapter.setText(this.mTitleView2, itemTitleSpanned);
            MainViewModel.bindText(this.mSubtitleView2, itemSubtitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            MainViewModel.loadImage(this.mImageView, imageType, itemImage, itemIdValue);
            MainViewModel.loadImage(this.mImageView2, imageType, itemImage, itemIdValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Both source ids make the same call with the current item field, which may be null.
        // Nothing happens while viewModel is null.
        switch(sourceId) {
            case 1: {

                if (viewModel != null) {
                    viewModel.onNewsItemClick(item);
                }
                break;
            }
            case 2: {

                if (viewModel != null) {
                    viewModel.onNewsItemClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): imageType
        flag 4 (0x10L): null
        flag 5 (0x20L): item.getMediaType() is empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): item.getMediaType() is empty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): isEmpty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isEmpty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isEmpty ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
