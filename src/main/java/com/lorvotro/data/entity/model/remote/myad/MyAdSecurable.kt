/*
 * Holds an optional URL and event strings; every field may be null.
 */
package com.lorvotro.data.entity.model.remote.myad

data class MyAdSecurable(
    val url: String?,
    val openEvent: String?,
    val submitEvent: String?
)
