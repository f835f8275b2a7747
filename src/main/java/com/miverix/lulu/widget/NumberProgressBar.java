/*
 * Draws progress out of max as a filled line, then the integer percentage where the fill ends,
 * then the unfilled line after the text. setProgress clamps into 0..max and setMax ignores values
 * that are not positive, so onDraw never divides by zero. Height comes from the text size plus
 * vertical padding.
 */
package com.miverix.lulu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with the percentage written at the reached end.
 */
public class NumberProgressBar extends View {

	private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int max = 100;
	private int progress;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		reached.setColor(0xFF3498DB);
		reached.setStrokeWidth(2 * density);
		unreached.setColor(0xFFCCCCCC);
		unreached.setStrokeWidth(2 * density);
		text.setColor(0xFF3498DB);
		text.setTextSize(10 * density);
	}

	public void setMax(int max) {
		if (max > 0) {
			this.max = max;
			invalidate();
		}
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, max));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 1.5 times the text size plus padding: 10 px text with no padding gives 15 px.
		int height = (int) (text.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer math truncates: progress 2 of 3 shows 66%.
		String label = progress * 100 / max + "%";
		float labelWidth = text.measureText(label);
		float left = getPaddingLeft();
		// Line length left after reserving room for the label.
		float width = getWidth() - getPaddingLeft() - getPaddingRight() - labelWidth;
		// On a 300 px line, progress 50 of 100 puts the end at left + 150.
		float end = left + width * progress / max;
		float y = getHeight() / 2f;
		canvas.drawLine(left, y, end, y, reached);
		// Shifting by half of descent plus ascent centers the text vertically on the line.
		canvas.drawText(label, end, y - (text.descent() + text.ascent()) / 2, text);
		canvas.drawLine(end + labelWidth, y, left + width + labelWidth, y, unreached);
	}
}
