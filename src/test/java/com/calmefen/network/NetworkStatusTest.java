/*
 * Drives NewsActivity through connectivity changes by setting the shadow ConnectivityManager's
 * active network and sending the connectivity broadcast. A lost network should show a red
 * no_internet bar only while the activity is resumed. A restored one hides the bar and reloads the
 * list only when the list is empty and a loss was seen first. The local NewsServer is stopped or
 * started to make loads fail or succeed, and Waits covers the calls that go over the network.
 */
package com.calmefen.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmefen.R;
import com.calmefen.Waits;
import com.calmefen.server.NewsServer;
import com.calmefen.view.ui.NewsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Sets the system's active network and broadcasts the change; the clock runs on so refreshes start. */
  private void network(NetworkInfo info) {
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static NetworkInfo wifi(boolean connected) {
    // The last two arguments mark the network available and connected, so the disconnected WiFi
    // still counts as available, just not connected.
    return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
        : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
  }

  private ActivityController<NewsActivity> open() {
    Intent intent = new Intent(app, NewsActivity.class).putExtra("news_type", "latest");
    ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return controller;
  }

  private static ArrayList<View> shown(NewsActivity activity, int text) {
    ArrayList<View> found = new ArrayList<>();
    activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
    return found;
  }

  private static int items(NewsActivity activity) {
    // Counts the adapter items of the RecyclerView that is the first child of the main view.
    return ((RecyclerView) ((ViewGroup) activity.findViewById(R.id.main)).getChildAt(0)).getAdapter().getItemCount();
  }

  @Test
  public void lostShowsTheRedBarAndRestoredHidesItAndReloadsTheEmptyList() throws IOException {
    // The server is down while the activity opens, so the first load fails and the list stays
    // empty. The server is restarted only after the has_internet text appears, so a later reload
    // can succeed.
    NewsServer.stop();
    NewsActivity activity = open().get();
    assertTrue(Waits.until(() -> !shown(activity, R.string.has_internet).isEmpty()));
    NewsServer.start();

    // No drop seen yet: the empty list is not reloaded.
    network(wifi(true));
    assertEquals(1, shown(activity, R.string.has_internet).size());

    network(wifi(false));
    TextView bar = (TextView) shown(activity, R.string.no_internet).get(0);
    // The bar's background must be a ColorDrawable of the red_mix colour, or the cast fails.
    assertEquals(activity.getResources().getColor(R.color.red_mix), ((ColorDrawable) bar.getBackground()).getColor());

    network(wifi(true));
    assertEquals(View.GONE, bar.getVisibility());
    // Items appear only if restoring the network reloaded the empty list.
    assertTrue(Waits.until(() -> items(activity) > 0));
  }

  @Test
  public void pausedActivityIsNotToldAndAFilledListIsNotReloaded() throws IOException {
    NewsServer.start();
    ActivityController<NewsActivity> controller = open();
    NewsActivity activity = controller.get();
    assertTrue(Waits.until(() -> items(activity) > 0));

    controller.pause();
    network(wifi(false));
    assertTrue(shown(activity, R.string.no_internet).isEmpty());

    controller.resume();
    network(null);  // no network at all counts as lost
    assertEquals(1, shown(activity, R.string.no_internet).size());

    int[] reloads = {0};
    ((SmartRefreshLayout) activity.findViewById(R.id.swipeLayout)).setOnRefreshListener(layout -> reloads[0]++);
    network(wifi(true));
    assertTrue(shown(activity, R.string.no_internet).isEmpty());
    assertEquals(0, reloads[0]);
  }
}
