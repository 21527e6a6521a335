package com.lorvotro.mobile.components;

import android.view.View;

/** Hears a ValidatorSpinner's clear button empty its selection. */
public interface OnSpinnerClearListener {
    void onSpinnerClear(View spinner);
}
