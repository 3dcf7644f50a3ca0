package com.calmefen.pagination;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

/**
 *
 * * An extended class of RecyclerView.OnScrollListener to load more contents when users scrolling
 * a Recycler view.
 *
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  // default lazy loading threshold
  private int visibleThreshold = 5;
  private int currentPage = 1;
  private int previousTotalItemCount = 0;
  /**
   * Starts true so the first call records the items already present as the finished load of
   * startingPage.
   */
  private boolean loading = true;
  private int startingPage = 1;
  private RecyclerView.LayoutManager layoutManager;

  public EndlessScrollListener(GridLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    // The threshold is multiplied by the span count; a span count of 3 turns 5 into 15.
    visibleThreshold *= layoutManager.getSpanCount();
  }

  protected EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  /**
   * Receives the page number after it has been incremented, and the item count from before any new
   * items arrive.
   */
  public abstract void onLoadMore(int page, int totalItemCount, RecyclerView recyclerView);

  /**
   * Returns the largest entry; an empty array yields 0.
   */
  private int findMaxPosition(int[] positions) {
    int max = 0;
    for (int i = 0; i < positions.length; i++) {
      if (i == 0) {
        max = positions[i];
      } else {
        if (positions[i] > max) {
          max = positions[i];
        }
      }
    }
    return max;
  }

  @Override public void onScrolled(@NotNull RecyclerView view, int dx, int dy) {
    int totalItemCount = layoutManager.getItemCount();

    // get the position of the last visible item
    // of the recyclerview
    int lastVisibleItemPosition = 0;
    // GridLayoutManager is checked before LinearLayoutManager because it is a subclass of it.
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      int[] lastVisibleItemPositions =
          ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
      lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions);
    } else if (layoutManager instanceof GridLayoutManager) {
      lastVisibleItemPosition =
          ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof LinearLayoutManager) {
      lastVisibleItemPosition =
          ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    //some times when user delete of refresh contents of recyclerview we need to reset our
    // variables
    if (totalItemCount < previousTotalItemCount) {
      // A shrinking count restarts paging at startingPage. An empty list also re-arms loading, so
      // the next non-empty count is taken as that first page.
      currentPage = startingPage;
      previousTotalItemCount = totalItemCount;
      if (totalItemCount == 0) {
        loading = true;
      }
    }

    // if it is still loading we check the new total count -> if it has changed
    // we are no longer loading and we need to update the previousTotal
    if (loading && (totalItemCount > previousTotalItemCount)) {
      // A load ends only when the count grows. If a load adds nothing, loading stays true and no
      // further page is requested.
      loading = false;
      previousTotalItemCount = totalItemCount;
    }

    //if loading is done and lastVisibleItemPosition plus visibleThreshold
    //is bigger that total items count we start loading more contents.
    if (!loading
        && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
      // With a threshold of 5 and 20 items, a last visible position of 16 gives 21 > 20, so the
      // next page is requested.
      currentPage = currentPage + 1;
      onLoadMore(currentPage, totalItemCount, view);
      loading = true;
    }
  }
}
