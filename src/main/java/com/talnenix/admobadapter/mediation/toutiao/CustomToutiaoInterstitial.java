/*
 * Serves as an AdMob custom interstitial event backed by the ByteDance openadsdk.
 * requestInterstitialAd remembers the Activity, sets up the SDK and starts the load. The loaded ad
 * waits in mTtInteractionAd until AdMob calls showInterstitial. CustomInterstitialListener
 * forwards load, error, show, click and dismiss events to AdMob's CustomEventInterstitialListener.
 */
package com.talnenix.admobadapter.mediation.toutiao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomToutiaoInterstitial implements CustomEventInterstitial
{
    /**
     * Set only when AdMob passes an Activity as the context. With any other context it stays null,
     * and showInterstitial then does nothing.
     */
    private Activity activity;
    private TTAdNative mTTAdNative;
    private TTAdManager ttAdManager;

    /**
     * The most recent ad from onInteractionAdLoad. It is null until a load succeeds.
     */
    private TTInteractionAd mTtInteractionAd;
    private String TTunitId = "YOUR_TOUTIAO_INTERSTITIAL_CODE_ID";//插屏
    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle bundle)
    {
        Log.e("","ADMOB LOAD TOUTIAO INTERSTITIAL");
        if(context instanceof Activity)
            activity = (Activity) context;
        initSDK(context,customEventInterstitialListener);
    }

    private void initSDK(Context context, CustomEventInterstitialListener customEventInterstitialListener)
    {
        // The same SDK setup as the banner event, repeated on every interstitial request.
        ttAdManager = TTAdManagerFactory.getInstance(context);
        ttAdManager.setAppId("YOUR_TOUTIAO_APP_ID");
        ttAdManager.setName("抱紧大根");
        mTTAdNative = ttAdManager.createAdNative(context);
        ttAdManager.requestPermissionIfNecessary(context);
        loadInterstitial(context,TTunitId,customEventInterstitialListener);

    }

    private void loadInterstitial(Context context, String codeId, CustomEventInterstitialListener customEventInterstitialListener)
    {
        // Requests a square 600 by 600 image and allows deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new CustomInterstitialListener(customEventInterstitialListener)
        {
            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // The ad is stored before super reports onAdLoaded, so a show right after it finds
                // the ad. Passing this as the interaction listener routes show, click and dismiss
                // to AdMob.
                mTtInteractionAd = ad;
                ad.setAdInteractionListener(this);
                super.onInteractionAdLoad(ad);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showInterstitial() {
        // Both a loaded ad and an Activity are required. If either is missing, the call returns
        // and AdMob gets no callback.
        if (mTtInteractionAd != null && activity!=null) {
            mTtInteractionAd.showInteractionAd(activity);
        }
    }

    /**
     * One object acts as the load listener and, once it is set on the ad, as that ad's interaction
     * listener.
     */
    class CustomInterstitialListener implements TTAdNative.InteractionAdListener, TTInteractionAd.AdInteractionListener
    {
        private CustomEventInterstitialListener mCustomEventInterstitialListener;

        public CustomInterstitialListener(CustomEventInterstitialListener customEventInterstitialListener) {
            mCustomEventInterstitialListener = customEventInterstitialListener;
        }

        @Override
        public void onError(int code, String message)
        {
            // Any SDK error code is reported as no-fill.
            mCustomEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);

        }

        @Override
        public void onInteractionAdLoad(TTInteractionAd ttInteractionAd)
        {
            // The base method only reports the load. The subclass in loadInterstitial stores the
            // ad and wires its interactions first.
            mCustomEventInterstitialListener.onAdLoaded();
        }

        /**
         * 广告点击时触发
         */
        @Override
        public void onAdClicked()
        {
            mCustomEventInterstitialListener.onAdClicked();
        }

        /**
         * 广告展示时候触发
         */
        @Override
        public void onAdShow() {
            mCustomEventInterstitialListener.onAdOpened();
        }

        /**
         * 关闭时候触发
         */
        @Override
        public void onAdDismiss() {
            mCustomEventInterstitialListener.onAdClosed();
        }
    }



}
