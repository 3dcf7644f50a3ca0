/*
 * Chooses, for each ad position, between an HTML ad stored in preferences and a network ad. Each
 * case reads its own HTML through a new PrefStore on "PREF_FILE". When that string is non-empty,
 * WebAdLoader renders it into adContainer; otherwise AdMobBannerLoader takes over, asks AdConfig
 * for the provider type and may pass the work on to FacebookAdLoader. Banner positions only fill
 * the container, while sticky positions also hand over the content view, which is pushed up once
 * the ad has loaded. No state is kept between calls.
 */
package com.calmefen.di.macaroni;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.calmefen.pref.PrefStore;

public class AdLoader {


    /**
     * Handles LIVE_BANNER, DETAILS_LOOP and NEWS_LOOP; any other position leaves adContainer
     * unchanged.
     */
    public void loadBannerAd(Context context,
                             LinearLayout adContainer, AdSize adSize, AdPosition position) {

        switch (position) {

            case LIVE_BANNER: {
                // Each position reads its own stored HTML, so one position can show HTML while
                // another falls back to a network ad.
                String htmlAd = new PrefStore(context, "PREF_FILE").getLiveBannerHtml();
                // A non-empty string makes the stored HTML win over any network ad. htmlAd must
                // not be null here, since calling equals on null throws a NullPointerException.
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadHtmlBanner(context, htmlAd, adContainer);
                } else {
                    // With no stored HTML, the provider is decided through AdConfig. Since
                    // AdConfig answers 2, this ends in FacebookAdLoader.loadFacebookBanner, and
                    // adSize is never used.
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobBanner(context, adContainer, adSize, position);
                }
            }
            // The break sits after the case block; without it, control would fall into the
            // DETAILS_LOOP block and add a second ad.
            break;

            case DETAILS_LOOP: {
                String htmlAd = new PrefStore(context, "PREF_FILE").getDetailsLoopHtml();
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadHtmlBanner(context, htmlAd, adContainer);
                } else {
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobBanner(context, adContainer, adSize, position);
                }
            }
            break;

            case NEWS_LOOP: {
                String htmlAd = new PrefStore(context, "PREF_FILE").getNewsLoopHtml();
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadHtmlBanner(context, htmlAd, adContainer);
                } else {
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobBanner(context, adContainer, adSize, position);
                }
            }
            break;
        }
    }


    /**
     * Works like loadBannerAd but for the sticky positions, passing view on so the chosen loader
     * can set its bottom margin to the ad container's height once the ad shows. A banner position
     * passed here adds nothing.
     */
    public void loadStickyAd(Context context,
                             LinearLayout adContainer, View view, AdSize adSize, AdPosition position) {

        switch (position) {

            case STICKY_HOME: {
                String htmlAd = new PrefStore(context, "PREF_FILE").getStickyHomeHtml();
                // On this branch the margin is set by WebAdLoader when the page reports full
                // progress, not by an ad listener.
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadStickyHtml(context, htmlAd, adContainer, view);
                } else {
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobSticky(context, adContainer, view, adSize, position);
                }
            }
            break;

            case STICKY_VIDEO: {
                String htmlAd = new PrefStore(context, "PREF_FILE").getStickyVideoHtml();
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadStickyHtml(context, htmlAd, adContainer, view);
                } else {
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobSticky(context, adContainer, view, adSize, position);
                }
            }
            break;

            case STICKY_SUBSCRIBE: {
                String htmlAd = new PrefStore(context, "PREF_FILE").getStickySubscribeHtml();
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadStickyHtml(context, htmlAd, adContainer, view);
                } else {
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobSticky(context, adContainer, view, adSize, position);
                }
            }
            break;

            case STICKY_CATEGORY: {
                String htmlAd = new PrefStore(context, "PREF_FILE").getStickyCategoryHtml();
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadStickyHtml(context, htmlAd, adContainer, view);
                } else {
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobSticky(context, adContainer, view, adSize, position);
                }
            }
            break;

            // STICKY_DETAILS has its own stored HTML, just as it has its own unit id in AdConfig.
            case STICKY_DETAILS: {
                String htmlAd = new PrefStore(context, "PREF_FILE").getStickyDetailsHtml();
                if (!htmlAd.equals("")) {
                    WebAdLoader webAdLoader = new WebAdLoader();
                    webAdLoader.loadStickyHtml(context, htmlAd, adContainer, view);
                } else {
                    AdMobBannerLoader adMobBannerLoader = new AdMobBannerLoader();
                    adMobBannerLoader.loadAdMobSticky(context, adContainer, view, adSize, position);
                }
            }
            break;
        }
    }

}
