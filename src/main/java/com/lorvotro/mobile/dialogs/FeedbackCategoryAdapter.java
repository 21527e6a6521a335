package com.lorvotro.mobile.dialogs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The feedback dialog's category titles, one line each (used by FeedbackDialog). */
final class FeedbackCategoryAdapter extends ArrayAdapter<String> {
    FeedbackCategoryAdapter(FeedbackDialog dialog, Context context, ArrayList<String> titles) {
        super(context, android.R.layout.simple_spinner_item, titles);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
