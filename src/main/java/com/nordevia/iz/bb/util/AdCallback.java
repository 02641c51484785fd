/*
 * Events that an AdLoader sends back to whoever called one of its load methods.
 */
package com.nordevia.iz.bb.util;

public interface AdCallback {
    // the splash has ended: dismissed, skipped or failed to load
    void onAdFinish();

    // the reward video has earned its reward
    void onAdReward();
}
