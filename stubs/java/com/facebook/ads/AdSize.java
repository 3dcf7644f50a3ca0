// Stand-in for Facebook Audience Network's com.facebook.ads.AdSize, which cannot be had here.
// It makes no network call.
// It carries only the height in dp.
package com.facebook.ads;

public final class AdSize {

  public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
  public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

  private final int height;

  private AdSize(int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }
}
