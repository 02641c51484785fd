/*
 * Checks once per process, when the class is first used, whether the marker file exists at the
 * root of external storage; creating or deleting the file later goes unseen.
 */
package com.nordevia.iz.bb.util;

import android.os.Environment;

import java.io.File;

public class StorageFlag {

    public static final String MARKER_FILE = "nordevia_ad_debug";

    // whether the marker file lies in external storage, checked once
    public static final boolean hasMarkerFile = new File(Environment.getExternalStorageDirectory(), MARKER_FILE).exists();
}
