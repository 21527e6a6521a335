/*
 * Pairs a with-image flag with an optional list of integer exceptions.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class Filter(
    val withImage: Boolean = false,
    val withImageException: List<Int>? = null
)
