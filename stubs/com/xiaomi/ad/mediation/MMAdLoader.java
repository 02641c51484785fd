// Stand-in for the Xiaomi ad mediation SDK, which no registry serves (see README): no real ads, only a placeholder view.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

// What the loaders share: once the main looper runs, an empty slot id gets an error, any other the ad.
public class MMAdLoader {

    protected final String slotId;

    public MMAdLoader(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    protected void load(final Consumer<MMAdError> onError, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                onError.accept(new MMAdError(-1, "empty slot id"));
            } else {
                onLoaded.run();
            }
        });
    }
}
