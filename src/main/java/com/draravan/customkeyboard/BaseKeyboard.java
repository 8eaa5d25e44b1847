/*
 * A custom keyboard in a pop-up window. init loads a key layout into a KeyboardView and makes this
 * object its listener. show and hide control the window at the bottom of the activity, and onKey
 * edits the bound EditText at its cursor. show has no effect until init has run, and onKey does
 * nothing until setEditText is called.
 */
package com.draravan.customkeyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * The keyboard that a subclass loads from one of the res/xml keyboards: shown in a pop-up at the
 * bottom of the activity, it types into the EditText that KeyboardUtils binds to it.
 */
public class BaseKeyboard implements KeyboardView.OnKeyboardActionListener {
    protected Activity mActivity;
    protected PopupWindow mPopupWindow;
    protected KeyboardView mKeyboardView;
    protected EditText mEditText;

    protected void init(Activity act, int xmlRes) {
        mActivity = act;
        View view = View.inflate(act, R.layout.basetools_popup_contom_key_bottom, null);
        mKeyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboard(new Keyboard(act, xmlRes));
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(this);
        // The window is not focusable, so the EditText keeps focus and its cursor while the
        // keyboard is open.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show() {
        // The window is not shown while the activity is finishing, when its window can no longer
        // take a pop-up.
        if (mPopupWindow != null && !mPopupWindow.isShowing() && !mActivity.isFinishing()) {
            mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        int start = mEditText.getSelectionStart();
        // Delete removes the one character just before the cursor; at position 0 nothing happens.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL || primaryCode == Keyboard.KEYCODE_DONE) {
            // The cancel and done keys close the keyboard without changing the text.
            hide();
        } else {
            // Any other code is inserted as the character with that code, so 49 inserts "1".
            // getSelectionStart returns -1 when there is no cursor, and max moves such an insert
            // to the start.
            text.insert(Math.max(start, 0), Character.toString((char) primaryCode));
        }
    }

    /**
     * The remaining listener callbacks are required by the interface and do nothing.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
