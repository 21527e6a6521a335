/*
 * Holds an injected NotificationProcessor and exposes it as a read-only property.
 */
package com.lorvotro.presentation.ui.notifications.service

import javax.inject.Inject

class MessagingHolder @Inject constructor(
    val myMessagingService: NotificationProcessor
)
