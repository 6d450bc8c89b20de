package com.talnenix.commonsdk.base.listener;

/**
 * What the app hears of a rewarded video. The reward and the error code come as strings.
 */
public interface MyRewardListener {

    void onRewardedReadyAd();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(String type, String amount);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(String errorCode);

    void onRewardedVideoCompleted();
}
