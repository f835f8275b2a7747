/*
 * Stand-in for the StandOut floating-window library (vendored under the packages standout,
 * constants and ui; not served by any registry): a Service that shows, hides, moves and closes
 * its floating windows (ui.Window) through the WindowManager. A subclass fills each window in
 * createAndAttachView(id, frame) and places it with getParams(id, window).
 */
package standout;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import constants.StandOutFlags;
import ui.Window;

public abstract class StandOutWindow extends Service {

    public static final String ACTION_SHOW = "standout.SHOW";
    public static final String ACTION_CLOSE_ALL = "standout.CLOSE_ALL";
    public static final String EXTRA_ID = "id";

    /** The running service of each window class, so that the static calls reach its windows. */
    private static final Map<Class<?>, StandOutWindow> running = new HashMap<Class<?>, StandOutWindow>();

    private final Map<Integer, Window> windows = new LinkedHashMap<Integer, Window>();
    private WindowManager windowManager;
    private android.view.View recordBall;

    public abstract String getAppName();

    public abstract int getAppIcon();

    public abstract void createAndAttachView(int id, FrameLayout frame);

    public abstract StandOutLayoutParams getParams(int id, Window window);

    public int getFlags(int id) {
        return 0;
    }

    public void onReceiveData(int id, int requestCode, Bundle data,
                              Class<? extends StandOutWindow> fromCls, int fromId) {
    }

    public boolean onFocusChange(int id, Window window, boolean focus) {
        return false;
    }

    public PopupWindow getDropDown(int id) {
        return null;
    }

    /** A tap on a window whose body moves it (StandOutFlags.FLAG_BODY_MOVE_ENABLE). */
    protected void singleTapBallListener() {
    }

    /** A click on a window's content view; the click stays in the window. */
    protected void setControlClick(android.view.View control, android.view.View.OnClickListener listener) {
        control.setOnClickListener(listener);
    }

    /** The ball shown while a voice message is recorded. */
    protected void setRecordBll(android.view.View recordBall) {
        this.recordBall = recordBall;
    }

    public void onSingleTap(int id) {
        singleTapBallListener();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        synchronized (running) {
            running.put(getClass(), this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SHOW.equals(intent.getAction())) {
            show(intent.getIntExtra(EXTRA_ID, 0));
        } else if (intent != null && ACTION_CLOSE_ALL.equals(intent.getAction())) {
            closeAll();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (running) {
            if (running.get(getClass()) == this) {
                running.remove(getClass());
            }
        }
        super.onDestroy();
    }

    public final Window getWindow(int id) {
        return windows.get(id);
    }

    /** Puts the window on the screen, making it first if it is new or was closed. */
    public final synchronized Window show(int id) {
        Window window = windows.get(id);
        if (window == null) {
            window = new Window(this, id);
            createAndAttachView(id, window);
            StandOutLayoutParams params = getParams(id, window);
            if ((window.flags & StandOutFlags.FLAG_BODY_MOVE_ENABLE) != 0) {
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            window.setLayoutParams(params);
            windows.put(id, window);
        }
        if (window.visibility != Window.VISIBILITY_VISIBLE) {
            windowManager.addView(window, window.getLayoutParams());
            window.visibility = Window.VISIBILITY_VISIBLE;
        }
        return window;
    }

    /** Takes the window off the screen and keeps it (FLAG_WINDOW_HIDE_ENABLE), else closes it. */
    public final synchronized void hide(int id) {
        Window window = windows.get(id);
        if (window == null) {
            return;
        }
        if ((window.flags & StandOutFlags.FLAG_WINDOW_HIDE_ENABLE) == 0) {
            close(id);
            return;
        }
        if (window.visibility == Window.VISIBILITY_VISIBLE) {
            windowManager.removeView(window);
        }
        window.visibility = Window.VISIBILITY_TRANSITION;
    }

    public final synchronized void close(int id) {
        Window window = windows.remove(id);
        if (window != null && window.visibility == Window.VISIBILITY_VISIBLE) {
            windowManager.removeView(window);
        }
        if (window != null) {
            window.visibility = Window.VISIBILITY_GONE;
        }
    }

    public final synchronized void closeAll() {
        for (Integer id : new ArrayList<Integer>(windows.keySet())) {
            close(id);
        }
    }

    public void updateViewLayout(Window window, StandOutLayoutParams params) {
        windowManager.updateViewLayout(window, params);
    }

    /** Hands data to window toId of toCls: straight to onReceiveData when toCls is running. */
    public final void sendData(int fromId, Class<? extends StandOutWindow> toCls, int toId,
                               int requestCode, Bundle data) {
        StandOutWindow target;
        synchronized (running) {
            target = running.get(toCls);
        }
        if (target != null) {
            target.onReceiveData(toId, requestCode, data, getClass(), fromId);
        }
    }

    public static void show(Context context, Class<? extends StandOutWindow> cls, int id) {
        StandOutWindow service;
        synchronized (running) {
            service = running.get(cls);
        }
        if (service != null) {
            service.show(id);
        } else {
            context.startService(new Intent(context, cls).setAction(ACTION_SHOW).putExtra(EXTRA_ID, id));
        }
    }

    public static void closeAll(Context context, Class<? extends StandOutWindow> cls) {
        StandOutWindow service;
        synchronized (running) {
            service = running.get(cls);
        }
        if (service != null) {
            service.closeAll();
        }
    }

    /**
     * Where and how big a window is. A position of Integer.MIN_VALUE centres the window on that
     * axis.
     */
    public class StandOutLayoutParams extends WindowManager.LayoutParams {
        public StandOutLayoutParams(int id, int w, int h, int xpos, int ypos) {
            super(w, h, Build.VERSION.SDK_INT >= 26 ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE,
                    FLAG_NOT_TOUCH_MODAL | FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            gravity = Gravity.TOP | Gravity.LEFT;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            x = xpos == Integer.MIN_VALUE ? (dm.widthPixels - Math.max(w, 0)) / 2 : xpos;
            y = ypos == Integer.MIN_VALUE ? (dm.heightPixels - Math.max(h, 0)) / 2 : ypos;
        }
    }
}
