package ly.base;

import android.view.View;

import ly.floatwindow.FloatView;

/**
 * One page of the float window: a view that FloatView inflated and the service it shows in.
 * onCreat() finds the page's views and fills them.
 */
public abstract class BaseWindow {

    public FloatView context;
    public View view;

    public BaseWindow(FloatView context, View view) {
        this.context = context;
        this.view = view;
    }

    public void onCreat() {
    }
}
