/*
 * Connects the shared AbstractADAdapter contract to the Google Mobile Ads SDK for banner,
 * interstitial and rewarded video, with each format held in its own field. Every format follows
 * the same order: an init method creates the SDK object, a set...Listener method wraps it in an
 * SDK listener that forwards events to the caller's MyAdListener or MyRewardListener, and then
 * load and show act on it. Apart from the init methods, the calls check for null and do nothing
 * before init has run. Ad unit ids come from the static fields rather than from the id arguments.
 * When a rewarded video closes, the main-thread handler requests the next one, so a new video is
 * loading after each view.
 */
package com.talnenix.admobadapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresPermission;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.talnenix.commonsdk.base.adapter.AbstractADAdapter;
import com.talnenix.commonsdk.base.listener.MyAdListener;
import com.talnenix.commonsdk.base.listener.MyRewardListener;

public class AdmobADAdapter extends AbstractADAdapter {
    private String TAG = "AdmobADAdapter";
    private static String APP_ID = "YOUR_ADMOB_APP_ID";
    //私有banner
    private static String BANNER_ID = "YOUR_ADMOB_BANNER_ID";

    //私有插屏
    private static String INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * The banner that is currently attached to bannerRootView, or null after destroyBanner. Each
     * initBanner creates a new AdView with no forwarding listener, so setBannerListener has to be
     * called again after it.
     */
    private AdView adView;
    /**
     * Set before adView in initBanner, so it is non-null whenever adView is. destroyBanner relies
     * on this when it removes the view.
     */
    private ViewGroup bannerRootView;

