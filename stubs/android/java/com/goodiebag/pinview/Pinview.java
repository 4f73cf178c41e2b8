/*
 * Stand-in for com.goodiebag:pinview (the PIN entry widget; the registry serves no version of it).
 * Own code written from the app's calls: a row of one-digit boxes, getValue, setPassword,
 * setPinBackgroundRes, and the attributes pinLength, password and pinBackground.
 */
package com.goodiebag.pinview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import bralanor.com.cabuscopy.R;

/** A row of one-digit boxes; typing a digit moves on to the next box. */
public class Pinview extends LinearLayout {
    private final List<EditText> boxes = new ArrayList<>();
    private boolean password;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int length = 4;
        int background = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Pinview);
            length = a.getInt(R.styleable.Pinview_pinLength, length);
            password = a.getBoolean(R.styleable.Pinview_password, false);
            background = a.getResourceId(R.styleable.Pinview_pinBackground, 0);
            a.recycle();
        }
        for (int i = 0; i < length; i++) {
            final EditText box = new EditText(context);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            final int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && next < boxes.size()) {
                        boxes.get(next).requestFocus();
                    }
                }
            });
            boxes.add(box);
            addView(box);
        }
        if (background != 0) {
            setPinBackgroundRes(background);
        }
        applyInputType();
    }

    /** The digits typed so far, in box order. */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            value.append(box.getText());
        }
        return value.toString();
    }

    /** Hides (true) or shows (false) the typed digits. */
    public void setPassword(boolean password) {
        this.password = password;
        applyInputType();
    }

    public void setPinBackgroundRes(int res) {
        for (EditText box : boxes) {
            box.setBackgroundResource(res);
        }
    }

    private void applyInputType() {
        int type = InputType.TYPE_CLASS_NUMBER | (password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0);
        for (EditText box : boxes) {
            box.setInputType(type);
        }
    }
}
