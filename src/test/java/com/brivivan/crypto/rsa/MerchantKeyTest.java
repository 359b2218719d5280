/*
 * Runs MerchantKey.main with a merchant ID and two output folders, taken from arguments or from
 * standard input, and checks the key files it writes. read undoes the file encryption by turning
 * the bytes to hex and decrypting with SandPayDes and the configured key, then checks a four-digit
 * length prefix and parses name=value lines. checkKeyFiles uses those values to show that the
 * public and private files hold a matching RSA pair.
 */
package com.brivivan.crypto.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivan.crypto.secret.SandAPICipher;
import com.brivivan.crypto.secret.SandPayDes;
import com.brivivan.crypto.util.ByteUtil;
import com.brivivan.crypto.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MerchantKeyTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesBothKeyFilesFromArguments() throws Exception {
		File pubDir = new File(folder.getRoot(), "pub");
		File priDir = new File(folder.getRoot(), "pri");
		MerchantKey.main(new String[] { "888002148160001", pubDir.getPath(), priDir.getPath() });
		checkKeyFiles("888002148160001", pubDir, priDir);
	}

	@Test
	public void asksForTheArgumentsWhenNoneAreGiven() throws Exception {
		File pubDir = new File(folder.getRoot(), "pub");
		File priDir = new File(folder.getRoot(), "pri");
		InputStream in = System.in;
		// Input order is merchant ID, public folder, private folder; the spaces around the ID must
		// be trimmed, since the files are looked up under 123456.
		System.setIn(new ByteArrayInputStream((" 123456 \n" + pubDir + "\n" + priDir + "\n").getBytes()));
		try {
			MerchantKey.main(new String[0]);
		} finally {
			// Restoring System.in keeps the redirected input from reaching later tests.
			System.setIn(in);
		}
		checkKeyFiles("123456", pubDir, priDir);
	}

	@Test
	public void writesNothingWhenAKeyFileCannotBeOpened() throws Exception {
		// A plain file named pub sits where the public folder should be, so the public key file
		// cannot be created; File.length gives 0 whether the private file is missing or empty.
		File notAFolder = folder.newFile("pub");
		File priDir = new File(folder.getRoot(), "pri");
		MerchantKey.main(new String[] { "888002148160001", notAFolder.getPath(), priDir.getPath() });
		assertEquals(0, new File(priDir, "merpk.cer").length());
	}

	private void checkKeyFiles(String mId, File pubDir, File priDir) throws Exception {
		Map<String, String> pub = read(new File(pubDir, mId + "pk.cer"), mId, "[public key]");
		Map<String, String> pri = read(new File(priDir, "merpk.cer"), mId, "[private key]");
		assertEquals("010001", pub.get("e"));
		// 256 hex digits mean a 1024-bit modulus, and both files must carry the same one.
		assertEquals(256, pub.get("N").length());
		assertEquals(pub.get("N"), pri.get("N"));
		// Encrypting 123456789 with e and decrypting with d must give it back, which checks that d
		// inverts e for this modulus.
		BigInteger n = new BigInteger(pub.get("N"), 16);
		BigInteger m = BigInteger.valueOf(123456789);
		BigInteger c = m.modPow(new BigInteger(pub.get("e"), 16), n);
		assertEquals(m, c.modPow(new BigInteger(pri.get("d"), 16), n));
	}

	private Map<String, String> read(File file, String mId, String header) throws Exception {
		String hex = ByteUtil.bytes2Hex(FileUtil.getBytesFromFile(file.getPath()));
		String text = new SandPayDes().decr(hex, SandAPICipher.getKey());
		// The first four characters are the decimal byte count of the rest, counted in the
		// platform charset.
		String body = text.substring(4);
		assertEquals(Integer.parseInt(text.substring(0, 4)), body.getBytes().length);
		List<String> lines = Arrays.asList(body.split("\n"));
		assertTrue(lines.contains("IssuedTo=" + mId));
		assertTrue(lines.contains(header));
		Map<String, String> values = new HashMap<String, String>();
		for (String line : lines) {
			// The limit of 2 keeps any further = inside the value; lines with no =, such as the
			// section header, are skipped.
			String[] pair = line.split("=", 2);
			if (pair.length == 2) {
				values.put(pair[0], pair[1]);
			}
		}
		return values;
	}
}
