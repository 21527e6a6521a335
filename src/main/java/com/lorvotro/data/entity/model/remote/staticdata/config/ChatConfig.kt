/*
 * Chat endpoint address; the port is a String and is never checked as numeric.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

data class ChatConfig(
    val url: String,
    val port: String
)
