package com.nordevia.iz.bb.util;

import android.content.Context;
import android.text.TextUtils;

public class SharedPrefWriter {
	/**
	 * 将某个键对应的值写为预设字符串
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param version
	 *            版本号
	 */
	public static void clearValue(Context context, String prefName, String key, int version) {
		setString(context, prefName, key, StringDecoder2.decode("", ""), version);
	}

	/**
	 * 将布尔值存入SharedPreferences文件
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param value
	 *            本地存储的布尔值
	 * @param version
	 *            版本号
	 */
	public static void setBoolean(Context context, String prefName, String key, boolean value, int version) {
		setString(context, prefName, key, String.valueOf(value), version);
	}

	/**
	 * 将单个字符存入SharedPreferences文件
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param value
	 *            本地存储的字符
	 * @param version
	 *            版本号
	 */
	public static void setChar(Context context, String prefName, String key, char value, int version) {
		setString(context, prefName, key, String.valueOf(value), version);
	}

	/**
	 * 将double值存入SharedPreferences文件
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param value
	 *            本地存储的数值
	 * @param version
	 *            版本号
	 */
	public static void setDouble(Context context, String prefName, String key, double value, int version) {
		setString(context, prefName, key, String.valueOf(value), version);
	}

	/**
	 * 将float浮点值存入SharedPreferences文件
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param value
	 *            本地存储的数值
	 * @param version
	 *            版本号
	 */
	public static void setFloat(Context context, String prefName, String key, float value, int version) {
		setString(context, prefName, key, String.valueOf(value), version);
	}

	/**
	 * 将int整型值存入SharedPreferences文件
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param value
	 *            本地存储的数值
	 * @param version
	 *            版本号
	 */
	public static void setInt(Context context, String prefName, String key, int value, int version) {
		setString(context, prefName, key, String.valueOf(value), version);
	}

	/**
	 * 将long长整型值存入SharedPreferences文件
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param value
	 *            本地存储的数值
	 * @param version
	 *            版本号
	 */
	public static void setLong(Context context, String prefName, String key, long value, int version) {
		setString(context, prefName, key, String.valueOf(value), version);
	}

	/**
	 * 将字符串存入SharedPreferences文件
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param prefName
	 *            SharedPreferences文件名
	 * @param key
	 *            名值对的键
	 * @param value
	 *            本地存储的字符串值
	 * @param version
	 *            版本号
	 */
	public static synchronized void setString(Context context, String prefName, String key, String value, int version) {
		if (context != null && !TextUtils.isEmpty(prefName) && !TextUtils.isEmpty(key) && value != null) {
			try {
				SpStore.putStringWithVersion(context, prefName, key, value, "" + version);
			}
			catch (Exception e) {
			}
		}
	}

	public static void saveString(Context context, String prefName, String key, String value, int version) {
		setString(context, prefName, key, value, version);
	}

}
