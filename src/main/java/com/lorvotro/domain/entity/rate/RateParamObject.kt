/*
 * One rating parameter keyed by analyticsKey; value is Any, so readers must cast it.
 */
package com.lorvotro.domain.entity.rate

data class RateParamObject(
    val isTextInput: Boolean,
    val analyticsKey: String,
    val value: Any
)
