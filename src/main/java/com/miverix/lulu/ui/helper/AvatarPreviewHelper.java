package com.miverix.lulu.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.miverix.lulu.ui.widget.dialog.DialogPicActivity;

/**
 * Version C's group avatar picker: the picture picker, cropped square, answering request 103 with
 * the picked file's "path".
 */
public class AvatarPreviewHelper {

    private static final AvatarPreviewHelper INSTANCE = new AvatarPreviewHelper();

    public static AvatarPreviewHelper getInstance() {
        return INSTANCE;
    }

    public void showPicker(Context context) {
        Intent intent = new Intent(context, DialogPicActivity.class);
        intent.putExtra("width", 500);
        intent.putExtra("height", 500);
        intent.putExtra("isCrop", true);
        ((Activity) context).startActivityForResult(intent, 103);
    }
}
