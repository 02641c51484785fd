// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    public MMAdBanner(Context context, String slotId) {
        super(context, slotId);
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        load(listener::onBannerAdLoadError, () -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config, slotId))));
    }
}
