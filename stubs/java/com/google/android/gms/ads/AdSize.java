// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize, which cannot be had here.
// It makes no network call.
// It carries only the size the app asks for, as a height in dp.
package com.google.android.gms.ads;

public final class AdSize {

  /** Full width; 50 dp high, the smart banner's height on a phone. */
  public static final AdSize SMART_BANNER = new AdSize(50);

  private final int heightInDp;

  private AdSize(int heightInDp) {
    this.heightInDp = heightInDp;
  }

  public int getHeight() {
    return heightInDp;
  }
}
