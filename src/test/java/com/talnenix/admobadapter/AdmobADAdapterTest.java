/*
 * Drives AdmobADAdapter as the app would, under Robolectric, with a Recorder as every listener,
 * and checks both the events it hears and the banner view it places. Callbacks arrive on the main
 * looper, so each test calls idle() after a load or a show and only then asserts. Together the
 * tests fix the rules on call order: a load fills only after initAd, a show before any load
 * reports nothing, and a listener set before its format's init hears nothing.
 */
package com.talnenix.admobadapter;

import static com.talnenix.admobadapter.Recorder.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.talnenix.commonsdk.base.adapter.AbstractADAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdmobADAdapterTest {
    private Activity activity;
    private AbstractADAdapter adapter;
    private Recorder app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new AdmobADAdapter();
        app = new Recorder("app", activity);
    }

    @Test
    public void loadsFillOnlyAfterInitAd() {
        MobileAds.initialize(activity, null); // as in a process where initAd has not run
        adapter.initInterstitial(activity, "");
        adapter.setInterstitialListener(app);
        // This load comes before initAd and is expected to fail with code 3, while the same load
        // after initAd is expected to fill.
        adapter.loadInterstitial("");
        idle();
        adapter.initAd(activity, "");
        adapter.loadInterstitial("");
        idle();
        assertEquals(asList("onAdFailedToLoad(3)", "onAdLoaded"), app.events);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void bannerSitsTopCentre30dpDownAndShowsHidesClicksAndIsRemoved() {
        adapter.initAd(activity, "");
        adapter.initBanner(activity, "");
        adapter.setBannerListener(app);
        adapter.loadBanner(activity, 1, "", "");
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken to be the content view's last child, which is where the load is
        // expected to put it.
        View banner = content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, params.gravity);
        assertEquals(45, params.topMargin); // 30dp at density 1.5

        adapter.hideBanner(activity);
        assertEquals(View.GONE, banner.getVisibility());
        adapter.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The click is expected to reach the listener as onAdOpened and then onAdLeftApplication,
        // after the onAdLoaded from the load.
        banner.performClick();
        idle();
        assertEquals(asList("onAdLoaded", "onAdOpened", "onAdLeftApplication"), app.events);

        // A second initBanner is expected to leave one banner in the content rather than add
        // another, and destroyBanner is expected to remove it.
        adapter.initBanner(activity, "");
        assertEquals(1, content.getChildCount());
        adapter.destroyBanner();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() {
        adapter.initAd(activity, "");
        adapter.initInterstitial(activity, "");
        adapter.setInterstitialListener(app);
        adapter.showInterstitial(activity, 1, "");
        idle();
        assertTrue(app.events.isEmpty());
        adapter.loadInterstitial("");
        idle();
        adapter.showInterstitial(activity, 1, "");
        idle();
        assertEquals(asList("onAdLoaded", "onAdOpened", "onAdClosed"), app.events);
    }

    @Test
    public void rewardedVideoRewardsAsStringsAndReloadsAfterClose() {
        adapter.initAd(activity, "");
        assertFalse(adapter.isReady(""));
        adapter.initReward(activity, "");
        adapter.setRewardListener(app);
        adapter.loadReward(activity, 1, "", "");
        idle();
        assertTrue(adapter.isReady(""));
        adapter.showReward(activity, "");
        idle();
        // The close is expected to start a new load, which gives the second onRewardedReadyAd; the
        // reward comes as the strings reward and 1.
        assertEquals(asList("onRewardedReadyAd", "onRewardedVideoAdOpened", "onRewardedVideoStarted",
                "onRewardedVideoCompleted", "onRewarded(reward, 1)", "onRewardedVideoAdClosed",
                "onRewardedReadyAd"), app.events);
    }

    @Test
    public void listenersSetBeforeTheirInitAreDropped() {
        adapter.initAd(activity, "");
        // Each listener is set before its format's init, and none is expected to hear anything,
        // though the loads still happen, as isReady shows.
        adapter.setBannerListener(app);
        adapter.setInterstitialListener(app);
        adapter.setRewardListener(app);
        adapter.initBanner(activity, "");
        adapter.initInterstitial(activity, "");
        adapter.initReward(activity, "");
        adapter.loadBanner(activity, 1, "", "");
        adapter.loadInterstitial("");
        adapter.loadReward(activity, 1, "", "");
        idle();
        assertTrue(app.events.isEmpty());
        assertTrue(adapter.isReady(""));
    }
}
