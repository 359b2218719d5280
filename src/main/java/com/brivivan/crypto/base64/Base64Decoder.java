/*
 * Decodes a standard Base64 string into bytes through the JDK decoder; malformed input throws
 * IllegalArgumentException.
 */
package com.brivivan.crypto.base64;

import java.util.Base64;

public class Base64Decoder {

	public static byte[] decode(String str) {
		return Base64.getDecoder().decode(str);
	}
}
