/*
 * Pairs a title and an icon as a BooleanIntMapper, so it fits contentItems.
 */
package com.lorvotro.promotion.api

import app.util3.BooleanIntMapper

data class Item(
    val title: String,
    val icon: String,
): BooleanIntMapper()
