/*
 * Prepares a page of game server entries for a list grouped by date. Each entry gets a "MM月dd日"
 * header from its timestamp and a tip for today, tomorrow or the day after. showHeader is set only
 * where an entry's header differs from the one before it. Across pages, the first new entry is
 * compared with the last entry already loaded.
 */
package com.miverix.lulu.util;

import android.text.TextUtils;

import com.miverix.lulu.entities.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ServerUtils {

	public static final String TODAY = "今天";

	private static ServerUtils instance;

	public static ServerUtils getInstance() {
		if (instance == null) {
			instance = new ServerUtils();
		}
		return instance;
	}

	private ServerUtils() {

	}

	public List<Server> getSortedServerList(final List<Server> oldServerList,
			List<Server> serverList) {

		if (serverList != null && serverList.size() != 0) {
			for (Server server : serverList) {
				setHeaderInfo(server);
			}

			Server firstServer = serverList.get(0);
			// An empty header on the last old entry counts as no match, so the new page starts
			// with a header.
			if (oldServerList != null && oldServerList.size() > 0) {
				Server lastOldServer = oldServerList
						.get(oldServerList.size() - 1);
				if (!TextUtils.isEmpty(lastOldServer.getServer_header())) {
					boolean isEqual = lastOldServer.getServer_header().equals(
							firstServer.getServer_header());
					firstServer.setShowHeader(!isEqual);
				} else {
					firstServer.setShowHeader(true);
				}
			} else {
				firstServer.setShowHeader(true);
			}

			for (int index = 1; index < serverList.size(); index++) {
				Server server = serverList.get(index);
				if (index == 0) {
					server.setShowHeader(true);
				} else {
					Server front = serverList.get(index - 1);
					boolean isEqual = server.getServer_header().equals(
							front.getServer_header());
					server.setShowHeader(!isEqual);
				}
			}

		} else {
			serverList = new ArrayList<Server>();
		}

		return serverList;
	}

	private void setHeaderInfo(Server server) {
		// server_time holds seconds: "86400" becomes 86400000 milliseconds before formatting.
		long serverTime = Integer.valueOf(server.getServer_time()) * 1000L;
		String headerTime = DateUtils.GetTimestamp("" + serverTime, "MM月dd日");
		server.setServer_header(headerTime);

		long serverDay = toLocalDay(serverTime);
		long todayDay = toLocalDay(System.currentTimeMillis());

		String serverTip = getServerTip(todayDay, serverDay);
		server.setServer_tip(serverTip);

	}

	private static long toLocalDay(long millis) {
		// Adding the default time zone offset before dividing by a day's milliseconds makes days
		// roll over at local midnight rather than at UTC midnight.
		return (millis + TimeZone.getDefault().getOffset(millis))
				/ (24 * 60 * 60 * 1000L);
	}

	private String getServerTip(long today, long serverDay) {
		if (serverDay == today) {
			return TODAY;
		} else if (serverDay == today + 1) {
			return "明天";
		} else if (serverDay == today + 2) {
			return "后天";
		}
		return "";

	}

}
