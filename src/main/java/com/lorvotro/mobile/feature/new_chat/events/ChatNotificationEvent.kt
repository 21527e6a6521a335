package com.lorvotro.mobile.feature.new_chat.events

/** Posted on the EventBus when the user turns chat notifications on or off in the settings. */
data class ChatNotificationEvent(val isEnabled: Boolean)
