/*
 * Downloads a game from the hall list and follows the task through the download manager's
 * singleton. It waits for progress, pauses, and checks the paused state. It then pauses and
 * resumes the activity so the row shows the paused label, resumes the download from that row, and
 * checks the finished file's size. The task id from DownloadTaskDao ties the UI click to the
 * manager's state.
 */
package com.miverix.lulu.view.main.discover;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import com.miverix.lulu.AppDriver;
import com.miverix.lulu.view.main.discover.function.HallGameFragment;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A game downloaded from the game centre: progress, pause, resume, and then it can be installed. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest extends DiscoverTestBase {

    @Test
    public void aGameDownloadsPausesResumesAndIsReadyToInstall() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is mounted and StatFs reports 10000 total, free and available blocks,
        // so any space check on that directory finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        signIn("下载者");
        ActivityController<? extends Activity> c = AppDriver.showScreen(HallGameFragment.class, null);
        Activity hall = c.get();
        assertTrue(waitFor(hall, "王城争霸"));

        find(hall.getWindow().getDecorView(), "王城争霸", "下载").performClick();
        // The download click must create exactly one task, found under the game's name.
        List<DownloadTask> tasks = DownloadTaskDao.getTasks("王城争霸");
        assertEquals(1, tasks.size());
        long id = tasks.get(0).getTaskId();
        // Waits up to 30 s for progress above zero, so the pause below catches a download in
        // flight.
        assertTrue(AppDriver.waitUntil(() -> DownloadManager.getInstance().getDownloadTask(id).getProgress() > 0, 30000));
        DownloadManager.getInstance().pause(id);
        // the download thread stops on its own time (up to 30 s on a busy machine)
        AppDriver.waitUntil(() -> "暂停".equals(
                DownloadManager.getInstance().getDownloadTask(id).getStatus().toString()), 30000);
        // Progress is read only after the status settled, and it must be strictly between 0 and
        // 100, so the pause stopped the download midway.
        int paused = DownloadManager.getInstance().getDownloadTask(id).getProgress();
        assertTrue("progress " + paused, paused > 0 && paused < 100);
        assertEquals("暂停", DownloadManager.getInstance().getDownloadTask(id).getStatus().toString());

        // back on the list, the row offers to go on
        c.pause().resume();
        // After the activity goes through pause and resume, the row must show the paused label.
        assertTrue(waitFor(hall, "暂停"));
        TextView resume = find(hall.getWindow().getDecorView(), "王城争霸", "暂停");
        assertNotNull(resume);
        // Clicking the paused label resumes the download; the row offers install once it
        // completes.
        resume.performClick();
        assertTrue(waitFor(hall, "安装"));
        DownloadTask done = DownloadManager.getInstance().getDownloadTask(id);
        // The task's last resource is the downloaded file. It must be 512 × 1024 = 524288 bytes
        // long, so the resumed download wrote the whole file.
        DownloadResource file = done.getResources().get(done.getResources().size() - 1);
        assertEquals(512 * 1024, new File(file.getLocalPath()).length());
    }
}
