/*
 * An AsyncTask that downloads a voice message again, using the message, body and adapter shared by
 * its VoicePlayClickListener. The status is set to INPROGRESS before the download. The bytes are
 * copied from the body's remote URL to its local path. The status then becomes SUCCESS or FAIL and
 * the list is redrawn.
 */
package com.miverix.lulu.ui.aty.contact;

import android.os.AsyncTask;

import com.easemob.chat.EMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a received voice message whose download failed (from its remote address to its local
 * file); the message is then ready (or failed again) and the list is redrawn.
 */
class FetchVoiceTask extends AsyncTask<Void, Void, Boolean> {

    private final VoicePlayClickListener listener;

    FetchVoiceTask(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        listener.message.status = EMMessage.Status.INPROGRESS;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String remote = listener.body.getRemoteUrl();
        String local = listener.body.getLocalUrl();
        // Without both addresses there is nothing to fetch, and the task ends as FAIL.
        if (remote == null || local == null) {
            return false;
        }
        try {
            File file = new File(local);
            // Creates the folders of the local path, so the file can be opened even the first
            // time.
            file.getParentFile().mkdirs();
            InputStream in = new URL(remote).openStream();
            OutputStream out;
            try {
                // If the file cannot be opened, the URL stream is closed before the exception
                // moves on.
                out = new FileOutputStream(file);
            } catch (Exception e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Back on the UI thread, the status is set and then the adapter is redrawn, so the row
        // shows the final state.
        listener.message.status = done ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        listener.adapter.notifyDataSetChanged();
    }
}
