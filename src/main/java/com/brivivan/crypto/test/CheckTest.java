/*
 * Encrypts a short UTF-8 string with SandAPICipher.en3des, and also encrypts and decrypts the same
 * text with SandPayDes under the same 24-byte key. It prints the SandPayDes ciphertext, its
 * decryption and the hex form of the en3des result so they can be compared.
 */
package com.brivivan.crypto.test;

import com.brivivan.crypto.secret.SandAPICipher;
import com.brivivan.crypto.secret.SandPayDes;
import com.brivivan.crypto.util.ByteUtil;

public class CheckTest {
	public static void main(String[] args)throws Exception {
		
		//3des加密测试
		String cleanMess = "我的密码";
		byte[] text =cleanMess.getBytes("UTF-8");
		byte[] key = "PLACEHOLDER_3DES_KEY_24B".getBytes();//注意，长度必须为24
		byte[] encryData= SandAPICipher.en3des(key, text);
		
		//java 3des加密测试
		SandPayDes javaDes = new SandPayDes();
		String javaencryData = javaDes.encr(cleanMess, key);
		String javadecryptData = javaDes.decr(javaencryData, key);
		System.out.println("java 3 encry ="+javaencryData);
		System.out.println("java 3 decrypt ="+javadecryptData);
		System.out.println("des encry ="+ByteUtil.bytes2Hex(encryData));

	}
	
}
