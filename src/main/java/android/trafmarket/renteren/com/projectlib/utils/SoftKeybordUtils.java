/*
 * Hides the soft keyboard for the window that holds the given view. With a null view or no input
 * method service it does nothing.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeybordUtils {

    public static void closeSoftKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
