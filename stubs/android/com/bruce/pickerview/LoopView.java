// Stand-in for com.bruce.pickerview.LoopView (PickView library, not served by any registry; the project's
// copy added setmBehidText/setmBehidTextBefor): a wheel of strings that scrolls by drag or fling,
// settles on one item (optionally looping round the list) and reports it.
package com.bruce.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private List<String> dataList = new ArrayList<>();
    private int initPosition;
    private float offset; // the item shown in the centre, fractional while dragging
    private boolean canLoop = true;
    private LoopScrollListener listener;
    private String behindText = "";
    private String beforeText = "";
    private float textSize;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                moveBy(dy / itemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                moveBy(-vy / itemHeight() * 0.15f);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                moveBy(Math.round((e.getY() - getHeight() / 2f) / itemHeight()));
                return true;
            }
        });
    }

    public void setDataList(List<String> list) {
        dataList = list == null ? new ArrayList<String>() : list;
        offset = clampIndex(initPosition);
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = Math.max(initPosition, 0);
        if (!dataList.isEmpty()) offset = clampIndex(this.initPosition);
        invalidate();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        invalidate();
    }

    public void setLoopListener(LoopScrollListener listener) {
        this.listener = listener;
    }

    /** Text shown after each item, e.g. a unit. */
    public void setmBehidText(String text) {
        behindText = text == null ? "" : text;
        invalidate();
    }

    /** Text shown before each item. */
    public void setmBehidTextBefor(String text) {
        beforeText = text == null ? "" : text;
        invalidate();
    }

    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public int getSelectedItem() {
        if (dataList.isEmpty()) return 0;
        return wrap(Math.round(offset));
    }

    private int clampIndex(int index) {
        return dataList.isEmpty() ? 0 : Math.min(index, dataList.size() - 1);
    }

    private int wrap(int index) {
        int size = dataList.size();
        return ((index % size) + size) % size;
    }

    private float itemHeight() {
        return textSize * 2f;
    }

    private void moveBy(float items) {
        if (dataList.isEmpty()) return;
        offset += items;
        if (!canLoop) offset = Math.max(0, Math.min(offset, dataList.size() - 1));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !dataList.isEmpty()) {
            // settle on the nearest item and report it
            int selected = getSelectedItem();
            offset = selected;
            invalidate();
            if (listener != null) listener.onItemSelect(selected);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float itemHeight = itemHeight();
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (dataList.isEmpty()) return;
        int first = (int) Math.floor(offset);
        for (int i = first - VISIBLE_ITEMS / 2 - 1; i <= first + VISIBLE_ITEMS / 2 + 1; i++) {
            if (!canLoop && (i < 0 || i >= dataList.size())) continue;
            float distance = i - offset;
            float y = centerY + distance * itemHeight;
            boolean centre = Math.abs(distance) < 0.5f;
            paint.setColor(centre ? 0xFF333333 : 0xFFAAAAAA);
            paint.setTextSize(centre ? textSize * 1.1f : textSize);
            String text = beforeText + dataList.get(wrap(i)) + behindText;
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
