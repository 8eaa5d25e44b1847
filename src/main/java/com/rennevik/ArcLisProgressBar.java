/*
 * Draws a gapped arc gauge with an outer stroked arc and a thinner inner arc, each drawn as a
 * background track with a progress segment on top. It also draws a bitmap marker at the progress
 * tip and two centered lines of text. The constructor reads XML attributes, and initView then
 * derives the start angle and sweep and builds the paints. onSizeChanged builds the two bounding
 * rectangles that the arc drawing needs. onDraw draws the outer track first because that step
 * records the arc's end points, which the marker uses. setProgress stores the fraction and the
 * center text, then requests a redraw.
 */
package com.rennevik;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类描述： <pre>自定义进度条控件</pre>
 */
public class ArcLisProgressBar extends View {

    private RectF mArcCylindricalRect; //外圆弧矩形
    /**
     * Inset in raw pixels, not converted from dp, between each view edge and the outer arc
     * rectangle.
     */
    private int basePadding = 10;

    private int mStartAngle; //圆弧起始角度
    /**
     * Total sweep in degrees, truncated from 360 * proportion.
     */
    private int mRadian; //圆弧的度数
    /**
     * Share of a full circle that the track covers; for example, 0.6 gives a 216 degree track.
     */
    private float proportion = 0.6f; //扇形的的占比 0~1
    private int mMaxSaoRadian; //扇形的最大角度

    /**
     * setProgress stores this as given, and it is multiplied by mMaxSaoRadian, so 1 reaches the
     * end of the track.
     */
    private float mProgress = 0; //当前的分数比例
    /**
     * Read as dp and converted to pixels in intiAttributes; onMeasure uses it for both width and
     * height, so the view is square.
     */
    private int mViewWH = 300;//控件宽高
    /**
     * Both end-point arrays are filled by drawCylindrical on every draw and stay null until the
     * first draw.
     */
    private float[] mStartCoordinate;// 进度圆弧的起始点坐标
    private float[] mEndCoordinate; //进度圆弧的结束点坐标

    private Bitmap mProgressImage; //圆弧进度条的图片

    //-----------------默认颜色设置--------------------
    private int mCylindricalBgColor = 0xFFFF916D; //浅色背景圆弧
    private Paint mCylindricalPaintBg; //浅色背景圆弧
    private int mCylindricalTopColor = 0xFFFF216D; //深色进度圆弧
    private Paint mCylindricalPaintTop; //深色进度圆弧
    /**
     * Stroke width in raw pixels for both outer-arc paints; no dp conversion is applied.
     */
    private int mCylindricalWidth = 10; //默认圆弧实体宽度
    int mInnerBgColor = 0xFFFF916D; //内芯背景颜色
    private Paint mInnerPaintBg; //内芯浅色背景圆弧
    int mInnerStartColor = 0xFF20A2FF; //内芯渐变起始颜色
    int mInnerEndColor = 0xFFDF42E0; //内芯渐变结束颜色
    private Paint mInnerPaintBgTop; //内芯渐变进度圆弧
    private RectF mArcInnerRect; //内矩形
    int mInnerToPaddingCylindrical = 15; //内外圆弧间距
    private float mInnerWidth = 0.5f; //内芯圆弧宽度
    /**
     * Length in pixels of the horizontal tick drawn outward from each end of the track.
     */
    float mCornerLine = 12; //两端短线长度

    int mProgressTvColor = 0xFFDF42E0; //默认字体颜色
    private Paint mProgressPaint;
    /**
     * Text sizes are in dp and are converted when the paints are built.
     */
    int mProgressTextSize = 14;

    private Paint mCenterPaint;
    private Paint mDescPaint;
    int mCenterPaintTextSize = 45;//中间数字字体
    private String mCenterTvString = "0";
    private String mCenterDesc = "信用额度(元)";

    int mCenterTvColor = 0xFFDF42E0; //默认字体颜色

    public ArcLisProgressBar(Context context) {
        this(context, null);
    }

