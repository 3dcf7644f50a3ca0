/*
 * Inflates each generated data binding layout in a bare AppCompatActivity, sets its variables,
 * executes pending bindings and checks the resulting views. It covers messages that replace lists,
 * HTML shown with its tags gone from the text, images handed to Glide, and handlers that receive
 * each click once and go quiet once cleared. Views are found by type through ListScreen.views and
 * by exact text through withText and textView, so most checks need no view ids. clicks belongs to
 * the test instance and collects, in order, whatever the handlers receive.
 */
package com.calmefen.binding;

import static com.calmefen.view.ui.ListScreen.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calmefen.R;
import com.calmefen.data.model.Category;
import com.calmefen.data.model.article.Article;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.data.source.model.ItemModel;
import com.calmefen.model.data.menu.MenuItem;
import com.calmefen.util.IconType;
import com.calmefen.util.ImageType;
import com.calmefen.viewmodel.MainViewModel;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  /**
   * Only gives the image views a non-empty URL; the checks look for a Glide request attached to a
   * view, not at what it loads.
   */
  private static final String IMAGE = "http://localhost:8096/image.png";

  private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  private final List<Object> clicks = new ArrayList<>();

  /**
   * Generic in its return type so each test assigns straight to its binding class; a layout of
   * another binding class fails with a ClassCastException at that assignment.
   */
  private <T extends ViewDataBinding> T inflate(int layout) {
    return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
  }

  private static List<TextView> withText(View root, String text) {
    List<TextView> found = views(root, TextView.class);
    // Filters the list that views returned in place, keeping only TextViews whose shown text
    // equals text exactly, with no trimming or case folding.
    found.removeIf(view -> !text.equals(view.getText().toString()));
    return found;
  }

  private static TextView textView(View root, String text) {
    List<TextView> found = withText(root, text);
    // Exactly one match is required, so text shown twice or not at all fails the test here rather
    // than later.
    assertEquals(1, found.size());
    return found.get(0);
  }

  /** The image views MainViewModel.loadImage gave a Glide request. */
  private static List<ImageView> loaded(View root) {
    List<ImageView> found = views(root, ImageView.class);
    // Hidden image views are kept as long as they carry a request, which lets tests assert the
    // visibility of an image that was still loaded.
    found.removeIf(view -> view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) == null);
    return found;
  }

  /** Clicks each view, once with the handler set and once after clearHandler drops it. */
  private void click(Runnable clearHandler, View... views) {
    for (View view : views) {
      view.performClick();
    }
    // The second pass proves that a null handler makes clicks do nothing: any click still reaching
    // the old handler would add to clicks and break the expected list.
    clearHandler.run();
    for (View view : views) {
      view.performClick();
    }
  }

  @Test
  public void activityNewsShowsItsMessageInsteadOfTheList() {
    ActivityNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_news, null, false);
    binding.setMessage("nothing here");
    binding.setShowMessage(true);
    binding.setNetworkMessage("offline");
    binding.setShowNetworkStatus(true);
    binding.executePendingBindings();

    // With showMessage true the message TextView shows and mainLayout goes away, while the network
    // message must land in titleView itself.
    assertEquals(View.VISIBLE, textView(binding.getRoot(), "nothing here").getVisibility());
    assertEquals(View.GONE, binding.mainLayout.getVisibility());
    assertSame(binding.titleView, textView(binding.getRoot(), "offline"));
    assertEquals(View.VISIBLE, binding.titleView.getVisibility());
  }

  @Test
  public void fragmentNewsShowsItsMessageInsteadOfTheList() {
    ListBindingBase binding = inflate(R.layout.fragment_news);
    binding.setMessage("no news");
    binding.setShowMessage(true);
    binding.executePendingBindings();

    assertEquals(View.VISIBLE, textView(binding.getRoot(), "no news").getVisibility());
    assertEquals(View.GONE, binding.recyclerView.getVisibility());
  }

  @Test
  public void fragmentDistrictTakesItsMessageThroughSetVariable() {
    DistrictFragmentBinding binding = inflate(R.layout.fragment_district);
    // setVariable reports whether the id names a variable of this layout. The false for the last
    // call shows that the id is not one of them, and that the call changes nothing.
    assertTrue(binding.setVariable(14, true));
    assertTrue(binding.setVariable(20, "pick a district"));
    assertFalse(binding.setVariable(1, "other"));
    binding.executePendingBindings();

    assertEquals(View.VISIBLE, textView(binding.getRoot(), "pick a district").getVisibility());
    assertEquals(View.GONE, binding.recyclerView.getVisibility());
    assertEquals(R.id.districtSpinner, binding.districtSpinner.getId());
  }

  @Test
  public void articleDetailShowsTheArticleAndSharesItByIcon() {
    ArticleDetailBindingBase binding = inflate(R.layout.article_detail);
    // Executing before any variable is set runs every binding expression with null or default
    // values, which must not throw.
    binding.executePendingBindings();
    Article article = new Gson().fromJson("{\"image\":\"" + IMAGE + "\",\"placeholder\":3,"
        + "\"body\":\"<b>Bold</b> body\",\"date\":\"2020-01-02 10:30:00\",\"author\":\"Ann\"}", Article.class);
    binding.setArticle(article);
    binding.setTitle("Related");
    binding.setShowFooter(true);
    binding.setSubtitle("Open link");
    binding.setShowLink(true);
    binding.setLoading(true);
    binding.setShowHeader(true);
    binding.setShowShareBar(true);
    binding.setImageType(ImageType.BANNER);
    binding.setHandler((item, icon) -> clicks.addAll(Arrays.asList(item, icon)));
    binding.executePendingBindings();

    View root = binding.getRoot();
    assertEquals(View.VISIBLE, textView(root, "Related").getVisibility());
    assertEquals(View.VISIBLE, textView(root, "Open link").getVisibility());
    assertEquals(View.VISIBLE, views(root, ContentLoadingProgressBar.class).get(0).getVisibility());
    assertEquals(View.VISIBLE, binding.headerView.getVisibility());
    assertEquals(View.VISIBLE, binding.shareCard.getVisibility());
    // The share bar takes the image's place.
    assertEquals(View.GONE, loaded(root).get(0).getVisibility());
    textView(root, "Bold body");
    textView(root, "Ann");
    // The raw date from the JSON is expected in the default locale's medium date and short time
    // form, built here from the same fields with the same formatter, so the expected text follows
    // whatever locale the test runs in.
    textView(root, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        .format(new GregorianCalendar(2020, 0, 2, 10, 30).getTime()));

    // Each share icon and moreButton is clicked once with the handler set and once after it is
    // cleared. Only the first four clicks count, each adding the article and then its IconType.
    click(() -> binding.setHandler(null), textView(root, "Facebook"), textView(root, "Twitter"),
        textView(root, "LinkedIn"), binding.moreButton);
    assertEquals(Arrays.asList(article, IconType.FACEBOOK, article, IconType.TWITTER, article,
        IconType.LINKEDIN, article, IconType.MORE), clicks);

    TextView other = new TextView(activity);
    // A value that is not in the article date form is shown unchanged.
    MainViewModel.setDate(other, "yesterday");
    assertEquals("yesterday", other.getText().toString());
  }

  @Test
  public void cardItemShowsTheItemInTheChosenCardAndForwardsClicks() {
    CardItemBindingBase binding = inflate(R.layout.card_item);
    binding.executePendingBindings();
    // The request attached before any item is set is kept so it can be shown later that binding
    // the item replaced it with a new one.
    Object firstRequest = loaded(binding.getRoot()).get(0)
        .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    NewsItem item = new Gson().fromJson("{\"id\":7,\"title\":\"<i>Rain</i> today\","
        + "\"subtitle\":\"<b>Wet</b> roads\",\"media_type\":\"\",\"image\":\"" + IMAGE + "\"}", NewsItem.class);
    binding.setItem(item);
    binding.setIsEmpty(true);
    binding.setViewModel(clicks::add);
    binding.executePendingBindings();

    View root = binding.getRoot();
    List<CardView> cards = views(root, CardView.class);
    // isEmpty true hides the first card and shows the second. Both cards still bind the item's
    // title and subtitle, which is why each text appears twice.
    assertEquals(View.GONE, cards.get(0).getVisibility());
    assertEquals(View.VISIBLE, cards.get(1).getVisibility());
    assertEquals(2, withText(root, "Rain today").size());
    assertEquals(2, withText(root, "Wet roads").size());
    // media_type is empty, so every play icon must be hidden.
    for (TextView icon : withText(root, "▶")) {
      assertEquals(View.GONE, icon.getVisibility());
    }
    List<ImageView> images = loaded(root);
    assertEquals(2, images.size());
    // A different tag object means setting the item started a new Glide request rather than
    // keeping the first one.
    assertNotSame(firstRequest, images.get(0).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

    click(() -> binding.setViewModel(null), cards.get(0), cards.get(1));
    assertEquals(Arrays.asList(item, item), clicks);
  }

  @Test
  public void homeShowsItsTitleAndLoading() {
    HomeBaseBinding binding = inflate(R.layout.home);
    binding.setTitle("Home");
    binding.setLoading(true);
    binding.executePendingBindings();

    textView(binding.getRoot(), "Home");
    // The loading flag is checked on the ProgressBar's parent, the view this layout shows and
    // hides.
    View loading = (View) views(binding.getRoot(), ProgressBar.class).get(0).getParent();
    assertEquals(View.VISIBLE, loading.getVisibility());
  }

  @Test
  public void itemCardShowsTheItemHidesItsContentAndForwardsClicks() {
    ItemBindingBase binding = inflate(R.layout.item_card);
    ItemModel item = new Gson().fromJson(
        "{\"title\":\"Card\",\"details\":\"<b>More</b>\",\"thumbnail\":\"" + IMAGE + "\",\"icon\":2}", ItemModel.class);
    binding.setItem(item);
    binding.setHidden(true);
    binding.setImageType(ImageType.MENU);
    binding.setPresenter(clicks::add);
    binding.executePendingBindings();

    View root = binding.getRoot();
    textView(root, "Card");
    // hidden true collapses the parent of the details text, which appears as More with its bold
    // tags gone.
    assertEquals(View.GONE, ((View) textView(root, "More").getParent()).getVisibility());
    // A thumbnail with imageType MENU gives exactly one image with a Glide request.
    assertEquals(1, loaded(root).size());

    // The whole root is clickable and hands the item to the presenter.
    click(() -> binding.setPresenter(null), root);
    assertEquals(Arrays.asList(item), clicks);
  }

  @Test
  public void linearItemBindsItsRootAndNothingElse() {
    LinearItemBindingBase binding = inflate(R.layout.linear_item);
    // label is set, but no expression in the layout reads it, so one execution leaves nothing
    // pending and the root is the rootLayout field itself.
    binding.setLabel("ignored");
    binding.executePendingBindings();

    assertSame(binding.getRoot(), binding.rootLayout);
    assertFalse(binding.hasPendingBindings());
  }

  @Test
  public void activityMainFindsItsViews() {
    MainActivityBindingBase binding = inflate(R.layout.activity_main);
    binding.executePendingBindings();

    assertEquals(R.id.category, binding.category.getId());
    assertEquals(R.id.tabLayout, binding.tabLayout.getId());
    assertEquals(R.id.viewpager, binding.viewpager.getId());
    assertFalse(binding.hasPendingBindings());
  }

  @Test
  public void mainShowsItsTitleWithTheNavigation() {
    MainBaseBinding binding = inflate(R.layout.main);
    binding.setTitle("Today");
    binding.setShowNav(true);
    binding.executePendingBindings();

    // showNav true shows bottomNavigation alongside the title.
    assertSame(binding.titleView, textView(binding.getRoot(), "Today"));
    assertEquals(View.VISIBLE, binding.titleView.getVisibility());
    assertEquals(View.VISIBLE, binding.bottomNavigation.getVisibility());
  }

  @Test
  public void mediaPlayerShowsLoading() {
    ViewBindingBase binding = inflate(R.layout.media_player);
    binding.setLoading(true);
    binding.executePendingBindings();

    assertEquals(View.VISIBLE, views(binding.getRoot(), ContentLoadingProgressBar.class).get(0).getVisibility());
  }

  @Test
  public void menuShowsItsTitleInsteadOfTheMenu() {
    RecyclerSwipeBinding binding = inflate(R.layout.menu);
    binding.setTitle("Loading menu");
    binding.setLoading(true);
    binding.executePendingBindings();

    assertEquals(View.VISIBLE, textView(binding.getRoot(), "Loading menu").getVisibility());
    // loading true shows the title text and hides swipeLayout.
    assertEquals(View.GONE, binding.swipeLayout.getVisibility());
  }

  @Test
  public void menuItemLoadsItsImageAndForwardsClicks() {
    MenuItemBindingBase binding = inflate(R.layout.menu_item);
    MenuItem item = new Gson().fromJson("{\"image\":\"" + IMAGE + "\",\"id\":4}", MenuItem.class);
    binding.setItem(item);
    binding.setViewModel(clicks::add);
    binding.executePendingBindings();

    assertEquals(1, loaded(binding.getRoot()).size());
    click(() -> binding.setViewModel(null), binding.getRoot());
    assertEquals(Arrays.asList(item), clicks);
  }

  @Test
  public void playerScreenShowsItsMessageAndLoading() {
    PlayerScreenBindingBase binding = inflate(R.layout.player_screen);
    binding.setMessageText("Offline");
    binding.setMessageVisible(true);
    binding.setLoading(true);
    binding.executePendingBindings();

    assertSame(binding.messageView, textView(binding.getRoot(), "Offline"));
    assertEquals(View.VISIBLE, binding.messageView.getVisibility());
    assertEquals(View.VISIBLE, views(binding.getRoot(), ContentLoadingProgressBar.class).get(0).getVisibility());
  }

  @Test
  public void refreshListShowsItsTitleInsteadOfTheList() {
    RefreshListBindingBase binding = inflate(R.layout.refresh_list);
    binding.setTitle("Empty");
    binding.setExpanded(true);
    binding.executePendingBindings();

    assertEquals(View.VISIBLE, textView(binding.getRoot(), "Empty").getVisibility());
    assertEquals(View.GONE, binding.recyclerView.getVisibility());
  }

  @Test
  public void searchHidesTheSearchViewWhileLoading() {
    SearchBaseBinding binding = inflate(R.layout.search);
    binding.setLoading(true);
    binding.executePendingBindings();

    assertEquals(View.GONE, binding.searchView.getVisibility());
  }

  @Test
  public void settingsShowsItsSubtitleAndRebindsItsCommunityInclude() {
    SettingsBindingBase binding = inflate(R.layout.settings);
    binding.setSubtitle("Version 1");
    binding.executePendingBindings();

    textView(binding.getRoot(), "Version 1");
    // The include is bound through a SocialLinksBinding, and its instagram view is the parent of
    // the Instagram text.
    assertTrue(binding.community instanceof SocialLinksBinding);
    assertSame(textView(binding.getRoot(), "Instagram").getParent(), binding.community.instagram);
    assertFalse(binding.community.hasPendingBindings());
    // invalidateAll on the outer binding also marks the included binding dirty. Executing only the
    // include then leaves the outer binding with nothing pending.
    binding.invalidateAll();
    assertTrue(binding.community.hasPendingBindings());
    binding.community.executePendingBindings();
    assertFalse(binding.hasPendingBindings());
  }

  @Test
  public void communityFindsItsLinks() {
    CommunityBinding binding = inflate(R.layout.community);
    binding.executePendingBindings();

    View[] links = {binding.facebook, binding.twitter, binding.youtube, binding.linkedin, binding.instagram};
    String[] names = {"Facebook", "Twitter", "YouTube", "LinkedIn", "Instagram"};
    for (int i = 0; i < links.length; i++) {
      // textView searches only inside each link view, so every link must hold exactly one TextView
      // showing its own name.
      textView(links[i], names[i]);
    }
    assertFalse(binding.hasPendingBindings());
  }

  @Test
  public void shareSheetShowsItsTitle() {
    ShareSheetBindingBase binding = inflate(R.layout.share_sheet);
    // The id that fragment_district rejects is a variable here, and it carries the title text.
    assertTrue(binding.setVariable(1, "Share via"));
    binding.executePendingBindings();

    textView(binding.getRoot(), "Share via");
    assertEquals(R.id.two, binding.two.getId());
  }

  @Test
  public void switchItemShowsTheCategoryAndForwardsClicks() {
    SwitchItemBindingBase binding = inflate(R.layout.switch_item);
    Category item = new Category(null, "Sports", "cat", 3);
    binding.setItem(item);
    binding.setIsVisible(true);
    binding.setIsChecked(true);
    binding.setViewModel(clicks::add);
    binding.executePendingBindings();

    assertSame(binding.titleView, textView(binding.getRoot(), "Sports"));
    // isVisible true must show the first ImageView, and switchButton must be visible with
    // isChecked set.
    assertEquals(View.VISIBLE, views(binding.getRoot(), ImageView.class).get(0).getVisibility());
    assertEquals(View.VISIBLE, binding.switchButton.getVisibility());
    click(() -> binding.setViewModel(null), binding.getRoot());
    assertEquals(Arrays.asList(item), clicks);
  }

  @Test
  public void tabFindsItsViews() {
    TabBaseBinding binding = inflate(R.layout.tab);
    binding.executePendingBindings();

    assertEquals(R.id.tabLayout, binding.tabLayout.getId());
    assertEquals(R.id.viewpager, binding.viewpager.getId());
    assertFalse(binding.hasPendingBindings());
  }

  @Test
  public void webPageShowsItsTitleAndLoadsTheUrl() {
    ToolbarSwipeBinding binding = inflate(R.layout.web_page);
    binding.setTitle("Page");
    binding.setLoading(true);
    // Swiping is disabled, but the web view stays visible; the url must reach WebView.loadUrl,
    // which the shadow records.
    binding.setSwipeEnabled(false);
    binding.setUrl("http://localhost:8096/page");
    binding.executePendingBindings();

    assertSame(binding.titleView, textView(binding.getRoot(), "Page"));
    assertEquals(View.VISIBLE, binding.titleView.getVisibility());
    assertEquals(View.VISIBLE, binding.webView.getVisibility());
    assertEquals("http://localhost:8096/page", shadowOf(binding.webView).getLastLoadedUrl());
  }

  @Test
  public void webViewLoadsItsUrlOnceItHasOne() {
    WebViewBindingBase binding = inflate(R.layout.web_view);
    binding.executePendingBindings();
    // Before the url variable has a value, binding loads nothing. Setting it through its id makes
    // the next execution load it.
    assertNull(shadowOf(binding.webView).getLastLoadedUrl());

    assertTrue(binding.setVariable(19, "http://localhost:8096/page"));
    binding.executePendingBindings();
    assertEquals("http://localhost:8096/page", shadowOf(binding.webView).getLastLoadedUrl());
  }
}
