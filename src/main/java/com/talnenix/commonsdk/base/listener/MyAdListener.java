package com.talnenix.commonsdk.base.listener;

/**
 * What the app hears of a banner or an interstitial.
 */
public interface MyAdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();
}
