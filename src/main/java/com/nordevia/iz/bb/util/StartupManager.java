/*
 * Tracks the most recently resumed activity through application lifecycle callbacks, so code with
 * no activity at hand can find one to show ads on. init must run before any activity resumes;
 * until then, and after the tracked activity is destroyed, getTopActivity returns null.
 */
package com.nordevia.iz.bb.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Keeps the activity last resumed, on which the ads are shown.
public class StartupManager {

    private static Activity topActivity;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Pausing and stopping never clear this, so a paused activity stays the answer
                // until another one resumes or it is destroyed.
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the tracked activity is the one being destroyed; destroying an
                // older activity keeps the newer reference. After the tracked one is destroyed
                // there is no fallback to an earlier live activity.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static Activity getTopActivity() {
        return topActivity;
    }
}
