package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private static String press(CalculatorActivity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        return ((TextView) activity.findViewById(R.id.calc_formula)).getText().toString();
    }

    @Test
    public void chainOfOperationsAndDelete() {
        CalculatorActivity c = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Each operation key works out the pending one first: ((12 + 3) × 4) ÷ 5 - 1.5
        assertEquals("15×", press(c, R.id.calc_tv_1, R.id.calc_tv_2, R.id.calc_tv_increase, R.id.calc_tv_3, R.id.calc_tv_multiply));
        assertEquals("10.5", press(c, R.id.calc_tv_4, R.id.calc_tv_except, R.id.calc_tv_5, R.id.calc_tv_cut_back,
                R.id.calc_tv_1, R.id.calc_tv_point, R.id.calc_tv_5, R.id.calc_tv_equal));
        // A digit after "=" starts a new number; delete removes the last key.
        assertEquals("7+8", press(c, R.id.calc_tv_7, R.id.calc_tv_increase, R.id.calc_tv_8, R.id.calc_tv_9, R.id.calc_tv_delete));
        assertEquals("7", press(c, R.id.calc_tv_delete, R.id.calc_tv_delete));
        assertEquals("0", press(c, R.id.calc_tv_delete));
        // Dividing by zero is refused and the formula stays.
        assertEquals("0÷0", press(c, R.id.calc_tv_except, R.id.calc_tv_0, R.id.calc_tv_equal));
        // A negative result's digits deleted leave a lone sign, which counts as a number not begun.
        assertEquals("-", press(c, R.id.calc_tv_delete, R.id.calc_tv_delete, R.id.calc_tv_2, R.id.calc_tv_cut_back,
                R.id.calc_tv_5, R.id.calc_tv_equal, R.id.calc_tv_delete));
        assertEquals("0", press(c, R.id.calc_tv_equal));
        assertEquals("-3", press(c, R.id.calc_tv_2, R.id.calc_tv_cut_back, R.id.calc_tv_5, R.id.calc_tv_equal));
    }
}
