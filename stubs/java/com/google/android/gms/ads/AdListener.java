// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener, which cannot be had here.
// It makes no network call.
package com.google.android.gms.ads;

public abstract class AdListener {

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdLoaded() {
  }

  public void onAdClosed() {
  }

  public void onAdOpened() {
  }

  public void onAdLeftApplication() {
  }
}
