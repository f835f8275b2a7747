package com.miverix.lulu.ui.utils;

/**
 * Makes the old API's game calls of the guild game picker.
 */
public class GameRequestUtils {

    /** The games of a category ("all" for every game; else also a name to search), from start on. */
    public static ApiRequest byCategory(String category, int start) {
        return new ApiRequest("game.getGameByCategory", "category", category, "start", String.valueOf(start));
    }

    /** Adds the games (ids, comma-separated) to the guild. */
    public static ApiRequest updateGames(String sociatyId, String gameIds) {
        return new ApiRequest("sociaty.addSociatyGames", "sociaty_id", sociatyId, "game_ids", gameIds);
    }
}
