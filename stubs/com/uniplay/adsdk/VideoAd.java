// Stand-in for the Uniplay ad SDK, which no registry here serves: the process's one rewarded video.
// It loads when it has a unit id; a loaded video plays through when shown. Every callback is posted
// to the main looper.
package com.uniplay.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class VideoAd {
    /** The stand-in's video lasts this many seconds. */
    static final int DURATION = 15;

    private static VideoAd instance;

    private String unitId;
    private VideoAdListener listener;
    private boolean loaded;

    private VideoAd() {
    }

    public static synchronized VideoAd getInstance() {
        if (instance == null) {
            instance = new VideoAd();
        }
        return instance;
    }

    public VideoAd init(Context context, String unitId, VideoAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
        return this;
    }

    public void loadVideoAd() {
        post(() -> {
            loaded = !TextUtils.isEmpty(unitId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onVideoAdReady();
            } else {
                listener.onVideoAdFailed("no unit id");
            }
        });
    }

    /** Plays the loaded video, if there is one. */
    public void onInterstitialAdShow() {
        post(() -> {
            if (!loaded || listener == null) {
                return;
            }
            loaded = false;
            listener.onVideoAdStart();
            listener.onVideoAdProgress(DURATION, DURATION);
            listener.onVideoAdComplete();
            listener.onVideoAdClose();
        });
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
