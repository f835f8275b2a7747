package com.miverix.lulu.ui.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The guild screens' helpers under the one name they call: a time the API gives (seconds since
 * 1970) as text, and the guild rank requests (the method names are not in the tree: the rank as
 * RequestBuilder2.getSociatyRank, the hot guilds as version A's call).
 */
public class DateFormatter {

    /** The first guilds the guild search shows: the hot guilds, count of them. */
    public static ApiRequest format(String count) {
        return new ApiRequest("sociaty.hotSociaty", "limit", count, "offset", "0");
    }

    /** A time in seconds (or milliseconds) since 1970 in the given pattern; other text as it is. */
    public static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)) {
            return time;
        }
        long value = Long.parseLong(time);
        // 秒级时间戳
        if (value < 100000000000L) {
            value *= 1000;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(value));
    }

    /** One game's guild ranking of one type. */
    public static ApiRequest getSociatyRankByGame(String gameId, int rankType) {
        ApiRequest request = RequestBuilder2.getSociatyRank(rankType);
        request.params.put("game_id", gameId);
        return request;
    }
}
