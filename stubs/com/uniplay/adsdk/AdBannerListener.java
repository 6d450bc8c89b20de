// Stand-in for the Uniplay ad SDK, which no registry here serves: the events of a banner.
package com.uniplay.adsdk;

public interface AdBannerListener {
    void onAdError(String message);

    void onAdShow(Object ad);

    void onAdClick();
}
