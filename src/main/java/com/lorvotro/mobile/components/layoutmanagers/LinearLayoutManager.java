package com.lorvotro.mobile.components.layoutmanagers;

import android.content.Context;

/** The older screens' vertical list layout (the support library's, under the name they import). */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
