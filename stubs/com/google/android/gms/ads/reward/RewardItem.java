// Stand-in for the AdMob SDK, which no registry here serves: what a rewarded video gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
