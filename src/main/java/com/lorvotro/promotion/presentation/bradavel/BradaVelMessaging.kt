package com.lorvotro.promotion.presentation.bradavel

/**
 * Texts the paid-features view model shows; bound through BradaVelMarker.
 */
interface BradaVelMessaging : BradaVelMarker {
    fun bumpReplacementMessage(previousTitle: String, replacementTitle: String, template: String?): String
}
