/*
 * Keyboard that hands the activity and the identity key layout resource to BaseKeyboard through
 * init, in both constructors.
 */
package com.draravan.customkeyboard;

import android.app.Activity;
import android.view.View;

public class KeyboardIdentity extends BaseKeyboard {

    public KeyboardIdentity(Activity act) {
        super();
        init(act, R.xml.keyboard_identity);

    }

    public KeyboardIdentity(Activity act, View editText) {
        super();
        init(act, R.xml.keyboard_identity);
    }
}
