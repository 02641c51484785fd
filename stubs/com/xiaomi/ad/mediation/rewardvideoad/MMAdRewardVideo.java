// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Context context, String slotId) {
        super(context, slotId);
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        // Ignores config, which the real SDK passes on with its ad request.
        load(listener::onRewardVideoAdLoadError, () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(slotId)));
    }
}
