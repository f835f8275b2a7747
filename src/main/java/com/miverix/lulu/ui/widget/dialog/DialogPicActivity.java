/*
 * Picks a photo from the album or the camera, optionally crops it, and returns its file path to
 * the caller. Each choice makes a timestamped .jpg path in FileUtils' directory and starts
 * ImagePicker with request code 100 for the album or 101 for the camera. onActivityResult then
 * either crops with request code 102 or returns at once, and a 102 result always returns.
 * photoPath carries the state across these steps and is saved in the instance state, so it
 * survives the activity being recreated while the picker is open.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.belvaro.lulu.util.ImagePicker;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.widget.photopick.util.FileUtils;

import java.io.File;

public class DialogPicActivity extends BaseActivity {

    private String photoPath;
    private int width = 500;
    private int height = 500;
    private boolean isCrop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_pic);

        Bundle data = getIntent().getExtras();
        // Without extras, the 500 by 500 size and the no-crop default stay. With extras, any
        // missing key reads as 0 or false and replaces those defaults.
        if (data != null) {
            width = data.getInt("width");
            height = data.getInt("height");
            isCrop = data.getBoolean("isCrop");
        }
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("path");
        }

    }

    @OnClick(R.id.common_pic_album)
    public void albumClick() {

        File file = new File(FileUtils.getDirectory(), System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();

        ImagePicker.pickAlbum(this, 100, file);
    }

    @OnClick(R.id.common_pic_camera)
    public void cameClick() {

        File file = new File(FileUtils.getDirectory(), System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();

        ImagePicker.takePhoto(this, 101, file);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns nothing and leaves this screen open, with photoPath
        // still set.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 100:
                ImagePicker.cropPicked(this, 102, photoPath, data, width, height, 1, isCrop);
                if (!isCrop) {
                    returnResult();
                }
                break;

            case 101:
                // The path that cropFromCamera returns replaces photoPath, so the result carries
                // that path.
                photoPath = ImagePicker.cropFromCamera(this, 102, photoPath, width, height, 1, isCrop);

                if (!isCrop) {
                    returnResult();
                }
                break;

            case 102:
                returnResult();
                break;

            default:
                break;

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoPath != null)
            outState.putString("path", photoPath);
    }

    public void returnResult() {
        Intent data = new Intent();

        data.putExtra("path", photoPath);

        // Callers receive result code 103, not RESULT_OK, with the path under "path".
        setResult(103, data);
        finish();
    }

    @OnClick(R.id.ground_Back_Btn)
    public void backClick() {
        onBackPressed();
    }

}
