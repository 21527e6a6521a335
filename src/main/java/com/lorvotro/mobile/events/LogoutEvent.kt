package com.lorvotro.mobile.events

/** Posted on the EventBus when the user signs out; the chat service drops its push registration and data. */
class LogoutEvent
