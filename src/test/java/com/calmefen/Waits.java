/*
 * Polls a condition while advancing Robolectric's main looper clock in 50 ms steps, sleeping 20 ms
 * of real time between polls, and gives up after ten seconds of wall-clock time. The real sleep
 * leaves time for work off the main thread, such as a reply from the local server.
 */
package com.calmefen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper (and its clock) while a request to the local server completes, for at most
 * ten seconds.
 */
public final class Waits {

  private Waits() {
  }

  public static boolean until(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        return false;
      }
      // Moves the looper's clock too, so delayed work (autoRefresh, animations) runs.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }
    // A last idle runs whatever the final poll's work posted, so callers see a settled looper.
    shadowOf(Looper.getMainLooper()).idle();
    return true;
  }
}
