/*
 * Connects AdMob banner requests to a Uniplay AdView. requestBannerAd goes through initSDK to
 * loadBannerAd, which finds the activity's content frame, clears the previous banner, attaches a
 * new AdView and sets a listener on it. That listener turns Uniplay's error, show and click
 * callbacks into AdMob's failed-to-load (as no fill), opened and clicked events. The adView field
 * is the only state shared between requests and onDestroy, and it is what lets the next request
 * find the old view.
 */
package com.talnenix.admobadapter.mediation.uniplay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.uniplay.adsdk.AdBannerListener;
import com.uniplay.adsdk.AdView;

/**
 * AdMob custom event that places a banner from the Uniplay SDK into the host activity's content
 * view. Each request replaces the view of the one before, and onDestroy removes it.
 */
public class CustomUniplayBanner implements CustomEventBanner {

    /**
     * The Uniplay placement to load. It is fixed here, so the serverParameter AdMob passes does
     * not change which unit loads.
     */
    private String unitId = "1809140013";
    /**
     * The banner currently attached, or null before the first request and after onDestroy.
     */
    private AdView adView;

    /**
     * Only the context and listener are used; adSize, serverParameter and the extras have no
     * effect on what loads.
     */
    @Override
    public void requestBannerAd(Context context,
                                CustomEventBannerListener customEventBannerListener, String serverParameter,
                                AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle) {
        initSDK(context, customEventBannerListener);
    }

    private void initSDK(Context context, CustomEventBannerListener customEventBannerListener) {
        Log.e("", "ADMOB LOAD UNIPLAY BANNER");
        loadBannerAd(context, unitId, customEventBannerListener);
    }

    @Override
    public void onDestroy() {
        // Both checks are needed: adView is null before any request, and a view that was never
        // added has no parent to cast to ViewGroup.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }


    /**
     * Holds the AdMob listener of one request. Each loadBannerAd makes a new instance, so
     * callbacks from a replaced banner still go to the listener it was created with.
     */
    class CustomBannerListener implements AdBannerListener {

        private CustomEventBannerListener mCustomEventBannerListener;

        public CustomBannerListener(CustomEventBannerListener customEventBannerListener) {
            mCustomEventBannerListener = customEventBannerListener;
        }

        @Override
        public void onAdError(String message) {
            // AdMob is told no fill whatever the message says, so Uniplay's error text goes no
            // further than here.
            mCustomEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }

        @Override
        public void onAdShow(Object ad) {
            mCustomEventBannerListener.onAdOpened();
        }

        @Override
        public void onAdClick() {
            mCustomEventBannerListener.onAdClicked();
        }
    }

    // Adds the banner at the top centre of the activity's content view.
    private void loadBannerAd(Context context, String codeId, CustomEventBannerListener customEventBannerListener) {
        // This cast requires an Activity context; any other Context throws ClassCastException
        // before anything is added.
        Activity activity = (Activity) context;
        ViewGroup container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Called before the new view is made so the old banner leaves its parent; without it, each
        // request would stack one more view in the content frame.
        onDestroy();
        adView = new AdView(context, unitId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        adView.setLayoutParams(params);
        container.addView(adView);
        // The overrides below only call super, so events reach CustomBannerListener's mapping
        // unchanged.
        adView.setAdListener(new CustomBannerListener(customEventBannerListener) {

            @Override
            public void onAdShow(Object ad) {
                super.onAdShow(ad);

            }

            @Override
            public void onAdClick() {
                super.onAdClick();

            }

            @Override
            public void onAdError(String message) {
                super.onAdError(message);

            }
        });

    }


}
