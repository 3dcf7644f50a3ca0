/*
 * Abstract binding base for an article detail screen. It keeps eleven views as public final
 * fields, among them a refreshable list, two media players and a share card. It also holds ten
 * nullable variables that a subclass sets through the declared setters. The constructor only
 * stores the views after passing the root and local field count to ViewDataBinding. setVariable
 * takes no id, so the article, handler and show flags must be applied through their typed setters.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calmefen.data.model.article.Article;
import com.calmefen.ui.handler.ShareHandler;
import com.calmefen.util.ImageType;
import com.calmefen.util.ui.FontAwesome;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base of ArticleDetailBinding: its views and variables. */
public abstract class ArticleDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout ad;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CardView shareCard;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout mainMediaFrame;
    @NonNull
    public final FontAwesome moreButton;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout swipeLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final YouTubePlayerView headerView;

    /**
     * Variable backing fields, all nullable, so a Boolean flag such as showHeader has three
     * states: true, false and not yet set.
     */
    @Nullable
    protected Article article;
    @Nullable
    protected Boolean showShareBar;
    @Nullable
    protected ShareHandler handler;
    @Nullable
    protected Boolean loading;
    @Nullable
    protected String title;
    @Nullable
    protected Boolean showHeader;
    @Nullable
    protected String subtitle;
    @Nullable
    protected Boolean showLink;
    @Nullable
    protected ImageType imageType;
    @Nullable
    protected Boolean showFooter;

    protected ArticleDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout ad, AppBarLayout appBar, CardView shareCard, TextView titleView, FrameLayout mainMediaFrame, FontAwesome moreButton, PlayerView playerView, RecyclerView recyclerView, SmartRefreshLayout swipeLayout, Toolbar toolbar, YouTubePlayerView headerView) {
        super(bindingComponent, root, localFieldCount);
        this.ad = ad;
        this.appBar = appBar;
        this.shareCard = shareCard;
        this.titleView = titleView;
        this.mainMediaFrame = mainMediaFrame;
        this.moreButton = moreButton;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.headerView = headerView;
    }

    /**
     * Setters are declared in an order unrelated to the fields; each subclass must implement all
     * ten before it can be instantiated.
     */
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setHandler(@Nullable ShareHandler handler);
    public abstract void setImageType(@Nullable ImageType imageType);
    public abstract void setShowLink(@Nullable Boolean showLink);
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setShowHeader(@Nullable Boolean showHeader);
    public abstract void setShowFooter(@Nullable Boolean showFooter);
    public abstract void setShowShareBar(@Nullable Boolean showShareBar);
    public abstract void setArticle(@Nullable Article article);
    public abstract void setTitle(@Nullable String title);

    /**
     * Returns false for every id, so none of the ten variables can be set by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
