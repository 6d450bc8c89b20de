// Stand-in for the AdMob SDK, which no registry here serves: records the app id and decides fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** A load fills once initialize has a non-empty app id and the ad unit id is non-empty. */
    public static boolean fills(String adUnitId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(adUnitId);
    }

    /** Posts the load's outcome to the listener; a fill runs onFill first. */
    static void load(String adUnitId, final AdListener listener, final Runnable onFill) {
        final boolean fill = fills(adUnitId);
        post(() -> {
            if (fill) {
                onFill.run();
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Every callback runs later on the main looper, never inside the call that caused it. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
