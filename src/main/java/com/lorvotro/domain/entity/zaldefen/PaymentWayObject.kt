/*
 * Describes one payment option for display: its PaymentWays kind, title, description and optional
 * icon.
 */
package com.lorvotro.domain.entity.zaldefen

import android.graphics.drawable.Drawable
import com.lorvotro.domain.entity.DomainObject

/**
 * The icon defaults to null, so callers may leave it out.
 */
data class PaymentWayObject(
    val type: PaymentWays,
    val title: String,
    val description: String,
    val icon: Drawable? = null
) : DomainObject {

    // UI state, kept out of equals/hashCode/toString
    var selected: Boolean = false
}
