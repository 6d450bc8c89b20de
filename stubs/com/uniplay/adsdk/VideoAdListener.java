// Stand-in for the Uniplay ad SDK, which no registry here serves: the events of a rewarded video.
package com.uniplay.adsdk;

public interface VideoAdListener {
    void onVideoAdFailed(String message);

    void onVideoAdReady();

    void onVideoAdStart();

    void onVideoAdProgress(int position, int duration);

    void onVideoAdClose();

    void onVideoAdComplete();
}
