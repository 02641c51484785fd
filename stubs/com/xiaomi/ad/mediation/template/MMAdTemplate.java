// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {

    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }

    public MMAdTemplate(Context context, String slotId) {
        super(context, slotId);
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        load(listener::onTemplateAdLoadError, () -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config, slotId))));
    }
}
