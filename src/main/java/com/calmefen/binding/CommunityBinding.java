/*
 * Abstract binding base holding five LinearLayout rows, one per social link, with no variables.
 * SettingsBindingBase embeds it as its community field.
 */
package com.calmefen.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of SocialLinksBinding: its views. */
public abstract class CommunityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout facebook;
    @NonNull
    public final LinearLayout instagram;
    @NonNull
    public final LinearLayout linkedin;
    @NonNull
    public final LinearLayout twitter;
    @NonNull
    public final LinearLayout youtube;

    /**
     * All five arguments share one type and are assigned by position, so a swapped pair compiles
     * yet leaves each field pointing at the wrong row.
     */
    protected CommunityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout facebook, LinearLayout instagram, LinearLayout linkedin, LinearLayout twitter, LinearLayout youtube) {
        super(bindingComponent, root, localFieldCount);
        this.facebook = facebook;
        this.instagram = instagram;
        this.linkedin = linkedin;
        this.twitter = twitter;
        this.youtube = youtube;
    }
}
