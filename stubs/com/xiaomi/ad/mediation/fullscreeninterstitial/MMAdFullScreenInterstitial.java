// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public MMAdFullScreenInterstitial(Context context, String slotId) {
        super(context, slotId);
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        // Ignores config, which the real SDK passes on with its ad request.
        load(listener::onFullScreenInterstitialAdLoadError, () -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(slotId)));
    }
}
