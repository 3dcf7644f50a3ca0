/*
 * Keeps the latest screen name in a static field shared by all instances, and logs it with the
 * activity's class name.
 */
package com.calmefen.util;

import android.app.Activity;
import android.util.Log;

/**
 * Records which screen is showing.
 */
public class ScreenTracker {

  private static String lastScreen;

  public void trackScreen(Activity activity, String screenName) {
    lastScreen = screenName;
    Log.d("ScreenTracker", screenName + " in " + activity.getClass().getSimpleName());
  }

  /**
   * Returns null until trackScreen has run.
   */
  public static String getLastScreen() {
    return lastScreen;
  }
}
