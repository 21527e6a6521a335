package com.lorvotro.mobile.listeners;

/** Told which search suggestion was picked. */
public interface SuggestionListener {
    void onSuggestionSelected(String suggestion);
}
