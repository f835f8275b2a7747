package tools;

import android.content.Context;
import android.media.AudioManager;

/**
 * The float window finds its resources by name, so that it does not compile against one R class.
 */
public class Utils {

    /**
     * The id of the resource name of the given type ("layout", "dimen", "mipmap", ...) in the
     * context's package; a null type means a view id. 0 when there is none.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type == null ? "id" : type, context.getPackageName());
    }

    /**
     * Takes the audio focus while a voice clip plays (other players pause) and gives it back after.
     */
    public static boolean muteAudioFocus(Context context, boolean mute) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mute) {
            return am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return am.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
