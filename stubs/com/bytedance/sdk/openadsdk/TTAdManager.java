// Stand-in for the Toutiao ad SDK, which no registry here serves: records the app and makes
// loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    String appId;
    String name;

    TTAdManager() {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(this, context);
    }

    /** The stand-in needs no runtime permission, so it asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
