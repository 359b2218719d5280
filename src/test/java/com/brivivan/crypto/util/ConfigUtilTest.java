/*
 * Checks that ConfigUtil.getValue reads the 3DES key entry as 24 characters and returns null for
 * an unknown name.
 */
package com.brivivan.crypto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ConfigUtilTest {

	@Test
	public void readsNamedValuesFromKeyConf() throws Exception {
		assertEquals(24, ConfigUtil.getValue("3DES_KEY").length());
		assertNull(ConfigUtil.getValue("NO_SUCH_NAME"));
	}
}
