/*
 * Runs the list checks of NewsActivityTest against NewsFragment on its own. Each test adds the
 * fragment, with its own type and category, over a NewsActivity host opened by open. The host
 * field keeps that activity so tests can read strings and find the fragment again. The server is
 * started before every test because the failure tests stop it.
 */
package com.calmefen.view.ui.fragment.child;

import static com.calmefen.view.ui.ListScreen.API;
import static com.calmefen.view.ui.ListScreen.count;
import static com.calmefen.view.ui.ListScreen.isShown;
import static com.calmefen.view.ui.ListScreen.scrollToEnd;
import static com.calmefen.view.ui.ListScreen.settle;
import static com.calmefen.view.ui.ListScreen.shows;
import static com.calmefen.view.ui.ListScreen.titles;
import static com.calmefen.view.ui.ListScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calmefen.R;
import com.calmefen.server.NewsServer;
import com.calmefen.util.ScreenTracker;
import com.calmefen.view.ui.ListScreen;
import com.calmefen.view.ui.NewsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

  private NewsActivity host;

  /** Also restarts the server that a failure test stopped. */
  @Before
  public void startServer() throws Exception {
    NewsServer.start();
  }

  /** Shows the fragment in a NewsActivity, which injects fragments the way MainActivity does. */
  private View open(String type, int cat) {
    // The host is always opened as "top" with category 0. Only the fragment added over it carries
    // the type and category under test.
    host = ListScreen.open("top", 0);
    NewsFragment fragment = NewsFragment.newInstance(type, cat);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    // The fragment must report itself as "NewsFragment" when it is shown.
    assertEquals("NewsFragment", ScreenTracker.getLastScreen());
    return fragment.getView();
  }

  private void refresh(View screen) {
    // Lets any page or animation still under way end before the pull starts.
    settle();
    ((SmartRefreshLayout) screen).autoRefresh();
  }

  @Test
  public void latestListsPageOneScrollingAppendsTheNextPagesAndRefreshReplacesThem() throws Exception {
    List<String> page1 = titles(API.getLatestNews("", "", "1"));
    List<String> page3 = titles(API.getLatestNews("", "", "3"));
    View screen = open("latest", 0);
    until(() -> count(screen) >= page1.size());
    assertTrue(shows(screen, 0, page1.get(0)));

    // With 10-item pages this stops at 30 or more items, so position 20 is the first row of page
    // 3.
    while (count(screen) < 3 * page1.size()) {
      scrollToEnd(screen);
    }
    assertTrue(shows(screen, 2 * page1.size(), page3.get(0)));

    refresh(screen);
    // A refresh replaces the appended pages, so the count drops below three pages.
    until(() -> count(screen) < 3 * page1.size());
    settle();
    assertTrue(shows(screen, 0, page1.get(0)));
    assertTrue(count(screen) < 3 * page1.size());
  }

  @Test
  public void topIsOneListThatScrollingNeverExtends() throws Exception {
    List<String> top = titles(API.getTopNews("", ""));
    View screen = open("top", 0);
    until(() -> count(screen) == top.size());
    // The result is ignored: only the scroll to the last row matters, and the count after settle
    // shows that no further page was added.
    shows(screen, top.size() - 1, top.get(top.size() - 1));
    settle();
    assertEquals(top.size(), count(screen));
  }

  @Test
  public void categoryListsItsNewsAndAnEmptyLaterPageKeepsThem() throws Exception {
    // The expected titles are those of page 1 for category 7.
    List<String> cat = titles(API.getCategoryNews("", "", "7", "1"));
    View screen = open("cat", 7);
    until(() -> count(screen) == cat.size());
    // The one page is on screen, so the empty second page leaves it without a message.
    settle();
    assertEquals(cat.size(), count(screen));
    assertTrue(shows(screen, 0, cat.get(0)));
    assertFalse(isShown(screen, host.getString(R.string.no_data_found)));
  }

  @Test
  public void anEmptyReplyShowsNoDataWhileTheListIsEmpty() {
    View screen = open("cat", 999);
    until(() -> isShown(screen, host.getString(R.string.no_data_found)));
    // The empty reply leaves the list with no items while the message is shown.
    assertEquals(0, count(screen));
  }

  @Test
  public void aFailedRequestShowsHasInternetOnlyWhileTheListIsEmpty() throws Exception {
    NewsServer.stop();
    View screen = open("latest", 0);
    String hasInternet = host.getString(R.string.has_internet);
    until(() -> isShown(screen, hasInternet));

    NewsServer.start();
    refresh(screen);
    until(() -> count(screen) > 0);
    // The message disappears once the refresh has filled the list.
    assertFalse(isShown(screen, hasInternet));

    settle();
    NewsServer.stop();
    // This is counted just before a refresh that fails.
    int shown = count(screen);
    refresh(screen);
    settle();
    // The failed refresh keeps the items already shown and brings back no has_internet message,
    // because the list is not empty.
    assertEquals(shown, count(screen));
    assertFalse(isShown(screen, hasInternet));

    // The failed refresh replaced nothing, so the next page is added to the items shown.
    NewsServer.start();
    scrollToEnd(screen);
    assertTrue(count(screen) > shown);
  }

  @Test
  public void aFailedReplyAfterTheScreenIsLeftIsDropped() {
    NewsServer.stop();
    View screen = open("latest", 0);
    until(() -> isShown(screen, host.getString(R.string.has_internet)));
    // findFragmentById returns the fragment most recently added to the container, which is the one
    // under test.
    NewsFragment fragment = (NewsFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);

    // A pull whose reply comes after the user has left the empty list.
    fragment.onRefresh((SmartRefreshLayout) screen);
    host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    settle();
    assertFalse(fragment.isAdded());
  }
}
