// Stand-in for the ad union SDK, which no registry serves: only the ad types that this library reports.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    SPLASH(1), BANNER(2), INTERSTITIAL(3), FEED(4), FULLVIDEO(5), REWARDVIDEO(6);

    private final int adType;

    HNAdType(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }
}
