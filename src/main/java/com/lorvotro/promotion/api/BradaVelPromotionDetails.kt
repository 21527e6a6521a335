/*
 * Immutable promotion content: its type, display texts, and one button's label and URL.
 */
package com.lorvotro.promotion.api

data class BradaVelPromotionDetails(
    val type: BradaVelPromotionType,
    val title: String,
    val description: String,
    val buttonText: String,
    val buttonUrl: String
)
