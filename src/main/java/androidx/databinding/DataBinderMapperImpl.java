/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout.
 * getDataBinder compares the id with each known R.layout constant in turn. On the first equal one,
 * it constructs a new binding from the given component and view. Nothing is cached, so each call
 * yields a fresh instance. Ids with no branch fall through to null, which callers have to check.
 */
package androidx.databinding;

import android.view.View;

import com.calmefen.R;
import com.calmefen.binding.*;

/**
 * Maps each layout of the app to its binding class, as the data-binding compiler would generate
 * it; DataBindingUtil uses it. Layouts without a binding give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The view is passed unchanged to the binding constructor as its root, so it should be the
     * view inflated from layoutId. Example: R.layout.fragment_news gives a new ListRefreshBinding
     * over that view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Binding class names do not follow layout names here: activity_news gives ListBinding and
        // community gives SocialLinksBinding, so match entries by id when editing.
        if (layoutId == R.layout.activity_news) {
            return new ListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_news) {
            return new ListRefreshBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_district) {
            return new DistrictListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.community) {
            return new SocialLinksBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.article_detail) {
            return new ArticleDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.banner_image) {
            return new BannerImageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.card_item) {
            return new CardItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.home) {
            return new HomeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_card) {
            return new ItemCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.linear_item) {
            return new LinearItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_main) {
            return new MainActivityBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.main) {
            return new MainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.media_player) {
            return new MediaPlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.menu) {
            return new MenuBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.menu_item) {
            return new MenuItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.player_screen) {
            return new PlayerScreenBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.refresh_list) {
            return new RefreshListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.search) {
            return new SearchBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.settings) {
            return new SettingsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.share_sheet) {
            return new ShareSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.switch_item) {
            return new SwitchItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.tab) {
            return new TabBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.web_page) {
            return new WebPageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.web_view) {
            return new WebViewBinding(bindingComponent, view);
        }
        // Any id not listed ends here, including one for a layout without a binding. A new bound
        // layout needs its own branch, or it will always get null.
        return null;
    }
}
