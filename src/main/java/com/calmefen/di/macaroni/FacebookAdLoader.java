/*
 * Creates Audience Network banner views and loads them into a container, choosing the placement
 * string resource and the height by ad position. loadFacebookBanner serves DETAILS_LOOP,
 * LIVE_BANNER and NEWS_LOOP. loadFacebookSticky serves four sticky positions and, when an ad
 * loads, gives the content view a bottom margin equal to the container's measured height. A
 * position outside a method's cases adds no view.
 */
package com.calmefen.di.macaroni;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.calmefen.R;

import java.util.Objects;

public class FacebookAdLoader {

    public void loadFacebookBanner(Context context, AdPosition position, LinearLayout adContainer) {

        AdView adView;
        switch (position) {
            case DETAILS_LOOP:
            case LIVE_BANNER:
                // DETAILS_LOOP and LIVE_BANNER get the 250-high rectangle with the placement from
                // R.string.rectangle; requireNonNull fails at once with a NullPointerException on
                // a null context.
                adView = new AdView(Objects.requireNonNull(context),
                        context.getString(R.string.rectangle), AdSize.RECTANGLE_HEIGHT_250);
                adContainer.addView(adView);
                // All the callbacks are empty, so a failed load leaves the AdView in the
                // container.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {}

                    @Override
                    public void onAdLoaded(Ad ad) {}

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
                adView.loadAd();
                break;

            case NEWS_LOOP:
                // NEWS_LOOP uses the R.string.small placement at the 90-high banner size, the same
                // pair the sticky positions use.
                adView = new AdView(Objects.requireNonNull(context),
                        context.getString(R.string.small), AdSize.BANNER_HEIGHT_90);
                adContainer.addView(adView);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {}

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
                adView.loadAd();
                break;
        }
    }

    public void loadFacebookSticky(Context context, AdPosition position, LinearLayout adContainer, View view) {

        com.facebook.ads.AdView adView;

        switch (position) {

            case STICKY_DETAILS:
            case STICKY_CATEGORY:
            case STICKY_SUBSCRIBE:
            case STICKY_VIDEO:
                // All four sticky positions share one placement and size. The view is added before
                // loading, so the container's later measured height includes it.
                adView = new com.facebook.ads.AdView(Objects.requireNonNull(context),
                        context.getString(R.string.small), AdSize.BANNER_HEIGHT_90);
                adContainer.addView(adView);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {}

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // The container is measured only once the ad has loaded, so its height
                        // includes the ad; a container measuring 270 pixels sets a bottom margin
                        // of 270. view's layout params must be MarginLayoutParams, or the cast
                        // throws ClassCastException.
                        adContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int margin = adContainer.getMeasuredHeight();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        params.bottomMargin = margin;
                        view.setLayoutParams(params);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
                adView.loadAd();
                break;
        }
    }
}
