/*
 * Holds an icon, text, an action label and a query string; all may be null.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class JobRequest(
    val icon: String?,
    val text: String?,
    val actionText: String?,
    val queryString: String?
)
