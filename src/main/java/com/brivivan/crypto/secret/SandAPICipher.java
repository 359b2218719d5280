/*
 * Builds Triple DES ciphers in ECB mode without padding, zero-pads plaintext itself before
 * encrypting, and reads the shared key from the 3DES_KEY config entry through ConfigUtil.
 * newCipher is package-visible so SandPayDes can decrypt with the same settings, while en3des and
 * getKey print the stack trace and return null instead of throwing.
 */
package com.brivivan.crypto.secret;

import com.brivivan.crypto.util.ConfigUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @ClassName: SandAPICipher
 * @Description: 3DES加密，密钥文件的密钥从key.conf读取
 * 
 */
public class SandAPICipher {

	private static final String ALGORITHM = "DESede";

	private static final String TRANSFORMATION = "DESede/ECB/NoPadding";

	/**
	 * key.conf中3DES密钥的名称
	 */
	private static final String KEY_NAME = "3DES_KEY";

	/**
	 * 24位密钥，明文右补0x00至8的倍数后加密；失败时返回null
	 */
	public static byte[] en3des(byte[] key, byte[] data) {
		try {
			// Rounds the length up to whole 8-byte blocks and leaves the tail as zeros, e.g. 13
			// bytes become 16 and 16 stay 16.
			byte[] padded = new byte[(data.length + 7) / 8 * 8];
			System.arraycopy(data, 0, padded, 0, data.length);
			return newCipher(Cipher.ENCRYPT_MODE, key).doFinal(padded);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 24位密钥的3DES(ECB,不填充)加密或解密器
	 */
	static Cipher newCipher(int model, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(model, new SecretKeySpec(key, ALGORITHM));
		return cipher;
	}

	/**
	 * 加密密钥文件所用的密钥；读取失败时返回null
	 */
	public static byte[] getKey() {
		try {
			// A missing entry makes getValue return null, so getBytes throws and the catch turns
			// that into a null result; the bytes use the platform charset.
			return ConfigUtil.getValue(KEY_NAME).getBytes();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
