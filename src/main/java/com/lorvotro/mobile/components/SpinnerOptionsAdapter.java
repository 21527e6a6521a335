/*
 * Shows each option string in the platform's plain spinner row when the spinner is closed, and in
 * its drop-down row when the list is open.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The options of a ValidatorSpinner, one line each. */
final class SpinnerOptionsAdapter extends ArrayAdapter<String> {
    SpinnerOptionsAdapter(ValidatorSpinner spinner, Context context, ArrayList<String> options) {
        super(context, android.R.layout.simple_spinner_item, options);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
