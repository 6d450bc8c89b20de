/*
 * Adapts a Uniplay VideoAd to AdMob rewarded video mediation. initialize gets the VideoAd through
 * VideoAd.getInstance().init with a CustomRewardListener, stores the AdMob listener and reports
 * success at once. loadAd then starts a video load, and showVideo asks the VideoAd to play. The
 * listener forwards Uniplay's failed, ready, start, close and complete events to AdMob with this
 * adapter as the source, and completion also grants a reward. Calls must come in the order
 * initialize, loadAd, showVideo, since loadAd and showVideo do nothing while videoAd is null.
 */
package com.talnenix.admobadapter.mediation.uniplay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.uniplay.adsdk.VideoAd;
import com.uniplay.adsdk.VideoAdListener;

public class CustomUniplayReward implements MediationRewardedVideoAdAdapter {

    /**
     * Fixed placement given to init; the serverParameters bundle does not affect it.
     */
    private String unitId = "903140175";
    private TTAdNative mTTAdNative;
    private TTAdManager ttAdManager;
    private Activity activity;
    private VideoAd videoAd;
    /**
     * Saved at initialize because loadAd receives no listener of its own.
     */
    private MediationRewardedVideoAdListener mediationRewardedVideoAdListener;


    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String userId, MediationRewardedVideoAdListener mediationRewardedVideoAdListener, Bundle serverParameters, Bundle networkExtras) {
        initSDK(context, mediationRewardedVideoAdListener);
    }

    private void initSDK(Context context, MediationRewardedVideoAdListener mediationRewardedVideoAdListener) {
        // The listener gets the AdMob listener and this adapter directly, so its callbacks do not
        // depend on the field set on the next line.
        videoAd = VideoAd.getInstance().init(context, unitId, new CustomRewardListener(mediationRewardedVideoAdListener, this));
        this.mediationRewardedVideoAdListener = mediationRewardedVideoAdListener;
        // Success is reported as soon as init returns, without waiting for any Uniplay callback.
        // Whether init produced an instance shows only through isInitialized.
        mediationRewardedVideoAdListener.onInitializationSucceeded(this);
    }

    private void loadReward(MediationRewardedVideoAdListener mediationRewardedVideoAdListener) {
        Log.e("", "ADMOB LOAD UNIPLAY REWARD");
        // If videoAd is null, because initialize was not called or init returned null, this call
        // does nothing and AdMob gets neither onAdLoaded nor onAdFailedToLoad.
        if (videoAd != null) {
            videoAd.loadVideoAd();
        }
    }

    @Override
    public boolean isInitialized() {
        // True once init has returned an instance, and it stays true because nothing here resets
        // videoAd.
        return videoAd != null;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle networkExtras) {
        loadReward(mediationRewardedVideoAdListener);
    }

    @Override
    public void showVideo() {
        if (videoAd != null) {
            // Playback is requested through the VideoAd's onInterstitialAdShow. AdMob's opened
            // event arrives later, through onVideoAdStart.
            videoAd.onInterstitialAdShow();
        }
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

    class CustomRewardListener implements VideoAdListener {
        private MediationRewardedVideoAdListener mediationRewardedVideoAdListener;
        private MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter;

        /**
         * The adapter is kept so that each AdMob callback can name the adapter it came from.
         */
        public CustomRewardListener(MediationRewardedVideoAdListener mediationRewardedVideoAdListener, MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            this.mediationRewardedVideoAdListener = mediationRewardedVideoAdListener;
            this.mediationRewardedVideoAdAdapter = mediationRewardedVideoAdAdapter;
        }

        @Override
        public void onVideoAdFailed(String message) {
            // The message is dropped and every failure reaches AdMob as no fill.
            mediationRewardedVideoAdListener.onAdFailedToLoad(mediationRewardedVideoAdAdapter, AdRequest.ERROR_CODE_NO_FILL);
        }

        @Override
        public void onVideoAdReady() {
            mediationRewardedVideoAdListener.onAdLoaded(mediationRewardedVideoAdAdapter);
        }

        @Override
        public void onVideoAdStart() {
            mediationRewardedVideoAdListener.onAdOpened(mediationRewardedVideoAdAdapter);
        }

        /**
         * Progress is not forwarded; AdMob hears only start, close and completion.
         */
        @Override
        public void onVideoAdProgress(int position, int duration) {
        }

        @Override
        public void onVideoAdClose() {
            mediationRewardedVideoAdListener.onAdClosed(mediationRewardedVideoAdAdapter);
        }

        @Override
        public void onVideoAdComplete() {
            // Completion is reported before the reward, so AdMob sees onVideoCompleted and then
            // onRewarded.
            mediationRewardedVideoAdListener.onVideoCompleted(mediationRewardedVideoAdAdapter);
            // A finished video earns the reward. Uniplay names none, so it is one of no named type.
            mediationRewardedVideoAdListener.onRewarded(mediationRewardedVideoAdAdapter, new RewardItem() {
                @Override
                public String getType() {
                    return "";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
        }
    }

}
