/*
 * Gives the list tests one way to learn what the app should show and one way to read what it does
 * show. The expected titles come from running the same kind of request synchronously through API.
 * The screen is opened with open, the test waits with until for the adapter to fill, and rows are
 * then checked with shows or isShown. Every member is static, and API is the only state the tests
 * share, built once and reused by every test class that imports it.
 */
package com.calmefen.view.ui;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calmefen.Waits;
import com.calmefen.data.api.ApiClient;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.data.model.news.NewsResponse;
import com.calmefen.service.repository.NewsService;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

/** What the list tests share: the server's own answers, waiting, and reading a list screen. */
public final class ListScreen {

  /**
   * Built once when the class loads, so every test in the run issues its direct calls through this
   * one client.
   */
  public static final NewsService API = ApiClient.getClient().create(NewsService.class);

  private ListScreen() {
  }

  /** Titles the server answers to a call, asked directly. */
  public static List<String> titles(Call<NewsResponse> call) throws IOException {
    // A Retrofit Call runs only once, so each call from API yields exactly one list, kept in the
    // server's order. Checks such as page1.get(0) rely on that order.
    List<String> titles = new ArrayList<>();
    for (NewsItem item : call.execute().body().getData()) {
      titles.add(item.getTitle());
    }
    return titles;
  }

  /**
   * setup() takes the activity through create, start, resume and visible. The returned activity
   * therefore already has its layout attached and has begun its first load.
   */
  public static NewsActivity open(String type, int cat) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
        .putExtra("news_type", type).putExtra("news_cat", cat);
    return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
  }

  /** Lets time pass (refresh animations, layout) until done holds, for at most ten seconds. */
  public static void until(BooleanSupplier done) {
    // When Waits.until reports false, the assertion fails the test, so a wait that runs out never
    // passes silently.
    assertTrue(Waits.until(done));
  }

  /** Lets a second pass, so that anything still under way (a page, an animation) ends. */
  public static void settle() {
    // The end time is fixed once, so the condition stays false for a full second of wall time and
    // until keeps time moving for that whole second.
    long end = System.currentTimeMillis() + 1000;
    until(() -> System.currentTimeMillis() > end);
  }

  /** Every view of the type in the tree, depth first. */
  public static <T extends View> List<T> views(View view, Class<T> type) {
    // Each view is added before its children, so results come in pre-order. For example, a
    // SmartRefreshLayout holding a RecyclerView gives [list] when asked for RecyclerView.class.
    List<T> found = new ArrayList<>();
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    // The instanceof test is repeated on every pass, so a plain View checks only itself and has no
    // children read.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      found.addAll(views(((ViewGroup) view).getChildAt(i), type));
    }
    return found;
  }

  /**
   * Returns the first pre-order match, or null when there is none. count, shows and scrollToEnd
   * use the result directly, so they need a screen that contains a RecyclerView.
   */
  public static <T extends View> T find(View view, Class<T> type) {
    List<T> found = views(view, type);
    return found.isEmpty() ? null : found.get(0);
  }

  public static int count(View screen) {
    // Counts the adapter's items, not the laid-out rows, so rows scrolled out of sight still
    // count. The list must already have an adapter.
    return find(screen, RecyclerView.class).getAdapter().getItemCount();
  }

  /** Whether the row at position, once scrolled to, shows text. */
  public static boolean shows(View screen, int position, String text) {
    RecyclerView list = find(screen, RecyclerView.class);
    // scrollToPosition only asks for a layout, and idling the main looper for 100 ms lets that
    // layout run, so the holder can be bound before it is looked up.
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
    // A position that is still unbound, or past the end, gives false rather than an exception.
    return row != null && isShown(row.itemView, text);
  }

  /** Whether a shown view of screen carries text. */
  public static boolean isShown(View screen, String text) {
    ArrayList<View> found = new ArrayList<>();
    // For a TextView, findViewsWithText matches text that contains the string, ignoring case, so
    // "sun" also finds "Rain & sun".
    screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    for (View view : found) {
      // Any visible match is enough, and isShown requires the view and all its ancestors to be
      // visible.
      if (view.isShown()) {
        return true;
      }
    }
    return false;
  }

  /** Scrolls to the last row and waits for the next page to be appended. */
  public static void scrollToEnd(View screen) {
    // The count is read before scrolling. For example, with 10 items it scrolls to position 9 and
    // then waits until at least 11 are present, so a page that never comes fails the test through
    // until.
    int before = count(screen);
    find(screen, RecyclerView.class).scrollToPosition(before - 1);
    until(() -> count(screen) > before);
  }
}
