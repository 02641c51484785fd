package com.nordevia.iz.bb.util;

import android.content.Context;
import android.text.TextUtils;

public class SharedPrefReader {
	/**
	 * 获取SharedPreferences中存储的布尔值
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param defaultValue
	 *            获取失败时的默认值
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值，重置为默认值
	 * @return 如果存储值与两个预设字符串之一相同则返回true，否则返回false
	 */
	public static boolean getBoolean(Context context, String prefName, String key, boolean defaultValue, int version) {
		try {
			String val = getString(context, prefName, key, version);
			if (val != null) {
				if (StringDecoder2.decode("", "").equals(val) || StringDecoder2.decode("", "").equals(val)) {
					return true;
				}
				return false;
			}
		}
		catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 获取SharedPreferences中存储的单个字符
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param defaultValue
	 *            获取失败时的默认值
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值，重置为默认值
	 * @return 存储值的首字符
	 */
	public static char getChar(Context context, String prefName, String key, char defaultValue, int version) {
		try {
			String val = getString(context, prefName, key, version);
			if (val != null) {
				return val.charAt(0);
			}
		}
		catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 获取SharedPreferences中存储的double浮点数值
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param defaultValue
	 *            获取失败时的默认值
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值，重置为默认值
	 * @return 同名键存储的值
	 */
	public static double getDouble(Context context, String prefName, String key, double defaultValue, int version) {
		try {
			String val = getString(context, prefName, key, version);
			if (val != null) {
				return Double.parseDouble(val);
			}
		}
		catch (NumberFormatException e) {
		}
		catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 获取SharedPreferences中存储的float浮点数值
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param defaultValue
	 *            获取失败时的默认值
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值，重置为默认值
	 * @return 同名键存储的值
	 */
	public static float getFloat(Context context, String prefName, String key, float defaultValue, int version) {
		try {
			String val = getString(context, prefName, key, version);
			if (val != null) {
				return Float.parseFloat(val);
			}
		}
		catch (NumberFormatException e) {
		}
		catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 获取SharedPreferences中存储的int整型数值
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param defaultValue
	 *            获取失败时的默认值
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值，重置为默认值
	 * @return 同名键存储的值
	 */
	public static int getInt(Context context, String prefName, String key, int defaultValue, int version) {
		try {
			String val = getString(context, prefName, key, version);
			if (val != null) {
				return Integer.parseInt(val);
			}
		}
		catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 获取SharedPreferences中存储的long整型数值
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param defaultValue
	 *            获取失败时的默认值
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值，重置为默认值
	 * @return 同名键存储的值
	 */
	public static long getLong(Context context, String prefName, String key, long defaultValue, int version) {
		try {
			String val = getString(context, prefName, key, version);
			if (val != null) {
				return Long.parseLong(val);
			}
		}
		catch (NumberFormatException e) {
		}
		catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * 获取SharedPreferences中存放的字符串值
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值
	 * @return 同名键存储的值
	 */
	public static synchronized String getString(Context context, String prefName, String key, int version) {
		String value = null;
		if (context != null && !TextUtils.isEmpty(prefName) && !TextUtils.isEmpty(key)) {
			value = SpStore.getStringChecked(context, prefName, key, version);
		}
		return value;
	}

	/**
	 * 获取SharedPreferences中存放的字符串值
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param defaultValue
	 *            获取失败时的默认值
	 * @param version
	 *            如果版本号变更，则忽略先前所有存储的值，重置为默认值
	 * @return 同名键存储的值
	 */
	public static String getString(Context context, String prefName, String key, String defaultValue, int version) {
		String ret = defaultValue;
		try {
			String value = getString(context, prefName, key, version);
			if (value != null) {
				ret = value;
			}
		}
		catch (Exception e) {
		}
		return ret;
	}
}
