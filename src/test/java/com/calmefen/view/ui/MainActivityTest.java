/*
 * Checks that the app's launcher entry opens MainActivity with a tab for each category plus a
 * trailing district tab, with the first tab selected. The first tab's page must come to show the
 * first two titles of the news array in stubs/server/news.json. The server is started once for the
 * class, before its only test.
 */
package com.calmefen.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.calmefen.R;
import com.calmefen.Waits;
import com.calmefen.category.CategoryProvider;
import com.calmefen.server.NewsServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @BeforeClass
  public static void startServer() throws IOException {
    NewsServer.start();
  }

  /**
   * Only the first match is tested for visibility, unlike ListScreen.isShown. If an earlier match
   * is hidden, the result is false even when a later one is shown.
   */
  private static boolean shows(View view, String text) {
    ArrayList<View> found = new ArrayList<>();
    view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return !found.isEmpty() && found.get(0).isShown();
  }

  @Test
  public void appStartsOnTheLatestNewsTab() throws IOException {
    Application app = RuntimeEnvironment.getApplication();
    // The intent is resolved from the manifest through the package manager, so the class-name
    // check proves the launcher entry points at MainActivity.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

    TabLayout tabs = activity.findViewById(R.id.tabLayout);
    int categories = new CategoryProvider().getCategories().size();
    // For example, with 5 categories there must be 6 tabs, and tab 5 must carry district_news.
    assertEquals(categories + 1, tabs.getTabCount());
    assertEquals(0, tabs.getSelectedTabPosition());
    assertEquals(activity.getString(R.string.district_news), tabs.getTabAt(categories).getText());

    // The path is relative to the working directory the tests run in. The expected titles are read
    // from the file itself rather than through API.
    JsonArray news = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/news.json")),
        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("news");
    // The first fragment the manager holds is read as the first tab's page.
    View firstTab = activity.getSupportFragmentManager().getFragments().get(0).getView();
    // Both titles must be visible at the same moment, but their order on screen is not checked.
    assertTrue(Waits.until(() -> shows(firstTab, news.get(0).getAsJsonObject().get("title").getAsString())
        && shows(firstTab, news.get(1).getAsJsonObject().get("title").getAsString())));
  }
}
