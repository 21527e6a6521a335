package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

/**
 * Depth of a suggested category; END marks the end of a search's results and is never shown.
 */
public enum SuggestionLevel {
    LEVEL1, LEVEL2, LEVEL3, END
}
