package com.miverix.lulu.data;

/**
 * Keys of the file cache (setFileCache / getFileCache).
 */
public class CacheKeys {

    /** The logged-in user's UserModel, shown by the mine tab and its detail screen. */
    public static final String USERMODEL = "usermodel";
}
