package com.miverix.lulu.view.main.sociaty;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.AppDriver;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.VoiceModel;
import com.miverix.lulu.view.main.sociaty.fragment.SubmitDynamicFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing a guild post with a photo from the album, and with a voice clip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DragonApp.class)
public class GuildPublishTest extends GuildTestBase {

    /**
     * Runs before every test so the photo picker always has a photo to choose.
     */
    @Before
    public void album() throws Exception {
        albumOfOnePhoto();
    }

    private Activity form() throws Exception {
        long guild = myGuild(20);
        Bundle b = new Bundle();
        b.putLong("sociaty_id", guild);
        return AppDriver.showScreen(SubmitDynamicFragment.class, b).get();
    }

    private static void publish(Activity form) {
        form.findViewById(R.id.right_tv_text).performClick();
    }

    @Test
    public void aPostWithAPhotoFromTheAlbumCarriesItsUploadedAddress() throws Exception {
        Activity form = form();
        ((EditText) form.findViewById(R.id.et_submit_dynamic)).setText("晒图");
        form.findViewById(R.id.iv_submit_album).performClick();
        ListView sources = latestDialog().findViewById(R.id.dialog_list);
        // Entry 1 of the source dialog is the album; it opens the photo picker, which followNext
        // then returns.
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        Activity pick = AppDriver.followNext(form).get();
        GridView photos = pick.findViewById(R.id.gv_pick_photo);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // Confirming in the picker returns the photo to the form; idling lets it arrive before
        // publishing.
        pick.findViewById(R.id.right_tv_text).performClick();
        AppDriver.idle();
        publish(form);
        assertTrue(waitFor(() -> store("circle", "title", "晒图") != null));
        String images = (String) store("circle", "title", "晒图").get("images");
        // The stored address must point at the local test server, which shows the photo went
        // through the upload.
        assertTrue(images, images.startsWith("http://127.0.0.1"));
    }

    @Test
    public void aVoicePostCarriesTheUploadedClipAndItsLength() throws Exception {
        Activity form = form();
        form.findViewById(R.id.iv_submit_voice).performClick();
        View record = form.findViewById(R.id.btn_record);
        // Pressing the record button starts recording; the 1500 ms sleep gives the clip a length
        // before release.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(1500);
        // what the microphone gave
        Fragment submit = null;
        for (Fragment f : ((FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            if (f instanceof SubmitDynamicFragment) submit = f;
        }
        java.lang.reflect.Field path = SubmitDynamicFragment.class.getDeclaredField("audioSavePath");
        path.setAccessible(true);
        // The file the fragment records to, read from its audioSavePath field, is filled with
        // bytes starting with the AMR file header, so the upload has content.
        try (FileOutputStream out = new FileOutputStream((String) path.get(submit))) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4});
        }
        // Releasing the button ends the recording, and the form then shows the clip's row.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(waitFor(() -> form.findViewById(R.id.voice_ll).getVisibility() == View.VISIBLE));
        publish(form);
        assertTrue(waitFor(() -> store("circle", "member_id", me) != null));
        Map<String, Object> post = store("circle", "member_id", me);
        VoiceModel voice = JSON.parseObject((String) post.get("voice"), VoiceModel.class);
        // the length the form showed for the clip
        assertEquals(((TextView) form.findViewById(R.id.tv_chat_duration)).getText().toString(), voice.getDuration() + "\"");
        assertTrue(voice.getVoice().length() > 0);
    }
}
