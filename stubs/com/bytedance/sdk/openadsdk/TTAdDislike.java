// Stand-in for the Toutiao ad SDK, which no registry here serves: the choice a user makes on an
// ad's dislike icon.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
