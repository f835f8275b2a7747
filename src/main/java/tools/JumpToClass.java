package tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens one of the app's screens from the float window, which knows them by class name only: the
 * Fragment shown in the app's TitleBarActivity under the extra "targetClass".
 */
public class JumpToClass {

    public static void floatJumpTo(Activity activity, String fragmentClassName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("targetClass", Class.forName(fragmentClassName));
            Intent intent = new Intent();
            intent.setClassName(activity, "com.miverix.lulu.view.TitleBarActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
