/*
 * Builds DES ciphers keyed from Contants.CC_KEY and uses them to wrap Serializable objects in
 * SealedObjects. getCipher keeps one static Cipher and rebuilds it through newCipher only when
 * none exists or the requested mode differs from the cached one. Alternating encrypt and decrypt
 * calls therefore build a fresh instance each time.
 */
package com.brivivan.crypto.util;

import com.brivivan.crypto.base64.Base64Decoder;

import java.io.IOException;
import java.io.Serializable;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    private static Cipher cipher;
    private static int cipherModel;
    private static String ALGORITHM = "DES";

    /**
     * Keeps one Cipher, made again when a call passes another mode.
     */
    public static Cipher getCipher(int model) throws Exception {
        if (cipher == null || model != cipherModel) {
            cipher = newCipher(ALGORITHM, model, Contants.CC_KEY);
            cipherModel = model;
        }
        return cipher;
    }

    private static Cipher newCipher(String algorithm, int model, String key)
            throws Exception {
        Cipher cipherInstance = Cipher.getInstance(ALGORITHM);
        byte[] keyBytes = Base64Decoder.decode(key);
        // Bytes 0 to 7 of the decoded key form the key, matching DES's 8-byte size; a decoding
        // shorter than 8 bytes makes SecretKeySpec throw.
        SecretKey secretKey = new SecretKeySpec(keyBytes, 0, 8, ALGORITHM);
        cipherInstance.init(model, secretKey);
        return cipherInstance;
    }

    public static SealedObject initSealedObject(
            Serializable object, Cipher cipher) {
        SealedObject sobj = null;
        // A null object or cipher, or a sealing failure that is only printed, returns null instead
        // of throwing.
        if (object != null && cipher != null)
            try {
                sobj = new SealedObject(object, cipher);
            } catch (IllegalBlockSizeException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        return sobj;
    }

}
