/*
 * Captures what CheckTest.main prints, parses each line as a name, a space-equals separator and a
 * value, then compares the two encryption results and checks the decrypted text.
 */
package com.brivivan.crypto.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CheckTestTest {

	@Test
	public void bothCiphersGiveTheSameHexAndTheTextComesBack() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both the writing and reading side keep the non-ASCII expected
		// text intact in the capture.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			CheckTest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		Map<String, String> values = new HashMap<String, String>();
		for (String line : printed.toString("UTF-8").split("\\R")) {
			// Every printed line must contain " =", or pair[1] throws; split drops the empty piece
			// after the last line break.
			String[] pair = line.split(" =", 2);
			values.put(pair[0], pair[1]);
		}
		assertEquals(values.get("java 3 encry"), values.get("des encry"));
		assertEquals("我的密码", values.get("java 3 decrypt"));
	}
}
