// Stand-in for the AdMob SDK, which no registry here serves: a banner view that fills or fails by
// MobileAds' rule; a click on a loaded banner opens it and leaves the app. destroy drops the ad and
// the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(adUnitId, adListener, () -> loaded = true);
    }

    public void destroy() {
        loaded = false;
        adListener = new AdListener() {
        };
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (loaded) {
            MobileAds.post(() -> {
                adListener.onAdOpened();
                adListener.onAdLeftApplication();
            });
        }
        return handled;
    }
}
