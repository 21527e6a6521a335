package com.lorvotro.mobile.components;

import android.view.View;

/** Hears a tap on a ValidatorSpinner's container in single mode. */
public interface OnSpinnerClickListener {
    void onSpinnerClick(View spinner);
}
