// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMFullScreenInterstitialAd extends MMAdPlaceholder {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String message);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    public MMFullScreenInterstitialAd(String slotId) {
        super("interstitial", slotId, 0xFF6A1B9A);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    // full size over the activity's content
    public void showAd(Activity activity) {
        // Nothing here fires onAdClosed, which the real ad reports when the user closes it.
        place(content(activity), () -> listener.onAdClicked(this));
        listener.onAdShown(this);
    }

    public void onDestroy() {
        remove();
    }
}
