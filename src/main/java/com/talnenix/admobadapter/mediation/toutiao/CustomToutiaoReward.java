/*
 * Serves AdMob rewarded-video mediation with the ByteDance openadsdk. initialize sets up the SDK,
 * keeps AdMob's listener and reports success at once. loadAd then requests a video, and
 * CustomRewardListener stores the loaded ad and becomes its interaction listener. It forwards
 * load, error, open, close, click, completion and verified rewards to AdMob. showVideo plays the
 * stored ad on the Activity remembered at initialize, so the order is initialize, then loadAd,
 * then showVideo after AdMob's onAdLoaded.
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
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

public class CustomToutiaoReward implements MediationRewardedVideoAdAdapter
{
    /**
     * Kept only when the initialize context is an Activity. showVideo cannot play without it.
     */
    private Activity activity;
    private TTAdNative mTTAdNative;
    private TTAdManager ttAdManager;
    /**
     * Stored by initSDK. loadAd passes it to each new CustomRewardListener.
     */
    private MediationRewardedVideoAdListener mediationRewardedVideoAdListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private String TTunitId = "YOUR_TOUTIAO_INTERSTITIAL_CODE_ID";//插屏

    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String userId, MediationRewardedVideoAdListener mediationRewardedVideoAdListener, Bundle serverParameters, Bundle networkExtras)
    {
        if(context instanceof Activity)
            activity = (Activity) context;
        initSDK(context,mediationRewardedVideoAdListener);
    }

    private void initSDK(Context context, MediationRewardedVideoAdListener mediationRewardedVideoAdListener)
    {
        ttAdManager = TTAdManagerFactory.getInstance(context);
        ttAdManager.setAppId("YOUR_TOUTIAO_APP_ID");
        ttAdManager.setName("抱紧大根");
        mTTAdNative = ttAdManager.createAdNative(context);
        ttAdManager.requestPermissionIfNecessary(context);
        this.mediationRewardedVideoAdListener = mediationRewardedVideoAdListener;
        // Success is reported straight after setup, without waiting for any SDK callback.
        mediationRewardedVideoAdListener.onInitializationSucceeded(this);
    }

    @Override
    public boolean isInitialized() {
        // True once initSDK has obtained the manager.
        return ttAdManager != null;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle networkExtras) {
        // Each call starts a new SDK load that reports to the listener stored at initialize.
        loadReward(mediationRewardedVideoAdListener);
    }

    @Override
    public void showVideo() {
        // Does nothing without a loaded ad or an Activity. AdMob receives no callback in that
        // case.
        if(this.mTTRewardVideoAd!=null && activity!=null)
        {
            mTTRewardVideoAd.showRewardVideoAd(activity);
        }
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

    private void loadReward(MediationRewardedVideoAdListener mediationRewardedVideoAdListener)
    {
        Log.e("","ADMOB LOAD TOUTIAO REWARD");
        // Requests an ad count of 2 and a 1080 by 1920 image size. The load callback delivers one
        // TTRewardVideoAd, and that ad is the one kept.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTunitId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("")//用户id,必传参数
                .setOrientation(2)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTA 或 TTAdConstant.VERTICAL
                .build();

        // A new listener is created for each load and carries this adapter, so every AdMob
        // callback identifies it.
        mTTAdNative.loadRewardVideoAd(adSlot, new CustomRewardListener(mediationRewardedVideoAdListener,this));
    }

    class CustomRewardListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener
    {
        private MediationRewardedVideoAdListener mediationRewardedVideoAdListener;
        /**
         * Passed as the first argument of every AdMob callback, so the mediation layer can match
         * each event to this adapter.
         */
        private MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter;

        public CustomRewardListener(MediationRewardedVideoAdListener mediationRewardedVideoAdListener, MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter)
        {
            this.mediationRewardedVideoAdListener = mediationRewardedVideoAdListener;
            this.mediationRewardedVideoAdAdapter = mediationRewardedVideoAdAdapter;
        }

        @Override
        public void onError(int code, String message)
        {
            // Any SDK error code is reported as no-fill.
            mediationRewardedVideoAdListener.onAdFailedToLoad(mediationRewardedVideoAdAdapter,AdRequest.ERROR_CODE_NO_FILL);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd)
        {
            //这里只需要加载不需要展示
            mTTRewardVideoAd = ttRewardVideoAd;
            // With this object registered, the ad's show, close, bar click, completion and reward
            // events reach the same AdMob listener.
            ttRewardVideoAd.setRewardAdInteractionListener(this);
            mediationRewardedVideoAdListener.onAdLoaded(mediationRewardedVideoAdAdapter);
        }

        @Override
        public void onRewardVideoCached() {
            // onRewardVideoAdLoad has already reported the load to AdMob.
        }

        @Override
        public void onAdShow() {
            // The video's impression is reported to AdMob as opened.
            mediationRewardedVideoAdListener.onAdOpened(mediationRewardedVideoAdAdapter);
        }

        @Override
        public void onAdClose() {
            mediationRewardedVideoAdListener.onAdClosed(mediationRewardedVideoAdAdapter);
        }

        @Override
        public void onAdVideoBarClick() {
            // A click on the video bar counts as an ad click for AdMob.
            mediationRewardedVideoAdListener.onAdClicked(mediationRewardedVideoAdAdapter);
        }

        @Override
        public void onRewardVerify(boolean verified, final int amount, final String name)
        {
            // Only a reward that Toutiao verified is forwarded. Type and amount come from this
            // callback, not from the slot settings.
            if (!verified) {
                return;
            }
            // The RewardItem returns the name and amount captured from this callback, so a
            // verified amount of 3 gives getAmount() 3.
            mediationRewardedVideoAdListener.onRewarded(mediationRewardedVideoAdAdapter, new RewardItem() {
                @Override
                public String getType() {
                    return name;
                }

                @Override
                public int getAmount() {
                    return amount;
                }
            });
        }

        @Override
        public void onVideoComplete() {
            // Full playback is reported to AdMob as video completed.
            mediationRewardedVideoAdListener.onVideoCompleted(mediationRewardedVideoAdAdapter);
        }
    }



}
