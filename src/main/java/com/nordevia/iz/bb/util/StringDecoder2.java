/*
 * decode ignores its key, so every key gives the same result.
 */
package com.nordevia.iz.bb.util;

public class StringDecoder2 {

    // hidden strings are not decoded: the text is handed back as given
    public static String decode(String text, String key) {
        return text;
    }
}
