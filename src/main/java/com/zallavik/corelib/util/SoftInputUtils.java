/*
 * Gives an EditText focus and asks the input method manager to show the soft keyboard for it.
 */
package com.zallavik.corelib.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 控制输入法实用工具类.
 */
public class SoftInputUtils {

    /**
     * Focus is requested first because the manager shows the keyboard for the focused view.
     * SHOW_IMPLICIT marks the request as not made directly by the user.
     */
    public static void showSoftInput(Context context, EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

}
