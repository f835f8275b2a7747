/*
 * Saves DownloadTask models through ActiveAndroid and reads them back through a BasicListLoader
 * run by a bare activity's LoaderManager. The loader filters by a ProviderCriteria on extraData,
 * and each delivery is recorded as a string by the update listener. awaitUpdates polls the main
 * looper until the expected number of deliveries arrives, since loading runs off the main thread.
 * The tests cover a save after loading triggering a reload, a recreated activity getting data back
 * under the same loader id, and deleting a task removing its resources.
 */
package com.obsadex.android.artemis.activeandroid;

import android.os.Bundle;
import android.os.Looper;

import com.obsadex.android.artemis.app.base.BaseApplication;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.obsadex.android.artemis.frame.view.ArtemisActivity;
import com.obsadex.android.artemis.activeandroid.query.Select;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Models saved through ActiveAndroid come back through the ContentProvider in a page's loader,
 * filtered by its ProviderCriteria, and a later save reloads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ModelLoaderTest {

    /**
     * A minimal ArtemisActivity with empty hooks, so only the loader machinery runs in it.
     */
    public static class Page extends ArtemisActivity {
        @Override
        protected void onBaseCreate(Bundle savedInstanceState) {
        }

        @Override
        protected void afterCreate(Bundle savedInstanceState) {
        }
    }

    /**
     * Saved in the paused state; after save the task has the id that the expected strings use.
     */
    private static DownloadTask task(String title, String extraData) {
        DownloadTask task = new DownloadTask();
        task.setTitle(title);
        task.setExtraData(extraData);
        task.setStatus(DownloadStatus.STATUS_PAUSE);
        task.save();
        return task;
    }

    /**
     * Encodes title, status and task id, so a whole delivery compares as one string, such as
     * "[first/STATUS_PAUSE/1]".
     */
    private static String titles(List<DownloadTask> tasks) {
        List<String> titles = new ArrayList<String>();
        for (DownloadTask task : tasks) {
            titles.add(task.getTitle() + "/" + task.getStatus().name() + "/" + task.getTaskId());
        }
        return titles.toString();
    }

    /**
     * Gives up silently after 10 s, leaving the assertions that follow to fail on too few updates.
     */
    private static void awaitUpdates(List<String> updates, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (updates.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savedModelComesBackThroughTheLoader() throws Exception {
        DownloadTask first = task("first", "game-7");
        // The game-8 task lies outside the loader's criteria and must not appear.
        task("elsewhere", "game-8");

        final List<String> updates = new ArrayList<String>();
        BasicListLoader<DownloadTask> loader = new BasicListLoader<DownloadTask>(DownloadTask.class,
                new IUpdateListener<List<DownloadTask>>() {
                    @Override
                    public void onUpdate(List<DownloadTask> data) {
                        updates.add(titles(data));
                    }
                }, new ProviderCriteria("extraData", "game-7"));
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // The loader starts with the first initLoader; its first delivery holds only the matching
        // task.
        page.getSupportLoaderManager().initLoader(ArtemisActivity.genLoaderId(), null, loader);

        awaitUpdates(updates, 1);
        assertEquals("[first/STATUS_PAUSE/" + first.getTaskId() + "]", updates.get(0));

        // A save made after loading makes the loader deliver again, now with both tasks in save
        // order.
        DownloadTask second = task("second", "game-7");
        awaitUpdates(updates, 2);
        assertEquals("[first/STATUS_PAUSE/" + first.getTaskId() + ", second/STATUS_PAUSE/"
                + second.getTaskId() + "]", updates.get(updates.size() - 1));
    }

    @Test
    public void aRecreatedPageGetsTheRowsOfTheCursorAlreadyRead() throws Exception {
        DownloadTask kept = task("kept", "game-9");
        final List<String> updates = new ArrayList<String>();
        IUpdateListener<List<DownloadTask>> listener = new IUpdateListener<List<DownloadTask>>() {
            @Override
            public void onUpdate(List<DownloadTask> data) {
                updates.add(titles(data));
            }
        };
        // The same id is kept for use after recreate, so initLoader there reaches the loader the
        // LoaderManager retained.
        int id = ArtemisActivity.genLoaderId();
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        controller.get().getSupportLoaderManager().initLoader(id, null, new BasicListLoader<DownloadTask>(
                DownloadTask.class, listener, new ProviderCriteria("extraData", "game-9")));
        awaitUpdates(updates, 1);

        controller.recreate();
        controller.get().getSupportLoaderManager().initLoader(id, null, new BasicListLoader<DownloadTask>(
                DownloadTask.class, listener, new ProviderCriteria("extraData", "game-9")));
        // The second delivery comes from the retained loader after recreate and must still hold
        // the kept task.
        awaitUpdates(updates, 2);
        assertEquals("[kept/STATUS_PAUSE/" + kept.getTaskId() + "]", updates.get(updates.size() - 1));
    }

    @Test
    public void deletingATaskDeletesItsResources() {
        DownloadTask kept = task("kept", "game-1");
        DownloadTask dropped = task("dropped", "game-2");
        for (DownloadTask owner : new DownloadTask[]{kept, dropped}) {
            // Each task gets one resource, so a deletion that leaves the other task's resource can
            // be counted.
            DownloadResource resource = new DownloadResource("http://127.0.0.1/f", "f", 10, null);
            resource.setDownloadTask(owner);
            resource.save();
        }

        // Deleting the dropped task must remove the task row and its resource, leaving exactly the
        // kept task's one resource.
        DownloadTaskDao.deleteTask(dropped.getTaskId());

        assertEquals(null, DownloadTaskDao.getTask(dropped.getTaskId()));
        List<DownloadResource> left = new Select().from(DownloadResource.class).execute();
        assertEquals(1, left.size());
        assertEquals(kept.getTaskId(), left.get(0).getDownloadTask().getTaskId());
    }
}
