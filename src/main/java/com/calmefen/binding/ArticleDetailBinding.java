/*
 * Pushes ten settable properties into the article detail views: the article, the share handler,
 * title, subtitle, image type and the loading, share-bar, link, header and footer flags. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later snapshots and clears those bits and touches only the views whose
 * inputs changed. Clicks on the four share buttons come back through onClick with a source id and
 * go to the current handler together with the current article.
 */
package com.calmefen.binding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calmefen.R;
import com.calmefen.data.model.article.Article;
import com.calmefen.generated.callback.ClickListener;
import com.calmefen.ui.handler.ShareHandler;
import com.calmefen.util.IconType;
import com.calmefen.util.ImageType;
import com.calmefen.util.ui.FontAwesome;
import com.calmefen.viewmodel.MainViewModel;

/**
 * Implementing ClickListener.ItemClickHandler lets the four listener objects built in the
 * constructor call back into onClick with their own source id.
 */
public class ArticleDetailBinding extends ArticleDetailBindingBase implements ClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Views with no bound expression are found by resource id and placed at slots 14 to 20 of the
     * bindings array, after the bound views at 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * One bit per property: article 0x1, showShareBar 0x2, handler 0x4, loading 0x8, title 0x10,
     * showHeader 0x20, subtitle 0x40, showLink 0x80, imageType 0x100, showFooter 0x200, and 0x400
     * for a full rebind. The initial -1 is replaced by invalidateAll before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener wraps this binding with a source id that onClick switches on: facebook 1,
     * twitter 2, linkedin 3, more 4.
     */
    @Nullable
    private final View.OnClickListener twitterClickListener;
    @Nullable
    private final View.OnClickListener facebookClickListener;
    @Nullable
    private final View.OnClickListener moreClickListener;
    @Nullable
    private final View.OnClickListener linkedinClickListener;
    @NonNull
    private final LinearLayout shareLayout;
    @NonNull
    private final FontAwesome facebookButton;
    @NonNull
    private final FontAwesome twitterButton;
    @NonNull
    private final FontAwesome linkedinButton;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ContentLoadingProgressBar progressBar;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView bodyView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView authorView;

    static {
        // The highest slot used here is 20, so the array size of 21 passed to mapBindings must
        // cover it.
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.swipeLayout, 16);
        sViewsWithIds.put(R.id.main_media_frame, 17);
        sViewsWithIds.put(R.id.player_view, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.ad, 20);
    }

    /**
     * mapBindings walks the inflated tree and fills 21 slots, placing bound views by their binding
     * tags and the views listed in sViewsWithIds by their resource ids.
     */
    public ArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views it exposes as fields. The views used only in this
        // class are kept in the private finals below. Each cast fails with ClassCastException if
        // the layout puts a different view type at that slot.
        super(bindingComponent, root, 0, (LinearLayout) bindings[20], (AppBarLayout) bindings[14], (CardView) bindings[6], (TextView) bindings[1], (FrameLayout) bindings[17], (FontAwesome) bindings[13], (PlayerView) bindings[18], (RecyclerView) bindings[19], (SmartRefreshLayout) bindings[16], (Toolbar) bindings[15], (YouTubePlayerView) bindings[3]);

        // The tags were needed only so mapBindings could find these views, so each is reset to
        // null once its slot has been read.
        headerView.setTag(null);
        titleView.setTag(null);

        shareLayout = (LinearLayout) bindings[0];
        shareLayout.setTag(null);
        facebookButton = (FontAwesome) bindings[10];
        facebookButton.setTag(null);
        twitterButton = (FontAwesome) bindings[11];
        twitterButton.setTag(null);
        linkedinButton = (FontAwesome) bindings[12];
        linkedinButton.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        progressBar = (ContentLoadingProgressBar) bindings[4];
        progressBar.setTag(null);
        imageView = (ImageView) bindings[5];
        imageView.setTag(null);
        bodyView = (TextView) bindings[7];
        bodyView.setTag(null);
        dateView = (TextView) bindings[8];
        dateView.setTag(null);
        authorView = (TextView) bindings[9];
        authorView.setTag(null);
        moreButton.setTag(null);
        shareCard.setTag(null);

        setRootTag(root);
        // The listeners are created before invalidateAll, so the first binding pass attaches
        // non-null listeners.
        twitterClickListener = new ClickListener(this, 2);
        facebookClickListener = new ClickListener(this, 1);
        moreClickListener = new ClickListener(this, 4);
        linkedinClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Stores the value, then sets bit 0x40 under the lock. The subtitle text is refreshed on the
     * next pass under mask 0x440. The other setters follow the same pattern, each with its own
     * bit.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No binding step tests bit 0x4. The handler is read only inside onClick, so a new handler
     * takes effect on the next click without any view update.
     */
    @Override
    public void setHandler(@Nullable ShareHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setImageType(@Nullable ImageType imageType) {
        this.imageType = imageType;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x80 drives two views: the subtitle visibility and, while the share bar is hidden, the
     * image visibility.
     */
    @Override
    public void setShowLink(@Nullable Boolean showLink) {
        this.showLink = showLink;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setShowHeader(@Nullable Boolean showHeader) {
        this.showHeader = showHeader;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x200 sets the visibility of titleView; no separate footer view is bound.
     */
    @Override
    public void setShowFooter(@Nullable Boolean showFooter) {
        this.showFooter = showFooter;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setShowShareBar(@Nullable Boolean showShareBar) {
        this.showShareBar = showShareBar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x1 refreshes the image, body, date and author together. A null article leaves all of
     * their inputs null for the next pass.
     */
    @Override
    public void setArticle(@Nullable Article article) {
        this.article = article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Source ids come from the listeners built in the constructor. An id outside 1 to 4 does
     * nothing, and so does any click while handler is null. The article passed is the field at
     * click time and may be null.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 4: {
                if (handler != null) {
                    handler.onShareClick(article, IconType.MORE);
                }
                break;
            }
            case 1: {
                if (handler != null) {
                    handler.onShareClick(article, IconType.FACEBOOK);
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    handler.onShareClick(article, IconType.LINKEDIN);
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.onShareClick(article, IconType.TWITTER);
                }
                break;
            }
        }
    }

    /**
     * The bits are copied and cleared under the lock, so a setter that runs during this pass sets
     * a fresh bit for the next pass instead of losing its change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each property is read into a local once, so every step of this pass sees the same value
        // even if a setter changes a field meanwhile.
        final Article article = this.article;
        final Boolean showShareBar = this.showShareBar;
        final Boolean loading = this.loading;
        final String title = this.title;
        final Boolean showHeader = this.showHeader;
        final String subtitle = this.subtitle;
        final Boolean showLink = this.showLink;
        final ImageType imageType = this.imageType;
        final Boolean showFooter = this.showFooter;
        String imageUrl = null, body = null, date = null, author = null;
        Integer placeholder = null;
        Spanned bodyText = null;

        // imageUrl and placeholder are needed when the article or the image type changes (0x501),
        // while body, date and author are needed only when the article changes (0x401). For
        // example, setImageType alone gives flags 0x100, which passes this test but not the inner
        // one.
        if ((dirtyFlags & 0x501L) != 0) {
            if (article != null) {
                imageUrl = article.getImageUrl();
                placeholder = article.getPlaceholder();
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if (article != null) {
                    body = article.getBody();
                    date = article.getDate();
                    author = article.getAuthor();
                }
                // With no article, body stays null and is passed on as null, not to fromHtml.
                bodyText = body == null ? null : Html.fromHtml(body);
            }
        }

        // A null Boolean unboxes to false. The mask includes 0x80 because the image step further
        // down needs shareBarShown even when only showLink changed.
        boolean shareBarShown = false;
        int shareCardVisibility = 0;
        if ((dirtyFlags & 0x482L) != 0) {
            shareBarShown = safeUnbox(showShareBar);
            if (shareBarShown) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            if ((dirtyFlags & 0x402L) != 0) {
                dirtyFlags |= shareBarShown ? 0x1000000L : 0x800000L;
                shareCardVisibility = (shareBarShown ? View.VISIBLE : View.GONE);
            }
        }

        // A null or false loading hides the progress bar with GONE; true shows it.
        int progressVisibility = 0;
        if ((dirtyFlags & 0x408L) != 0) {
            final boolean loadingShown = safeUnbox(loading);
            dirtyFlags |= loadingShown ? 0x400000L : 0x200000L;
            progressVisibility = (loadingShown ? View.VISIBLE : View.GONE);
        }

        int headerVisibility = 0;
        if ((dirtyFlags & 0x420L) != 0) {
            final boolean headerShown = safeUnbox(showHeader);
            dirtyFlags |= headerShown ? 0x40000L : 0x20000L;
            headerVisibility = (headerShown ? View.VISIBLE : View.GONE);
        }

        // The subtitle view is VISIBLE when showLink is true and GONE when it is false or null.
        int subtitleVisibility = 0;
        if ((dirtyFlags & 0x480L) != 0) {
            final boolean linkShown = safeUnbox(showLink);
            if (linkShown) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (linkShown) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            subtitleVisibility = (linkShown ? View.VISIBLE : View.GONE);
        }

        // titleView visibility follows showFooter, and a null value hides it.
        int titleVisibility = 0;
        if ((dirtyFlags & 0x600L) != 0) {
            final boolean footerShown = safeUnbox(showFooter);
            dirtyFlags |= footerShown ? 0x100000L : 0x80000L;
            titleVisibility = (footerShown ? View.VISIBLE : View.GONE);
        }

        // 0x800 is set above when the share bar is hidden; the image then follows the link flag.
        int linkImageVisibility = 0;
        if ((dirtyFlags & 0x800L) != 0) {
            final boolean linkShown = safeUnbox(showLink);
            if ((dirtyFlags & 0x480L) != 0) {
                if (linkShown) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (linkShown) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            linkImageVisibility = (linkShown ? View.GONE : View.VISIBLE);
        }

        // The image is hidden whenever the share bar shows; otherwise it is the inverse of
        // showLink. For example, showShareBar false and showLink true gives linkImageVisibility
        // GONE, so the image is GONE. With both false the image is VISIBLE.
        final int imageVisibility = ((dirtyFlags & 0x482L) != 0) ? ((shareBarShown) ? View.GONE : linkImageVisibility) : View.VISIBLE;
        if ((dirtyFlags & 0x420L) != 0) {
            this.headerView.setVisibility(headerVisibility);
        }
        // The title text is rewritten only when the title changes or on a full rebind, independent
        // of its visibility.
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        // 0x400 is only set by invalidateAll(), so the listeners are attached on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            facebookButton.setOnClickListener(this.facebookClickListener);
            twitterButton.setOnClickListener(this.twitterClickListener);
            linkedinButton.setOnClickListener(this.linkedinClickListener);
            moreButton.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
        // A null placeholder unboxes to 0. The image type comes straight from the field and may be
        // null.
        if ((dirtyFlags & 0x501L) != 0) {
            MainViewModel.loadImage(this.imageView, imageType, imageUrl, safeUnbox(placeholder));
        }
        // The body goes in as styled text parsed from HTML. The date string goes through
        // MainViewModel.setDate rather than a plain setText.
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, bodyText);
            MainViewModel.setDate(this.dateView, date);
            TextViewBindingAdapter.setText(this.authorView, author);
        }
        // The share card depends on showShareBar alone: VISIBLE when it is true, GONE when it is
        // false or null.
        if ((dirtyFlags & 0x402L) != 0) {
            this.shareCard.setVisibility(shareCardVisibility);
        }
    }

    /**
     * Returns true after any setter or invalidateAll until the next executeBindings clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits, and every mask in
            // executeBindings includes 0x400.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * The base constructor was given 0 observable fields, so no field change ever calls for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
