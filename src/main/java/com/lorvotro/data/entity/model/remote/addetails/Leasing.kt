/*
 * Immutable pair of a required title and URL string, neither of which may be null.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class Leasing(val title: String, val url: String)
