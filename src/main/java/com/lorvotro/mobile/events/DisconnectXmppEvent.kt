package com.lorvotro.mobile.events

/** Posted on the EventBus to have the chat service disconnect after a short delay. */
class DisconnectXmppEvent
