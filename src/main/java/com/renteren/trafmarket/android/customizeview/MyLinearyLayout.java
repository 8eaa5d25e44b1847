/*
 * A LinearLayout that draws a card behind its children. A blurred rounded rectangle in the app's
 * main colour is inset by yinyingW, and a white rounded rectangle is painted over it, so only the
 * blurred edge shows around the white face. onSizeChanged computes both rectangles, onDraw paints
 * them before the children, and setBackColorRes recolours the blurred layer.
 */
package com.renteren.trafmarket.android.customizeview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renteren.trafmarket.android.R;

public class MyLinearyLayout extends LinearLayout {
    private Paint mPaint;
    private Paint mPaint2;
    private RectF rect;
    private RectF rect2;
    private int yinyingW = 6;
    /**
     * A negative inset makes the white rectangle 1 px larger than the blurred one on every side.
     */
    private int soldW = -1;
    private int corners = 20;
    private int radius = 20;


    public MyLinearyLayout(Context context) {
        this(context, null);
    }

    public MyLinearyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setBackColorRes(int color) {
        // Takes a color resource id and resolves it; the redraw is needed so the new colour
        // appears.
        mPaint.setColor(getContext().getResources().getColor(color));
        postInvalidate();
    }

    private void init() {
        // These three values replace the field defaults, so the dp conversions are what take
        // effect.
        yinyingW = ScreenUtil.dip2px(getContext(), 3.0F);
        corners = ScreenUtil.dip2px(getContext(), 3.0F);
        radius = ScreenUtil.dip2px(getContext(), 3.0F);
        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A LinearLayout skips onDraw unless told it draws; the card below is drawn there.
        setWillNotDraw(false);
        //底部画笔
        mPaint = new Paint();
        mPaint.setColor(getContext().getResources().getColor(R.color.app_main_color));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // The blur radius is the same dp-based value as the corner radius.
        mPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        //中间画笔
        mPaint2 = new Paint();
        mPaint2.setColor(getContext().getResources().getColor(R.color.colorWhite));
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // rect and rect2 come from onSizeChanged, which runs after layout and before the first
        // draw.
        canvas.drawRoundRect(rect, corners, corners, mPaint);
        canvas.drawRoundRect(rect2, corners, corners, mPaint2);
        // The children are drawn after this method, so the card stays behind them.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example with w 200 and yinyingW 6: rect spans 6 to 194, and rect2, with soldW -1, spans
        // 5 to 195.
        rect = new RectF(0 + yinyingW, 0 + yinyingW, w - yinyingW, h - yinyingW);
        rect2 = new RectF(0 + yinyingW + soldW, 0 + yinyingW + soldW, w - yinyingW - soldW, h - yinyingW - soldW);
    }
}
