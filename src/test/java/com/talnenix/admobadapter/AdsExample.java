/*
 * Calls each public entry point once, in the order an app or AdMob would, and asserts nothing: the
 * output is the record. One activity, built in run(), is shared by every step. First the AdMob
 * adapter goes through banner, interstitial and rewarded video, then each mediation class gets its
 * request, a show and, for banners, a click, with null passed for most parameters. Every call that
 * posts work is followed by idle(), so its events print before the next step's label.
 */
package com.talnenix.admobadapter;

import static com.talnenix.admobadapter.Recorder.idle;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.talnenix.admobadapter.mediation.toutiao.CustomToutiaoBanner;
import com.talnenix.admobadapter.mediation.toutiao.CustomToutiaoInterstitial;
import com.talnenix.admobadapter.mediation.toutiao.CustomToutiaoReward;
import com.talnenix.admobadapter.mediation.uniplay.CustomUniplayBanner;
import com.talnenix.admobadapter.mediation.uniplay.CustomUniplayInterstitial;
import com.talnenix.admobadapter.mediation.uniplay.CustomUniplayReward;
import com.talnenix.commonsdk.base.adapter.AbstractADAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the app's part for AdmobADAdapter, and AdMob mediation's part for the six
 * mediation classes, printing each step and each event as it comes.
 * Run it with: mvn -q test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    private Activity activity;

    private void step(String step) {
        System.out.println(step);
    }

    @Test
    public void run() {
        // The flag is static, so it makes every Recorder print, including those the helper methods
        // create later.
        Recorder.print = true;
        // setup() also makes the activity visible, so views added to its content are attached to a
        // window; the Toutiao banner reports being shown only then.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        admob();
        banner("Toutiao", new CustomToutiaoBanner());
        interstitial("Toutiao", new CustomToutiaoInterstitial(), false);
        reward("Toutiao", new CustomToutiaoReward());
        banner("Uniplay", new CustomUniplayBanner());
        // Only Uniplay's interstitial is shown twice, since only that class is expected to load
        // again when shown with nothing loaded.
        interstitial("Uniplay", new CustomUniplayInterstitial(), true);
        reward("Uniplay", new CustomUniplayReward());
    }

    private void admob() {
        System.out.println("== AdMob adapter");
        AbstractADAdapter adapter = new AdmobADAdapter();
        step("initAd");
        adapter.initAd(activity, "");
        step("initBanner");
        adapter.initBanner(activity, "");
        step("setBannerListener");
        adapter.setBannerListener(new Recorder("banner listener", activity));
        step("loadBanner");
        adapter.loadBanner(activity, 1, "", "");
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken to be the last child of the content view, where loadBanner is
        // expected to add it.
        View banner = content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        System.out.println("    banner parent is the content view: " + (banner.getParent() == content)
                + ", top-centre: " + (params.gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL))
                + ", top margin " + params.topMargin + "px");
        step("showBanner");
        adapter.showBanner();
        System.out.println("    banner visible: " + (banner.getVisibility() == View.VISIBLE));
        step("hideBanner");
        adapter.hideBanner(activity);
        System.out.println("    banner gone: " + (banner.getVisibility() == View.GONE));
        step("destroyBanner");
        adapter.destroyBanner();
        // The local variable still holds the view, so a null parent is what shows that it was
        // removed.
        System.out.println("    banner removed from the content view: " + (banner.getParent() == null));

        step("initInterstitial");
        adapter.initInterstitial(activity, "");
        step("setInterstitialListener");
        adapter.setInterstitialListener(new Recorder("interstitial listener", activity));
        step("showInterstitial before any load (nothing is shown)");
        adapter.showInterstitial(activity, 1, "");
        idle();
        step("loadInterstitial");
        adapter.loadInterstitial("");
        idle();
        step("showInterstitial");
        adapter.showInterstitial(activity, 1, "");
        idle();

        step("isReady before initReward: " + adapter.isReady(""));
        step("initReward");
        adapter.initReward(activity, "");
        step("setRewardListener");
        adapter.setRewardListener(new Recorder("reward listener", activity));
        step("loadReward");
        adapter.loadReward(activity, 1, "", "");
        idle();
        step("isReady: " + adapter.isReady(""));
        step("showReward (the close starts a new load)");
        adapter.showReward(activity, "");
        idle();
        step("onDestory");
        // No idle() follows onDestory, so any callbacks it posts are neither run nor printed.
        adapter.onDestory();
    }

    private void banner(String network, CustomEventBanner banner) {
        System.out.println("== " + network + " banner");
        Recorder admob = new Recorder("AdMob", activity);
        step("requestBannerAd");
        // The Recorder plays AdMob's part, so it adds the view it gets through onAdLoaded(View) to
        // the content, where the click below finds it as the last child.
        banner.requestBannerAd(activity, admob, null, AdSize.BANNER, null, null);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        step("click on the banner");
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();
    }

    private void interstitial(String network, CustomEventInterstitial interstitial, boolean showAgain) {
        System.out.println("== " + network + " interstitial");
        step("requestInterstitialAd");
        interstitial.requestInterstitialAd(activity, new Recorder("AdMob", activity), null, null, null);
        idle();
        step("showInterstitial");
        interstitial.showInterstitial();
        idle();
        if (showAgain) {
            step("showInterstitial again, with no new load (it loads instead)");
            interstitial.showInterstitial();
            idle();
        }
    }

    private void reward(String network, MediationRewardedVideoAdAdapter reward) {
        System.out.println("== " + network + " rewarded video");
        step("initialize");
        reward.initialize(activity, null, null, new Recorder("AdMob", activity), null, null);
        // isInitialized is printed right after initialize, with no idle() between, to show the
        // state that initialize leaves at once.
        step("isInitialized: " + reward.isInitialized());
        step("loadAd");
        reward.loadAd(null, null, null);
        idle();
        step("showVideo");
        reward.showVideo();
        idle();
    }
}
