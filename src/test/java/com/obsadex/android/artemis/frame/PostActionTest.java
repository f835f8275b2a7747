/*
 * Drives ArtemisActivity.postAction through a Robolectric activity and records, for each callback,
 * whether it ran on the main looper. Greet refuses to run on the main looper and fails when its
 * name is unset. A configured instance therefore covers the success path, and a fresh one covers
 * the error path. awaitEvent polls with real sleeps and idles the main looper between checks so
 * callbacks posted there can run. The second test pauses the activity right after posting and
 * expects delivery to wait for resume.
 */
package com.obsadex.android.artemis.frame;

import android.os.Bundle;
import android.os.Looper;

import com.obsadex.android.artemis.app.base.BaseApplication;
import com.obsadex.android.artemis.frame.action.Action;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.view.ArtemisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * postAction from an artemis page: the action runs off the main thread, rebuilt from its fields,
 * and its result or its error comes back to the page's callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PostActionTest {

    /**
     * Minimal page with empty lifecycle hooks; post only exposes the protected postAction to the
     * test.
     */
    public static class Page extends ArtemisActivity {
        @Override
        protected void onBaseCreate(Bundle savedInstanceState) {
        }

        @Override
        protected void afterCreate(Bundle savedInstanceState) {
        }

        <R extends java.io.Serializable> void post(Action<R> action, RequestCallback<R> callback) {
            postAction(action, callback);
        }
    }

    public static class Greet implements Action<String> {
        String name;
        int times;

        @Override
        public String execute() throws Exception {
            // Throwing here turns a main-thread run into a failure event, so a successful result
            // also proves the action ran off the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("action ran on the main thread");
            }
            // A new Greet has a null name, which is how the second post produces the "name
            // missing" failure.
            if (name == null) {
                throw new RuntimeException("name missing");
            }
            StringBuilder out = new StringBuilder();
            // With name ann and times 2 the loop yields "hi ann;hi ann;"; times 0 gives an empty
            // string.
            for (int i = 0; i < times; i++) {
                out.append("hi ").append(name).append(';');
            }
            return out.toString();
        }
    }

    private static class Recorder implements RequestCallback<String> {
        final List<String> events = new ArrayList<String>();

        @Override
        public void onSuccess(String result) {
            // The prefix records the calling looper, so the assertion checks the thread as well as
            // the value.
            events.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + "ok " + result);
        }

        @Override
        public void onFail(ErrorType error) {
            events.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + "fail " + error.getMessage());
        }
    }

    private static void awaitEvent(Recorder recorder) throws InterruptedException {
        // Polls for up to ten seconds and returns silently on timeout; the caller's assertEquals
        // then fails on the empty list.
        long end = System.currentTimeMillis() + 10000;
        while (recorder.events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Runs tasks queued on the main looper, so a callback posted there can reach the
            // Recorder.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resultAndErrorReachTheCallbackOnTheMainThread() throws Exception {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        Greet greet = new Greet();
        greet.name = "ann";
        greet.times = 2;
        Recorder ok = new Recorder();
        page.post(greet, ok);
        awaitEvent(ok);
        assertEquals("[main ok hi ann;hi ann;]", ok.events.toString());

        Recorder failed = new Recorder();
        page.post(new Greet(), failed);
        awaitEvent(failed);
        assertEquals("[main fail name missing]", failed.events.toString());

        // A further idle before the size check would expose a second delivery to either callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok.events.size() == 1 && failed.events.size() == 1);
    }

    @Test
    public void resultThatArrivesWhilePausedIsDeliveredOnResume() throws Exception {
        org.robolectric.android.controller.ActivityController<Page> controller =
                Robolectric.buildActivity(Page.class).setup();
        Greet greet = new Greet();
        greet.name = "bo";
        greet.times = 1;
        Recorder recorder = new Recorder();
        controller.get().post(greet, recorder);
        // Pausing right after posting lets the action's result come back while the page is paused.
        controller.pause();

        // The sleep gives the action time to finish, and the empty list then shows nothing reached
        // the callback while paused.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.events.isEmpty());

        // Resuming is expected to deliver the result exactly once, on the main looper.
        controller.resume();
        awaitEvent(recorder);
        assertEquals("[main ok hi bo;]", recorder.events.toString());
    }
}
