// Stand-in for the ad union SDK, which no registry serves: hidden strings are not decoded.
package com.hn.union.ad.sdk;

public class Ut {

    public static String deCode(String text) {
        return text;
    }
}
