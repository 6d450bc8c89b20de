// Stand-in for the Toutiao ad SDK, which no registry here serves: loads ads. A load fills when the
// manager has an app id and the slot a code id; otherwise it reports an error. Every callback is
// posted to the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    static final int ERROR_NO_FILL = 20001;

    private final TTAdManager manager;
    private final Context context;

    TTAdNative(TTAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadBannerAd(AdSlot slot, final BannerAdListener listener) {
        if (fails(slot, listener)) {
            return;
        }
        final TTBannerAd ad = new TTBannerAd(context);
        post(() -> listener.onBannerAdLoad(ad));
    }

    public void loadInteractionAd(AdSlot slot, final InteractionAdListener listener) {
        if (fails(slot, listener)) {
            return;
        }
        final TTInteractionAd ad = new TTInteractionAd();
        post(() -> listener.onInteractionAdLoad(ad));
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        if (fails(slot, listener)) {
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd(manager, slot);
        post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    /**
     * Here only these two checks decide the outcome, and no request is made; the real SDK asks its
     * ad server, so a load with both ids set can still fail there.
     */
    private boolean fails(AdSlot slot, final ErrorListener listener) {
        if (TextUtils.isEmpty(manager.appId)) {
            post(() -> listener.onError(ERROR_NO_FILL, "no app id"));
        } else if (TextUtils.isEmpty(slot.codeId)) {
            post(() -> listener.onError(ERROR_NO_FILL, "no code id"));
        } else {
            return false;
        }
        return true;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
