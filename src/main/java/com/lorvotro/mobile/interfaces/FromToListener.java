package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.components.ValidatorSpinner;

/** Receives the range a FromToDialog picked, with the spinner that opened it. */
public interface FromToListener {
    void onValuesSelected(String valueFrom, String valueTo, ValidatorSpinner spinner);
}
