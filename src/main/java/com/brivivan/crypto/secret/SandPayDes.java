/*
 * Encrypts text to uppercase hex and back with the Triple DES helpers of SandAPICipher, using the
 * platform charset for the text bytes in both directions.
 */
package com.brivivan.crypto.secret;

import com.brivivan.crypto.util.ByteUtil;

import javax.crypto.Cipher;

/**
 * @ClassName: SandPayDes
 * @Description: 3DES加解密，密文为十六进制字符串
 * 
 */
public class SandPayDes {

	public String encr(String text, byte[] key) throws Exception {
		return ByteUtil.bytes2Hex(SandAPICipher.en3des(key, text.getBytes()));
	}

	/**
	 * 解密encr的结果，去掉右补的0x00
	 */
	public String decr(String hex, byte[] key) throws Exception {
		byte[] data = SandAPICipher.newCipher(Cipher.DECRYPT_MODE, key).doFinal(ByteUtil.hex2Bytes(hex));
		int length = data.length;
		// Strips the zero padding en3des added, e.g. "abc" decrypts to 8 bytes and loses 5; text
		// whose own bytes end in 0x00 loses those too.
		while (length > 0 && data[length - 1] == 0) {
			length--;
		}
		return new String(data, 0, length);
	}
}