    /**
     * Created by initInterstitial. Until then loadInterstitial, showInterstitial and
     * setInterstitialListener do nothing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Obtained in initReward and cleared by onDestory. Once it is null, the handler's reload does
     * nothing.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private static String REWARD_ID = "YOUR_ADMOB_REWARD_ID";

    @RequiresPermission(Manifest.permission.INTERNET)
    @Override
    public void initAd(Activity activity, String id) {
        Log.e(TAG, "====initAd:" + APP_ID);
        // The SDK is initialized with the app id held in APP_ID.
        MobileAds.initialize(activity, APP_ID);
    }

    @Override
    public void initInterstitial(Activity activity, String id) {
        Log.e(TAG, "====initInterstitial:" + INTERSTITIAL_ID);
        // Each call builds a new InterstitialAd, so a listener set on the previous one does not
        // carry over. Call setInterstitialListener again after this.
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
    }


    @RequiresPermission(Manifest.permission.INTERNET)
    @Override
    public void loadInterstitial(String id) {
        Log.e(TAG, "====loadInterstitial:");
        if (mInterstitialAd != null)
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showInterstitial(Activity activity, int orientation, String id) {
        Log.e(TAG, "====showInterstitial:" + id);
        if (mInterstitialAd != null) {
            // The ad is shown only after a load has completed. Otherwise the method just logs and
            // returns, and the caller gets no callback.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
        Log.e(TAG, "====showInterstitial end:" + id);
    }


    @Override
    public void destroyInterstitial() {

    }

    @Override
    public void closeInterstitial() {

    }

    @Override
    public void setInterstitialListener(final MyAdListener myAdListener) {
        Log.e(TAG, "====setInterstitialListener 参数判断前：" + mInterstitialAd + "\n-myAdListener" + myAdListener + "\n-");
        // With a null myAdListener every event is dropped. Calling this before initInterstitial
        // sets nothing.
        if (mInterstitialAd != null) {
            Log.e(TAG, "====setInterstitialListener");
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (myAdListener != null)
                        myAdListener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (myAdListener != null)
                        myAdListener.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdOpened() {
                    if (myAdListener != null)
                        myAdListener.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    if (myAdListener != null)
                        myAdListener.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    if (myAdListener != null)
                        myAdListener.onAdClosed();
                }
            });
        }
    }

    @Override
    public void initBanner(final Activity activity, String id) {
        // Any previous banner is removed and destroyed first, so at most one AdView sits in the
        // content view.
        destroyBanner();
        bannerRootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // The banner wraps its content and sits at the top centre, with a 30 dp top margin
        // converted to pixels by dp2px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        layoutParams.topMargin = dp2px(activity, 30);
        adView.setLayoutParams(layoutParams);
        // Each call replaces the AdView of the call before, which destroyBanner has removed.
        bannerRootView.addView(adView);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. 30 dp at density 2.75 gives
     * 82.5 + 0.5 = 83 px. At density 1.5 it gives 45.0 + 0.5 = 45.5, which truncates to 45.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @RequiresPermission(Manifest.permission.INTERNET)
    @Override
    public void loadBanner(Activity activity, int orientation, String idsize, String id) {
        Log.e("admob adapter", "loadBanner:" + adView);
        // Does nothing until initBanner has created the view. The result reaches the listener from
        // setBannerListener.
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void destroyBanner() {
        if (adView != null) {
            // The view leaves the layout before the SDK object is destroyed. Nulling the field
            // then tells initBanner and the other banner calls that no banner exists.
            bannerRootView.removeView(adView);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void showBanner() {
        Log.e("admob adapter", "showBanner:" + adView);
        if (adView != null) {
            // Changes visibility only. The loaded ad stays attached, so it is shown again without
            // a new request.
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBanner(Activity activity) {
        Log.e("admob adapter", "hideBanner:" + adView);
        if (adView != null) {
            // GONE also releases the banner's layout space, and the AdView stays in the hierarchy
            // for showBanner.
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBannerListener(final MyAdListener myAdListener) {
        Log.e(TAG, "====setBannerListener:" + adView);
        if (adView != null) {

            // Uses the same forwarding as the interstitial listener. It applies only to the AdView
            // that exists now.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (myAdListener != null)
                        myAdListener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (myAdListener != null)
                        myAdListener.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdOpened() {
                    if (myAdListener != null)
                        myAdListener.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    if (myAdListener != null)
                        myAdListener.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    if (myAdListener != null)
                        myAdListener.onAdClosed();
                }
            });
        }
    }

    @Override
    public void initReward(Activity activity, String id) {
        Log.e(TAG, "====init reward");
        // Must run before setRewardListener, loadReward, showReward or isReady can act.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
    }

    @Override
    public void loadReward(Activity activity, int orientation, String idsize, String id) {
        Log.e(TAG, "====load reward");
        // The activity, orientation and size arguments play no part here, which lets the handler
        // call this with null and blanks.
        if (mRewardedVideoAd != null)
            mRewardedVideoAd.loadAd(REWARD_ID,
                    new AdRequest.Builder().build());
    }

    @Override
    public void showReward(Activity activity, String id) {
        Log.e(TAG, "====show reward");
            // Only a loaded video is shown. Otherwise the method returns silently with no
            // callback, so callers can check isReady first.
            if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            }
    }

    @Override
    public void setRewardListener(final MyRewardListener myRewardListener) {

        if (mRewardedVideoAd != null) {
            // Maps each SDK rewarded event onto MyRewardListener, with a completed load reported
            // as onRewardedReadyAd.
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

                @Override
                public void onRewardedVideoAdLoaded() {
                    if (myRewardListener != null)
                        myRewardListener.onRewardedReadyAd();
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    if (myRewardListener != null)
                        myRewardListener.onRewardedVideoAdOpened();
                }

                @Override
                public void onRewardedVideoStarted() {
                    if (myRewardListener != null)
                        myRewardListener.onRewardedVideoStarted();
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // A reload is queued on the main thread before the caller hears of the close.
                    // The handler field is initialised when the adapter is constructed, so it is
                    // set here.
                    if (handler != null)
                        handler.sendEmptyMessage(1);
                    if (myRewardListener != null)
                        myRewardListener.onRewardedVideoAdClosed();
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // The amount is sent as text, so an amount of 10 becomes "10". A null reward
                    // item is dropped.
                    if (myRewardListener != null && rewardItem != null)
                        myRewardListener.onRewarded(rewardItem.getType(), "" + rewardItem.getAmount());
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    if (myRewardListener != null)
                        myRewardListener.onRewardedVideoAdLeftApplication();
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    // The error code is turned into text, so code 3 reaches the caller as "3".
                    if (myRewardListener != null)
                        myRewardListener.onRewardedVideoAdFailedToLoad("" + errorCode);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    if (myRewardListener != null)
                        myRewardListener.onRewardedVideoCompleted();
                }
            });
        }
    }

    @Override
    public void onDestory() {
        // Tears down the banner and detaches and drops the rewarded object. The interstitial is
        // left as it is.
        destroyBanner();
        if (mRewardedVideoAd != null)
            mRewardedVideoAd.setRewardedVideoAdListener(null);
        // Any handler message still queued then reaches loadReward with a null object and does
        // nothing.
        mRewardedVideoAd = null;
    }

    // Loads the next rewarded video once the current one has been closed
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message triggers the reload. loadReward does not read its arguments.
            loadReward(null, 1, "", "");
        }
    };

    @Override
    public boolean isReady(String id) {
        Log.e(TAG,"====isready"+id);
        // Reports rewarded readiness only. It is false before initReward or after onDestory, and
        // otherwise reflects whether a video has loaded.
        return mRewardedVideoAd != null ? mRewardedVideoAd.isLoaded() : false;
    }
}
