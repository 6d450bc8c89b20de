// Stand-in for the Uniplay ad SDK, which no registry here serves: a banner view that shows once
// attached to a window, or reports an error when it has no unit id; a click reports onAdClick.
// Every callback is posted to the main looper.
package com.uniplay.adsdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {
    private final String unitId;
    private AdBannerListener listener;

    public AdView(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    public void setAdListener(AdBannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VideoAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                listener.onAdError("no unit id");
            } else {
                listener.onAdShow(this);
            }
        });
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        VideoAd.post(() -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        return handled;
    }
}
