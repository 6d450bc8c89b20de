/*
 * Serves as an AdMob custom banner event that fills the request from the ByteDance openadsdk. Each
 * requestBannerAd sets up the SDK manager, builds an AdSlot and asks the native loader for a
 * banner. CustomBannerListener converts SDK load, error, show and click events into calls on
 * AdMob's CustomEventBannerListener. A second instance of it is registered as the loaded banner's
 * interaction listener, so impressions and clicks reach the same AdMob listener.
 */
package com.talnenix.admobadapter.mediation.toutiao;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public class CustomToutiaoBanner implements CustomEventBanner
{
    private TTAdNative mTTAdNative;
    private TTAdManager ttAdManager;
    private ViewGroup mBannerContainer;

    /**
     * Code id placed into every banner AdSlot built by loadBannerAd.
     */
    private String TTunitId = "YOUR_TOUTIAO_BANNER_CODE_ID";

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle)
    {
        Log.e("","ADMOB LOAD TOUTIAO BANNER");
        mBannerContainer = new RelativeLayout(context);
        // SDK setup and the banner load happen again on every AdMob request.
        initSDK(context,customEventBannerListener);
    }

    private void initSDK(Context context, CustomEventBannerListener customEventBannerListener)
    {
        // The app id and name are set on the manager before the native loader is created from it.
        // The permission request comes before the load starts.
        ttAdManager = TTAdManagerFactory.getInstance(context);
        ttAdManager.setAppId("YOUR_TOUTIAO_APP_ID");
        ttAdManager.setName("抱紧大根");
        mTTAdNative = ttAdManager.createAdNative(context);
        ttAdManager.requestPermissionIfNecessary(context);
        loadBannerAd(TTunitId,customEventBannerListener);
    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onDestroy()
    {

    }


    private void loadBannerAd(String codeId, final CustomEventBannerListener customEventBannerListener)
    {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                // 符合广告场景的广告尺寸
                .setImageAcceptedSize(600, 100)
                .build();
        // The anonymous subclass keeps the base mapping to AdMob by calling super in each
        // override.
        mTTAdNative.loadBannerAd(adSlot, new CustomBannerListener(customEventBannerListener)
        {
            @Override
            public void onAdShow(View view, int type) {
                super.onAdShow(view, type);

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);

            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                // The base method reports a missing ad or banner view to AdMob as a failure. The
                // checks below then skip the interaction, download and dislike wiring.
                super.onBannerAdLoad(ad);
                //设置广告互动监听回调
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                // Wraps the same AdMob listener, so a banner impression reaches AdMob as
                // onAdOpened and a click as onAdClicked.
                ad.setBannerInteractionListener(new CustomBannerListener(customEventBannerListener)
                {
                    @Override
                    public void onAdClicked(View view, int type) {
                        super.onAdClicked(view, type);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        super.onAdShow(view, type);
                    }

                });
                // Download state changes of app-install banners arrive at the callbacks in
                // bindDownloadListener, which pass nothing on to AdMob.
                bindDownloadListener(ad);
                // Shows the dislike icon on the banner. Selecting or cancelling has no effect in
                // this class.
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    private void bindDownloadListener(TTBannerAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }

    /**
     * Adapts both the banner load listener and the banner interaction listener to one AdMob
     * listener. No method checks that listener for null, so it must be non-null.
     */
    class CustomBannerListener implements TTAdNative.BannerAdListener, TTBannerAd.AdInteractionListener
    {
        private CustomEventBannerListener mCustomEventBannerListener;

        public CustomBannerListener(CustomEventBannerListener customEventBannerListener) {
            mCustomEventBannerListener = customEventBannerListener;
        }

        @Override
        public void onBannerAdLoad(TTBannerAd ttBannerAd) {
            // A missing ad or a missing banner view is reported as no-fill, and nothing is
            // attached.
            if (ttBannerAd == null || ttBannerAd.getBannerView() == null) {
                mCustomEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            View banner = ttBannerAd.getBannerView();
            // The banner is set to fill its parent, anchored at the top centre, before AdMob
            // receives it as the loaded view.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            banner.setLayoutParams(layoutParams);
            mCustomEventBannerListener.onAdLoaded(banner);
        }

        @Override
        public void onError(int code, String message)
        {
            // Any SDK error code and message are reported as no-fill. The details are not passed
            // on.
            mCustomEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }

        @Override
        public void onAdShow(View view, int type)
        {
            // A banner impression is reported to AdMob as the ad having opened.
            mCustomEventBannerListener.onAdOpened();
        }

        @Override
        public void onAdClicked(View view, int type)
        {
            mCustomEventBannerListener.onAdClicked();
        }
    }

}
