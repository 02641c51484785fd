/*
 * Landscape only for ORIENTATION_LANDSCAPE; portrait, square and undefined orientations all give
 * false.
 */
package com.nordevia.iz.bb.util;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
