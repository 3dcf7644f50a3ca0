/*
 * Keeps a list of listeners. On each broadcast it checks the active network and calls every
 * listener with the result.
 */
package com.calmefen.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives connectivity changes and tells each listener whether the device is connected.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

  /**
   * Listeners are called in the order they were added. A listener added twice is called twice, and
   * remove drops one copy.
   */
  private final List<NetworkStateListener> listeners = new ArrayList<>();

  public void addListener(NetworkStateListener listener) {
    listeners.add(listener);
  }

  public void removeListener(NetworkStateListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // No active network counts as disconnected.
    boolean connected = info != null && info.isConnected();
    // Listeners must not add or remove listeners during this loop, because changing an ArrayList
    // while iterating it throws ConcurrentModificationException.
    for (NetworkStateListener listener : listeners) {
      if (connected) {
        listener.onNetworkRestored();
      } else {
        listener.showNoInternet();
      }
    }
  }
}
