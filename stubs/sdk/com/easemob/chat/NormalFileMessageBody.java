// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the file of a
// file message, its name and size.
package com.easemob.chat;

import java.io.File;

public class NormalFileMessageBody extends FileMessageBody {

    private final String fileName;
    private final long fileSize;

    public NormalFileMessageBody(File file) {
        super(null, null, file.getAbsolutePath());
        this.fileName = file.getName();
        this.fileSize = file.length();
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }
}
