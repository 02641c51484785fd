/*
 * Static timestamp shared by all ads; the tests reset it to 0 and treat any positive value as a
 * timed show.
 */
package com.nordevia.iz.bb.util;

public class AdShowTimer {

    // time in ms of the last shown ad whose AdData needsTiming
    public static long lastShowTime;
}
