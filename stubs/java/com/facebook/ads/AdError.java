// Stand-in for Facebook Audience Network's com.facebook.ads.AdError, which cannot be had here.
// It makes no network call.
// The stand-in AdView never fails, so none is ever made.
package com.facebook.ads;

public class AdError {
}
