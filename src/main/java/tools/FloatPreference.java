package tools;

import android.content.Context;

import com.yl.lib.tools.PreferenceHelper;

/**
 * The game the float window was started for ("my games"); the window shows while that game is in
 * front.
 */
public class FloatPreference {

    private static final String FILE_NAME = "float_game";
    private static final String KEY_GAME_NAME = "game_name";

    public static void safeGameName(Context context, String gameName) {
        PreferenceHelper.write(context, FILE_NAME, KEY_GAME_NAME, gameName == null ? "" : gameName);
    }

    public static String getGameName(Context context) {
        return PreferenceHelper.readString(context, FILE_NAME, KEY_GAME_NAME, "");
    }
}
