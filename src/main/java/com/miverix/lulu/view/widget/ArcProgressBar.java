/*
 * Draws two fixed concentric open rings centred in the view: a thick yellow outer arc and a
 * thinner red inner arc, both starting at the lower left and leaving a gap at the bottom. Each
 * constructor builds the paints through initArcPaint, and onDraw recomputes the centre from the
 * current size on each draw.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description : 圆环
 */
public class ArcProgressBar extends View {

    private Paint mArcPaintOne;
    private Paint mArcPaintTwo;
    private int mXCenter;//中心点x坐标
    private int mYCenter;//中心点y坐标
    private int mProgress;//进度
    private int mTotalProgress = 100;//进度最大值


    public ArcProgressBar(Context context) {
        super(context);
        initArcPaint();
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initArcPaint();
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArcPaint();
    }

    /**
     * 初始化弧形画笔
     */
    private void initArcPaint(){

        //第一层圆弧画笔
        mArcPaintOne = new Paint();
        mArcPaintOne.setStrokeWidth(50);
        mArcPaintOne.setColor(Color.YELLOW);//设置颜色
        mArcPaintOne.setStyle(Paint.Style.STROKE);//设置为空心园弧 STROKE为空心，FILL为实心
        mArcPaintOne.setAntiAlias(true);//消除锯齿

        //第二层弧形画笔
        mArcPaintTwo = new Paint();
        mArcPaintTwo.setStrokeWidth(20);
        mArcPaintTwo.setColor(Color.RED);//设置颜色
        mArcPaintTwo.setStyle(Paint.Style.STROKE);//设置为空心
        mArcPaintTwo.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Half the outer oval's side, so the outer ring is 400 px across; e.g. a 600×800 view
        // gives centre (300, 400) and an oval from (100, 200) to (500, 600).
        int padding = 200;
        mXCenter = getWidth()/2;//中心点X轴坐标
        mYCenter = getHeight()/2;//中心点Y轴坐标

        if (mProgress > 0) {

        }

        RectF oval = new RectF();
        oval.left = mXCenter - padding;//左圆弧边界
        oval.top = mYCenter - padding;//上圆弧边界
        oval.right = mXCenter + padding;//右圆弧边界
        oval.bottom = mYCenter + padding;//下圆弧边界

        // Inset by 30 px on each side. Angles start at 3 o'clock and run clockwise: the outer arc
        // goes from 140° through 260° to 40°, the inner one from 140° through 200° to 340°.
        RectF oval1 = new RectF();
        oval1.left = mXCenter - padding + 30;//圆弧边界
        oval1.top = mYCenter - padding + 30;//圆弧边界
        oval1.right = mXCenter + padding - 30;//圆弧边界
        oval1.bottom = mYCenter + padding - 30;//圆弧边界
        //绘制一层圆
        canvas.drawArc(oval,140,260,false,mArcPaintOne);
        //绘制二层圆
        canvas.drawArc(oval1,140,200,false,mArcPaintTwo);
    }

}
