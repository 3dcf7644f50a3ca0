/*
 * Each constant matches one ad HTML getter of PrefStore.
 */
package com.calmefen.di.macaroni;

/**
 * Where in the app an ad is shown; AdConfig and the loaders switch on it.
 */
public enum AdPosition {
    DETAILS_LOOP,
    LIVE_BANNER,
    NEWS_LOOP,
    STICKY_HOME,
    STICKY_VIDEO,
    STICKY_SUBSCRIBE,
    STICKY_CATEGORY,
    STICKY_DETAILS
}
