package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

/**
 * Posted on the EventBus when a conversation is opened on screen (its conference id), so the chat
 * service marks the messages arriving in it as read (kept under the name the service's import
 * gives it).
 */
public class CategorySuggestionEvent {

    private final Long conferenceId;

    public CategorySuggestionEvent(Long conferenceId) {
        this.conferenceId = conferenceId;
    }

    public Long getConferenceId() {
        return conferenceId;
    }
}
