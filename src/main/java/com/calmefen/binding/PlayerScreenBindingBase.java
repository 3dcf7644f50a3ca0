/*
 * Abstract binding base for a media player screen. It holds nine views as public final fields,
 * among them an ad container, two player views and two text views for messages. It also keeps a
 * loading flag, a message-visible flag and a message text. The constructor only stores the views
 * after passing the root and local field count to ViewDataBinding. The three setters are left to a
 * subclass, and setVariable takes no id.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Base of PlayerScreenBinding: its views and variables. */
public abstract class PlayerScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout ad;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final FrameLayout mainMediaFrame;
    @NonNull
    public final TextView playerMessage;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final YouTubePlayerView youtubePlayer;

    /**
     * loading and messageVisible are primitive booleans, so both read false until set, unlike the
     * nullable flags in sibling bases.
     */
    protected boolean loading;
    protected boolean messageVisible;
    @Nullable
    protected String messageText;

    /**
     * messageView and playerMessage are both TextView and assigned by position, so swapping them
     * compiles but points each field at the other view.
     */
    protected PlayerScreenBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout ad, AppBarLayout appBar, TextView messageView, CoordinatorLayout mainContent, FrameLayout mainMediaFrame, TextView playerMessage, PlayerView playerView, Toolbar toolbar, YouTubePlayerView youtubePlayer) {
        super(bindingComponent, root, localFieldCount);
        this.ad = ad;
        this.appBar = appBar;
        this.messageView = messageView;
        this.mainContent = mainContent;
        this.mainMediaFrame = mainMediaFrame;
        this.playerMessage = playerMessage;
        this.playerView = playerView;
        this.toolbar = toolbar;
        this.youtubePlayer = youtubePlayer;
    }

    public abstract void setLoading(boolean loading);
    public abstract void setMessageVisible(boolean messageVisible);
    public abstract void setMessageText(@Nullable String messageText);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
