package com.lorvotro.mobile.dialogs;

/** What {@link RatingSupportDialog} reports: the option chosen (1, 2 or 3). */
public interface RatingSupportListener {
    void onOptionSelected(int option);
}