    public ArcLisProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcLisProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiAttributes(context, attrs);
        initView();
    }

    /**
     * description： <pre>获取加载对应的属性</pre>
     */
    private void intiAttributes(Context context, AttributeSet attrs) {
        // Each getter falls back to the field's current value, so an attribute missing from the
        // XML keeps its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcLisProgressBar);
        basePadding = typedArray.getInteger(R.styleable.ArcLisProgressBar_view_padding, basePadding);
        mCylindricalWidth = typedArray.getInteger(R.styleable.ArcLisProgressBar_out_arc_width, mCylindricalWidth);
        mInnerToPaddingCylindrical = typedArray.getInteger(R.styleable.ArcLisProgressBar_out_inner_distance, mInnerToPaddingCylindrical);
        mViewWH = typedArray.getInteger(R.styleable.ArcLisProgressBar_view_wh, mViewWH);
        mProgressTextSize = typedArray.getInteger(R.styleable.ArcLisProgressBar_tv_progress_size, mProgressTextSize);
        mCenterPaintTextSize = typedArray.getInteger(R.styleable.ArcLisProgressBar_tv_center_size, mCenterPaintTextSize);
        proportion = typedArray.getFloat(R.styleable.ArcLisProgressBar_proportion, proportion);
        mCornerLine = typedArray.getFloat(R.styleable.ArcLisProgressBar_corner_line, mCornerLine);
        mInnerWidth = typedArray.getFloat(R.styleable.ArcLisProgressBar_inner_arc_width, mInnerWidth);

        mCylindricalBgColor = typedArray.getColor(R.styleable.ArcLisProgressBar_out_arc_bg, mCylindricalBgColor);
        mCylindricalTopColor = typedArray.getColor(R.styleable.ArcLisProgressBar_out_arc_top, mCylindricalTopColor);
        mInnerBgColor = typedArray.getColor(R.styleable.ArcLisProgressBar_inner_arc_bg, mInnerBgColor);
        mInnerStartColor = typedArray.getColor(R.styleable.ArcLisProgressBar_inner_start_color, mInnerStartColor);
        mInnerEndColor = typedArray.getColor(R.styleable.ArcLisProgressBar_inner_end_color, mInnerEndColor);

        mProgressTvColor = typedArray.getColor(R.styleable.ArcLisProgressBar_progress_tv_color, mProgressTvColor);
        mCenterTvColor = typedArray.getColor(R.styleable.ArcLisProgressBar_center_tv_color, mCenterTvColor);
        String centerText = typedArray.getString(R.styleable.ArcLisProgressBar_center_tv_text);
        // A missing or empty description attribute keeps the default description.
        if (!TextUtils.isEmpty(centerText)) {
            mCenterDesc = centerText;
        }
        // The TypedArray must be recycled once reading is done; no value is read from it after
        // this point.
        typedArray.recycle();

        // Converts to pixels only after reading; for example, 300dp at density 2 gives 600.5,
        // which the int cast turns into 600 px.
        mViewWH = (int) dp2px(getResources(), mViewWH);

    }

    /**
     * description： <pre>初始化过程中的画笔</pre>
     */
    private void initView() {
        // Centers the gap at the bottom, since canvas angle 270 points straight up; for example,
        // proportion 0.6 gives a 216 degree sweep, half 108, start 162, so the arc runs clockwise
        // from 162 to 378 (18) degrees, symmetric about the top.
        mRadian = (int) (360 * proportion);
        mMaxSaoRadian = mRadian; //圆弧除去两端缺口的角度
        int halfMaxSaoRadian = mMaxSaoRadian / 2;
        mStartAngle = 270 - halfMaxSaoRadian;

        mCylindricalPaintTop = new Paint();
        mCylindricalPaintTop.setAntiAlias(true);
        mCylindricalPaintTop.setStyle(Paint.Style.STROKE);
        mCylindricalPaintTop.setStrokeWidth(mCylindricalWidth);
        mCylindricalPaintTop.setColor(mCylindricalTopColor);
        mCylindricalPaintTop.setStrokeCap(Paint.Cap.ROUND); //圆角

        //内芯进度颜色
        mInnerPaintBgTop = new Paint();
        mInnerPaintBgTop.setAntiAlias(true);
        mInnerPaintBgTop.setStyle(Paint.Style.STROKE);
        mInnerPaintBgTop.setStrokeWidth(mInnerWidth);
        mInnerPaintBgTop.setStrokeCap(Paint.Cap.ROUND); //圆角

        mInnerPaintBg = new Paint();
        mInnerPaintBg.setAntiAlias(true);
        mInnerPaintBg.setStyle(Paint.Style.STROKE);
        mInnerPaintBg.setStrokeWidth(mInnerWidth);
        mInnerPaintBg.setColor(mInnerBgColor);
        mInnerPaintBg.setStrokeCap(Paint.Cap.ROUND); //圆角

        mCylindricalPaintBg = new Paint();
        mCylindricalPaintBg.setAntiAlias(true);
        mCylindricalPaintBg.setStyle(Paint.Style.STROKE);
        mCylindricalPaintBg.setStrokeWidth(mCylindricalWidth);
        mCylindricalPaintBg.setColor(mCylindricalBgColor);
        mCylindricalPaintBg.setStrokeCap(Paint.Cap.ROUND); //圆角
        //进度文字
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(mProgressTvColor);
        mProgressPaint.setTextSize(dp2px(getResources(), mProgressTextSize));
        //中间文字
        mCenterPaint = new Paint();
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setColor(mCenterTvColor);
        mCenterPaint.setTextSize(dp2px(getResources(), mCenterPaintTextSize));

        //中间文字2
        mDescPaint = new Paint();
        mDescPaint.setAntiAlias(true);
        mDescPaint.setColor(mCenterTvColor);
        // The description text is 12dp smaller than the center number; with the default of 45 it
        // is 33dp.
        mDescPaint.setTextSize(dp2px(getResources(), mCenterPaintTextSize - 12));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming measure specs, so the parent's constraints never change the size.
        setMeasuredDimension(mViewWH, mViewWH);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the backgrounds come first so the progress layers cover them, and
        // drawCylindrical must run before drawCylindricalTop because it sets mStartCoordinate.
        super.onDraw(canvas);
        drawCylindrical(canvas); //空缺圆形
        drawInner(canvas); //内部芯片
        drawCylindricalTop(canvas); //进度覆盖
        drawInnerTop(canvas);
        drawCenterTv(canvas);
    }

    //中间文字
    private void drawCenterTv(Canvas canvas) {
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        // Centers the text vertically by subtracting half of descent plus ascent from the view's
        // midpoint, using the progress paint's metrics, then raises it 20 px; the description
        // below sits a further 25dp lower.
        canvas.drawText(mCenterTvString, getWidth() / 2, (getHeight() / 2 - (mProgressPaint.descent() + mProgressPaint.ascent()) / 2) - 20, mCenterPaint);

        mDescPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mCenterDesc, getWidth() / 2, (getHeight() / 2 - (mProgressPaint.descent() + mProgressPaint.ascent()) / 2) - 20 + dp2px(getResources(), 25), mDescPaint);
    }

    //两端描述绘制
    private void drawTvProgress(Canvas canvas) {
        String startStr = "0";
        canvas.drawText(startStr, mStartCoordinate[0] - mProgressPaint.measureText(startStr) - dp2px(getResources(), (float) (mProgressTextSize * 0.5)), mStartCoordinate[1], mProgressPaint);
        //结束端文字
        String endStr = "5";
        canvas.drawText(endStr, mEndCoordinate[0] + mProgressPaint.measureText(startStr), mEndCoordinate[1], mProgressPaint);
    }

    //绘制圆弧的顶层进度
    private void drawCylindricalTop(Canvas canvas) {
        Path mPathCylindricalBg = new Path();
        // The progress sweep is the full sweep times the fraction; for example, 216 * 0.5 = 108
        // degrees, running from 162 to the top at 270.
        mPathCylindricalBg.arcTo(mArcCylindricalRect, mStartAngle, mMaxSaoRadian * mProgress, false);
        PathMeasure pathMeasure = new PathMeasure(mPathCylindricalBg, false);
        float length = pathMeasure.getLength(); //获取路径长度
        canvas.drawPath(mPathCylindricalBg, mCylindricalPaintTop);

        //绘制进度条的图片
        Matrix mMatrix = new Matrix();
        mProgressImage = BitmapFactory.decodeResource(getResources(), R.drawable.progress_point_image);
        // Takes the position and tangent rotation at the path's end, so the image follows the
        // arc's direction at the tip.
        pathMeasure.getMatrix(length, mMatrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG);
        // Shifts by half the bitmap size before the path transform, so the image is centered on
        // the tip rather than hanging from its corner.
        mMatrix.preTranslate(-mProgressImage.getWidth() / 2, -mProgressImage.getHeight() / 2);

        // At zero progress the path has no length, so the image is placed explicitly at the start
        // point that drawCylindrical stored earlier in the same onDraw pass.
        if (mProgress == 0) {
            mMatrix.preTranslate(mStartCoordinate[0], mStartCoordinate[1]);
            canvas.drawBitmap(mProgressImage, mMatrix, mCylindricalPaintTop);
        } else {
            canvas.drawBitmap(mProgressImage, mMatrix, mCylindricalPaintTop);
        }
    }

    //绘制内芯渐变进度
    private void drawInnerTop(Canvas canvas) {
        // A diagonal gradient from the inner rectangle's top-left corner to its bottom-right
        // corner, rebuilt on every draw.
        Shader mShader = new LinearGradient(mArcInnerRect.left, mArcInnerRect.top,                       // 起点坐标
                mArcInnerRect.right, mArcInnerRect.bottom,   // 终点坐标
                new int[]{mInnerStartColor, mInnerEndColor},                // 颜色数组
                null,                                        // 定义渐变颜色区间位置
                Shader.TileMode.REPEAT);
        mInnerPaintBgTop.setShader(mShader);
        Path mPathCylindricalBg = new Path();
        // Uses the same start angle and sweep as the outer progress, so the inner and outer
        // progress ends stay at the same angle.
        mPathCylindricalBg.arcTo(mArcInnerRect, mStartAngle, mMaxSaoRadian * mProgress, false);
        canvas.drawPath(mPathCylindricalBg, mInnerPaintBgTop);
    }

    //绘制内部的背景
    private void drawInner(Canvas canvas) {
        Path mPathCylindricalBg = new Path();
        mPathCylindricalBg.arcTo(mArcInnerRect, mStartAngle, mMaxSaoRadian, false);
        canvas.drawPath(mPathCylindricalBg, mInnerPaintBg);
    }

    /**
     * description： <pre>绘制圆弧</pre>
     */
    private void drawCylindrical(Canvas canvas) {
        Path mPathCylindricalBg = new Path();
        // Measures the full-length track so that its first and last points can be sampled below.
        mPathCylindricalBg.arcTo(mArcCylindricalRect, mStartAngle, mMaxSaoRadian, false);
        PathMeasure pathMeasure = new PathMeasure(mPathCylindricalBg, false);
        float length = pathMeasure.getLength(); //获取路径长度

        //绘制百分比起始点位置
        mStartCoordinate = new float[2];
        float[] zCoord = new float[2];
        // Position at distance 0 gives the track's start point; the tangent output is filled but
        // not used.
        pathMeasure.getPosTan(0, mStartCoordinate, zCoord);
        //结束结束点位置
        mEndCoordinate = new float[2];
        float[] endCoord = new float[2];
        // Sampling at the full length gives the track's end point, which drawCylindricalTop and
        // the end tick both rely on.
        pathMeasure.getPosTan(length, mEndCoordinate, endCoord);
        canvas.drawPath(mPathCylindricalBg, mCylindricalPaintBg);
        //绘制两段短线
        canvas.drawLine(mStartCoordinate[0], mStartCoordinate[1], mStartCoordinate[0] - mCornerLine, mStartCoordinate[1], mCylindricalPaintBg);
        canvas.drawLine(mEndCoordinate[0], mEndCoordinate[1], mCornerLine + mEndCoordinate[0], mEndCoordinate[1], mCylindricalPaintBg);
    }

    /**
     * description： <pre>设置进度和中间文字</pre>
     */
    public void setProgress(float progress, String centerTv) {
        this.mProgress = progress;
        this.mCenterTvString = centerTv;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change; the inner rectangle is inset a further
        // mInnerToPaddingCylindrical on each side. For example, w = 600 with padding 10 and
        // distance 15 gives an outer span of 10..590 and an inner span of 25..575.
        mArcCylindricalRect = new RectF();
        mArcCylindricalRect.top = basePadding + 0;
        mArcCylindricalRect.left = basePadding + 0;
        mArcCylindricalRect.right = w - basePadding;
        mArcCylindricalRect.bottom = h - basePadding;

        mArcInnerRect = new RectF();
        mArcInnerRect.top = basePadding + 0 + mInnerToPaddingCylindrical;
        mArcInnerRect.left = basePadding + 0 + mInnerToPaddingCylindrical;
        mArcInnerRect.right = w - basePadding - mInnerToPaddingCylindrical;
        mArcInnerRect.bottom = h - basePadding - mInnerToPaddingCylindrical;
    }

    /**
     * description： <pre>dp转换px</pre>
     */
    private float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 makes a later truncating int cast round to the nearest pixel; callers that
        // pass the float straight to setTextSize keep the extra half pixel.
        return dp * scale + 0.5f;
    }
}
