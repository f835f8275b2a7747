/*
 * Stand-in for the StandOut floating-window library (vendored under the packages standout,
 * constants and ui; not served by any registry): one floating window, a FrameLayout that the
 * StandOutWindow service puts on the screen through the WindowManager.
 */
package ui;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import constants.StandOutFlags;
import standout.StandOutWindow;

@SuppressLint("ViewConstructor")
public class Window extends FrameLayout {

    /** visibility: not on the screen (new or closed), on the screen, hidden (kept off the screen). */
    public static final int VISIBILITY_GONE = 0;
    public static final int VISIBILITY_VISIBLE = 1;
    public static final int VISIBILITY_TRANSITION = 2;

    public final int id;
    public int visibility = VISIBILITY_GONE;
    public int flags;
    /** Where the last touch on the window was, in screen coordinates. */
    public final PointF touchInfo = new PointF();

    private final StandOutWindow service;
    private final int touchSlop;
    private float downX, downY;
    private int downWinX, downWinY;
    private boolean moved;

    public Window(StandOutWindow service, int id) {
        super(service);
        this.service = service;
        this.id = id;
        this.flags = service.getFlags(id);
        this.touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
    }

    @Override
    public StandOutWindow.StandOutLayoutParams getLayoutParams() {
        return (StandOutWindow.StandOutLayoutParams) super.getLayoutParams();
    }

    public Editor edit() {
        return new Editor();
    }

    private boolean isSet(int flag) {
        return (flags & flag) == flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSet(StandOutFlags.FLAG_BODY_MOVE_ENABLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchInfo.set(event.getRawX(), event.getRawY());
        if (!isSet(StandOutFlags.FLAG_BODY_MOVE_ENABLE)) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downWinX = getLayoutParams().x;
                downWinY = getLayoutParams().y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    edit().setPosition(downWinX + (int) dx, downWinY + (int) dy).commit();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    service.onSingleTap(id);
                }
                break;
        }
        return true;
    }

    /** Changes the window's size and position; commit() applies them on the screen. */
    public class Editor {
        private final StandOutWindow.StandOutLayoutParams params = getLayoutParams();

        public Editor setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Editor setPosition(int x, int y) {
            params.x = x;
            params.y = y;
            return this;
        }

        public void commit() {
            if (isSet(StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE)) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int w = params.width > 0 ? params.width : 0, h = params.height > 0 ? params.height : 0;
                params.x = Math.max(0, Math.min(params.x, dm.widthPixels - w));
                params.y = Math.max(0, Math.min(params.y, dm.heightPixels - h));
            }
            setLayoutParams(params);
            if (visibility == VISIBILITY_VISIBLE) {
                service.updateViewLayout(Window.this, params);
            }
        }
    }
}
