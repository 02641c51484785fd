/*
 * Keeps string values in private SharedPreferences files, next to a version entry stored under a
 * fixed key. putStringWithVersion writes the version and the value in a single commit.
 * getStringChecked returns a value only when the stored version equals the caller's version, and
 * it turns a marker string into null. removeValue deletes one key and leaves the version entry
 * untouched.
 */
package com.nordevia.iz.bb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SpStore {

	public static String getStringChecked(Context context, String prefName, String key, int version){
		String value = null;
		if (context != null && !TextUtils.isEmpty(prefName) && !TextUtils.isEmpty(key)){
			SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
			try{
				// A missing version entry falls back to a default string. If that string does not
				// parse as an int, or the version differs, null is returned, so values written
				// under another version read as absent.
				if (Integer.parseInt(prefs.getString(StringDecoder2.decode("", ""), StringDecoder2.decode("", ""))) == version){
					String svalue = prefs.getString(key, StringDecoder2.decode("", ""));
					if (StringDecoder2.decode("", "").equals(svalue)) {
						svalue = null;
					}
					value = svalue;
				}
			}
			catch (NumberFormatException e) {
			}
			catch (ClassCastException e) {
			}
		}
		return value;
	}

	public static void putStringWithVersion(Context context, String prefName, String key, String value, String vstr){
		if (context != null && !TextUtils.isEmpty(prefName) && !TextUtils.isEmpty(key) && value != null){
			SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = prefs.edit();
			ed.putString(StringDecoder2.decode("", ""), vstr);
			ed.putString(key, value);
			ed.commit();
		}
	}
	
	public static void removeValue(Context context, String prefName, String key){
		if (context != null && !TextUtils.isEmpty(prefName) && !TextUtils.isEmpty(key)){
			SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = prefs.edit();
			ed.remove(key);
			ed.commit();
		}
	}
}
