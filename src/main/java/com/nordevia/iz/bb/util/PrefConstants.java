/*
 * Default string and version values that are shared across preference access.
 */
package com.nordevia.iz.bb.util;

public class PrefConstants {

	public static final String defaultString = StringDecoder2.decode("", "");
	public static final int defaultVersion = 0;
	public static final String emptyString = StringDecoder2.decode("", "");
}
