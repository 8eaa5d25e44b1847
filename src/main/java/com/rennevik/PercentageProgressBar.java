/*
 * Draws a ring chart of coloured arcs from a list of PercentageBean entries, laid clockwise from
 * twelve o'clock, with a value line and an optional description line centred inside. Callers pass
 * the list to setPercentageBean and drive setAnimationValue from 0 to 1. onDraw sweeps the arcs up
 * to that progress, and at exactly 1 it switches to the static drawing, which closes the ring.
 * Attributes are read and converted to pixels before the paints are built, and onSizeChanged
 * creates the rectangle that every arc drawing uses. With no entries and the background flag set,
 * a plain background ring is drawn instead.
 */
package com.rennevik;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * 比例图,最大动画值为1,如果要组合形成一个圆,则全部百分比参数相加必须为1
 * 所有比例图采用等比例模型,也就是说,组合颜色比例参数,总和是1
 * 如果只有一个颜色的比例,则绘制整个圆圈;没有比例时可以绘制背景圆圈.
 */

public class PercentageProgressBar extends View {
    //设置的宽高
    private int mWH = 300;
    //Canvas 画笔
    private Paint mCenterPaint, mDescPaint;
    //画圆的x坐标
    private int mCenterX;
    //画圆的y坐标
    private int mCenterY;
    //百分比圆环宽度
    private int mArcWidth = 20;
    //背景圆环的颜色
    private int mArcBgColor = 0xffefeff4;
    //圆中央文字大小
    int mCenterPaintTextSize = 20;
    /**
     * Size of the description line, read from its own attribute and applied to mDescPaint in
     * initView.
     */
    int mCenterPaintTextSize1 = 20;
    //百分比信息集合
    private ArrayList<PercentageBean> mArrayList;
    //圆弧矩阵大小
    private RectF mArcRect;
    //圆中央文字
    private String mCenterTvString = "0";
    /**
     * intiAttributes replaces this with the attribute value, which is null when the attribute is
     * absent, so the description line is then not drawn.
     */
    private String mCenterDesc = "信用额度";
    /**
     * Colour used by both the value paint and the description paint.
     */
    int mCenterTvColor = 0xffdf42e0;

    /**
     * Only stores the text; it appears on the next redraw, such as one posted by setPercentageBean
     * or setAnimationValue.
     */
    public void setCenterText(String mCenterText) {
        this.mCenterTvString = mCenterText;
    }

    public PercentageProgressBar(Context context) {
        this(context, null);
    }

