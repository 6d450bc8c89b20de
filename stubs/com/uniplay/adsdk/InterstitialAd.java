// Stand-in for the Uniplay ad SDK, which no registry here serves: an interstitial that loads when
// it has an activity and a unit id, and once shown, shows and closes. Every callback is posted to
// the main looper.
package com.uniplay.adsdk;

import android.app.Activity;
import android.text.TextUtils;

public class InterstitialAd {
    private final Activity activity;
    private final String unitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        VideoAd.post(() -> {
            if (activity == null || TextUtils.isEmpty(unitId)) {
                ready = false;
                if (listener != null) {
                    listener.onInterstitialAdFailed(activity == null ? "no activity" : "no unit id");
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdReady();
            }
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        ready = false;
        VideoAd.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow();
                listener.onInterstitialAdClose();
            }
        });
    }
}
