/*
 * Compares the server's newest version code with the installed one and, when the server's is
 * higher, shows UpdateDialog. The network calls run in CheckTask.doInBackground and the dialog or
 * toast in onPostExecute. checkUpdate and Update differ only in whether a toast reports a failure
 * or an up-to-date result.
 */
package com.miverix.lulu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.miverix.lulu.adapters.UpdateNoteAdapter;
import com.miverix.lulu.entities.UpgradePhone;
import com.miverix.lulu.entities.Uprecord;
import com.miverix.lulu.entities.httpresult.ResponseUpgradePhone;
import com.miverix.lulu.entities.httpresult.ResponseVersionDesc;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.dialog.UpdateDialog;

import java.util.List;

/**
 * Asks the server for the newest version of the app and, when it is newer than this one, offers
 * it in the update dialog with its notes; a forced update cannot be put off.
 */
public class LuluUpdate {

    private final Activity activity;

    /** The context is the screen that shows the update dialog. */
    public LuluUpdate(Context activity) {
        // A Context that is not an Activity fails here with a ClassCastException.
        this.activity = (Activity) activity;
    }

    /** Checks quietly: only a newer version shows anything. */
    public void checkUpdate() {
        new CheckTask(false).execute();
    }

    /** Checks on the user's request: says so when this version is the newest. */
    public void Update() {
        new CheckTask(true).execute();
    }

    private int currentVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returning 0 when the package is not found makes any positive server code count as
            // newer.
            return 0;
        }
    }

    private class CheckTask extends AsyncTask<Void, Void, UpgradePhone> {

        private final boolean tellIfNewest;
        /**
         * Starts empty, so the dialog gets an empty note list when the server sends no records.
         */
        private String[] notes = new String[0];
        private boolean failed;

        CheckTask(boolean tellIfNewest) {
            this.tellIfNewest = tellIfNewest;
        }

        @Override
        protected UpgradePhone doInBackground(Void... params) {
            UserHttpClient client = new UserHttpClient();
            ResponseUpgradePhone response = client.GetUpgrade();
            UpgradePhone upgrade = response.getUpgradePhone();
            // A reachable server whose version is not newer leaves failed false, which leads to
            // the second toast instead of the first.
            failed = response.getErrorCode() != MainHttpClient.LULU_NET_SUCCESS || upgrade == null;
            // With version_code "13" and the installed code 12, the check continues to the notes;
            // with "12" it returns null. An empty code also returns null.
            if (response.getErrorCode() != MainHttpClient.LULU_NET_SUCCESS || upgrade == null
                    || TextUtils.isEmpty(upgrade.getVersion_code())
                    || Integer.parseInt(upgrade.getVersion_code()) <= currentVersionCode()) {
                return null;
            }
            ResponseVersionDesc desc = client.getVersionDesc(upgrade.getVersion_code());
            List<Uprecord> records = desc.getList();
            if (records != null) {
                notes = new String[records.size()];
                for (int i = 0; i < records.size(); i++) {
                    notes[i] = records.get(i).getUprecord_content();
                }
            }
            return upgrade;
        }

        @Override
        protected void onPostExecute(final UpgradePhone upgrade) {
            // Nothing is shown once the screen is finishing, since the dialog needs its window.
            if (activity.isFinishing()) {
                return;
            }
            if (upgrade == null) {
                // After a quiet check, both outcomes stay silent.
                if (tellIfNewest && failed) {
                    Util.showToast("检查更新失败");
                } else if (tellIfNewest) {
                    Util.showToast("已是最新版本");
                }
                return;
            }
            // Only the exact string "1" makes the update forced; any other value, null included,
            // allows putting it off.
            final UpdateDialog dialog = new UpdateDialog(activity, "1".equals(upgrade.getVersion_force()));
            dialog.setVersionName(upgrade.getVersion_name());
            dialog.setUpdateNote(new UpdateNoteAdapter(activity, notes));
            dialog.updateNowListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.openBrowserUrl(activity, upgrade.getVersion_url());
                }
            });
            dialog.updateLaterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dimiss();
                }
            });
            dialog.show();
        }
    }
}
