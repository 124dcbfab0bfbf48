/*
 * A TextSwitcher whose lines are made by makeView once setText(float, int, int) installs the
 * factory. A self-rescheduling Runnable on the main thread advances currentId and calls
 * TextSwitcher.setText, which plays the in and out animations from setAnimTime. startAutoScroll
 * and stopAutoScroll post and remove that Runnable, and the scrolling flag keeps it from being
 * posted twice.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * A one-line ticker: shows each text of its list in turn, scrolling the next one up from below.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Bound to the main looper, so each text change runs on the UI thread whatever thread starts
     * the scroll.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> textList = new ArrayList<>();
    private float textSize = 16;
    private int padding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 4000;
    /**
     * At -1 the first tick lands on index 0.
     */
    private int currentId = -1;
    private boolean scrolling = false;

    /**
     * Each tick shows the next text and posts itself again after stillTime, so a change to
     * stillTime takes effect from the following tick.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With an empty list the tick shows nothing but still reschedules, so texts given
            // later begin showing without another start call.
            if (textList.size() > 0) {
                // Wraps around: with three texts, index 2 goes back to 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text size in sp, padding in px and colour of the lines; builds the two lines the first time. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // The factory is installed only once, and makeView reads the fields when it builds the
        // lines, so later calls change the stored values but not lines already made. It must run
        // before auto-scroll, because TextSwitcher.setText writes into these lines.
        if (getChildCount() == 0) {
            setFactory(this);
        }
    }

    public void setAnimTime(long animDuration) {
        // The incoming text starts one own height below its place and slides up into it.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        // The outgoing text slides from its place to one height above.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // Resets the position so the next tick shows the new list's first entry; it does not start
        // or restart the scroll.
        currentId = -1;
    }

    public void startAutoScroll() {
        if (!scrolling) {
            scrolling = true;
            // Posted without delay, so the first text appears at once rather than after stillTime.
            handler.post(next);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        // Removes the pending tick; the text now showing stays.
        handler.removeCallbacks(next);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return t;
    }
}
