package com.lorvotro.data.datasource.chat

/** A listing as the chat store keeps it: whether it is bookmarked, and the source it was asked from. */
data class ChatAdObject(val id: Long, val bookmark: Boolean, val requestSrc: String?)
