/*
 * Records one feature item being swapped, giving the old item and its replacement.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.modal.ZaldeFenViewItem

internal data class BumpReplacement(
    val previous: ZaldeFenViewItem,
    val new: ZaldeFenViewItem,
)
