// Stand-in for the SDK's Speex voice changer (a native speech engine that is not in the tree and
// not served): changeVoice writes the recorded clip to dst unchanged, whatever effect type is
// asked for (0 original, 1 man, 2 woman, 3 old man, 4 uncle, 5 echo), so a changed-voice post
// still carries the recording.
package com.yl.imsdk.support.audio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Speex {

    public static void changeVoice(String src, String dst, int type) {
        try {
            Files.copy(Paths.get(src), Paths.get(dst), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
