/*
 * Keeps a calculator on one TextView whose text holds at most a number, an operator and a second
 * number. onClick finds digit keys by their position in DIGIT_IDS and the other keys by id, plays
 * each key's sound and edits the text. inputOperator and the equals key both reduce the text
 * through evaluate, which splits it at operatorIndex and computes with BigDecimal. The evaluated
 * flag carries one bit between presses: whether the text is a fresh result.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;

import java.math.BigDecimal;

/**
 * 计算器: digits, point, the four operations, delete and equals on the keypad of the record-a-bill
 * screen. As there, an operation key first works out the pending one, so "2+3×4" gives 20.
 */
public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The four operator characters; indexOf on this string tells whether a character is an
     * operator, so these symbols must match the ones inputOperator writes.
     */
    private static final String OPERATORS = "+-×÷";
    /**
     * The position in this array is the digit the key types: index 3 types "3".
     */
    private static final int[] DIGIT_IDS = {R.id.calc_tv_0, R.id.calc_tv_1, R.id.calc_tv_2, R.id.calc_tv_3,
            R.id.calc_tv_4, R.id.calc_tv_5, R.id.calc_tv_6, R.id.calc_tv_7, R.id.calc_tv_8, R.id.calc_tv_9};
    /**
     * Parallel to DIGIT_IDS, so the sound at index i belongs to digit i.
     */
    private static final int[] DIGIT_SOUNDS = {R.raw.num0, R.raw.num1, R.raw.num2, R.raw.num3, R.raw.num4,
            R.raw.num5, R.raw.num6, R.raw.num7, R.raw.num8, R.raw.num9};

    TextView calcFormula;
    /**
     * True right after "=": the next digit starts a new number instead of extending the result.
     */
    private boolean evaluated = false;

    @Override
    protected void init() {
        setContentView(R.layout.activity_calculator);
        calcFormula = findViewById(R.id.calc_formula);
        for (int id : DIGIT_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        int[] others = {R.id.calc_iv_return, R.id.calc_tv_point, R.id.calc_tv_increase, R.id.calc_tv_cut_back,
                R.id.calc_tv_multiply, R.id.calc_tv_except, R.id.calc_tv_delete, R.id.calc_tv_equal};
        for (int id : others) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        for (int i = 0; i < DIGIT_IDS.length; i++) {
            if (DIGIT_IDS[i] == id) {
                ClickSoundEffectUtils.getInstance(this).Play(DIGIT_SOUNDS[i]);
                inputDigit(String.valueOf(i));
                return;
            }
        }
        // Text before this key press; each branch below rebuilds the display from it.
        String s = calcFormula.getText().toString();
        switch (id) {
            case R.id.calc_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.calc_tv_point:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.point);
                // The number being typed is everything after the pending operator, or the whole
                // text when there is none; for "12+3.4" it is "3.4", so a second point is ignored.
                String number = s.substring(operatorIndex(s) + 1);
                if (evaluated) {
                    calcFormula.setText("0.");
                } else if (number.length() == 0) {
                    calcFormula.setText(s + "0.");
                } else if (!number.contains(".")) {
                    calcFormula.setText(s + ".");
                }
                evaluated = false;
                break;
            case R.id.calc_tv_increase:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.add);
                inputOperator('+');
                break;
            case R.id.calc_tv_cut_back:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.minus);
                inputOperator('-');
                break;
            case R.id.calc_tv_multiply:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.multiply);
                inputOperator('×');
                break;
            case R.id.calc_tv_except:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.divide);
                inputOperator('÷');
                break;
            case R.id.calc_tv_delete:
                ClickSoundEffectUtils.getInstance(this).Play(R.raw.delete);
                // Deleting from a one-character text leaves "0", so the display is never empty;
                // "-5" becomes "-", which evaluate then treats as 0.
                calcFormula.setText(s.length() > 1 ? s.substring(0, s.length() - 1) : "0");
                evaluated = false;
                break;
            case R.id.calc_tv_equal:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                String result = evaluate(s);
                // On division by zero evaluate returns null, so the formula stays as it was and
                // the flag is left unchanged.
                if (result != null) {
                    calcFormula.setText(result);
                    evaluated = true;
                }
                break;
        }
    }

    private void inputDigit(String digit) {
        String s = calcFormula.getText().toString();
        // After a result, or on a bare zero, the digit replaces the whole text.
        if (evaluated || "0".equals(s)) {
            calcFormula.setText(digit);
        } else if (s.endsWith("0") && s.substring(operatorIndex(s) + 1).equals("0")) {
            calcFormula.setText(s.substring(0, s.length() - 1) + digit);
        } else {
            calcFormula.setText(s + digit);
        }
        evaluated = false;
    }

    private void inputOperator(char operator) {
        String s = calcFormula.getText().toString();
        evaluated = false;
        // The length check lets a lone "-" (left by deleting) fall through to evaluate, which
        // turns it into 0, so pressing + then shows "0+".
        if (OPERATORS.indexOf(s.charAt(s.length() - 1)) >= 0 && s.length() > 1) {
            // A second operation key in a row replaces the first.
            calcFormula.setText(s.substring(0, s.length() - 1) + operator);
            return;
        }
        // Works out the pending operation first, so "2+3" followed by × shows "5×".
        String result = evaluate(s);
        if (result != null) {
            calcFormula.setText(result + operator);
        }
    }

    /**
     * Index of the pending operator, or -1. A leading minus is the sign of the first number.
     */
    private static int operatorIndex(String s) {
        // Starts at 1 so the sign of a negative result is not taken for an operator: "-5+3" gives
        // index 2.
        for (int i = 1; i < s.length(); i++) {
            if (OPERATORS.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Works out "a op b"; with no second number it gives a, and a lone sign (a result's digits
     * deleted) gives 0. Returns null (after a toast) when dividing by zero.
     */
    private String evaluate(String s) {
        int index = operatorIndex(s);
        if (index < 0) {
            // "-" and "-." both give "0"; otherwise the text is a single number, shown without
            // trailing zeros.
            return s.matches("-\\.?") ? "0" : new BigDecimal(s).stripTrailingZeros().toPlainString();
        }
        BigDecimal left = new BigDecimal(s.substring(0, index));
        String right = s.substring(index + 1);
        // A trailing operator with no second number, as with "7×" on equals, just gives 7.
        if (right.length() == 0) {
            return left.stripTrailingZeros().toPlainString();
        }
        BigDecimal r = new BigDecimal(right);
        BigDecimal result;
        switch (s.charAt(index)) {
            case '+':
                result = left.add(r);
                break;
            case '-':
                result = left.subtract(r);
                break;
            case '×':
                result = left.multiply(r);
                break;
            default:
                if (r.signum() == 0) {
                    toast("除数不能为0");
                    return null;
                }
                // Quotients keep 8 decimal places, rounded half up, then lose their trailing
                // zeros: 1÷3 gives 0.33333333 and 1÷4 gives 0.25.
                result = left.divide(r, 8, BigDecimal.ROUND_HALF_UP);
                break;
        }
        // toPlainString avoids exponent notation after stripping: 50+50 gives "100", not "1E+2".
        return result.stripTrailingZeros().toPlainString();
    }
}
