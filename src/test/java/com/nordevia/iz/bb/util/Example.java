/*
 * Walks through one ad end to end. It sets up an activity, takes the report URL, ad kind and slot
 * from system properties, and loads that kind. It prints where the placeholder landed, clicks it,
 * lists what the overlay holds, and waits for queued reports. findTextView and name are shared
 * with AdManager2Test.
 */
package com.nordevia.iz.bb.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: does the host app's part under Robolectric, loads one ad and clicks it.
 * mvn -q test -Dtest=Example -Dad=banner -Dslot=s1 -DreportUrl=http://127.0.0.1:8765/
 * (ad: splash, banner, insert, template, fullscreen, reward or none)
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        StartupManager.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without -DreportUrl the property is null and AdReporter sends nothing.
        AdReporter.reportUrl = System.getProperty("reportUrl");
        AdManager2 manager = (AdManager2) AdManager2.getInstance();
        String ad = System.getProperty("ad", "banner");
        // needsTiming is fixed at true here, whatever the kind.
        AdData data = new AdData(System.getProperty("slot", "s1"), true);
        AdCallback callback = new AdCallback() {
            @Override
            public void onAdFinish() {
                System.out.println(ad + " finished");
            }

            @Override
            public void onAdReward() {
                System.out.println(ad + " rewarded");
            }
        };
        // Any unknown ad name falls through to loadNone, as the value none does.
        switch (ad) {
            case "splash": manager.loadSplash(activity, data, callback); break;
            case "banner": manager.loadBanner(activity, data, callback); break;
            case "insert": manager.loadInsert(activity, data, callback); break;
            case "template": manager.loadTemplate(activity, data, callback); break;
            case "fullscreen": manager.loadFullScreen(activity, data, callback); break;
            case "reward": manager.loadRewardVideo(activity, data, callback); break;
            default: manager.loadNone(activity, data, callback);
        }
        // Loads complete only when queued main-looper work runs, so the view tree is inspected
        // after this.
        shadowOf(Looper.getMainLooper()).idle();

        // The first TextView found depth-first under content is taken as the placeholder; null
        // means that nothing was placed, as with a failed load or loadNone.
        TextView placeholder = findTextView(activity.findViewById(android.R.id.content));
        if (placeholder == null) {
            System.out.println(ad + ": nothing shown");
        } else {
            // The placeholder's parent is its container, and the grandparent shows whether that
            // container sits in the overlay or directly in content.
            View container = (View) placeholder.getParent();
            System.out.println("'" + placeholder.getText() + "' stands in " + name(manager, container)
                    + ", inside " + name(manager, container.getParent()));
            placeholder.performClick();
            // Lets any removal queued by the click run before the overlay's contents are listed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder overlay = new StringBuilder("overlay container holds:");
        // The loop condition also covers a null overlay container, which the line below reports
        // instead.
        for (int i = 0; manager.container != null && i < manager.container.getChildCount(); i++) {
            View child = manager.container.getChildAt(i);
            // Every overlay child is cast to ViewGroup to count its views.
            overlay.append(' ').append(name(manager, child)).append(" with ").append(((ViewGroup) child).getChildCount()).append(" views;");
        }
        System.out.println(manager.container == null ? "no overlay container" : overlay);
        // With one executor thread, waiting on an empty task means every report queued before it
        // has been sent.
        AdReporter.getInstance().executor.submit(() -> { }).get();
        System.out.println("reports sent to " + AdReporter.reportUrl);
    }

    /**
     * Searches depth-first with children in index order. It returns the view itself if it is a
     * TextView, and null when no TextView lies below.
     */
    static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findTextView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Compares against the manager's containers by identity first, then the content id, and falls
     * back to the simple class name. Anything else must be a View, or the cast throws.
     */
    static String name(AdManager2 manager, Object view) {
        if (view == manager.container) return "overlay container";
        if (view == manager.splashContainer) return "splashContainer";
        if (view == manager.insertContainer) return "insertContainer";
        if (view == manager.templateContainer) return "templateContainer";
        if (((View) view).getId() == android.R.id.content) return "activity content";
        return view.getClass().getSimpleName();
    }
}
