/*
 * Calls each of the six mediation classes the way AdMob mediation would and compares the events a
 * Recorder hears with an exact list. The Toutiao classes run on the SDK classes under the stubs
 * folder. Their manager is one per process, so a test can make later loads or verification fail by
 * clearing its app id. The Uniplay classes are checked for where their banner sits and for what an
 * unready show does. setUp gives every test a fresh activity and Recorder, and each step that
 * posts callbacks is followed by idle().
 */
package com.talnenix.admobadapter;

import static com.talnenix.admobadapter.Recorder.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.talnenix.admobadapter.mediation.toutiao.CustomToutiaoBanner;
import com.talnenix.admobadapter.mediation.toutiao.CustomToutiaoInterstitial;
import com.talnenix.admobadapter.mediation.toutiao.CustomToutiaoReward;
import com.talnenix.admobadapter.mediation.uniplay.CustomUniplayBanner;
import com.talnenix.admobadapter.mediation.uniplay.CustomUniplayInterstitial;
import com.talnenix.admobadapter.mediation.uniplay.CustomUniplayReward;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The six AdMob mediation classes, with AdMob's part played by a Recorder. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private Activity activity;
    private Recorder admob;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        admob = new Recorder("AdMob", activity);
    }

    @Test
    public void toutiaoBannerLoadsItsViewOpensWhenShownAndClicks() {
        new CustomToutiaoBanner().requestBannerAd(activity, admob, null, AdSize.BANNER, null, null);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Recorder, acting as AdMob, put the view into the content from onAdLoaded(View), and
        // assertSame shows it is that very view.
        assertSame(content, admob.banner.getParent());
        admob.banner.performClick();
        idle();
        // onAdOpened is expected before any click, once the view is attached and shows, and
        // onAdClicked is expected only after the click.
        assertEquals(asList("onAdLoaded(view)", "onAdOpened", "onAdClicked"), admob.events);
    }

    @Test
    public void toutiaoInterstitialLoadsOpensAndClosesEvenWhenShownOnLoad() {
        CustomEventInterstitial interstitial = new CustomToutiaoInterstitial();
        interstitial.requestInterstitialAd(activity, admob, null, null, null);
        idle();
        interstitial.showInterstitial();
        idle();
        assertEquals(asList("onAdLoaded", "onAdOpened", "onAdClosed"), admob.events);

        // This listener calls showInterstitial from inside onAdLoaded, so the show runs while the
        // load callback is still on the stack; the same three events as for a later show are
        // expected.
        Recorder showsOnLoad = new Recorder("AdMob", activity) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.showInterstitial();
            }
        };
        interstitial.requestInterstitialAd(activity, showsOnLoad, null, null, null);
        idle();
        assertEquals(asList("onAdLoaded", "onAdOpened", "onAdClosed"), showsOnLoad.events);
    }

    @Test
    public void toutiaoRewardedVideoRewardsTheSlotsAmountAndNameOnlyWhenVerified() {
        MediationRewardedVideoAdAdapter reward = new CustomToutiaoReward();
        reward.initialize(activity, null, null, admob, null, null);
        reward.loadAd(null, null, null);
        idle();
        reward.showVideo();
        idle();
        // The reward's name and amount are expected to be those the class puts in its slot, with
        // onRewarded after onVideoCompleted and before onAdClosed.
        assertEquals(asList("onInitializationSucceeded", "onAdLoaded", "onAdOpened", "onVideoCompleted",
                "onRewarded(金币, 3)", "onAdClosed"), admob.events);

        admob.events.clear();
        reward.loadAd(null, null, null);
        idle();
        TTAdManagerFactory.getInstance(activity).setAppId(null); // the SDK can't verify now
        reward.showVideo();
        idle();
        // Once verification fails, the events are expected to match the first run except that
        // onRewarded is left out.
        assertEquals(asList("onAdLoaded", "onAdOpened", "onVideoCompleted", "onAdClosed"), admob.events);
    }

    @Test
    public void toutiaoErrorReachesAdMobAsNoFill() {
        MediationRewardedVideoAdAdapter reward = new CustomToutiaoReward();
        reward.initialize(activity, null, null, admob, null, null);
        TTAdManagerFactory.getInstance(activity).setAppId(null); // the SDK now refuses loads
        reward.loadAd(null, null, null);
        idle();
        // The error the SDK reports under its own code is expected to reach AdMob as code 3.
        assertEquals(asList("onInitializationSucceeded", "onAdFailedToLoad(3)"), admob.events);
    }

    @Test
    public void toutiaoWithAContextThatIsNoActivityNothingIsShown() {
        // The application context is no Activity, so loads are still expected to fill, but neither
        // show should report anything.
        Context context = activity.getApplicationContext();
        CustomEventInterstitial interstitial = new CustomToutiaoInterstitial();
        interstitial.requestInterstitialAd(context, admob, null, null, null);
        MediationRewardedVideoAdAdapter reward = new CustomToutiaoReward();
        reward.initialize(context, null, null, admob, null, null);
        reward.loadAd(null, null, null);
        idle();
        interstitial.showInterstitial();
        reward.showVideo();
        idle();
        assertEquals(asList("onInitializationSucceeded", "onAdLoaded", "onAdLoaded"), admob.events);
    }

    @Test
    public void uniplayBannerSitsTopCentreInTheContentOpensWhenShownClicksAndIsRemoved() {
        CustomUniplayBanner uniplayBanner = new CustomUniplayBanner();
        uniplayBanner.requestBannerAd(activity, admob, null, AdSize.BANNER, null, null);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // No onAdLoaded(View) is heard here, yet the banner is in the content, so this class is
        // expected to place the view itself.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        banner.performClick();
        idle();
        assertEquals(asList("onAdOpened", "onAdClicked"), admob.events);
        // A second request on the same object is expected to replace the banner rather than add
        // one, and onDestroy is then expected to remove it.
        uniplayBanner.requestBannerAd(activity, admob, null, AdSize.BANNER, null, null);
        assertEquals(1, content.getChildCount());
        uniplayBanner.onDestroy();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void uniplayInterstitialLoadsOpensClosesAndLoadsAgainWhenShownUnready() {
        CustomEventInterstitial interstitial = new CustomUniplayInterstitial();
        interstitial.requestInterstitialAd(activity, admob, null, null, null);
        idle();
        interstitial.showInterstitial();
        idle();
        // The second show comes with no new load, and the trailing onAdLoaded expected below shows
        // that it loads instead.
        interstitial.showInterstitial();
        idle();
        assertEquals(asList("onAdLoaded", "onAdOpened", "onAdClosed", "onAdLoaded"), admob.events);
    }

    @Test
    public void uniplayFirstInterstitialRequestWithAContextThatIsNoActivityFailsAsNoFill() {
        CustomEventInterstitial interstitial = new CustomUniplayInterstitial();
        // A first request made with the application context is expected to fail with code 3, and
        // the show after it to report nothing.
        interstitial.requestInterstitialAd(activity.getApplicationContext(), admob, null, null, null);
        idle();
        interstitial.showInterstitial();
        idle();
        assertEquals(asList("onAdFailedToLoad(3)"), admob.events);
    }

    @Test
    public void uniplayRewardedVideoInitializesLoadsOpensCompletesRewardsAndCloses() {
        MediationRewardedVideoAdAdapter reward = new CustomUniplayReward();
        // isInitialized is expected to become true as soon as initialize returns, with no idle()
        // between.
        assertFalse(reward.isInitialized());
        reward.initialize(activity, null, null, admob, null, null);
        assertTrue(reward.isInitialized());
        reward.loadAd(null, null, null);
        idle();
        reward.showVideo();
        idle();
        // For this class the reward's type is expected to be empty and its amount 1.
        assertEquals(asList("onInitializationSucceeded", "onAdLoaded", "onAdOpened", "onVideoCompleted",
                "onRewarded(, 1)", "onAdClosed"), admob.events);
    }
}
