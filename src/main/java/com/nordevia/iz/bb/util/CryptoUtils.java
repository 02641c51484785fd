/*
 * Converts between bytes and text with a character alphabet built at class load, decrypts text
 * with a javax.crypto Cipher, and hashes strings into encoded text. decryptString feeds
 * base64Decode into aesDecrypt, and md5 feeds a MessageDigest result into base64Encode. The static
 * alphabet, its reverse table and the key are the only shared state, and all of it is set once
 * during static initialisation. Failures are printed rather than thrown, so callers see null, a
 * partial buffer or a default string instead.
 */
package com.nordevia.iz.bb.util;

import android.text.TextUtils;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

	public final static String cipherAlgorithm = StringDecoder2.decode("", "");
	public final static char[] alphabet = StringDecoder2.decode("", "").toCharArray();
	/**
	 * Reverse lookup from character code to its index in alphabet, so decoding is a single array
	 * read; characters not in the alphabet keep the default value 0.
	 */
	public static int[] decodeTable = new int[128];
	static {
		for (int i = 0; i < alphabet.length; i++) {
			decodeTable[alphabet[i]] = i;
		}
	}
	
	public static final byte[] key = new byte[] {};
	
	public static byte[] base64Decode(String text) {
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		// on a decoding error the partly filled buffer is returned
		byte[] data = null;
		try {
			int paddingChars = text.endsWith(StringDecoder2.decode("", "")) ? 2
					: text.endsWith(StringDecoder2.decode("", "")) ? 1 : 0;
			// Every four characters carry three bytes, less one byte per padding character; for
			// example, 8 characters ending in one padding character give 6 - 1 = 5 bytes.
			int dataSize = (text.length() * 3) / 4 - paddingChars;
			data = new byte[dataSize];
			int pos = 0;
			int destPos = 0;
			while (pos < text.length()) {
				// Each group of four characters holds four 6-bit values, which are regrouped into
				// up to three 8-bit bytes.
				int first = decodeTable[text.charAt(pos)];
				int second = decodeTable[text.charAt(pos + 1)];
				data[destPos++] = (byte) (((first << 2) | (second >> 4)) & 0xFF);
				// The size checks stop writing at the exact byte count, so a padded final group is
				// not read further. With dataSize 5, the second group writes bytes 3 and 4 and
				// then returns here.
				if (destPos >= data.length) {
					return data;
				}
				int third = decodeTable[text.charAt(pos + 2)];
				data[destPos++] = (byte) (((second << 4) | (third >> 2)) & 0xFF);
				if (destPos >= data.length) {
					return data;
				}
				data[destPos++] = (byte) (((third << 6) | decodeTable[text.charAt(pos + 3)]) & 0xFF);
				pos += 4;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Empty input gives null without decoding; a decode that yields no bytes is also turned into
	 * null by aesDecrypt.
	 */
	public static String decryptString(String text) {
		if (!TextUtils.isEmpty(text)) {
			return aesDecrypt(base64Decode(text));
		}
		return null;
	}
	
	public static String aesDecrypt(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		try {
			// The same algorithm string names both the key type and the cipher transformation, and
			// the decrypted bytes become a String in the charset named on the return line.
			SecretKeySpec skeySpec = new SecretKeySpec(key, cipherAlgorithm);
			Cipher cipher = Cipher.getInstance(cipherAlgorithm);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] outData = cipher.doFinal(data);
			return new String(outData, StringDecoder2.decode("", ""));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Full groups of three bytes become four characters. A trailing single byte gives two
	 * characters plus one padding string, and a trailing pair gives three plus another. For
	 * example, 5 bytes give one full group of 4 characters, followed by a 3-character tail and its
	 * padding.
	 */
	public static String base64Encode(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		try {
			StringBuffer text = new StringBuffer();
			int pos = 0;
			int origLen = data.length;
			while (pos < origLen) {
				int byte1 = data[pos++] & 0xFF;
				if (pos == origLen) {
					text.append(alphabet[byte1 >>> 2]);
					text.append(alphabet[(byte1 & 0x3) << 4]);
					text.append(StringDecoder2.decode("", ""));
					break;
				}
				int byte2 = data[pos++] & 0xFF;
				if (pos == origLen) {
					text.append(alphabet[byte1 >>> 2]);
					text.append(alphabet[((byte1 & 0x3) << 4) | ((byte2 & 0xF0) >>> 4)]);
					text.append(alphabet[(byte2 & 0x0F) << 2]);
					text.append(StringDecoder2.decode("", ""));
					break;
				}
				int byte3 = data[pos++] & 0xFF;
				text.append(alphabet[byte1 >>> 2]);
				text.append(alphabet[((byte1 & 0x3) << 4) | ((byte2 & 0xF0) >>> 4)]);
				text.append(alphabet[((byte2 & 0x0F) << 2) | ((byte3 & 0xC0) >>> 6)]);
				text.append(alphabet[(byte3 & 0x3F)]);
			}
			return text.toString();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The decoded default is returned both for empty input and when the digest fails. Otherwise
	 * the input's bytes in the platform default charset are hashed and encoded by base64Encode.
	 */
	public static String md5(String text) {
		String result = StringDecoder2.decode("", "");
		if (!TextUtils.isEmpty(text)) {
			try {
				MessageDigest md = MessageDigest.getInstance(StringDecoder2.decode("", ""));
				md.update(text.getBytes());
				byte[] hash = md.digest();
				result = base64Encode(hash);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
