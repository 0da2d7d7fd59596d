/*
 * Extends the app-compat text field with a right-hand clear drawable whose visibility follows
 * focus and text. The widget listens to itself: focus changes and text changes both call
 * setClearIconVisible. onTouchEvent clears the text when a finger lifts over the drawable's area.
 * The drawable comes from the layout's right compound drawable, or from a default resource when
 * the layout sets none.
 */
package com.example.ydlm.ydbirdy.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.ydlm.ydbirdy.R;

/**
 * An EditText with a clear icon at its right end, shown while it has focus and text; a tap on
 * the icon empties it.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing the editTextStyle attribute keeps the platform's EditText look, which a zero
        // default style would drop.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, in the order left, top, right, bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.edit_clear);
        }
        // The bounds must be set here, because setCompoundDrawables draws with whatever bounds the
        // drawable already has, unlike the WithIntrinsicBounds form.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift counts as a tap, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon's area lies between the right padding that includes the drawable and the
            // plain right padding. For example, width 300, total right padding 60 and padding 10
            // give x from 240 to 290.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                setText("");
            }
        }
        // The event still goes on to the base class, so focus and cursor handling continue.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Focus is checked as well, so text set while the field is unfocused does not show the
        // icon.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are passed back unchanged, so only the right one changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
