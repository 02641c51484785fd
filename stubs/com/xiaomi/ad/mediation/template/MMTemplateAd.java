// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMTemplateAd extends MMAdPlaceholder {

    public interface TemplateAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();

        void onAdShow();

        void onError(MMAdError error);
    }

    private final ViewGroup container;

    public MMTemplateAd(MMAdConfig config, String slotId) {
        super("template", slotId, 0xFFEF6C00);
        container = config.container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        // Nothing here fires onAdDismissed, which the real template ad reports when the user
        // closes it.
        place(container, listener::onAdClicked);
        listener.onAdShow();
    }

    public void destroy() {
        remove();
    }
}
