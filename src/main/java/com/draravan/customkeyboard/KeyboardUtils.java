package com.draravan.customkeyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Joins an EditText to a BaseKeyboard: the system keyboard stays hidden for it, and a touch or
 * focus shows the custom one, which types into it. The last bound keyboard is kept in
 * mCustomKeyboard so that hideEditTextEvent can close it.
 */
public class KeyboardUtils {
    public static BaseKeyboard mCustomKeyboard;

    public static void bindEditTextEvent(final BaseKeyboard keyboard, final EditText editText) {
        mCustomKeyboard = keyboard;
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    keyboard.setEditText(editText);
                    keyboard.show();
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboard.setEditText(editText);
                    keyboard.show();
                } else {
                    keyboard.hide();
                }
            }
        });
    }

    public static void hideEditTextEvent() {
        if (mCustomKeyboard != null) {
            mCustomKeyboard.hide();
        }
    }
}
