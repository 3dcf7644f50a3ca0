/*
 * Tests the district tab's fragment hosted inside a NewsActivity. Before each test the server is
 * started, the district list is fetched directly, and a fresh fragment is added over the
 * activity's content; the fragment, its view and its spinner are kept in fields. newsOf turns a
 * spinner position into that district's id and fetches the expected titles. The tests cover
 * filling the spinner and paging, choosing another district and refreshing, rebuilding the view
 * from the back stack, and dropping a reply after removal.
 */
package com.calmefen.view.ui.fragment.child;

import static com.calmefen.view.ui.ListScreen.API;
import static com.calmefen.view.ui.ListScreen.count;
import static com.calmefen.view.ui.ListScreen.find;
import static com.calmefen.view.ui.ListScreen.scrollToEnd;
import static com.calmefen.view.ui.ListScreen.settle;
import static com.calmefen.view.ui.ListScreen.shows;
import static com.calmefen.view.ui.ListScreen.titles;
import static com.calmefen.view.ui.ListScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calmefen.R;
import com.calmefen.data.model.district.District;
import com.calmefen.server.NewsServer;
import com.calmefen.util.ScreenTracker;
import com.calmefen.view.ui.ListScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsDistrictFragmentTest {

  /**
   * Fetched directly before each test. Position i here is expected to match spinner position i.
   */
  private List<District> districts;
  private NewsDistrictFragment fragment;
  private View screen;
  private Spinner spinner;

  /** Also restarts the server that a failure test stopped. */
  @Before
  public void open() throws Exception {
    NewsServer.start();
    districts = API.getDistricts("", "").execute().body().getData();
    show();
  }

  /** Shows the fragment in a NewsActivity, which injects fragments the way MainActivity does. */
  private void show() {
    fragment = NewsDistrictFragment.newInstance();
    // The host is opened as "top". The tested fragment is added on android.R.id.content on top of
    // the host's own views, and commitNow makes its view exist as soon as this returns.
    ListScreen.open("top", 0).getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    assertEquals("DistrictNewsFragment", ScreenTracker.getLastScreen());
    // Calling show again reassigns these fields to a second fragment, so earlier references become
    // stale.
    screen = fragment.getView();
    spinner = find(screen, Spinner.class);
  }

  private List<String> newsOf(int district, String page) throws Exception {
    // For example, newsOf(1, "1") asks for page 1 of the district shown at spinner position 1.
    return titles(API.getDistrictNews("", "", String.valueOf(districts.get(district).getId()), page));
  }

  @Test
  public void districtsFillTheSpinnerWhichThenShowsAndPagesTheFirstDistrictsNews() throws Exception {
    // This is checked before any wait: the spinner stays hidden until the districts have loaded.
    assertEquals(View.GONE, spinner.getVisibility());
    List<String> first = newsOf(0, "1");
    List<String> next = newsOf(0, "2");
    until(() -> count(screen) >= first.size());
    assertEquals(View.VISIBLE, spinner.getVisibility());
    assertEquals(districts.size(), spinner.getCount());
    // Spinner items are the district names, in the same order as the directly fetched list.
    assertEquals(districts.get(2).getName(), spinner.getItemAtPosition(2));
    assertTrue(shows(screen, 0, first.get(0)));

    while (count(screen) < first.size() + next.size()) {
      scrollToEnd(screen);
    }
    // Page 2 is appended after page 1, so its first title sits at position first.size().
    assertTrue(shows(screen, first.size(), next.get(0)));
  }

  @Test
  public void choosingADistrictListsItsNewsAndRefreshReplacesThem() throws Exception {
    List<String> second = newsOf(1, "1");
    until(() -> count(screen) > 0);
    // A district chosen while the first refresh still ends is not loaded: autoRefresh waits for none.
    settle();
    // Selecting position 1 makes the fragment load that district's news in place of the first
    // district's.
    spinner.setSelection(1);
    // Equality shows that the first district's rows were replaced, not kept.
    until(() -> count(screen) == second.size() && shows(screen, 0, second.get(0)));

    settle();
    ((SmartRefreshLayout) screen.findViewById(R.id.swipeLayout)).autoRefresh();
    settle();
    // The empty second page and the refresh leave just the district's one page.
    assertEquals(second.size(), count(screen));
    assertTrue(shows(screen, 0, second.get(0)));
  }

  @Test
  public void aViewRebuiltFromTheBackStackListsEachDistrictOnce() {
    until(() -> spinner.getCount() > 0);
    settle();
    FragmentManager fragments = fragment.requireFragmentManager();
    // executePendingTransactions runs the replace at once, which takes down the district view.
    // popBackStackImmediate then brings back a newly built one.
    fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
    fragments.executePendingTransactions();
    fragments.popBackStackImmediate();

    // The spinner is taken from the rebuilt view, because the one in the field belongs to the view
    // that was taken down.
    Spinner rebuilt = find(fragment.getView(), Spinner.class);
    until(() -> rebuilt.getVisibility() == View.VISIBLE);
    // Each district appears once, so rebuilding the view did not add the districts a second time.
    assertEquals(districts.size(), rebuilt.getCount());
  }

  @Test
  public void aFailedReplyAfterTheScreenIsLeftIsDropped() {
    NewsServer.stop();
    // With the server down, a second fragment and host are shown, replacing the fields set up by
    // open.
    show();
    settle();

    // A pull whose reply comes after the user has left the empty list.
    fragment.onRefresh(screen.findViewById(R.id.swipeLayout));
    // The fragment is removed right after the pull, so its failed reply arrives while it is no
    // longer added. The test passes as long as that late reply throws nothing.
    fragment.requireFragmentManager().beginTransaction().remove(fragment).commitNow();
    settle();
    assertFalse(fragment.isAdded());
  }
}
