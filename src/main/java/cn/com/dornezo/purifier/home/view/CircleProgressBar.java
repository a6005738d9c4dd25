/*
 * Draws three concentric rings with text in the middle and, while running, animates an on-colored
 * arc over each ring from the top, clockwise, completing one turn in durationMillis. The public
 * setters choose the state: setOffLine and setOnLine show one label and no arcs, and setText shows
 * a value over the "pm2.5" caption and restarts the sweep. Each setter resets the timing fields
 * and calls invalidate, and onDraw keeps invalidating itself until the sweep reaches 360 degrees.
 */
package cn.com.dornezo.purifier.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.DensityUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;

/**
 * 自定义圆环
 */
public class CircleProgressBar extends View {

    // 未开启的颜色
    private int offColor;

    // 开启后的颜色
    private int onColor;

    // 字体颜色
    private int textColor;

    // 字体大小
    private float textSize;

    // 画笔 最外层圆环
    private Paint outerPaint;

    // 画笔 中间层圆环
    private Paint middlePaint;

    // 画笔 最里层圆环
    private Paint innerPaint;

    // 画笔 中间主文字
    private Paint topTextPaint;

    // 画笔 显示pm2.5 的字体
    private Paint bottomTextPaint;

    //底部字体
    private String bottomText;

    //顶部字体
    private String topText;

    //圆环宽度
    private float strokeWidth;

