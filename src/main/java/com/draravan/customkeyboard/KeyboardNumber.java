package com.draravan.customkeyboard;

import android.app.Activity;
import android.view.View;

public class KeyboardNumber extends BaseKeyboard {

    /**
     * Both flags default to false and no view is given.
     */
    public KeyboardNumber(Activity act) {
        this(act, false, false);
    }

    /**
     * Same defaults as above, with the given view.
     */
    public KeyboardNumber(Activity act, View edit_Text) {
        this(act, edit_Text, false, false);
    }

    public KeyboardNumber(Activity act, View edit_Text, boolean isRandom, boolean isWidthDecimal) {
        super();
        int layout_xml;
        // The decimal flag selects which of the two number layouts applies.
        if (isWidthDecimal) {
            layout_xml = R.xml.keyboard_number_with_decimal;

        } else {
            layout_xml = R.xml.keyboard_number;

        }
        init(act, layout_xml);
    }

    public KeyboardNumber(Activity act, boolean isRandom, boolean isWidthDecimal) {
        super();
        int layout_xml;
        if (isWidthDecimal) {
            layout_xml = R.xml.keyboard_number_with_decimal;

        } else {
            layout_xml = R.xml.keyboard_number;

        }
        init(act, layout_xml);
    }
}
