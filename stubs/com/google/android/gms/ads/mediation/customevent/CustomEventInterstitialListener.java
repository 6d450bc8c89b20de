// Stand-in for the AdMob SDK, which no registry here serves: how a mediated interstitial reports to
// AdMob.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();
}
