/*
 * Supplies string settings read from a key.conf file that sits beside this class on the classpath.
 * Each getValue call runs init first. init parses the file only on the first load, or when the
 * file's last-modified time is later than INITTIME. It then replaces prosMap with a new map, so
 * edits to the file show up on the next lookup.
 */
package com.brivivan.crypto.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * @ClassName: ConfigUtil
 * @Description: 从key.conf中读取配置信息
 * 
 */
public class ConfigUtil {

	private static HashMap prosMap;
	private static boolean INIT = false;
	private static long INITTIME = 0;

	private static void init() throws Exception {

		URL url = ConfigUtil.class.getResource("key.conf");
		File file = new File(URLDecoder.decode(url.getFile()));
		if (file.exists()) {
			long lmt =file.lastModified();
			// An unchanged file keeps the map from the last load, so repeated lookups do not
			// re-read it.
			if(INIT && lmt <= INITTIME ){
				return;
			}	
			FileReader fr = new FileReader(file);
			BufferedReader reader = new BufferedReader(fr);

			prosMap = new HashMap();

			String line;
			while ((line = reader.readLine()) != null) {
				String[] ts = line.split(Contants.DOUBLE_VERTICAL_MARKER);
				// Only lines with exactly two parts are kept: "a&b" stores a→b, "a&b&c" is
				// skipped, and "a&" gives one part because split drops trailing empties. A
				// repeated key keeps the later value.
				if (ts != null && ts.length == 2) {
					prosMap.put(ts[0], ts[1]);
				}
			}
			fr.close();
			reader.close();
			INIT = true;
			INITTIME = lmt;
		}
	}

	public static String getValue(String key) throws Exception {
		init();
		// Stays null when key.conf has never been found, so every lookup then returns null.
		if (prosMap == null)
			return null;
		return (String) prosMap.get(key);
	}

}
