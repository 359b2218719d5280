/*
 * Converts byte arrays to and from uppercase hex text and joins two arrays; hex2Bytes reads what
 * bytes2Hex writes, two digits per byte.
 */
package com.brivivan.crypto.util;

/**
 * @ClassName: ByteUtil
 * @Description: 字节数组处理类
 * 
 */
public class ByteUtil {

	private static final String HEX = "0123456789ABCDEF";

	/**
	 * 每个字节转为两位大写十六进制
	 */
	public static String bytes2Hex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0x0F undoes the sign extension of the shift, so byte -1 gives index 15
			// twice and prints FF.
			sb.append(HEX.charAt((bytes[i] >> 4) & 0x0F)).append(HEX.charAt(bytes[i] & 0x0F));
		}
		return sb.toString();
	}

	/**
	 * bytes2Hex的逆运算
	 */
	public static byte[] hex2Bytes(String hex) {
		// An odd-length string drops its last digit; lowercase digits parse too, "ff" gives 255
		// cast to -1, and a non-hex pair throws NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/**
	 * 合并两个字节数组，a在前b在后
	 */
	public static byte[] union(byte[] a, byte[] b) {
		byte[] c = new byte[a.length + b.length];
		System.arraycopy(a, 0, c, 0, a.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}
}
