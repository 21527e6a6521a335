package com.lorvotro.mobile.components;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/** The offer page's scrolling body (layout fragment_offer_view): a nested scroll view whose scroll the page follows. */
public class FlingNestedScrollView extends NestedScrollView {

    public FlingNestedScrollView(Context context) {
        super(context);
    }

    public FlingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
