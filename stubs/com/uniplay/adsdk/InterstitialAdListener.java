// Stand-in for the Uniplay ad SDK, which no registry here serves: the events of an interstitial.
package com.uniplay.adsdk;

public interface InterstitialAdListener {
    void onInterstitialAdFailed(String message);

    void onInterstitialAdReady();

    void onInterstitialAdClick();

    void onInterstitialAdShow();

    void onInterstitialAdClose();
}
