/*
 * Binds a progress bar and its text label to one app's state: no URL, launchable (name in
 * gameList), or the latest download task's status read through DownloadTaskDao. The label text
 * acts as the state, and a click listener on the label reads it back to launch the app, queue,
 * resume or cancel a download through DownloadManager, or install the downloaded file. The shorter
 * overloads pass null for the click listener and installStr.
 */
package com.miverix.lulu.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.TaskCreator;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadTask;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.AppInstalledBean;

import java.io.File;
import java.util.List;

public class BlueBarUtils {
    /**
     * Passes a null click listener, so the built-in label handler is used.
     */
    public static void initProgress(final Context context, final ProgressBar progressBar, final TextView progressBarText, final String appName, final String appUrl, final List<String> gameList, String installStr) {
        initProgress(context, progressBar, progressBarText, appName, appUrl, gameList, null, installStr);
    }

    /**
     * The trailing null resolves to the String overload above, so this call ends with both
     * clickListener and installStr null.
     */
    public static void initProgress(final Context context, final ProgressBar progressBar, final TextView progressBarText, final String appName, final String appUrl, final List<String> gameList) {
        initProgress(context, progressBar, progressBarText, appName, appUrl, gameList, null);
    }

    public static void initProgress(final Context context, final ProgressBar progressBar, final TextView progressBarText, final String appName, final String appUrl, final List<String> gameList, final View.OnClickListener clickListener, final String installStr) {
        progressBar.setTag(appName);
        // With no URL the label is fixed and no click listener is attached, because the listener
        // is only set in the else branch.
        if (TextUtils.isEmpty(appUrl)) {
            progressBarText.setText("暂无下载");
            progressBar.setBackgroundResource(R.drawable.boutique_progress_img_blue);
            progressBar.setProgress(0);
        } else {
            // An app in gameList gets the launch label; progress is left as it was, so a reused
            // bar keeps its previous value.
            if (gameList.contains(appName)) {
                progressBarText.setText("启动");
                progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
            } else {
                // The last task in the list is treated as the current one, both here and in the
                // click handler.
                List<DownloadTask> tasks = DownloadTaskDao.getTasks(appName);
                if (tasks != null && tasks.size() > 0) {
                    // The label starts as the status text; the branches below overwrite it except
                    // for the pause status, whose text is kept so the handler can match it.
                    String stats = tasks.get(tasks.size() - 1).getStatus().toString();
                    progressBarText.setText(stats);
                    if (stats.equals("完成")) {
                        // The list is non-empty here, so count ends at size-1 and picks the same
                        // task as above; with three tasks it is index 2. The task is then re-read
                        // by id to get its resources.
                        int count = tasks.size();
                        if (count > 0) count--;
                        long taskID = tasks.get(count).getTaskId();
                        DownloadTask task = DownloadTaskDao.getTask(taskID);
                        List<DownloadResource> resources = task.getResources();
                        // The last resource's local path decides the result: an existing file
                        // means install at 100%, while a missing one resets to the plain download
                        // label even when installStr is set.
                        String mUrl = resources.get(resources.size() - 1).getLocalPath();
                        if (new File(mUrl).exists()) {
                            progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
                            progressBarText.setText("安装");
                            progressBar.setProgress(100);
                        } else {
                            progressBarText.setText("下载");
                            progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
                            progressBar.setProgress(0);
                        }
                    } else if (stats.equals("未知")) {
                        // An unknown status only changes the label to failed; background and
                        // progress stay as they were, and on click the failed label starts a new
                        // download.
                        progressBarText.setText("失败");
                    } else if (stats.equals("下载中")) {
                        progressBarText.setText("点击取消");
                        progressBar.setBackgroundResource(R.drawable.boutique_progress_img_blue);
                        int progress = tasks.get(tasks.size() - 1).getProgress();
                        progressBar.setProgress(progress);
                    } else if (stats.equals("暂停")) {
                        progressBar.setBackgroundResource(R.drawable.boutique_progress_img_blue);
                        int progress = tasks.get(tasks.size() - 1).getProgress();
                        progressBar.setProgress(progress);
                    } else {
                        progressBarText.setText(TextUtils.isEmpty(installStr) ? "下载" : installStr);
                        progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
                        progressBar.setProgress(0);
                    }
                } else {
                    progressBarText.setText(TextUtils.isEmpty(installStr) ? "下载" : installStr);
                    progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
                    progressBar.setProgress(0);
                }
            }
            // The listener is attached to the label, not the bar, and a supplied clickListener
            // replaces all built-in handling.
            progressBarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    } else {
                        // The text is read at click time, so it reflects the latest label set;
                        // each following if compares this same snapshot.
                        String stats = progressBarText.getText().toString();
                        if (stats.equals("启动")) {
                            // Launches the first installed app whose name equals appName; if none
                            // matches, nothing happens.
                            List<AppInstalledBean> list = AppInstalledBean.getInstalledApps(context);
                            for (AppInstalledBean beans : list)
                                if (beans.getAppname().equals(appName)) {
                                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(beans.getPname()));
                                    break;
                                }
                        }
                        // installStr is null unless a caller passed one, and equals(null) is
                        // false, so in that case only the two literal labels start a download.
                        if (stats.equals("下载") || stats.equals("失败") || stats.equals(installStr)) {
                            // Any URL containing the substring apk is accepted; the UI switches to
                            // the cancel state before the task is queued.
                            if (!TextUtils.isEmpty(appUrl) && appUrl.contains("apk")) {
                                progressBar.setBackgroundResource(R.drawable.boutique_progress_img_blue);
                                progressBar.setProgress(0);
                                progressBarText.setText("点击取消");
                                TaskCreator creator = TaskCreator.creator();
                                creator.setExtraData(appName);
                                // appName is both the task's extra data and the resource's second
                                // argument, the same value later passed to
                                // DownloadTaskDao.getTasks.
                                creator.addResource(appUrl, appName);
                                DownloadManager.getInstance().add(creator);
                            } else {
                                ToastUtils.show(context, "下载地址错误");
                            }
                        }

                        if (stats.equals("暂停")) {
                            List<DownloadTask> tasks = DownloadTaskDao.getTasks(appName);
                            // Requires a task to exist for appName; an empty list would throw
                            // here.
                            long taskID = tasks.get(tasks.size() - 1).getTaskId();
                            DownloadManager.getInstance().start(taskID);
                            progressBarText.setText("点击取消");
                        }
                        if (stats.equals("点击取消")) {
                            List<DownloadTask> tasks = DownloadTaskDao.getTasks(appName);
                            long taskID = tasks.get(tasks.size() - 1).getTaskId();
                            // Cancelling pauses and then deletes the latest task, and afterwards
                            // restores the idle download label.
                            DownloadManager.getInstance().pause(taskID);
                            DownloadManager.getInstance().delete(taskID, true);
                            progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro_blue);
                            progressBar.setProgress(0);
                            progressBarText.setText(TextUtils.isEmpty(installStr) ? "下载" : installStr);
                        }
                        if (stats.equals("安装")) {
                            // Repeats the lookup used for the finished state; the file is not
                            // checked again before Utils.install receives its path.
                            List<DownloadTask> tasks = DownloadTaskDao.getTasks(appName);
                            int count = tasks.size();
                            if (count > 0) count--;
                            long taskID = tasks.get(count).getTaskId();
                            DownloadTask task = DownloadTaskDao.getTask(taskID);
                            List<DownloadResource> resources = task.getResources();
                            String mUrl = resources.get(resources.size() - 1).getLocalPath();
                            Utils.install(context, mUrl);
                        }
                    }
                }
            });
        }
    }


}
