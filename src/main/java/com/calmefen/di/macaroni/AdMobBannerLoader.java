/*
 * Loads a network ad into a container for a given position, choosing the provider through
 * AdConfig.getAdProviderType. Type 1 builds and loads an AdMob AdView here, and type 2 hands the
 * work to FacebookAdLoader. The sticky variant also lifts the content view above the container
 * once the ad has loaded. Any other type adds nothing.
 */
package com.calmefen.di.macaroni;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobBannerLoader {


    public void loadAdMobBanner(Context context, LinearLayout adContainer, AdSize adSize, AdPosition position) {

        int adProviderType = new AdConfig().getAdProviderType(context, position);
        switch (adProviderType) {

            // AdMob
            case 1:
                // The banner AdView is created with the application context, unlike
                // loadAdMobSticky, which uses the context it is given.
                AdView adView = new AdView(context.getApplicationContext());
                adView.setAdSize(adSize);
                adView.setAdUnitId(new AdConfig().getAdUnitId(position));
                // The view is added to the container before loadAd, so it takes its place in the
                // layout while the request runs.
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);
                break;


            // Facebook Audience Network
            case 2:
                FacebookAdLoader facebookAdLoader = new FacebookAdLoader();
                facebookAdLoader.loadFacebookBanner(context, position, adContainer);
        }
    }

    public void loadAdMobSticky(Context context, LinearLayout adContainer, View view, AdSize adSize, AdPosition position) {

        int adProviderType = new AdConfig().getAdProviderType(context, position);
        switch (adProviderType) {

            // AdMob
            case 1:


                AdView adView = new AdView(context);
                adView.setAdSize(adSize);
                adView.setAdUnitId(new AdConfig().getAdUnitId(position));
                adContainer.addView(adView);

                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                adView.loadAd(adRequest);

                // The listener is set after loadAd, and its only non-empty callback is onAdLoaded.
                adView.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int i) {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // Measuring with UNSPECIFIED gives the container's full wanted height; a
                        // container wanting 150 pixels gives view a bottom margin of 150, so the
                        // ad does not cover view's bottom. view's layout params must be
                        // MarginLayoutParams, or the cast throws ClassCastException.
                        adContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int margin = adContainer.getMeasuredHeight();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        params.bottomMargin = margin;
                        view.setLayoutParams(params);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });
                break;


            // Facebook Audience Network
            case 2:
                FacebookAdLoader facebookAdLoader = new FacebookAdLoader();
                facebookAdLoader.loadFacebookSticky(context, position, adContainer, view);
        }
    }
}
