/*
 * Loads one picture, whose location arrives under the bundle key "keysession", through the image
 * loader into the iv_preview view.
 */
package ly.windowview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ly.base.BaseWindow;
import ly.floatwindow.FloatView;

import tools.Utils;

/**
 * A chat picture at full size (bundle "keysession": its address or local path).
 */
public class PreviewWindow extends BaseWindow {

    public PreviewWindow(FloatView context, View view) {
        super(context, view);
    }

    public void onCreat(Bundle bundle) {
        String uri = bundle.getString("keysession");
        if (uri != null && uri.startsWith("/")) {
            uri = "file://" + uri;
        }
        ImageView image = (ImageView) view.findViewById(Utils.getResourceId(context, "iv_preview", null));
        ImageLoader.getInstance().displayImage(uri, image);
    }
}
