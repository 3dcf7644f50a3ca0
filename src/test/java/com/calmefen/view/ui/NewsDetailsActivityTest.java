/*
 * Tests two ways into NewsDetailsActivity. In the first, a tap on the first row of the latest list
 * starts an intent that carries the NewsItem as a serializable "news" extra; the details screen is
 * built from that intent and checked for title, plain-text body, author, one image load and the
 * back button. In the second, a hand-built item is used to check the intent each share button
 * starts. Robolectric records started activities instead of launching them, so every started
 * intent is read back with shadowOf(...).getNextStartedActivity().
 */
package com.calmefen.view.ui;

import static com.calmefen.view.ui.ListScreen.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmefen.R;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.server.NewsServer;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {

  @BeforeClass
  public static void startServer() throws IOException {
    NewsServer.start();
  }

  /**
   * Asserts that exactly one view in the whole window contains the text and that it is shown,
   * using the text as the failure message. Because matching uses contains, the text must not also
   * appear inside another view's text.
   */
  private static View shown(Activity activity, String text) {
    ArrayList<View> found = new ArrayList<>();
    activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    assertEquals(text, 1, found.size());
    assertTrue(text, found.get(0).isShown());
    return found.get(0);
  }

  @Test
  public void tappingARowOpensTheDetailsOfItsItem() {
    NewsActivity list = ListScreen.open("latest", 0);
    RecyclerView rows = ListScreen.find(list.getWindow().getDecorView(), RecyclerView.class);
    // getChildCount counts laid-out rows, so this waits until at least one row exists to tap.
    ListScreen.until(() -> rows.getChildCount() > 0);

    ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
    Intent opened = shadowOf(list).getNextStartedActivity();
    assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
    NewsItem item = (NewsItem) opened.getSerializableExtra("news");
    // 116 is the id the first item of the latest list is expected to carry.
    assertEquals(116, (int) item.getId());

    NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, opened).setup().get();
    // Runs the work posted to the main thread during setup, so the bound views hold their text
    // before they are searched.
    shadowOf(Looper.getMainLooper()).idle();
    shown(details, item.getTitle());
    // The body is HTML, so it is reduced to its plain text. For example, "<p>b</p>" gives "b" once
    // the paragraph's trailing line breaks are trimmed.
    shown(details, Html.fromHtml(item.getBody()).toString().trim());
    shown(details, item.getAuthor());
    int loads = 0;
    for (ImageView image : views(details.getWindow().getDecorView(), ImageView.class)) {
      // Counts shown ImageViews that carry Glide's custom view target tag. Exactly one visible
      // image must have a load set on it.
      loads += image.getTag(R.id.glide_custom_view_target_tag) != null && image.isShown() ? 1 : 0;
    }
    assertEquals(1, loads);

    views(details.findViewById(R.id.toolbar), ImageButton.class).get(0).performClick();
    assertTrue(details.isFinishing());
  }

  /**
   * Each call removes the next started intent from Robolectric's queue, so buttons must be clicked
   * and read in the same order.
   */
  private static Intent share(Activity activity, String button) {
    shown(activity, button).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void eachShareButtonSharesTheShownItem() {
    // The title contains "&" and spaces, so the test covers escaping. "Rain & sun" must reach
    // Twitter as "Rain%20%26%20sun".
    NewsItem item = new Gson().fromJson("{\"id\":1,\"title\":\"Rain & sun\",\"body\":\"<p>b</p>\",\"link\":\"http://localhost/news/1\"}", NewsItem.class);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("news", item);
    NewsDetailsActivity activity = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // Uri.encode also escapes ":" and "/", so the link is expected in the form
    // "http%3A%2F%2Flocalhost%2Fnews%2F1".
    String link = Uri.encode("http://localhost/news/1");

    Intent facebook = share(activity, "Facebook");
    assertEquals(Intent.ACTION_VIEW, facebook.getAction());
    assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + link, facebook.getDataString());
    assertEquals("https://twitter.com/intent/tweet?text=Rain%20%26%20sun&url=" + link, share(activity, "Twitter").getDataString());
    assertEquals("https://www.linkedin.com/sharing/share-offsite/?url=" + link, share(activity, "LinkedIn").getDataString());

    Intent chooser = share(activity, "More");
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // "More" wraps an ACTION_SEND intent in a chooser. Its text is the title, a newline, and then
    // the raw, unescaped link.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertEquals("Rain & sun\nhttp://localhost/news/1", send.getStringExtra(Intent.EXTRA_TEXT));
  }
}
