/*
 * Closes every screen in the app's task. The clear-task flag wipes the task as this activity
 * starts, and this activity then finishes itself, leaving nothing open.
 */
package com.miverix.lulu.view.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 关闭应用的全部界面：以清空任务栈的方式启动本界面，本界面随即结束
 */
public class FinishActivity extends Activity {

    public static void exitApp(Context context) {
        Intent intent = new Intent(context, FinishActivity.class);
        // CLEAR_TASK only takes effect when combined with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
