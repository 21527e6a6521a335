/*
 * Groups a header's title, image and color strings with two boolean flags.
 */
package com.lorvotro.promotion.api

data class BradaVelHeaderInfo(
    val title: String,
    val image: String,
    val color: String,
    val isCollapsible: Boolean,
    val isHidden: Boolean,
)
