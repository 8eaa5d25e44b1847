/*
 * Numeric keyboard that chooses between the plain number layout and the layout with a decimal key,
 * then passes the chosen resource and the activity to BaseKeyboard's init. The shorter
 * constructors delegate to the flag-taking ones with both flags false, so they load the plain
 * number layout.
 */
package com.draravan.customkeyboard;

import android.app.Activity;
import android.view.View;

public class KeyboardNumber extends BaseKeyboard {

    public KeyboardNumber(Activity act) {
        this(act, false, false);
    }

    public KeyboardNumber(Activity act, View editText) {
        this(act, editText, false, false);
    }

    public KeyboardNumber(Activity act, View editText, boolean isRandom, boolean isWithDecimal) {
        super();
        int xmlRes;
        if (isWithDecimal) {
            xmlRes = R.xml.keyboard_number_with_decimal;

        } else {
            xmlRes = R.xml.keyboard_number;

        }
        init(act, xmlRes);
    }

    public KeyboardNumber(Activity act, boolean isRandom, boolean isWithDecimal) {
        super();
        int xmlRes;
        if (isWithDecimal) {
            xmlRes = R.xml.keyboard_number_with_decimal;

        } else {
            xmlRes = R.xml.keyboard_number;

        }
        init(act, xmlRes);
    }
}
