// Stand-in for the Toutiao ad SDK, which no registry here serves: a banner whose view reports its
// showing once attached to a window, and its clicks. It is no download ad, so the download listener
// and dislike callback stay unused.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTBannerAd {
    /** The banner opens a landing page. */
    static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final View bannerView;
    private AdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    TTBannerAd(Context context) {
        bannerView = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                TTAdNative.post(() -> {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(this, INTERACTION_TYPE_LANDING_PAGE);
                    }
                });
            }

            @Override
            public boolean performClick() {
                boolean handled = super.performClick();
                TTAdNative.post(() -> {
                    if (interactionListener != null) {
                        interactionListener.onAdClicked(this, INTERACTION_TYPE_LANDING_PAGE);
                    }
                });
                return handled;
            }
        };
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }
}
