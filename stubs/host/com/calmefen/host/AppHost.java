// Stands in for the Android device/host that launches the app: starts the stand-in news server,
// launches MainActivity (or NewsActivity when -Dnews_type is given) under Robolectric, prints what
// the screen shows and writes it to target/screenshot.png (target/screenshot-<news_type>.png).
package com.calmefen.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmefen.Waits;
import com.calmefen.server.NewsServer;
import com.calmefen.view.ui.MainActivity;
import com.calmefen.view.ui.NewsActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppHost {

  @Test
  public void launch() throws Exception {
    NewsServer.start();
    String newsType = System.getProperty("news_type");
    Activity activity;
    if (newsType != null) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
          .putExtra("news_type", newsType)
          .putExtra("news_cat", Integer.getInteger("news_cat", 0));
      activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    } else {
      activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }
    View decor = activity.getWindow().getDecorView();
    RecyclerView list = find(decor, RecyclerView.class);
    boolean shown = Waits.until(() -> list.getChildCount() > 0 && imagesLoaded(list));
    System.out.println(shown ? "List shown" : "List not filled within the wait");

    TabLayout tabs = find(decor, TabLayout.class);
    for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
      System.out.println("Tab: " + tabs.getTabAt(i).getText());
    }
    for (int i = 0; i < list.getChildCount(); i++) {
      System.out.println("News: " + find(list.getChildAt(i), TextView.class).getText());
    }

    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File file = new File("target", newsType == null ? "screenshot.png" : "screenshot-" + newsType + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file);
  }

  /** Every image shown in the list's rows has its picture. */
  private static boolean imagesLoaded(View view) {
    if (view instanceof ImageView && view.isShown()) {
      return ((ImageView) view).getDrawable() != null;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (!imagesLoaded(((ViewGroup) view).getChildAt(i))) {
        return false;
      }
    }
    return true;
  }

  /** The first shown view of the type, depth first. */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view) && view.isShown()) {
      return type.cast(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
