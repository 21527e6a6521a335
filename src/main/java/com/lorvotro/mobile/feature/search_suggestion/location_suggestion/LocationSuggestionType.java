package com.lorvotro.mobile.feature.search_suggestion.location_suggestion;

/**
 * Deepest place a location suggestion names; END marks the end of a search's results and is
 * never shown.
 */
public enum LocationSuggestionType {
    PROVINCE, CITY, DISTRICT, END
}
