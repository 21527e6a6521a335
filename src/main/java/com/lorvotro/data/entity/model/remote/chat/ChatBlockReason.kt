/*
 * Plain value holder for one reason entry: a numeric id, display title, optional analytics key and
 * a nullable Byte flag.
 */
package com.lorvotro.data.entity.model.remote.chat

data class ChatBlockReason constructor(
    val id: Long,
    val title: String,
    val analyticsKey : String?,
    val hasInput : Byte?
)
