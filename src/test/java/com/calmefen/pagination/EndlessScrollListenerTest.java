/*
 * Checks EndlessScrollListener against a real RecyclerView laid out in an activity. A minimal
 * adapter reports count rows and binds nothing. record adds the listener and sets the first count.
 * setCount notifies the adapter, then measures and lays out the list by hand, so new rows exist
 * before the next scroll without waiting for a frame. Each test subclasses the listener to append
 * page/total pairs to pages, and compares them after each scroll.
 */
package com.calmefen.pagination;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scrolls a real 300 px high RecyclerView of 100 px rows and records the pages asked for. */
@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

  private final List<String> pages = new ArrayList<>();
  private final RecyclerView list;
  /**
   * Read by the adapter on every layout; change it only through setCount so the list is laid out
   * again.
   */
  private int count;

  public EndlessScrollListenerTest() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    list = new RecyclerView(activity);
    list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = new View(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        return new RecyclerView.ViewHolder(row) { };
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      }

      @Override
      public int getItemCount() {
        return count;
      }
    });
    activity.setContentView(list, new FrameLayout.LayoutParams(300, 300));
  }

  private void record(EndlessScrollListener listener, int items) {
    list.addOnScrollListener(listener);
    setCount(items);
  }

  private void setCount(int items) {
    count = items;
    list.getAdapter().notifyDataSetChanged();
    // Measuring exactly 300 by 300 matches the size given in setContentView, so the visible range
    // is the same as on screen.
    list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 300, 300);
  }

  /** Scrolls until the given position is the last one visible in a single-column list. */
  private void showUpTo(int position) {
    // Scrolls by the difference from the current offset. For example, from offset 0, showing up to
    // position 15 scrolls (15 + 1) × 100 − 300 = 1300 px, leaving rows 13 to 15 on screen.
    list.scrollBy(0, (position + 1) * 100 - 300 - list.computeVerticalScrollOffset());
  }

  @Test
  public void linearAsksFiveRowsBeforeTheEndOncePerLoadAndRestartsWhenTheListShrinks() {
    LinearLayoutManager manager = new LinearLayoutManager(list.getContext());
    list.setLayoutManager(manager);
    record(new EndlessScrollListener(manager) {
      @Override
      public void onLoadMore(int page, int totalItemCount, RecyclerView recyclerView) {
        pages.add(page + "/" + totalItemCount);
      }
    }, 20);

    showUpTo(15);
    // 15 + 5 is not past 20 items, so nothing loads; 16 + 5 is, which makes the threshold five
    // rows before the end.
    assertEquals(asList(), pages);
    showUpTo(16);
    showUpTo(19);
    // Only one request until the count grows.
    assertEquals(asList("2/20"), pages);

    setCount(40);
    // With 40 items, 36 + 5 passes 40, so page 3 is asked for with a total of 40.
    showUpTo(36);
    assertEquals(asList("2/20", "3/40"), pages);

    // Page 3 arrives, then a refresh leaves one page: paging starts over at page 2.
    setCount(60);
    // 41 + 5 is not past 60, so nothing loads before the list shrinks.
    showUpTo(41);
    setCount(20);
    showUpTo(19);
    assertEquals(asList("2/20", "3/40", "2/20"), pages);
  }

  @Test
  public void gridMultipliesTheThresholdBySpanCount() {
    GridLayoutManager manager = new GridLayoutManager(list.getContext(), 3);
    list.setLayoutManager(manager);
    record(new EndlessScrollListener(manager) {
      @Override
      public void onLoadMore(int page, int totalItemCount, RecyclerView recyclerView) {
        pages.add(page + "/" + totalItemCount);
      }
    }, 30);

    // Rows 2 to 4 visible: the last position is 14, and 14 + 15 is not past 30.
    list.scrollBy(0, 200);
    assertEquals(asList(), pages);
    // Last position 17: 17 + 15 > 30, where a threshold of 5 would still wait.
    list.scrollBy(0, 100);
    assertEquals(asList("2/30"), pages);
  }

  @Test
  public void staggeredUsesTheLastVisiblePositionOfAnySpan() {
    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    list.setLayoutManager(manager);
    record(new EndlessScrollListener(manager) {
      @Override
      public void onLoadMore(int page, int totalItemCount, RecyclerView recyclerView) {
        pages.add(page + "/" + totalItemCount);
      }
    }, 20);

    // Two spans of equal 100 px items put two positions on each row. Scrolling 400 px shows up to
    // position 13, and 200 px more brings in position 17.
    list.scrollBy(0, 400);
    assertEquals(asList(), pages);
    list.scrollBy(0, 200);
    assertEquals(asList("2/20"), pages);
  }
}
