/*
 * One load method per ad kind, each given the activity to show on, the slot and the callback. The
 * tests expect loadNone to show, report and time nothing.
 */
package com.nordevia.iz.bb.util;

import android.app.Activity;

public interface AdLoader {

    void loadSplash(Activity activity, AdData data, AdCallback callback);

    void loadBanner(Activity activity, AdData data, AdCallback callback);

    void loadInsert(Activity activity, AdData data, AdCallback callback);

    void loadTemplate(Activity activity, AdData data, AdCallback callback);

    void loadFullScreen(Activity activity, AdData data, AdCallback callback);

    void loadRewardVideo(Activity activity, AdData data, AdCallback callback);

    void loadNone(Activity activity, AdData data, AdCallback callback);
}
