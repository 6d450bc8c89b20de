// Stand-in for the Toutiao ad SDK, which no registry here serves: a rewarded video that, once
// shown, plays through and verifies the reward its slot names, as long as the manager still has an
// app id.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.text.TextUtils;

public class TTRewardVideoAd {
    private final TTAdManager manager;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verified, int amount, String name);
    }

    TTRewardVideoAd(TTAdManager manager, AdSlot slot) {
        this.manager = manager;
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(!TextUtils.isEmpty(manager.appId), slot.rewardAmount,
                        slot.rewardName);
                listener.onAdClose();
            }
        });
    }
}
