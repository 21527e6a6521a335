package com.lorvotro.mobile.events

/** Firebase handed the app a new messaging token. */
class TokenEvent(val token: String)
