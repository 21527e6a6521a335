package com.lorvotro.mobile.components;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A check box with its title beside it (used for the post form's checkbox attributes); a tap on
 * the title toggles the box too.
 */
public class CheckBoxLayout extends LinearLayout {

    private final AppCompatCheckBox checkBox;
    private final TextView titleView;

    public CheckBoxLayout(Context context) {
        this(context, null);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new AppCompatCheckBox(context);
        titleView = new TextView(context);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titleView.setOnClickListener(v -> checkBox.toggle());
    }

    public AppCompatCheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
