package com.lorvotro.mobile.feature.search_suggestion.location_suggestion;

/**
 * Posted on the EventBus when the open conversation leaves the screen (kept under the name the chat
 * service's import gives it); the service no longer marks arriving messages as read.
 */
public class LocationSuggestionEvent {
}
