/*
 * Draws a full-screen radar made of four concentric rings around the screen center and a
 * sweep-shaded disc. A Handler loop rotates the disc by one degree every 40 ms: the runnable
 * advances the angle, rebuilds the rotation matrix and invalidates, and onDraw applies that matrix
 * only to the disc. restart and onAttachedToWindow remove pending ticks before posting, and isStop
 * and isShowing tell them whether a loop is running, so a second loop does not start.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.miverix.lulu.R;

/**
 * 雷达扫描
 *
 */
public class MyRadarView extends FrameLayout {

	/**
	 * Screen size in pixels from the display metrics, not the view's measured size. onMeasure
	 * reports these values, so the view claims the whole screen.
	 */
	private int w, h; //宽高

	private int widthCenterPoint;//宽的中心点
	private int heightCenterPoint; //高的中心点

	private Matrix matrix;
	/**
	 * Rotation angle in degrees, grown by 1 per tick without wrapping. At 25 ticks per second, a
	 * full turn takes 14.4 s.
	 */
	private float start;
	private Paint firstCirclePaint;//第一个圆的画笔
	private Paint secondCirclePaint;//第二个圆的画笔
	private Paint thirdCirclePaint;//第三个圆的画笔
	private Paint fourthCirclePaint;//第四个圆的画笔
	private Paint mPaintCircle; //画阴影的画笔
	private Paint mPaintNormal;

	/**
	 * isStop ends the loop at its next tick without rescheduling. isShowing marks a running loop
	 * so that restart does not post another.
	 */
	private boolean isStop;

	private boolean isShowing;
	private Handler handler = new Handler(); 
	private Runnable r = new Runnable() {
		@Override
		public void run() {
			if (!isStop) {
				isShowing = true;
				start += 1;
				matrix = new Matrix();
				matrix.postRotate(start, w/2, h/2);
				invalidate();
				handler.postDelayed(r, 40);
			}
		}
	};

	public void setIsStop(boolean isStop) {
		this.isStop = isStop;
		isShowing = false;
	}

	/**
	 * isStop is cleared first so that a tick already pending keeps looping. removeCallbacks drops
	 * any pending tick, so the post starts exactly one loop.
	 */
	public void restart() {
		isStop = false;
		if (!isShowing) {
			handler.removeCallbacks(r);
			handler.post(r);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Drops the tick posted by the constructor before re-posting, so attaching does not run
		// two loops at double speed.
		handler.removeCallbacks(r);
		if (!isStop) {
			handler.post(r);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(r);
		isShowing = false;
		super.onDetachedFromWindow();
	}

	/**
	 * 构造方法
	 *
	 * @param context
	 * @param attrs
	 */
	public MyRadarView(Context context, AttributeSet attrs) {
		// Setting a background also keeps this FrameLayout from being skipped for drawing, which
		// onDraw's rings depend on.
		super(context, attrs);
		//初始化画笔
		initPaint();
		//设置背景
		setBackgroundResource(R.mipmap.bg_same_game);
		//获取屏幕的宽高
		w = context.getResources().getDisplayMetrics().widthPixels;
		h = context.getResources().getDisplayMetrics().heightPixels;
		//设置宽高的中心点
		widthCenterPoint = w / 2;
		heightCenterPoint = h / 2;
		//开始绘制
		handler.post(r);
	}

	/**
	 * 获取状态栏的高度
	 * @return
	 */
	public int getStatusBarHeight() {
		// Looks up the platform's status bar dimension by name and returns 0 when the resource id
		// is not found.
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {

		// Ring paints draw 2 px outlines only. The fourth paint colors the innermost ring and the
		// first the outermost.
		firstCirclePaint = new Paint();
		firstCirclePaint.setColor(Color.parseColor("#39485B"));
		firstCirclePaint.setStrokeWidth(2);
		firstCirclePaint.setAntiAlias(true);
		firstCirclePaint.setStyle(Paint.Style.STROKE);

		secondCirclePaint = new Paint();
		secondCirclePaint.setColor(Color.parseColor("#4F5E71"));
		secondCirclePaint.setStrokeWidth(2);
		secondCirclePaint.setAntiAlias(true);
		secondCirclePaint.setStyle(Paint.Style.STROKE);

		thirdCirclePaint = new Paint();
		thirdCirclePaint.setColor(Color.parseColor("#6C7584"));
		thirdCirclePaint.setStrokeWidth(2);
		thirdCirclePaint.setAntiAlias(true);
		thirdCirclePaint.setStyle(Paint.Style.STROKE);

		fourthCirclePaint = new Paint();
		fourthCirclePaint.setColor(Color.parseColor("#A3A7B0"));
		fourthCirclePaint.setStrokeWidth(2);
		fourthCirclePaint.setAntiAlias(true);
		fourthCirclePaint.setStyle(Paint.Style.STROKE);

		//实心圆画笔
		mPaintCircle = new Paint();
		mPaintCircle.setColor(0x9D000000);
		mPaintCircle.setAntiAlias(true);

	}

	/**
	 * 处理尺寸
	 *
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//设置视图尺寸
		setMeasuredDimension(w, h);

	}

	/**
	 * 绘制图形
	 * @param canvas
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		//绘制第一个圆的半径
		canvas.drawCircle(widthCenterPoint, heightCenterPoint, w / 8.0F, fourthCirclePaint);
		//绘制第一个圆的半径
		canvas.drawCircle(widthCenterPoint, heightCenterPoint, w / 8.0F, fourthCirclePaint);
		//绘制第二个圆的半径
		canvas.drawCircle(widthCenterPoint, heightCenterPoint, w / 4.0F, thirdCirclePaint);

		//绘制第三个圆的半径
		canvas.drawCircle(widthCenterPoint, heightCenterPoint, w / 8.0F * 3.0F, secondCirclePaint);

		//绘制第四个圆的半径
		canvas.drawCircle(widthCenterPoint, heightCenterPoint, w / 2 + 30, firstCirclePaint);

		// Radii scale with screen width: for w = 1080 the rings are 135, 270, 405 and 570 px, the
		// last reaching 30 px past half the width. The gradient runs from transparent to the given
		// color around the center. Because concat rotates only what is drawn after it, the rings
		// stay fixed while the filled disc shows a fading wedge that turns each tick.
		Shader shader = new SweepGradient(w / 2, h / 2, 0, Color.parseColor("#AAAAAAAA"));
		mPaintCircle.setShader(shader);
		canvas.concat(matrix);
		canvas.drawCircle(widthCenterPoint, heightCenterPoint, w / 2 + 30, mPaintCircle);

		super.onDraw(canvas);
	}

}
