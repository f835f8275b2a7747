/*
 * Request method strings; DiscoverManager passes POST to the API.
 */
package com.miverix.lulu.data.manager;

public  class ManagerUtil {
	/** POST命令 */
	public static String POST = "post";
	/** GET命令 */
	public static String GET = "get";
}
