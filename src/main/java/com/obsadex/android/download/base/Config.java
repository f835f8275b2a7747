/*
 * Shared download constants: a default file name, the temporary-file suffix, and a mutable root
 * directory path.
 */
package com.obsadex.android.download.base;

public class Config {

	public static final String DEFAULT_FILENAME = "defaultFileName";
	public static final String TEMP_SUFFIX = ".download";
	public static String DOWNLOAD_ROOT_DIRECTORY;

	private Config() {
		
	}
}
