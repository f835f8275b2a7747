/*
 * Reuses its parent's choice dialog with a fixed two-item list, built fresh for each instance.
 * Handlers that match the chosen text must use these exact strings.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片来源（拍照/相册）的 Dialog；选中的文字交给 SexChooseListen
 */
public class DialogPicChoose extends DialogSexChoose {

    public DialogPicChoose(Context context) {
        super(context, choices());
    }

    private static List<String> choices() {
        List<String> list = new ArrayList<String>();
        list.add("拍照");
        list.add("从相册选择");
        return list;
    }

    public void showDialog() {
        show();
    }
}
