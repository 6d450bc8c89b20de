/*
 * Connects AdMob interstitial requests to a Uniplay InterstitialAd. requestInterstitialAd stores
 * the context as activity when it is an Activity, then creates the ad with that activity, sets a
 * listener and starts loading. showInterstitial later shows the ad on the same stored activity.
 * The inner listener maps Uniplay's failed, ready, click, show and close callbacks to AdMob's
 * failed-to-load (as no fill), loaded, clicked, opened and closed events. Because activity and
 * interstitialAd carry state from request to show, a request must come first or showInterstitial
 * does nothing.
 */
package com.talnenix.admobadapter.mediation.uniplay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.uniplay.adsdk.InterstitialAd;
import com.uniplay.adsdk.InterstitialAdListener;

public class CustomUniplayInterstitial implements CustomEventInterstitial {

    /**
     * Fixed placement, passed through initSDK to loadInterstitial. The serverParameter AdMob
     * supplies is not consulted.
     */
    private String unitId = "1809140014";
    /**
     * Set only when the request context is an Activity. Otherwise it keeps its earlier value,
     * which is null on a first request, and loadInterstitial and showInterstitial use that value.
     */
    private Activity activity;
    private InterstitialAd interstitialAd;

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener,
                                      String serverParameter, MediationAdRequest mediationAdRequest, Bundle bundle) {
        Log.e("", "ADMOB LOAD UNIPLAY INTERSTITIAL");
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        initSDK(context, customEventInterstitialListener);
    }

    private void initSDK(Context context, CustomEventInterstitialListener customEventInterstitialListener) {
        loadInterstitial(context, unitId, customEventInterstitialListener);
    }

    private void loadInterstitial(Context context, String unitId, CustomEventInterstitialListener customEventInterstitialListener) {
        // Built with the stored activity, not the context argument, so a non-Activity context on
        // the first request passes null here.
        interstitialAd = new InterstitialAd(activity, unitId);
        interstitialAd.setInterstitialAdListener(new CustomInterstitialListener(customEventInterstitialListener));
        // Loading starts at once; AdMob learns the outcome through onInterstitialAdReady or
        // onInterstitialAdFailed.
        interstitialAd.loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void showInterstitial() {
        // Does nothing unless a request has created the ad and an Activity has been stored.
        if (interstitialAd != null && activity != null) {
            if (interstitialAd.isInterstitialAdReady()) {
                interstitialAd.showInterstitialAd(activity);
            } else {
                // When the ad is not ready, this call shows nothing and starts another load
                // instead; a later call can show the ad once it is ready.
                interstitialAd.loadInterstitialAd();
            }
        }
    }

    class CustomInterstitialListener implements InterstitialAdListener {
        private CustomEventInterstitialListener mCustomEventInterstitialListener;

        public CustomInterstitialListener(CustomEventInterstitialListener customEventInterstitialListener) {
            mCustomEventInterstitialListener = customEventInterstitialListener;
        }

        @Override
        public void onInterstitialAdFailed(String message) {
            // The Uniplay message is dropped and every failure is reported to AdMob as no fill.
            mCustomEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }

        @Override
        public void onInterstitialAdReady() {
            mCustomEventInterstitialListener.onAdLoaded();
        }

        @Override
        public void onInterstitialAdClick() {
            mCustomEventInterstitialListener.onAdClicked();
        }

        @Override
        public void onInterstitialAdShow() {
            mCustomEventInterstitialListener.onAdOpened();
        }

        @Override
        public void onInterstitialAdClose() {
            mCustomEventInterstitialListener.onAdClosed();
        }
    }

}