    /**
     * Zero means the sweep has not started; onDraw records the start time on the first running
     * frame.
     */
    private long startTimeMillis;
    /**
     * Time for one full turn, in milliseconds; it must be nonzero while running, since onDraw
     * divides by it.
     */
    private long durationMillis = 5000;
    private boolean running = false;
    private float sweepAngle;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The defaults for text size and stroke width are in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        offColor = typedArray.getColor(R.styleable.CircleProgressBar_offColor, Color.RED);
        onColor = typedArray.getColor(R.styleable.CircleProgressBar_onColor, Color.GREEN);
        textColor = typedArray.getColor(R.styleable.CircleProgressBar_textColor, Color.GREEN);
        textSize = typedArray.getDimension(R.styleable.CircleProgressBar_textSize, 15);
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressBar_strokeWidth, 5);

        typedArray.recycle();

        outerPaint = new Paint();
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(strokeWidth);
        outerPaint.setAntiAlias(true);

        middlePaint = new Paint();
        middlePaint.setStyle(Paint.Style.STROKE);
        // The middle and inner rings use half and a quarter of the outer stroke width.
        middlePaint.setStrokeWidth(strokeWidth / 2);
        middlePaint.setAntiAlias(true);

        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(strokeWidth / 4);
        innerPaint.setAntiAlias(true);

        topTextPaint = new Paint();
        topTextPaint.setStrokeWidth(0);
        topTextPaint.setColor(textColor);
        topTextPaint.setTextSize(textSize);
        topTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        bottomTextPaint = new Paint();
        bottomTextPaint.setStrokeWidth(0);
        bottomTextPaint.setColor(textColor);
        // The caption size is a fixed 30 pixels, unlike the top text, which uses the textSize
        // attribute.
        bottomTextPaint.setTextSize(30);
        bottomTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is read, and the same value serves as both x and y of the centre, so the
        // rings assume a square view.
        int center = getWidth() / 2;

        //画正中间字

        if (StringUtils.isEmpty(bottomText) || StringUtils.isEmpty(topText)) {
            // With either text empty, only topText is drawn, at 30 dp and offset down by half that
            // size so it sits around the centre; setOffLine and setOnLine take this path.
            if (!StringUtils.isEmpty(topText)) {
                int dp = DensityUtils.dip2px(getContext(), 30);
                // This changes the shared paint's size, which is why the other branch sets
                // textSize again before drawing.
                topTextPaint.setTextSize(dp);
                float textWidth = topTextPaint.measureText(topText);
                canvas.drawText(topText, center - (textWidth / 2), center + (dp / 2), topTextPaint);
            }
        } else {
            int dp = DensityUtils.dip2px(getContext(), 30);
            float textWidth = bottomTextPaint.measureText(bottomText);
            // The caption sits 30 dp below the centre and the value's baseline 15 px below it, so
            // the value appears above the caption.
            canvas.drawText(bottomText, center - (textWidth / 2), center + dp, bottomTextPaint);

            //顶部字体
            topTextPaint.setTextSize(textSize);
            //计算控件宽度一半剪去文字宽度一半等于文字起始X点
            float topTextWidth = topTextPaint.measureText(topText);
            canvas.drawText(topText, center - (topTextWidth / 2), center + 15, topTextPaint);
        }

        //计算内容半径
        int radius = (int) (center - strokeWidth / 2);
        // Each ring is first drawn whole in offColor; the paint is then switched to onColor so the
        // arcs drawn later cover it.
        outerPaint.setColor(offColor);
        canvas.drawCircle(center, center, radius, outerPaint);
        outerPaint.setColor(onColor);
        RectF oval = new RectF(center - radius, center - radius,
                center + radius, center + radius);
        int middleRadius = (int) (center - strokeWidth * 2.5);
        middlePaint.setColor(offColor);
        canvas.drawCircle(center, center, middleRadius, middlePaint);
        middlePaint.setColor(onColor);
        RectF middleOval = new RectF(center - middleRadius, center - middleRadius,
                center + middleRadius, center + middleRadius);
        int innerRadius = (int) (center - strokeWidth * 4);
        innerPaint.setColor(offColor);
        canvas.drawCircle(center, center, innerRadius, innerPaint);
        innerPaint.setColor(onColor);
        RectF innerOval = new RectF(center - innerRadius, center - innerRadius,
                center + innerRadius, center + innerRadius);

        if (running) {
            // The first running frame only records the start time, so sweepAngle stays at the 0
            // that the setter set.
            if (startTimeMillis == 0L) {
                startTimeMillis = System.currentTimeMillis();
            } else {
                // Computed in long: with the default 5000 ms, 2500 ms elapsed gives 2500 * 360 /
                // 5000 = 180 degrees.
                sweepAngle = ((System.currentTimeMillis() - startTimeMillis) * 360L / durationMillis);
            }

            // Below a full turn, the arcs grow from -90, the top of the circle, and invalidate
            // schedules the next frame; once at 360 or more, full circles are drawn and the
            // redrawing stops.
            if (sweepAngle < 360) {
                canvas.drawArc(oval, -90, sweepAngle, false, outerPaint);
                canvas.drawArc(middleOval, -90, sweepAngle, false, middlePaint);
                canvas.drawArc(innerOval, -90, sweepAngle, false, innerPaint);

                invalidate();
            } else {
                canvas.drawArc(oval, -90, 360, false, outerPaint);
                canvas.drawArc(middleOval, -90, 360, false, middlePaint);
                canvas.drawArc(innerOval, -90, 360, false, innerPaint);
            }
        }
    }


    /**
     * Offline and power-off states show one label with no caption and stop the sweep, leaving only
     * offColor rings.
     */
    public void setOffLine() {
        topText = "离线";
        bottomText = "";
        startTimeMillis = 0L;
        sweepAngle = 0;
        running = false;
        invalidate();
    }

    public void setOnLine() {
        topText = "关机";
        bottomText = "";
        startTimeMillis = 0L;
        sweepAngle = 0;
        running = false;
        invalidate();
    }

    /**
     * Each new value restarts the sweep from zero; running stays true after a full turn, so later
     * redraws keep the full on-colored rings.
     */
    public void setText(String topText) {
        this.topText = topText;
        this.bottomText = "pm2.5";
        startTimeMillis = 0L;
        sweepAngle = 0;
        running = true;
        invalidate();
    }

    /**
     * Takes effect on the next frame, even in the middle of a sweep, since the angle is recomputed
     * from the start time on every frame.
     */
    public void setTime(long durationMillis) {
        this.durationMillis = durationMillis;
    }
}
