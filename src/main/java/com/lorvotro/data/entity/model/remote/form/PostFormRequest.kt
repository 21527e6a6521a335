/*
 * Form submission URL with optional parameters, whose values stay plain Any for Java callers.
 */
package com.lorvotro.data.entity.model.remote.form

data class PostFormRequest(
    val url: String,
    val params: Map<String, @JvmSuppressWildcards Any>? = null
)
