package com.lorvotro.mobile.events

/** Posted on the EventBus to have the chat service connect (and cancel a delayed disconnect). */
class ConnectXmppEvent
