/*
 * Exactly one of the two methods is called per connectivity broadcast.
 */
package com.calmefen.network;

/**
 * Told by ConnectivityReceiver when the connection drops or comes back.
 */
public interface NetworkStateListener {

  void onNetworkRestored();

  void showNoInternet();
}
