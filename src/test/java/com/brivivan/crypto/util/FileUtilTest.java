/*
 * Checks that FileUtil.getBytesFromFile returns a file's exact bytes even when the file is larger
 * than its buffer, and null for a path that is missing or names a folder.
 */
package com.brivivan.crypto.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsAFileLargerThanTheBufferWhole() throws Exception {
		// Twice the buffer size plus 17 forces several full reads and a final partial one.
		byte[] data = new byte[FileUtil.initsize * 2 + 17];
		// A fixed seed makes the random content the same on every run.
		new Random(1).nextBytes(data);
		File file = folder.newFile("data.bin");
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		assertArrayEquals(data, FileUtil.getBytesFromFile(file.getPath()));
	}

	@Test
	public void givesNullForAMissingPathOrAFolder() {
		assertNull(FileUtil.getBytesFromFile(new File(folder.getRoot(), "missing").getPath()));
		assertNull(FileUtil.getBytesFromFile(folder.getRoot().getPath()));
	}
}
