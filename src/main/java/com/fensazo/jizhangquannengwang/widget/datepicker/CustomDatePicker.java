/*
 * The constructor stores the range and calls initView, which inflates the wheels once and gives
 * the year wheel the range's years. show() parses a date, clamps it into the range and sets each
 * wheel. Confirming builds a Calendar from the wheels, clamps it again and passes the milliseconds
 * to the callback. The setters can be called at any time after construction, because they only
 * change the views of the dialog built there.
 */
package com.fensazo.jizhangquannengwang.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.fensazo.jizhangquannengwang.R;

import java.util.Calendar;

/**
 * Bottom dialog with wheels for year, month and day (and hour and minute when precise time is
 * on). The choice is kept within the begin and end times and handed to the callback in
 * milliseconds.
 */
public class CustomDatePicker implements View.OnClickListener {

    /**
     * Receives the confirmed time in milliseconds, always within the begin and end times.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();
    /**
     * Only used by show() to split the opening time into the values of each wheel.
     */
    private final Calendar mSelectedTime = Calendar.getInstance();
    private Dialog mPickerDialog;
    private NumberPicker mDpvYear, mDpvMonth, mDpvDay, mDpvHour, mDpvMinute;
    /**
     * False by default, so the hour and minute wheels are hidden until enabled.
     */
    private boolean mCanShowPreciseTime;
    /**
     * When false, confirming uses day 1 of the chosen month.
     */
    private boolean mCanShowDayPreciseTime = true;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;

    /**
     * @param beginDateStr "yyyy-MM-dd HH:mm"
     * @param endDateStr   "yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        // Both texts need the time part; a text that does not parse becomes 0, the epoch.
        this(context, callback, DateFormatUtils.str2Long(beginDateStr, true), DateFormatUtils.str2Long(endDateStr, true));
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime.setTimeInMillis(endTimestamp);
        // Must follow setting the range, since the year wheel's limits are read from mBeginTime
        // and mEndTime.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date_picker, null);
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(view);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.findViewById(R.id.dp_tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.dp_tv_confirm).setOnClickListener(this);
        mDpvYear = view.findViewById(R.id.dp_year);
        mDpvMonth = view.findViewById(R.id.dp_month);
        mDpvDay = view.findViewById(R.id.dp_day);
        mDpvHour = view.findViewById(R.id.dp_hour);
        mDpvMinute = view.findViewById(R.id.dp_minute);
        mDpvYear.setMinValue(mBeginTime.get(Calendar.YEAR));
        // Only the years are limited by the range; months, days, hours and minutes span their full
        // ranges, and the confirm step clamps the result.
        mDpvYear.setMaxValue(mEndTime.get(Calendar.YEAR));
        mDpvMonth.setMinValue(1);
        mDpvMonth.setMaxValue(12);
        // The day wheel's maximum is set by updateDayRange, first from show().
        mDpvDay.setMinValue(1);
        mDpvHour.setMinValue(0);
        mDpvHour.setMaxValue(23);
        mDpvMinute.setMinValue(0);
        mDpvMinute.setMaxValue(59);
        // Only year and month change the length of a month, so only those two wheels recompute the
        // day range.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mDpvYear.setOnValueChangedListener(dayRange);
        mDpvMonth.setOnValueChangedListener(dayRange);
        setScrollLoop(mScrollLoop);
        // Applies the default field values to the wheels built above.
        setCanShowPreciseTime(mCanShowPreciseTime);
    }

    /** The day wheel runs to the last day of the chosen month. */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // Clears the time fields so only the year and month set next decide the month.
        calendar.clear();
        calendar.set(mDpvYear.getValue(), mDpvMonth.getValue() - 1, 1);
        // For example, February 2024 gives 29, so the day wheel runs 1-29; NumberPicker pulls a
        // higher current day down to the new maximum.
        mDpvDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dp_tv_confirm) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Hidden wheels count as day 1 or as 00:00, so a year-month picker on March 2024
            // returns the start of 2024-03-01.
            calendar.set(mDpvYear.getValue(), mDpvMonth.getValue() - 1, mCanShowDayPreciseTime ? mDpvDay.getValue() : 1,
                    mCanShowPreciseTime ? mDpvHour.getValue() : 0, mCanShowPreciseTime ? mDpvMinute.getValue() : 0);
            // The wheels can reach a month or day outside the range within the first or last year,
            // so the result is pulled back to the nearest end.
            long time = Math.max(mBeginTime.getTimeInMillis(), Math.min(calendar.getTimeInMillis(), mEndTime.getTimeInMillis()));
            if (mCallback != null) {
                mCallback.onTimeSelected(time);
            }
        }
        // Both Cancel and Confirm close the dialog; only Confirm calls the callback.
        if (mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    /**
     * Opens the wheels on the given date ("yyyy-MM-dd HH:mm", or just "yyyy-MM-dd"); text after
     * the date is ignored. A date that does not parse opens on the end time.
     */
    public void show(String dateStr) {
        // "2024-03-05" fails the pattern with time and is then read without time, giving midnight.
        long time = DateFormatUtils.str2Long(dateStr, true);
        if (time == 0) {
            time = DateFormatUtils.str2Long(dateStr, false);
        }
        // A date outside the range opens on the nearest end.
        mSelectedTime.setTimeInMillis(time == 0 ? mEndTime.getTimeInMillis()
                : Math.max(mBeginTime.getTimeInMillis(), Math.min(time, mEndTime.getTimeInMillis())));
        mDpvYear.setValue(mSelectedTime.get(Calendar.YEAR));
        mDpvMonth.setValue(mSelectedTime.get(Calendar.MONTH) + 1);
        // Must come before setting the day, so a 31st can be selected when the wheel still has the
        // previous month's shorter maximum.
        updateDayRange();
        mDpvDay.setValue(mSelectedTime.get(Calendar.DAY_OF_MONTH));
        mDpvHour.setValue(mSelectedTime.get(Calendar.HOUR_OF_DAY));
        mDpvMinute.setValue(mSelectedTime.get(Calendar.MINUTE));
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /** Shows the hour and minute wheels. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        mDpvHour.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        mDpvMinute.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /** False hides the day wheel, leaving a year-month picker. */
    public void setCanShowDayPreciseTime(boolean canShowDayPreciseTime) {
        mCanShowDayPreciseTime = canShowDayPreciseTime;
        mDpvDay.setVisibility(canShowDayPreciseTime ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
        // The year wheel never wraps, so scrolling cannot jump from the last year back to the
        // first.
        mDpvYear.setWrapSelectorWheel(false);
        mDpvMonth.setWrapSelectorWheel(canLoop);
        mDpvDay.setWrapSelectorWheel(canLoop);
        mDpvHour.setWrapSelectorWheel(canLoop);
        mDpvMinute.setWrapSelectorWheel(canLoop);
    }

    /** With the animation the dialog slides in from the bottom. */
    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // 0 clears the window animation, so the dialog appears without sliding.
            window.setWindowAnimations(canShowAnim ? R.style.AnimBottom : 0);
        }
    }
}
