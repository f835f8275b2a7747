/*
 * Binds a ProgressBar and its label TextView to the download state of one app, keyed by the app's
 * name, and wires the label's click to act on that state. At bind time the label and background
 * are chosen in order: an empty url shows no download, a name in appGameList shows launch, and
 * otherwise the latest DownloadTask for that name decides. The click handler then reads the label
 * text back as the current state and either launches, starts, resumes, cancels or installs. A
 * non-null requestListener replaces all of that click behavior. Because the label text is the
 * state, the strings set here and the strings compared in the handler must match exactly.
 */
package com.miverix.lulu.tools;

import android.content.Context;
import android.content.Intent;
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

import java.util.List;

/**
 * 下载按钮封装方法
 */
public class ProgressBarUtils {

    /**
     * Overload with no requestListener, so the built-in click handling applies.
     */
    public static void initProgress(final Context context, final ProgressBar progressBar, final TextView progressBarText, final String name, final String url, final List<String> appGameList) {
        initProgress(context, progressBar, progressBarText, name, url, appGameList, null);
    }

    public static void initProgress(final Context context, final ProgressBar progressBar, final TextView progressBarText, final String name, final String url, final List<String> appGameList, final View.OnClickListener requestListener) {
        // The name is stored as the bar's tag in every branch, including the no-url case.
        progressBar.setTag(name);
        // For a null or empty url the bar is shown as disabled at progress 0, and no click
        // listener is attached at all, because setOnClickListener is only reached in the else
        // branch.
        if (TextUtils.isEmpty(url)) {
            progressBarText.setText("暂无下载");
            progressBarText.setTextColor(context.getResources().getColor(R.color.hint_888));
            progressBar.setBackgroundResource(R.drawable.bg_no_download);
            progressBar.setProgress(0);
        } else {
            progressBarText.setTextColor(context.getResources().getColor(R.color.download_E56C02));
            // A name found in appGameList takes precedence over any download record. appGameList
            // must be non-null whenever url is non-empty.
            if (appGameList.contains(name)) {
                progressBarText.setText("启动");
                progressBar.setBackgroundResource(R.drawable.open_game);
            } else {
                //初始化下载按钮
                List<DownloadTask> downloadTasks = DownloadTaskDao.getTasks(name);
                if (downloadTasks != null && downloadTasks.size() > 0) {
                    // The status's toString() is compared with fixed display texts. For example,
                    // with "暂停" the label keeps that text from the next line and the bar shows the
                    // stored progress, so a later click resumes the task. A text that matches none
                    // of the four cases falls through to the download state at progress 0.
                    String stats = downloadTasks.get(downloadTasks.size() - 1).getStatus().toString();
                    progressBarText.setText(stats);
                    if (stats.equals("完成")) {
                        int size = downloadTasks.size();
                        long mTaskId;
                        DownloadTask task;
                        if (size > 0) {
                            size = size - 1;
                        }
                        // size is already at least 1 here because of the outer check, so this
                        // selects the same last task used for stats and re-reads it by id.
                        mTaskId = downloadTasks.get(size).getTaskId();
                        task = DownloadTaskDao.getTask(mTaskId);
                        task.getResources();
                        progressBarText.setText("安装");
                    } else if (stats.equals("未知")) {
                        // An unknown status is shown as a failure. The click handler treats that
                        // label like "下载" and starts a new download.
                        progressBarText.setText("失败");
                    } else if (stats.equals("下载中")) {
                        progressBarText.setText("点击取消");
                        progressBar.setBackgroundResource(R.drawable.boutique_progress_img);
                        progressBar.setProgress(downloadTasks.get(downloadTasks.size() - 1).getProgress());
                    } else if (stats.equals("暂停")) {
                        progressBar.setBackgroundResource(R.drawable.boutique_progress_img);
                        int progress = downloadTasks.get(downloadTasks.size() - 1).getProgress();
                        progressBar.setProgress(progress);
                    } else {
                        progressBarText.setText("下载");
                        progressBar.setBackgroundResource(R.drawable.boutique_progress_img);
                        progressBar.setProgress(0);
                    }
                } else {
                    progressBarText.setText("下载");
                    progressBar.setBackgroundResource(R.drawable.boutique_progress_img);
                    progressBar.setProgress(0);
                }
            }
            // The handler reads the label text at click time, not the state at bind time, so
            // earlier clicks that changed the text decide what the next click does.
            progressBarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When requestListener is provided, it receives the click and none of the
                    // built-in state handling runs.
                    if (requestListener != null) {
                        requestListener.onClick(v);
                    } else {
                        // The text is captured once into statCurret, so a block that rewrites the
                        // label does not trigger a later block in the same click. Each text
                        // matches at most one block. For example, "下载" becomes "点击取消" without also
                        // running the cancel block.
                        String statCurret = progressBarText.getText().toString();
                        //点击启动启动游戏
                        if (statCurret.equals("启动")) {
                            // Installed apps are scanned by display name, and the first one
                            // matching name is launched through its package's launch intent.
                            for (AppInstalledBean app : AppInstalledBean.getInstalledApps(context)) {
                                if (app.getAppname().equals(name)) {
                                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.getPname());
                                    context.startActivity(intent);
                                    break;
                                }
                            }
                        }
                        //点击下载下载游戏
                        if (statCurret.equals("下载") || statCurret.equals("失败")) {
                            // The url is checked again with Utils.isRealUrl before any task is
                            // created. If it fails, only a toast is shown and the label stays
                            // unchanged.
                            if (!TextUtils.isEmpty(url) && Utils.isRealUrl(url)) {
                                progressBar.setBackgroundResource(R.drawable.boutique_progress_img);
                                progressBar.setProgress(0);
                                progressBarText.setText("点击取消");
                                TaskCreator creator = TaskCreator.creator();
                                // name is attached both as the task's extra data and as the
                                // resource name.
                                creator.setExtraData(name);
                                creator.addResource(url, name);
                                DownloadManager.getInstance().add(creator);
                            } else {
                                ToastUtils.show(context, "下载地址错误");
                            }
                        }
                        //点击恢复下载
                        if (statCurret.equals("暂停")) {
                            List<DownloadTask> task1 = DownloadTaskDao.getTasks(name);
                            if (task1.size() >= 1) {
                                // The last task for name is restarted by id. The label switches to
                                // cancel even when no task was found.
                                long taskId = task1.get(task1.size() - 1).getTaskId();
                                DownloadManager.getInstance().start(taskId);
                            }
                            progressBarText.setText("点击取消");
                        }
                        //点击取消取消下载
                        if (statCurret.equals("点击取消")) {
                            List<DownloadTask> task2 = DownloadTaskDao.getTasks(name);
                            if (task2.size() >= 1) {
                                long taskId = task2.get(task2.size() - 1).getTaskId();
                                // The last task is paused and then deleted with the flag set to
                                // true. The label goes back to "下载", so the next click creates a
                                // fresh task from url.
                                DownloadManager.getInstance().pause(taskId);
                                DownloadManager.getInstance().delete(taskId, true);
                            }
                            progressBar.setBackgroundResource(R.drawable.boutique_progress_img);
                            progressBarText.setText("下载");
                        }
                        //安装游戏
                        if (statCurret.equals("安装")) {
                            List<DownloadTask> task2 = DownloadTaskDao.getTasks(name);
                            long mTaskId;
                            DownloadTask task;
                            int size = task2.size();
                            if (size > 0) {
                                size = size - 1;
                            }
                            // Uses the same last-task selection as at bind time. The file path
                            // comes from the local path of that task's last resource.
                            mTaskId = task2.get(size).getTaskId();
                            task = DownloadTaskDao.getTask(mTaskId);
                            List<DownloadResource> resources = task.getResources();
                            String mUrl = resources.get(resources.size() - 1).getLocalPath();
                            // Any exception thrown by Utils.install is caught and shown as a toast
                            // instead of propagating.
                            try {
                                Utils.install(context, mUrl);
                            } catch (Exception e) {
                                ToastUtils.show(context, "无法安装");
                            }
                        }
                    }
                }
            });
        }
    }
}
