// Stand-in for Facebook Audience Network's com.facebook.ads.AdView, which cannot be had here.
// It makes no network call: it shows a light-grey box with the word "Ad" at its AdSize's height,
// and each loadAd reports onAdLoaded to the listener on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

  private AdListener adListener;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    setBackgroundColor(Color.LTGRAY);
    setGravity(Gravity.CENTER);
    setText("Ad");
    setHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdLoaded(this);
      }
    });
  }
}
