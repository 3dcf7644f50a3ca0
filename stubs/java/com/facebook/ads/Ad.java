// Stand-in for Facebook Audience Network's com.facebook.ads.Ad, which cannot be had here.
// It makes no network call.
package com.facebook.ads;

public interface Ad {
}
