/*
 * Checks the banner image binding inside a running MainActivity. One test checks that Glide is
 * asked to load the banner's image_url. The other checks that clicks routed to the first tab's
 * NewsFragment start a viewing activity whose data and MIME type follow the banner's type. bind
 * builds each Banner from JSON, so the keys must match Banner's serialized names. It then executes
 * the binding at once, so the views reflect the banner before any assertion.
 */
package com.calmefen.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.calmefen.R;
import com.calmefen.data.model.banner.Banner;
import com.calmefen.server.NewsServer;
import com.calmefen.view.ui.MainActivity;
import com.calmefen.view.ui.fragment.child.NewsFragment;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BannerImageBindingTest {

  /**
   * Each test instance builds its own activity and binding, so the binding is inflated without a
   * parent and is attached to nothing.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final BannerImageBinding binding =
      DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.banner_image, null, false);

  @BeforeClass
  public static void startServer() throws Exception {
    // Started once for the whole class, before the first test, rather than per test.
    NewsServer.start();
  }

  private Banner bind(String type) {
    Banner banner = new Gson().fromJson("{\"image_url\":\"http://localhost/" + type + ".png\",\"link\":\"http://localhost/"
        + type + "\",\"type\":\"" + type + "\"}", Banner.class);
    binding.setBanner(banner);
    binding.executePendingBindings();
    return banner;
  }

  @Test
  public void bannerImageIsLoadedFromItsUrl() throws Exception {
    Banner banner = bind("WEBPAGE");
    // SingleRequest keeps its model in a private field, so reflection reads which URL the image
    // view's current request was built for.
    Field model = SingleRequest.class.getDeclaredField("model");
    model.setAccessible(true);
    assertEquals(banner.getImageUrl(), model.get(new DrawableImageViewTarget(binding.bannerImage).getRequest()));
  }

  @Test
  public void clickOpensWhatTheBannerTypePointsTo() {
    // The first tab's NewsFragment, which the activity runs.
    NewsFragment fragment = (NewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    assertTrue(fragment.isResumed());
    binding.setBannerClickHandler(fragment);
    ShadowActivity shadow = shadowOf(activity);

    // A NONE banner must start nothing, so no activity is queued on the shadow after the click.
    bind("NONE");
    binding.bannerImage.performClick();
    assertNull(shadow.getNextStartedActivity());

    String[][] typeAndMime = {{"WEBPAGE", null}, {"YOUTUBE", null}, {"VIDEO", "video/*"}, {"LIVE", "video/*"}};
    for (String[] expected : typeAndMime) {
      Banner banner = bind(expected[0]);
      binding.bannerImage.performClick();
      Intent intent = shadow.getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals(banner.getLink(), intent.getDataString());
      assertEquals(expected[0], expected[1], intent.getType());
    }
  }
}
