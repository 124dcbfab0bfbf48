// Stand-in for SeparatedEditText (com.kenny.separatededittext): an EditText for a short code, one box per digit.
package com.kenny.separatededittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class SeparatedEditText extends EditText {
    /** How many characters the code has, as the library's default. */
    private static final int MAX_LENGTH = 6;

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setLetterSpacing(1f);
    }
}
