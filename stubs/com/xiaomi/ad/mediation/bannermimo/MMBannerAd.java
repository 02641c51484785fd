// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMBannerAd extends MMAdPlaceholder {

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String message);

        void onAdShow();
    }

    private final ViewGroup container;

    public MMBannerAd(MMAdConfig config, String slotId) {
        super("banner", slotId, 0xFF2E7D32);
        container = config.container;
    }

    public void show(AdBannerActionListener listener) {
        place(container, listener::onAdClicked);
        listener.onAdShow();
    }

    public void destroy() {
        remove();
    }
}
