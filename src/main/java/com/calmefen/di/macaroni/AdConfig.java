/*
 * Maps an ad position to the ad network to use, and to the ad unit id that AdMobBannerLoader sets
 * on an AdMob view.
 */
package com.calmefen.di.macaroni;

import android.content.Context;

public class AdConfig {


    // 1 = AdMob, 2 = Facebook Audience Network; every position currently uses Facebook
    public int getAdProviderType(Context context, AdPosition position) {
        // The context parameter is not read; the answer depends on position alone.
        switch (position) {

            case DETAILS_LOOP:
            case LIVE_BANNER: {
                return 2;
            }

            case NEWS_LOOP: {
                return 2;
            }

            case STICKY_HOME:
            case STICKY_VIDEO:
            case STICKY_SUBSCRIBE:
            case STICKY_CATEGORY:
            case STICKY_DETAILS: {
                return 2;
            }
        }

        return 2;
    }


    /*
     * To get ad id from predefiend ad position
     */

    public String getAdUnitId(AdPosition position) {
        String adId;

        // LIVE_BANNER and DETAILS_LOOP share one id, NEWS_LOOP and STICKY_DETAILS each have their
        // own, and the default branch gives every other position, such as STICKY_HOME or
        // STICKY_CATEGORY, the sticky id.
        switch (position) {

            case LIVE_BANNER:
            case DETAILS_LOOP:
                adId = "YOUR_BANNER_AD_UNIT_ID";
                break;

            case NEWS_LOOP:
                adId = "YOUR_NEWS_LOOP_AD_UNIT_ID";
                break;

            case STICKY_DETAILS: //Ad position for Details activity
                adId = "YOUR_STICKY_DETAILS_AD_UNIT_ID";
                break;

            default:
                adId = "YOUR_STICKY_AD_UNIT_ID";
        }

        return adId;
    }
}
