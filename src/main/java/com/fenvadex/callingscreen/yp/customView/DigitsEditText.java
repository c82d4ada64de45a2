package com.fenvadex.callingscreen.yp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field that shows the digits typed on the call screen's keypad.
 */
public class DigitsEditText extends EditText {
    public DigitsEditText(Context context) {
        super(context);
    }

    public DigitsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
