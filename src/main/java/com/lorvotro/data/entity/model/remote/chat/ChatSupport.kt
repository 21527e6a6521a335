/*
 * Holds a single nullable message string, with equality and copy generated by the data class.
 */
package com.lorvotro.data.entity.model.remote.chat

data class ChatSupport constructor(
    val message: String?
)
