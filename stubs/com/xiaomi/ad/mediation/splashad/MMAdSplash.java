// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMAdSplash extends MMAdLoader {

    public interface SplashAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();

        void onAdSkip();

        void onError(MMAdError error);
    }

    public MMAdSplash(Context context, String slotId) {
        super(context, slotId);
    }

    // the splash shows at once in the config's container
    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        load(listener::onError, () -> {
            // Never fires onAdDismissed or onAdSkip; the real splash reports its end or a skip.
            new MMAdPlaceholder("splash", slotId, 0xFF1565C0).place(config.container, listener::onAdClicked);
            listener.onAdShow();
        });
    }
}
