// Stand-in for the AdMob SDK, which no registry here serves: how a mediated banner reports to
// AdMob.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();
}
