/*
 * Exercises AdLoader and AdConfig against the app's shared preferences. HTML stored under a
 * position's key is shown in a WebView with JavaScript on. Without stored HTML, the provider's ad
 * view, or a TextView with a minimum height for the position, is added instead. NewsActivity tests
 * build the whole activity so its ad container and swipeLayout margin can be read, while the other
 * tests call the loader directly on a bare LinearLayout. Sizes are compared in pixels through px.
 */
package com.calmefen.di.macaroni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmefen.R;
import com.calmefen.view.ui.NewsActivity;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final LinearLayout container = new LinearLayout(context);

  private void store(String key, String html) {
    // commit writes before returning, so the loader or activity created next reads the stored
    // HTML.
    context.getSharedPreferences("PREF_FILE", Context.MODE_PRIVATE).edit().putString(key, html).commit();
  }

  private Activity newsActivity() {
    Intent intent = new Intent(context, NewsActivity.class).putExtra("news_type", "latest");
    // setup runs the activity through create, start and resume, so the sticky ad is already
    // requested when this returns.
    return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
  }

  private static int bottomMargin(Activity activity) {
    return ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.swipeLayout).getLayoutParams()).bottomMargin;
  }

  private int px(int dp) {
    // Multiplies by display density and rounds to the nearest pixel; at density 1.5, px(90) is
    // 135.
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  @Test
  public void newsActivityShowsStoredStickyHtmlAndLiftsTheListOnceThePageLoads() {
    // A colour's # and a % reach the page as they are.
    String html = "<p style=\"color:#c0392b\">sale 50%</p>";
    store("sticky_category_html", html);
    Activity activity = newsActivity();
    LinearLayout ad = activity.findViewById(R.id.ad);
    WebView web = (WebView) ad.getChildAt(0);
    // A single child means no provider ad was added alongside the stored HTML.
    assertEquals(1, ad.getChildCount());
    assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
    assertTrue(web.getSettings().getJavaScriptEnabled());

    // The page has no height here, so padding gives the container one to push the list by.
    ad.setPadding(0, 7, 0, 0);
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
    // Progress below 100 leaves the list's bottom margin untouched at 0.
    assertEquals(0, bottomMargin(activity));
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    // At 100 the margin becomes the container's height, which here is only the 7 px top padding.
    assertEquals(7, bottomMargin(activity));
    assertEquals(Gravity.CENTER, ad.getGravity());
  }

  @Test
  public void newsActivityWithoutStoredHtmlShowsTheProvidersAdUnderTheList() {
    Activity activity = newsActivity();
    LinearLayout ad = activity.findViewById(R.id.ad);
    assertEquals(1, ad.getChildCount());
    assertTrue(ad.getChildAt(0) instanceof com.facebook.ads.AdView);
    // The stand-in reports loaded on the main looper, which setup has run.
    assertEquals(px(90), bottomMargin(activity));
  }

  @Test
  public void bannerShowsStoredHtmlElseTheProvidersAdOfThePositionsSize() {
    store("details_loop_html", "<p>loop</p>");
    AdLoader loader = new AdLoader();
    loader.loadBannerAd(context, container, AdSize.SMART_BANNER, AdPosition.DETAILS_LOOP);
    loader.loadBannerAd(context, container, AdSize.SMART_BANNER, AdPosition.LIVE_BANNER);
    loader.loadBannerAd(context, container, AdSize.SMART_BANNER, AdPosition.NEWS_LOOP);

    // All three ads go into the same container in call order. DETAILS_LOOP has stored HTML, while
    // the other two have none and get a TextView sized for their position: 250 dp for LIVE_BANNER
    // and 90 dp for NEWS_LOOP.
    assertEquals(3, container.getChildCount());
    assertEquals("<p>loop</p>", shadowOf((WebView) container.getChildAt(0)).getLastLoadDataWithBaseURL().data);
    assertEquals(px(250), ((TextView) container.getChildAt(1)).getMinHeight());
    assertEquals(px(90), ((TextView) container.getChildAt(2)).getMinHeight());
  }

  @Test
  public void positionsALoaderDoesNotHandleAddNothing() {
    View content = new View(context);
    content.setLayoutParams(new ViewGroup.MarginLayoutParams(1, 1));
    AdLoader loader = new AdLoader();
    // STICKY_DETAILS is not a banner position and NEWS_LOOP is not a sticky one, so neither call
    // adds a view or touches content's margin.
    loader.loadBannerAd(context, container, AdSize.SMART_BANNER, AdPosition.STICKY_DETAILS);
    loader.loadStickyAd(context, container, content, AdSize.SMART_BANNER, AdPosition.NEWS_LOOP);
    // Facebook, the provider for every position, has no sticky ad for STICKY_HOME.
    loader.loadStickyAd(context, container, content, AdSize.SMART_BANNER, AdPosition.STICKY_HOME);
    // Running everything posted to the main looper first means an ad added late would still be
    // caught by the checks below.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(0, container.getChildCount());
    assertEquals(0, ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin);
  }

  @Test
  public void configSendsEveryPositionToFacebookAndGroupsTheUnitIds() {
    AdConfig config = new AdConfig();
    for (AdPosition position : AdPosition.values()) {
      // Every AdPosition value is checked, so any new position must also map to provider type 2.
      assertEquals(2, config.getAdProviderType(context, position));
    }
    // LIVE_BANNER and DETAILS_LOOP share one banner id, while STICKY_CATEGORY uses the general
    // sticky id rather than the details one.
    assertEquals("YOUR_BANNER_AD_UNIT_ID", config.getAdUnitId(AdPosition.LIVE_BANNER));
    assertEquals("YOUR_BANNER_AD_UNIT_ID", config.getAdUnitId(AdPosition.DETAILS_LOOP));
    assertEquals("YOUR_NEWS_LOOP_AD_UNIT_ID", config.getAdUnitId(AdPosition.NEWS_LOOP));
    assertEquals("YOUR_STICKY_DETAILS_AD_UNIT_ID", config.getAdUnitId(AdPosition.STICKY_DETAILS));
    assertEquals("YOUR_STICKY_AD_UNIT_ID", config.getAdUnitId(AdPosition.STICKY_CATEGORY));
  }
}