    public PercentageProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentageProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because initView builds the paints from the colour and
        // text sizes they set.
        intiAttributes(context, attrs);
        initView();
    }

    /**
     * Reads the styled attributes, keeping each field's default when one is absent (except the
     * description and the background flag), then converts the size and ring width from dp to
     * pixels; text sizes stay in dp here and are converted in initView.
     */
    private void intiAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentageProgressBar);
        //大小
        mWH = typedArray.getInteger(R.styleable.PercentageProgressBar_view_wh2, mWH);
        //描述,默认显示什么
        mCenterDesc = typedArray.getString(R.styleable.PercentageProgressBar_percentageProgressDesc);
        //描述的颜色
        mCenterTvColor = typedArray.getColor(R.styleable.PercentageProgressBar_percentageProgressDescColor, mCenterTvColor);
        //描述的大小
        mCenterPaintTextSize = typedArray.getInteger(R.styleable.PercentageProgressBar_percentageProgressDescSize, mCenterPaintTextSize);
        mCenterPaintTextSize1 = typedArray.getInteger(R.styleable.PercentageProgressBar_percentageProgressDescSize1, mCenterPaintTextSize1);
        //圆环的宽度
        mArcWidth = typedArray.getInteger(R.styleable.PercentageProgressBar_percentageProgressWidth, mArcWidth);
        //圆弧背景
        mArcBgColor = typedArray.getColor(R.styleable.PercentageProgressBar_percentageBg, mArcBgColor);
        //是否显示圆环
        isDrawbg = typedArray.getBoolean(R.styleable.PercentageProgressBar_percentageDrawBg, false);
        // Example: with density 2 and the default size 300, mWH becomes (int)(600 + 0.5) = 600
        // pixels.
        mWH =(int) dp2px(getResources(), mWH);
        mArcWidth =(int) dp2px(getResources(), mArcWidth);
        typedArray.recycle();
    }


    //初始化
    private void initView() {
        mArrayList = new ArrayList<>();
        //颜色画笔
        mCenterPaint = new Paint();
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setColor(mCenterTvColor);

        mCenterPaint.setTextSize(dp2px(getResources(), mCenterPaintTextSize));
        mDescPaint = new Paint();
        mDescPaint.setAntiAlias(true);
        mDescPaint.setColor(mCenterTvColor);
        mDescPaint.setTextSize(dp2px(getResources(), mCenterPaintTextSize1));
    }

    //将百分比参数传递到类中
    public void setPercentageBean(ArrayList<PercentageBean> array) {
        // Copies the entries into the view's own list, so later adds or removes on the caller's
        // list don't change what is drawn until this is called again.
        mArrayList.clear();
        mArrayList.addAll(array);
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }


    /**
     * The comparison is exact: only a value of exactly 1 takes the static path with its
     * full-circle cases. Every other value, including the initial 0, goes through the animated
     * path, which at 0 draws zero-length arcs. Text and the background ring are drawn afterwards.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimationValue == 1) {
            drawPercentage(canvas);
        } else {
            drawPercentageAimation(canvas);
        }

        drawText(canvas);
        // The background ring appears only while the list is empty; once entries are set, the
        // coloured arcs replace it.
        if (isDrawbg) {
            if (mArrayList.size() == 0)
                drawBgArc(canvas);
        }

    }

    /**
     * 绘制中央文字
     *
     * @param canvas 画布
     */
    private void drawText(Canvas canvas) {
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of descent plus ascent centres the glyphs vertically, and the extra 20
        // raw pixels lifts the line; for example, ascent -30 and descent 8 put the baseline 11
        // below the centre, which the lift turns into 9 above it.
        canvas.drawText(mCenterTvString, getWidth() / 2,
                getHeight() / 2 - (mCenterPaint.descent() + mCenterPaint.ascent()) / 2 - 20,
                mCenterPaint);
        mDescPaint.setTextAlign(Paint.Align.CENTER);
        if (mCenterDesc != null) {
            // Uses mCenterPaint's metrics, so this line sits 10dp below the first line's baseline
            // whatever mDescPaint's size is.
            canvas.drawText(mCenterDesc, getWidth() / 2,
                    getHeight() / 2 - (mCenterPaint.descent() + mCenterPaint.ascent()) / 2 - 20+dp2px(getResources(),10)
                    , mDescPaint);
        }
    }

    /**
     * 绘制百分比进度条
     */
    private void drawPercentage(Canvas canvas) {
        // With no entries there is nothing to draw here.
        if (mArrayList.size() == 0) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //绘制弧线
        paint.setStyle(Paint.Style.STROKE);
        //设置弧线的宽度
        paint.setStrokeWidth(mArcWidth);

        //设置绘制头和尾的样子,这里取消了圆弧头尾部的圆润
        paint.setStrokeCap(Paint.Cap.BUTT);
        //圆弧的弧度默认开始度数
        int startAngle = -90;

        // A single entry fills the whole ring, whatever its percentage.
        if (mArrayList.size() == 1) {//一个颜色的绘制
            PercentageBean percentageBean;
            percentageBean = mArrayList.get(0);
            paint.setColor(percentageBean.paintColor);
            canvas.drawArc(mArcRect, 0, 360, false, paint);
            return;
        }
        // Any entry at exactly 1 likewise fills the ring by itself, and the other entries are
        // skipped.
        for (int i = 0; i < mArrayList.size(); i++) {
            if (mArrayList.get(i).percentage == 1) {
                PercentageBean percentageBean;
                percentageBean = mArrayList.get(i);
                paint.setColor(percentageBean.paintColor);
                canvas.drawArc(mArcRect, 0, 360, false, paint);
                return;
            }
        }
        //遍历百分比管理器,绘制百分比
        for (int i = 0; i < mArrayList.size(); i++) {

            if (i < mArrayList.size() - 1) {
                PercentageBean percentageBean;
                percentageBean = mArrayList.get(i);
                paint.setColor(percentageBean.paintColor);
                Path path = new Path();
                path.arcTo(mArcRect, (float) startAngle, (float) (360 * percentageBean.percentage), false);
                // startAngle is an int, so this compound assignment truncates; for example, from
                // -90 a percentage of 0.333 gives -90 + 119.88 = 29.88, stored as 29.
                startAngle += percentageBean.percentage * 360;
                canvas.drawPath(path, paint);
            } else {
                PercentageBean percentageBean;
                percentageBean = mArrayList.get(i);
                paint.setColor(percentageBean.paintColor);
                Path path = new Path();
                // The last arc sweeps up to 270, which is -90 plus a full turn, so it closes the
                // ring regardless of earlier truncation or its own percentage; for example, with
                // entries 0.3 and 0.7 the first sweeps 108 degrees to 18, and the last sweeps 270
                // - 18 = 252.
                path.arcTo(mArcRect, (float) startAngle, (float) (270 - startAngle), false);
                startAngle += percentageBean.percentage * 360;
                canvas.drawPath(path, paint);
                return;
            }
        }
    }

    /**
     * 绘制百分比进度条,动画类,用预计动画的百分比绘制动画
     */
    private void drawPercentageAimation(Canvas canvas) {

        // Segments are filled in order up to the head angle given by mAnimationValue. The
        // single-entry and percentage-of-1 cases are not applied here, so such a ring grows only
        // to its own fraction and becomes full only at exactly 1.
        if (mArrayList.size() == 0) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //绘制弧线
        paint.setStyle(Paint.Style.STROKE);
        //设置弧线的宽度
        paint.setStrokeWidth(mArcWidth);

        //设置绘制头和尾的样子,这里取消了圆弧头尾部的圆润
        paint.setStrokeCap(Paint.Cap.BUTT);
        //圆弧的弧度默认开始度数
        int startAngle = -90;
        int countPercentage = 0;
        //遍历百分比管理器,绘制百分比
        if (mAnimationValue == 1) {
            for (int i = 0; i < mArrayList.size(); i++) {
                PercentageBean percentageBean;
                percentageBean = mArrayList.get(i);
                paint.setColor(percentageBean.paintColor);
                Path path = new Path();
                path.arcTo(mArcRect, (float) startAngle, (float) (360 * percentageBean.percentage), false);
                startAngle += percentageBean.percentage * 360;
                canvas.drawPath(path, paint);
            }
            return;
        }

        // A progress above 1 puts the head past every segment, so all of them are drawn whole.
        for (int i = 0; i < mArrayList.size(); i++) {
            PercentageBean percentageBean;
            percentageBean = mArrayList.get(i);
            paint.setColor(percentageBean.paintColor);
            countPercentage += percentageBean.percentage;
            float maxAngle = (float) (startAngle + 360 * percentageBean.percentage);
            // Head of the sweep in canvas degrees, measured from -90 like the segments.
            float curAngle = mAnimationValue * 360 - 90;
            // The head lies inside this entry's segment, so the arc is drawn only up to it and the
            // loop stops; for example, with entries 0.3 and 0.7 at progress 0.5 the head is at 90,
            // the first segment ends at 18 and is drawn whole, and the second ends at 270 and gets
            // a 72-degree partial arc.
            if (curAngle < maxAngle) {
                Path path = new Path();
                path.arcTo(mArcRect, (float) startAngle, curAngle - startAngle, false);
                canvas.drawPath(path, paint);
                break;
            } else {
                Path path = new Path();
                path.arcTo(mArcRect, (float) startAngle, (float) (360 * percentageBean.percentage), false);
                canvas.drawPath(path, paint);
                // Uses the same int truncation as drawPercentage, so the segment boundaries match
                // those of the static drawing.
                startAngle += percentageBean.percentage * 360;
            }
        }
    }

    //动画进度
    private float mAnimationValue = 0.0f;

    /**
     * Progress fraction, where 1 means a complete ring; the redraw is posted, so this can be
     * called from an animation callback or another thread.
     */
    public void setAnimationValue(float value) {
        mAnimationValue = value;
        postInvalidate();
    }


    //是否绘制背景圆环
    private boolean isDrawbg = false;

    /**
     * Full ring in the background colour, using the same width and rectangle as the coloured arcs.
     */
    private void drawBgArc(Canvas canvas) {
        Paint paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeWidth(mArcWidth);
        paintBg.setColor(mArcBgColor);
        paintBg.setStrokeCap(Paint.Cap.BUTT);
        canvas.drawArc(mArcRect, 0, 360, false, paintBg);
    }



    /**
     * Ignores the parent's measure specs and takes a square of mWH pixels.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mWH, mWH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = w / 2;
        mCenterY = h / 2;

        // Insets by the full ring width on each side. Because a stroke is centred on its path, the
        // ring's outer edge sits half a width inside the view.
        mArcRect = new RectF();
        mArcRect.top = 0 + mArcWidth;
        mArcRect.left = 0 + mArcWidth;
        mArcRect.right = w - mArcWidth;
        mArcRect.bottom = h - mArcWidth;

    }

    /**
     * Adding 0.5 rounds to the nearest pixel when the result is cast to int; text sizes use the
     * float directly, so they keep the extra half pixel.
     */
    private float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * Pixel width of the default display, read through the window service; the result does not
     * depend on this view's state.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

}
