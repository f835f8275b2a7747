// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the video of a
// video message, its thumbnail, its length in seconds and its size in bytes.
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {

    private final String localThumb;
    private final int length;
    private final long videoFileLength;

    public VideoMessageBody(File videoFile, String thumbPath, int length, long videoFileLength) {
        super(null, null, videoFile.getAbsolutePath());
        this.localThumb = thumbPath;
        this.length = length;
        this.videoFileLength = videoFileLength;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getLength() {
        return length;
    }

    public long getVideoFileLength() {
        return videoFileLength;
    }
}
