// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView, which cannot be had here.
// It makes no network call: it shows a light-grey box with the word "Ad" at its AdSize's height,
// and each loadAd reports onAdLoaded to the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

  private AdListener adListener;

  public AdView(Context context) {
    super(context);
    setBackgroundColor(Color.LTGRAY);
    setGravity(Gravity.CENTER);
    setText("Ad");
  }

  public void setAdSize(AdSize adSize) {
    setHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** The listener is read when the post runs, so one set right after loadAd is still told. */
  public void loadAd(AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdLoaded();
      }
    });
  }
}
