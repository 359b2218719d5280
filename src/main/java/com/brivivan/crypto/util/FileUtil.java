/*
 * Reads a whole regular file into a byte array through a 102400-byte buffer; a missing path, a
 * directory or an I/O error returns null.
 */
package com.brivivan.crypto.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * @ClassName: FileUtil
 * @Description: 文件处理类
 * 
 */
public class FileUtil {

	public static int initsize = 102400;

	/**
	 * Synchronized on the class, so concurrent calls read files one at a time.
	 */
	public static synchronized byte[] getBytesFromFile(String filePath) {
		try {
			File file = new File(filePath);
			if (file.exists() && file.isFile()) {
				try (FileInputStream in = new FileInputStream(file)) {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] b = new byte[initsize];
					//文件内容大于byte[]长度，需要分批读取文件
					while (in.available() > 0) {
						int n = in.read(b);
						// Writes only the n bytes this read returned, so a short final chunk adds
						// no stale buffer bytes.
						bos.write(b, 0, n);
					}
					bos.flush();
					return bos.toByteArray();
				}
			} else {
				return null;
			}
		} catch (IOException io) {
			io.printStackTrace();
			return null;
		}
	}
}
