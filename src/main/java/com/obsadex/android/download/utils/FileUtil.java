/*
 * Static storage and file helpers: they report free space and mount state of external storage,
 * read a text file into one string, and size a file or the files directly inside a directory. The
 * class keeps no state and cannot be instantiated.
 */
package com.obsadex.android.download.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.obsadex.android.artemis.activeandroid.util.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
	private FileUtil() {
	}

	/**
	 * Returns the available space of the external storage in bytes.
	 * 
	 * @return : the available size, or 0 if it can't be determined
	 */
	public static long getAvailableStorage() {

		String storageDirectory = null;
		storageDirectory = Environment.getExternalStorageDirectory().toString();

		try {
			// StatFs throws an unchecked exception for a path it cannot stat, and the catch below
			// turns that into 0.
			StatFs stat = new StatFs(storageDirectory);
			long avaliableSize = 0 ;
			// API 18 adds the long getters. Older levels return ints, so the first factor is cast
			// to long before multiplying: 1,000,000 blocks of 4096 bytes is 4,096,000,000, which
			// is past the int range.
			if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN_MR2){
			 avaliableSize = stat.getAvailableBlocksLong()
					* stat.getBlockSizeLong();
			}else{
			 avaliableSize = (long) stat.getAvailableBlocks()
					* stat.getBlockSize();
			}
			 
			return avaliableSize;
		} catch (RuntimeException ex) {
			return 0;
		}
	}

	public static boolean isSDCardPresent() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * This is the same MEDIA_MOUNTED check as isSDCardPresent, so a read-only mount, which reports
	 * a different state string, yields false in both.
	 */
	public static boolean isSdCardWritable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

	}

	/**
	 * Reads the whole content of a text file, line by line
	 * 
	 * @param filePath
	 *            : path of the file to be read
	 * @throws IOException
	 */
	public static String readFileData(final String filePath)
			throws IOException {

		if (filePath == null) {
			throw new FileNotFoundException();
		}

		File file = new File(filePath);

		if (file.isDirectory()) {
			throw new FileNotFoundException();
		}

		StringBuffer result = new StringBuffer();
		InputStream in = new FileInputStream(file);
		if (in != null) {
			InputStreamReader inputStreamReader = new InputStreamReader(in);
			BufferedReader bufferedReader = new BufferedReader(
					inputStreamReader);
			try {
				String tmp = "";

				// Each line gets a single \n, so \r\n endings become \n and a trailing newline is
				// added even when the file lacks one. An empty file gives an empty string, and
				// bytes decode with the platform default charset.
				while ((tmp = bufferedReader.readLine()) != null) {
					result.append(tmp).append("\n");
				}
			} finally {
				IOUtils.closeQuietly(bufferedReader);
				IOUtils.closeQuietly(inputStreamReader);
				IOUtils.closeQuietly(in);
			}
		}

		return result.toString();

	}
	
	public static long getFileSize(File file){
		long size = 0;          
		if (!file.exists()){                
			return size;
		} else if (file.isDirectory()){
			File[] child = file.listFiles();
			if (child != null) {
				for (File temp : child) {
					// Only direct children are summed, and a subdirectory adds its own length(),
					// not the size of its contents.
					size += temp.length();
				}
			}
		} else{
			size = file.length();        
		}
	
		return size;
	}
}
