/*
 * Removes the file on disk that belongs to one download resource, unless another stored resource
 * still points at the same local path. A completed resource loses its final file. A resource in
 * any other status loses its partial file, which has the .download suffix.
 */
package com.obsadex.android.download.service.thread;

import android.text.TextUtils;

import com.obsadex.android.artemis.activeandroid.query.Select;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.service.thread.base.AbsDeleteResourceThread;

import java.io.File;

public class DeleteFileThread extends AbsDeleteResourceThread {

    public DeleteFileThread(DownloadResource resource) {
        super(resource);
    }

    @Override
    protected void onDelete(DownloadResource resource) {

        // A resource without a local path has no file to delete.
        if(TextUtils.isEmpty(resource.getLocalPath())){
            return;
        }

        // only delete the file when no other resource shares the same local path
        boolean exist = new Select().from(DownloadResource.class)
                .where(String.format("%s <> ? and %s = ?", "_id", "localPath"),
                        resource.getResId(), resource.getLocalPath())
                .exists();

        // The shared-path check above excludes this resource's own row by its id.
        if(!exist) {
            File file;
            if(resource.getStatus() == DownloadStatus.STATUS_COMPLETED){
                file = new File(resource.getLocalPath());
            }else{
                file = new File(resource.getLocalPath() + ".download");
            }
            // The result of delete is not checked.
            file.delete();
        }
    }
}
