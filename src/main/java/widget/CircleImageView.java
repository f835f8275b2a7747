/*
 * Clips the drawing to a path rebuilt on every onDraw from the view's current size: a rounded
 * rectangle for type 1, and a circle for any other type. The setters call invalidate, so a change
 * shows on the next draw.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An avatar image clipped to a circle (type 0) or to a rectangle with round corners (type 1, the
 * corner radius in dp).
 */
public class CircleImageView extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    /**
     * In dp, default 10; converted to pixels at draw time.
     */
    private int borderRadius = 10;
    /**
     * Reused across draws and reset each time, so shapes from earlier draws do not accumulate.
     */
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (type == TYPE_ROUND) {
            // dp times density: 10 dp at density 2.0 gives a 20 px radius.
            float r = borderRadius * getResources().getDisplayMetrics().density;
            clip.addRoundRect(rect, r, r, Path.Direction.CW);
        } else {
            // The radius is half the shorter side, so a 100x60 view gets a 30 px circle centred at
            // (50, 30).
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting anything drawn on this canvas after this
        // view.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
