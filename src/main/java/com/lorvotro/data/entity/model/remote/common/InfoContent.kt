/*
 * Content item where only type is required and every other field may be null.
 */
package com.lorvotro.data.entity.model.remote.common

data class InfoContent(
    val type: String,
    val url: String?,
    val title: String?,
    val text: String?,
    val icon: String?,
    val action: ActionData?,
)
