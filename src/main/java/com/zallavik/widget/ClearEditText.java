/*
 * An edit text with a clear icon on the right. The icon shows only while the field has focus and
 * holds text, and tapping it empties the field. The widget listens to its own focus and text
 * changes to keep the icon in step. The focused flag makes text changes update the icon only while
 * the field has focus.
 */
package com.zallavik.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zallavik.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearDrawable;
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("NewApi")
    private void init(Context context) {
        // Index 2 is the right compound drawable. A drawable set there in XML is reused; otherwise
        // a built-in one is loaded. Its bounds are 8px smaller than its size in each dimension,
        // because setCompoundDrawables draws with the bounds it is given.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.ic_guess_close);

        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth() - 8, clearDrawable.getIntrinsicHeight() - 8);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            // The hit box is the right drawable's area. Example: width 300, total right padding
            // 60, right padding 10 means x must be between 240 and 290; height 100 and icon height
            // 40 give iconTop 30, so y must be between 30 and 70. When the icon is hidden, the
            // total right padding equals the plain padding, so no x fits.
            boolean xInArea = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            int drawableHeight = clearDrawable.getBounds().height();
            int y = (int) event.getY();
            int iconTop = (getHeight() - drawableHeight) / 2;
            boolean yInArea = y > iconTop && y < iconTop + drawableHeight;
            if (yInArea && xInArea) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
