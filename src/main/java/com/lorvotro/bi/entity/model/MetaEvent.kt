package com.lorvotro.bi.entity.model

/**
 * Common necessary event properties
 *
 * @param at Time of event occurrence
 * @param name Name of event
 * @param loggedIn User status
 * @param page Page of event
 * @param sessionId Session ID
 */
data class MetaEvent(
    var at: String,
    var name: String,
    var loggedIn: String,
    var page: String,
    var sessionId: String
)
