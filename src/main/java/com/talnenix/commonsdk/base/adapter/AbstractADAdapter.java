/*
 * Declares the calls an app makes on an ad network's adapter, with no state or code of its own,
 * for banners, interstitials and rewarded videos. Each format has an init, a load, a show and a
 * listener setter. Banners and interstitials report through MyAdListener, and rewarded videos
 * through MyRewardListener. Any order the calls must follow is left to each subclass.
 */
package com.talnenix.commonsdk.base.adapter;

import android.app.Activity;

import com.talnenix.commonsdk.base.listener.MyAdListener;
import com.talnenix.commonsdk.base.listener.MyRewardListener;

/**
 * The app's common ad interface: each ad network backs it with an adapter, which the app creates
 * and drives through these calls.
 */
public abstract class AbstractADAdapter {

    public abstract void initAd(Activity activity, String id);

    public abstract void initInterstitial(Activity activity, String id);

    public abstract void loadInterstitial(String id);

    public abstract void showInterstitial(Activity activity, int orientation, String id);

    public abstract void destroyInterstitial();

    public abstract void closeInterstitial();

    public abstract void setInterstitialListener(MyAdListener myAdListener);

    public abstract void initBanner(Activity activity, String id);

    public abstract void loadBanner(Activity activity, int orientation, String idsize, String id);

    public abstract void destroyBanner();

    public abstract void showBanner();

    public abstract void hideBanner(Activity activity);

    public abstract void setBannerListener(MyAdListener myAdListener);

    public abstract void initReward(Activity activity, String id);

    public abstract void loadReward(Activity activity, int orientation, String idsize, String id);

    public abstract void showReward(Activity activity, String id);

    public abstract void setRewardListener(MyRewardListener myRewardListener);

    public abstract void onDestory();

    /**
     * Takes an id but names no format, so each subclass decides which of its ads the answer
     * covers.
     */
    public abstract boolean isReady(String id);
}
