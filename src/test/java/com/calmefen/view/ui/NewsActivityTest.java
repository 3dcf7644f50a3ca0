/*
 * Drives NewsActivity for each list it takes through its extras: "latest" pages, a "cat" with a
 * category number, and "top". What the list shows is compared with titles fetched directly through
 * ListScreen.API. The tests cover paging on scroll, a pull-to-refresh that replaces pages, empty
 * and failed replies, and the toolbar's back button. Because one test stops the server, it is
 * started again before every test.
 */
package com.calmefen.view.ui;

import static com.calmefen.view.ui.ListScreen.API;
import static com.calmefen.view.ui.ListScreen.count;
import static com.calmefen.view.ui.ListScreen.find;
import static com.calmefen.view.ui.ListScreen.isShown;
import static com.calmefen.view.ui.ListScreen.open;
import static com.calmefen.view.ui.ListScreen.scrollToEnd;
import static com.calmefen.view.ui.ListScreen.settle;
import static com.calmefen.view.ui.ListScreen.shows;
import static com.calmefen.view.ui.ListScreen.titles;
import static com.calmefen.view.ui.ListScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import com.calmefen.R;
import com.calmefen.server.NewsServer;
import com.calmefen.util.ScreenTracker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

  /** Also restarts the server that a failure test stopped. */
  @Before
  public void startServer() throws Exception {
    NewsServer.start();
  }

  private static View screen(NewsActivity activity) {
    // The swipeLayout view serves as the screen root: tests cast it to SmartRefreshLayout, and
    // ListScreen looks for the RecyclerView inside it.
    return activity.findViewById(R.id.swipeLayout);
  }

  @Test
  public void latestListsPageOneScrollingAppendsAndRefreshReplaces() throws Exception {
    List<String> page1 = titles(API.getLatestNews("", "", "1"));
    // Page 3 is fetched only to learn its first title, which later marks where the third page
    // begins in the list.
    List<String> page3 = titles(API.getLatestNews("", "", "3"));
    NewsActivity activity = open("latest", 0);
    // ScreenTracker must report this activity as soon as it opens.
    assertEquals("NewsActivity", ScreenTracker.getLastScreen());
    View screen = screen(activity);
    // The check uses >= because a later page may already have been appended by the time it runs.
    until(() -> count(screen) >= page1.size());
    assertTrue(shows(screen, 0, page1.get(0)));

    // For example, with 10-item pages this scrolls until at least 30 items are present, and
    // position 20 is then the first row of page 3. This arithmetic assumes every page has the same
    // size.
    while (count(screen) < 3 * page1.size()) {
      scrollToEnd(screen);
    }
    assertTrue(shows(screen, 2 * page1.size(), page3.get(0)));

    // Letting paging and animations end first means the refresh is not started while a page is
    // still loading.
    settle();
    ((SmartRefreshLayout) screen).autoRefresh();
    // A refresh replaces the pages rather than adding to them, so the count falls below three
    // pages.
    until(() -> count(screen) < 3 * page1.size());
    settle();
    assertTrue(shows(screen, 0, page1.get(0)));
    assertTrue(count(screen) < 3 * page1.size());
  }

  @Test
  public void categoryListsNewsCatAndTopIsNeverExtended() throws Exception {
    // The expected titles are those of page 1 for category 3.
    List<String> cat = titles(API.getCategoryNews("", "", "3", "1"));
    View catScreen = screen(open("cat", 3));
    // Equality, not >=, shows that the category list holds exactly its one page.
    until(() -> count(catScreen) == cat.size() && shows(catScreen, 0, cat.get(0)));

    List<String> top = titles(API.getTopNews("", ""));
    View topScreen = screen(open("top", 0));
    until(() -> count(topScreen) == top.size());
    // The result is ignored on purpose: scrolling to the last row gives the list a chance to ask
    // for more, and the later count shows that nothing was added.
    shows(topScreen, top.size() - 1, top.get(top.size() - 1));
    settle();
    assertEquals(top.size(), count(topScreen));
  }

  @Test
  public void emptyAndFailedRepliesShowTheirMessageWhileTheListIsEmpty() throws Exception {
    // Category 999 is expected to get an empty reply, so the no_data_found message is shown.
    NewsActivity empty = open("cat", 999);
    until(() -> isShown(screen(empty), empty.getString(R.string.no_data_found)));

    // With the server stopped, the request fails, so has_internet is shown and the list stays
    // empty.
    NewsServer.stop();
    NewsActivity failed = open("latest", 0);
    until(() -> isShown(screen(failed), failed.getString(R.string.has_internet)));
    assertEquals(0, count(screen(failed)));

    // A failed refresh of a filled list replaces nothing, so the next page is added to it.
    NewsServer.start();
    View screen = screen(failed);
    ((SmartRefreshLayout) screen).autoRefresh();
    // Once the server is back, the refresh fills the list that the failed load left empty.
    until(() -> count(screen) > 0);
    settle();
    NewsServer.stop();
    // This count is taken before the failed refresh. The later scrollToEnd can only exceed it if
    // the list kept its items and its page position.
    int shown = count(screen);
    ((SmartRefreshLayout) screen).autoRefresh();
    settle();
    NewsServer.start();
    scrollToEnd(screen);
    assertTrue(count(screen) > shown);
  }

  @Test
  public void backFinishesIt() {
    NewsActivity activity = open("top", 0);
    // The toolbar's navigation button is taken to be the first ImageButton under the toolbar.
    find(activity.findViewById(R.id.toolbar), ImageButton.class).performClick();
    assertTrue(activity.isFinishing());
  }
}
