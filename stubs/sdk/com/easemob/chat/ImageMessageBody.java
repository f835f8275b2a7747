// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the picture of
// an image message, a file on this device.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File imageFile) {
        super(null, null, imageFile.getAbsolutePath());
    }
}
