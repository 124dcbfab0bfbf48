package com.fensazo.jizhangquannengwang.widget.GesturePassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3×3 grid of points, numbered 0-8 row by row, in the largest square centred in the view. A
 * finger drawn across it selects points; when it lifts, the listener hears the selected indices:
 * in first-set mode whether there are at least {@link #MIN_POINTS}, in second-set mode whether they
 * repeat the first accepted pattern.
 */
public class LockPatternViewGroup extends View {
    public static final int MIN_POINTS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private List<Integer> firstPattern = new ArrayList<>();
    private boolean firstSet = false;
    private boolean secondSet = false;
    private float touchX, touchY;
    private OnLockPatternViewListener listener;

    public LockPatternViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** First-set mode: the next pattern is checked for length (and kept for the second one). */
    public void isFirstSet(boolean firstSet) {
        this.firstSet = firstSet;
        if (firstSet) {
            secondSet = false;
        }
    }

    /** Second-set mode: the next pattern is checked against the first accepted one. */
    public void isSecondSet(boolean secondSet) {
        this.secondSet = secondSet;
    }

    public void setOnLockPatternViewListener(OnLockPatternViewListener listener) {
        this.listener = listener;
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centreX(int index) {
        return (getWidth() - cell() * 3) / 2 + cell() * (index % 3 + 0.5f);
    }

    private float centreY(int index) {
        return (getHeight() - cell() * 3) / 2 + cell() * (index / 3 + 0.5f);
    }

    /** The point within reach of (x, y), or -1. */
    private int blockAt(float x, float y) {
        float reach = cell() / 3;
        for (int i = 0; i < 9; i++) {
            float dx = x - centreX(i), dy = y - centreY(i);
            if (dx * dx + dy * dy <= reach * reach) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                // falls through: the first point may be under the finger already
            case MotionEvent.ACTION_MOVE:
                int block = blockAt(touchX, touchY);
                if (block >= 0 && !selected.contains(block)) {
                    selected.add(block);
                    if (listener != null) {
                        listener.onBlockSelected(block);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                finishPattern(new ArrayList<>(selected));
                selected.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                selected.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void finishPattern(List<Integer> password) {
        if (password.isEmpty() || listener == null) {
            return;
        }
        if (secondSet) {
            listener.onSecondSetPattern(password.equals(firstPattern), password);
        } else if (firstSet) {
            boolean matched = password.size() >= MIN_POINTS;
            if (matched) {
                firstPattern = password;
            }
            listener.onFirstSetPattern(matched, password);
        } else {
            listener.onGestureEvent(password.equals(firstPattern), password);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cell() / 6;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.rgb(0x3F, 0x8C, 0xF2));
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1), b = selected.get(i);
            canvas.drawLine(centreX(a), centreY(a), centreX(b), centreY(b), paint);
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centreX(last), centreY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected.contains(i) ? Color.rgb(0x3F, 0x8C, 0xF2) : Color.LTGRAY);
            canvas.drawCircle(centreX(i), centreY(i), radius, paint);
        }
    }

    public interface OnLockPatternViewListener {
        void onBlockSelected(int position);

        void onGestureEvent(boolean matched, List<Integer> password);

        void onUnmatchedExceedBoundary();

        void onFirstSetPattern(boolean matched, List<Integer> password);

        void onSecondSetPattern(boolean matched, List<Integer> password);
    }
}
