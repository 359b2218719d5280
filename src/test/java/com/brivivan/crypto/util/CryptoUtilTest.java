/*
 * Checks that CryptoUtil seals a string with a cipher from getCipher, that the sealed object opens
 * both with the matching decrypt cipher and with a DES key built from the Base64-decoded constant,
 * and that null input yields no sealed object.
 */
package com.brivivan.crypto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CryptoUtilTest {

	@Test
	public void sealsWithTheFirstEightBytesOfTheDecodedKey() throws Exception {
		Cipher cipher = CryptoUtil.getCipher(Cipher.ENCRYPT_MODE);
		SealedObject sealed = CryptoUtil.initSealedObject("888002148160001", cipher);
		byte[] key = Base64.getDecoder().decode(Contants.CC_KEY);
		// Only bytes 0 to 7 of the decoded key form the DES key.
		assertEquals("888002148160001", sealed.getObject(new SecretKeySpec(key, 0, 8, "DES")));
		assertEquals("888002148160001", sealed.getObject(CryptoUtil.getCipher(Cipher.DECRYPT_MODE)));
		assertNull(CryptoUtil.initSealedObject(null, cipher));
	}
}
