/*
 * Implements five listener interfaces in one class, so one object can sit on either side of the
 * adapters: it hears the app's events from AdmobADAdapter and AdMob's events from the mediation
 * classes. Every callback goes through on(), which appends a plain label, with any arguments in
 * parentheses, to the list the tests compare. Posted callbacks run only when idle() drains the
 * main looper, so callers idle before reading events.
 */
package com.talnenix.admobadapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.talnenix.commonsdk.base.listener.MyAdListener;
import com.talnenix.commonsdk.base.listener.MyRewardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the app's part (MyAdListener, MyRewardListener) and AdMob's part (the mediation
 * listeners): records each event it hears, and prints it when {@link #print} is set. A mediated
 * banner's view is put into the activity's content, as AdMob does.
 */
class Recorder implements MyAdListener, MyRewardListener, CustomEventBannerListener,
        CustomEventInterstitialListener, MediationRewardedVideoAdListener {
    /**
     * Static, so one switch covers every Recorder at once; AdsExample sets it, and the tests leave
     * it false.
     */
    static boolean print;

    /**
     * Labels are kept in arrival order. Callbacks of the same name from different interfaces give
     * the same label, so a list does not show which interface was called.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Holds the last view handed to onAdLoaded(View), so a test can check its parent and click it.
     */
    View banner;
    private final String name;
    private final Activity activity;

    Recorder(String name, Activity activity) {
        this.name = name;
        this.activity = activity;
    }

    /** Runs the callbacks posted to the main looper so far, and those they post in turn. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void on(String event) {
        events.add(event);
        if (print) {
            // The four-space indent sets events apart from the unindented step lines AdsExample
            // prints.
            System.out.println("    " + name + " hears " + event);
        }
    }

    @Override public void onAdLoaded() { on("onAdLoaded"); }
    @Override public void onAdFailedToLoad(int errorCode) { on("onAdFailedToLoad(" + errorCode + ")"); }
    @Override public void onAdOpened() { on("onAdOpened"); }
    @Override public void onAdLeftApplication() { on("onAdLeftApplication"); }
    @Override public void onAdClosed() { on("onAdClosed"); }
    @Override public void onAdClicked() { on("onAdClicked"); }

    /**
     * Labels the view and then adds it to the activity's content, doing AdMob's part for a
     * mediated banner; addView throws if the view already has a parent.
     */
    @Override
    public void onAdLoaded(View view) {
        banner = view;
        on("onAdLoaded(view)");
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
    }

    @Override public void onRewardedReadyAd() { on("onRewardedReadyAd"); }
    @Override public void onRewardedVideoAdOpened() { on("onRewardedVideoAdOpened"); }
    @Override public void onRewardedVideoStarted() { on("onRewardedVideoStarted"); }
    @Override public void onRewardedVideoAdClosed() { on("onRewardedVideoAdClosed"); }
    @Override public void onRewarded(String type, String amount) { on("onRewarded(" + type + ", " + amount + ")"); }
    @Override public void onRewardedVideoAdLeftApplication() { on("onRewardedVideoAdLeftApplication"); }
    @Override public void onRewardedVideoAdFailedToLoad(String errorCode) { on("onRewardedVideoAdFailedToLoad(" + errorCode + ")"); }
    @Override public void onRewardedVideoCompleted() { on("onRewardedVideoCompleted"); }

    /**
     * The adapter argument of each mediation callback is ignored, so these labels match those of
     * the app-side callbacks with the same name.
     */
    @Override public void onInitializationSucceeded(MediationRewardedVideoAdAdapter adapter) { on("onInitializationSucceeded"); }
    @Override public void onAdLoaded(MediationRewardedVideoAdAdapter adapter) { on("onAdLoaded"); }
    @Override public void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode) { on("onAdFailedToLoad(" + errorCode + ")"); }
    @Override public void onAdOpened(MediationRewardedVideoAdAdapter adapter) { on("onAdOpened"); }
    @Override public void onVideoCompleted(MediationRewardedVideoAdAdapter adapter) { on("onVideoCompleted"); }
    @Override public void onAdClosed(MediationRewardedVideoAdAdapter adapter) { on("onAdClosed"); }
    @Override public void onAdClicked(MediationRewardedVideoAdAdapter adapter) { on("onAdClicked"); }

    @Override
    public void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem) {
        // The type and amount are joined as given, so an empty type reads as onRewarded(, 1).
        on("onRewarded(" + rewardItem.getType() + ", " + rewardItem.getAmount() + ")");
    }
}
