package com.belvaro.lulu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A custom ImageView with rounded corners.
 */
public class CircularImageView extends ImageView {

	private final RectF bounds = new RectF();
	private final Paint maskPaint = new Paint();
	private final Paint fillPaint = new Paint();
	private float radius = 6.0f;

	/**
	 * Creates a new {@link CircularImageView} instance.
	 * 
	 * @param context
	 */
	public CircularImageView(Context context) {
		super(context);
		initPaint();
	}

	/**
	 * Creates a new {@link CircularImageView} instance.
	 * 
	 * @param context
	 * @param attrs
	 */
	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		maskPaint.setAntiAlias(true);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		fillPaint.setAntiAlias(true);
		fillPaint.setColor(0xFFFFFFFF);

		// Default radius is 6dp in pixels, e.g. 6 × density 3.0 = 18px. Both constructors
		// run this.
		final float density = this.getResources().getDisplayMetrics().density;
		radius *= density;
	}

	/**
	 * Sets the radius for the rounded corners.
	 * 
	 * @param radius
	 */
	public void setRectAdius(float radius) {
		// Taken as raw pixels; unlike the default, it is not scaled by density.
		this.radius = radius;
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		final int width = getWidth();
		final int height = getHeight();

		// The layers and mask use this rect, so it stays empty until the first layout.
		bounds.set(0, 0, width, height);
	}

	@Override
	public void draw(Canvas canvas) {
		// The white rounded rectangle fills the first layer. Content drawn into the SRC_IN layer
		// is kept only where that rectangle is opaque, which cuts off the corners.
		canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(bounds, radius, radius, fillPaint);
		canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		canvas.restore();
		canvas.restore();
	}
}
